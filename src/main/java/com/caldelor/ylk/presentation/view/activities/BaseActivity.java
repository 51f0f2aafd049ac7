/*
 * Base for the app's activities: onCreate adds the activity to ActivityStack before the framework
 * create, then calls initPresenter, and onDestroy removes it again. onResume and onPause report a
 * page named "base" and the activity to MobclickAgent analytics. Because initPresenter runs inside
 * this onCreate, a subclass's presenter exists before any code after its own super.onCreate call.
 */
package com.caldelor.ylk.presentation.view.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.caldelor.ylk.util.ActivityStack;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity
  extends AppCompatActivity
{
  public abstract void initPresenter();

  // One non-generic findViewById, so that the generated subclasses can implement HasViews.
  public android.view.View findViewById(int id)
  {
    return super.findViewById(id);
  }
  
  protected void onPause()
  {
    super.onPause();
    MobclickAgent.onPageEnd("base");
    MobclickAgent.onPause(this);
  }
  
  protected void onResume()
  {
    super.onResume();
    MobclickAgent.onPageStart("base");
    MobclickAgent.onResume(this);
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    ActivityStack.add(this);
    super.onCreate(savedInstanceState);
    initPresenter();
  }

  protected void onDestroy()
  {
    ActivityStack.remove(this);
    super.onDestroy();
  }
}
