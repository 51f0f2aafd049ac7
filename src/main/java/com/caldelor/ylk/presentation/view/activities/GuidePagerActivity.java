/*
 * Shows a three-page intro. setupPages first inflates one page per background into pageViews, then
 * puts a GuidePagerAdapter on viewPager. viewPager must already be assigned before setupPages
 * runs; the subclass does this when the layout is set. The button on the last page calls
 * enterMain, which starts the main screen and finishes this one.
 */
package com.caldelor.ylk.presentation.view.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.caldelor.ylk.R;
import com.caldelor.ylk.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class GuidePagerActivity
  extends BaseActivity
{
  public static final String logTag = LogUtil.makeTag(GuidePagerActivity.class, true);
  ViewPager viewPager;
  List<View> pageViews;
  /**
   * Drawable ids for pages one to three, in display order.
   */
  int[] pageBackgrounds;
  
  /**
   * No presenter is used on this screen.
   */
  public void initPresenter() {}
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }
  
  public void setupPages()
  {
    inflatePages();
    bindAdapter();
  }
  
  public void inflatePages()
  {
    this.pageBackgrounds = new int[] { R.drawable.bg_guide_one, R.drawable.bg_guide_two, R.drawable.bg_guide_three };
    

    this.pageViews = new ArrayList();
    
    // Each page is inflated with the pager as parent but not attached (false), so the pager's
    // layout params apply while the adapter still decides when to add the view.
    LayoutInflater inflater = (LayoutInflater)getSystemService("layout_inflater");
    View pageView = inflater.inflate(R.layout.guide_item_layout, this.viewPager, false);
    FrameLayout pageContainer = (FrameLayout)pageView.findViewById(R.id.guide_page);
    pageContainer.setBackgroundResource(this.pageBackgrounds[0]);
    // The FrameLayout with id guide_page goes into the list, not the inflated root.
    this.pageViews.add(pageContainer);
    
    pageView = inflater.inflate(R.layout.guide_item_layout, this.viewPager, false);
    pageContainer = (FrameLayout)pageView.findViewById(R.id.guide_page);
    pageContainer.setBackgroundResource(this.pageBackgrounds[1]);
    this.pageViews.add(pageContainer);
    
    // The last page also shows the button that leads into the main screen
    pageView = inflater.inflate(R.layout.guide_item_layout, this.viewPager, false);
    pageContainer = (FrameLayout)pageView.findViewById(R.id.guide_page);
    pageContainer.setBackgroundResource(this.pageBackgrounds[2]);
    Button enterButton = (Button)pageView.findViewById(R.id.guide_enter_button);
    // Only this page makes the enter button visible; on the first two pages the button keeps the
    // visibility set in the layout.
    enterButton.setVisibility(View.VISIBLE);
    enterButton.setOnClickListener(new EnterMainClickListener(this));
    this.pageViews.add(pageContainer);
  }
  
  public void bindAdapter()
  {
    this.viewPager.setAdapter(new GuidePagerAdapter(this));
  }
  
  public void enterMain()
  {
    MainActivity_.intent(this).start();
    // finish takes the guide off the back stack, so pressing back on the main screen does not
    // return here.
    finish();
  }
}
