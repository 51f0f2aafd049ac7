/*
 * Main screen with four tabs (shop, apps, cart, user), each a fragment that is shown or hidden
 * inside main_fragment_container. On a fresh create it sets up push, using the stored merchant id
 * as the tag, and asks the presenter to check for updates; on a re-create it reads the saved
 * indices and looks the fragments up by tag. refreshTabs rebuilds the tabs, and the unread badge
 * sits on tab 3. onActivityResult routes results by request code to listeners that the fragments
 * register, and back presses go first to the visible tab's handler, then to an exit dialog.
 */
package com.caldelor.ylk.presentation.view.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Menu;

import android.view.WindowManager;
import com.caldelor.ylk.R;
import com.caldelor.ylk.module.badge.BadgeProvider;
import com.caldelor.ylk.module.push.MyPushIntentService;
import com.caldelor.ylk.presentation.activityresult.ActivityResultCallback;
import com.caldelor.ylk.presentation.activityresult.ActivityResultHandler;
import com.caldelor.ylk.presentation.activityresult.ActivityResultListener;
import com.caldelor.ylk.presentation.activityresult.ActivityResultObserver;
import com.caldelor.ylk.presentation.activityresult.ActivityResultReceiver;
import com.caldelor.ylk.presentation.activityresult.BackPressCallback;
import com.caldelor.ylk.presentation.activityresult.BackPressHandler;
import com.caldelor.ylk.presentation.activityresult.BackPressListener;
import com.caldelor.ylk.presentation.appsetup.AppSetupContract;
import com.caldelor.ylk.presentation.appsetup.AppSetupPresenter;
import com.caldelor.ylk.presentation.view.fragments.AppListFragment;
import com.caldelor.ylk.presentation.view.fragments.AppListFragment_;
import com.caldelor.ylk.presentation.view.fragments.CartsFragment;
import com.caldelor.ylk.presentation.view.fragments.CartsFragment_;
import com.caldelor.ylk.presentation.view.fragments.UShopFragment;
import com.caldelor.ylk.presentation.view.fragments.UShopFragment_;
import com.caldelor.ylk.presentation.view.fragments.UserFragment;
import com.caldelor.ylk.presentation.view.fragments.UserFragment_;
import com.caldelor.ylk.presentation.view.widgets.CustomRadioGroup;
import com.caldelor.ylk.util.ActivityStack;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.PreferenceUtil;
import com.umeng.message.PushAgent;

public class MainActivityBase
  extends BaseActivity
{
  protected static final String logTag = LogUtil.makeTag(MainActivityBase.class, true);
  AppSetupContract presenter;
  private PushAgent pushAgent;
  private String pushTag;
  private FragmentTransaction transaction;
  private String merchantId;
  /**
   * Handed to AppSetupPresenter in initPresenter.
   */
  private UpdateMessageHandler updateHandler = new UpdateMessageHandler(this);
  /**
   * Taken when the activity is constructed; every restore and tab switch looks fragments up here
   * by the tags "ushop", "app", "cart" and "user".
   */
  private FragmentManager fragmentManager = getSupportFragmentManager();
  /**
   * Set when a result for request 10001 arrives.
   */
  boolean resultReceived;
  public UShopFragment uShopFragment;
  public AppListFragment appListFragment;
  public CartsFragment cartsFragment;
  public UserFragment userFragment;
  /**
   * Holds whichever tab fragment was shown last. switchTab hides it before showing the next one,
   * and onBackPressed compares it by identity with the four tab fields.
   */
  public Fragment currentFragment = this.uShopFragment;
  /**
   * Index-aligned arrays: entry i of tabIcons, tabCheckedIcons and tabTitles together make tab i,
   * so all three must keep the same length and order.
   */
  private int[] tabIcons = { R.drawable.ic_ushop_normal, R.drawable.ic_discovery_normal, R.drawable.ic_cart_normal, R.drawable.ic_member_normal };
  
  private int[] tabCheckedIcons = { R.drawable.ic_ushop_pressed, R.drawable.ic_discovery_pressed, R.drawable.ic_cart_pressed, R.drawable.ic_member_pressed };
  
  private String[] tabTitles = { "商城", "应用", "购物车", "我的" };
  /**
   * currentIndex is the tab checked on resume, and defaultIndex picks currentFragment after a
   * re-create; both are saved in onSaveInstanceState.
   */
  int currentIndex = 0;
  private int defaultIndex = 0;
  private int unreadCount = 0;
  CustomRadioGroup tabGroup;
  /**
   * Filled from string resources by the subclass before this class's onCreate runs.
   */
  String exitDialogTitle;
  String exitDialogMessage;
  String exitDialogPositive;
  String exitDialogNegative;
  BackPressCallback appListBackHandler;
  BackPressListener homeBackHandler;
  BackPressHandler cartBackHandler;
  ActivityResultReceiver appListResultListener;
  ActivityResultCallback cityResultListener;
  ActivityResultHandler userResultHandler;
  ActivityResultObserver loginResultListener;
  ActivityResultListener cartLoginResultListener;
  /**
   * Watches BadgeProvider.CONTENT_URI from initPush until onDestroy unregisters it.
   */
  ContentObserver badgeObserver = new DataChangeObserver(this, new Handler());
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    
    // Leaves both the soft input state and the adjust behaviour unspecified.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
    // Empty when no merchant id is stored; initPush then uses an empty push tag.
    this.merchantId = PreferenceUtil.getString(this, "merchant_id", "");
    // Only a fresh start registers push and checks for updates. After a re-create the framework
    // restores the fragments itself, so they are looked up rather than created.
    if (savedInstanceState == null)
    {
      this.currentIndex = 0;
      this.defaultIndex = this.currentIndex;
      initPush();
      // presenter already exists here, because BaseActivity.onCreate called initPresenter.
      loadPresenterData();
    }
    else
    {
      // A missing key reads as 0, the shop tab.
      this.currentIndex = savedInstanceState.getInt("index");
      this.defaultIndex = savedInstanceState.getInt("defaultIndex");
      restoreFragments();
    }
  }
  
  public void initPush()
  {
    this.pushTag = (TextUtils.isEmpty(this.merchantId) ? "" : this.merchantId);
    
    this.pushAgent = PushAgent.getInstance(this);
    this.pushAgent.onAppStart();
    this.pushAgent.enable();
    this.pushAgent.setPushIntentServiceClass(MyPushIntentService.class);
    

    // Sends the push tag through the presenter once the agent is enabled.
    loadMainData();
    
    // true means changes to descendant URIs also notify the observer.
    getContentResolver().registerContentObserver(BadgeProvider.CONTENT_URI, true, this.badgeObserver);
  }
  
  private void loadPresenterData()
  {
    this.presenter.checkUpdate();
  }
  
  public void restoreFragments()
  {
    // Each lookup casts to the class that switchTab adds under that tag; a tab that was never
    // opened leaves its field null.
    if ((this.fragmentManager != null) && (this.fragmentManager.findFragmentByTag("ushop") != null)) {
      this.uShopFragment = ((UShopFragment_)this.fragmentManager.findFragmentByTag("ushop"));
    }
    if ((this.fragmentManager != null) && (this.fragmentManager.findFragmentByTag("app") != null)) {
      this.appListFragment = ((AppListFragment_)this.fragmentManager.findFragmentByTag("app"));
    }
    if ((this.fragmentManager != null) && (this.fragmentManager.findFragmentByTag("cart") != null)) {
      this.cartsFragment = ((CartsFragment)this.fragmentManager.findFragmentByTag("cart"));
    }
    if ((this.fragmentManager != null) && (this.fragmentManager.findFragmentByTag("user") != null)) {
      this.userFragment = ((UserFragment)this.fragmentManager.findFragmentByTag("user"));
    }
    // Example: defaultIndex 2 makes the cart fragment current, which is null if the cart tab was
    // never opened before the re-create. An index outside 0 to 3 leaves currentFragment unchanged.
    switch (this.defaultIndex)
    {
    case 0: 
      this.currentFragment = this.uShopFragment;
      break;
    case 1: 
      this.currentFragment = this.appListFragment;
      break;
    case 2: 
      this.currentFragment = this.cartsFragment;
      break;
    case 3: 
      this.currentFragment = this.userFragment;
    }
  }
  
  static void showVersionUpdateDialog(Context context, String updateurl, String remark)
  {
    // The positive button hands the update url to UpdateService through UpdateClickListener; the
    // negative button only closes the dialog.
    new AlertDialog.Builder(context).setTitle("版本更新").setMessage(remark).setPositiveButton("确定", new UpdateClickListener(context, updateurl)).setNegativeButton("取消", new CancelClickListener()).show();
  }
  
  public void restoreTabSelection()
  {
    // Called from onResume, so a currentIndex set in onActivityResult or onNewIntent, both of
    // which run before onResume, shows on return.
    this.tabGroup.setCheckedIndex(this.currentIndex);
  }
  
  public void loadUnreadCount()
  {
    // MainActivity_ overrides this method so that it runs on a background thread.
    this.unreadCount = BadgeProvider.getUnreadCount(this);
    updateBadges();
  }
  
  protected void onSaveInstanceState(Bundle savedInstanceState)
  {
    super.onSaveInstanceState(savedInstanceState);
    LogUtil.log(logTag, "onSaveInstanceState");
    // These keys match the ones read back in onCreate.
    savedInstanceState.putInt("index", this.currentIndex);
    savedInstanceState.putInt("defaultIndex", this.defaultIndex);
  }
  
  public void refreshTabs()
  {
    // The tabs must exist before the badge is set on tab 3.
    rebuildTabs();
    loadUnreadCount();
  }
  
  protected void onResume()
  {
    super.onResume();
    LogUtil.log(logTag, "onResume");
    restoreTabSelection();
  }
  
  public void updateBadges()
  {
    // Index 3 is the last tab, the user tab.
    this.tabGroup.setBadgeCount(3, this.unreadCount);
  }
  
  public void rebuildTabs()
  {
    // Removing the old views first keeps repeated calls from stacking duplicate tabs.
    this.tabGroup.removeAllViews();
    for (int i = 0; i < this.tabIcons.length; i++) {
      this.tabGroup.addItem(this.tabIcons[i], this.tabCheckedIcons[i], this.tabTitles[i]);
    }
    this.tabGroup.setOnItemChangedListener(new TabCheckListener(this));
  }
  
  public void switchTab(int tabIndex)
  {
    // Each call builds a fresh transaction; the previous one was already committed.
    this.transaction = this.fragmentManager.beginTransaction();
    // The old tab is hidden before the new one is shown or added, so only one tab is visible.
    // Fragments are kept rather than replaced, so their state survives.
    if (this.currentFragment != null) {
      this.transaction.hide(this.currentFragment);
    }
    // For each index, the field is reused if set; otherwise a fragment the manager already holds
    // under the tag is used; otherwise a new one is created and added under the tag. Example: the
    // first switch to 2 adds a CartsFragment_ under "cart", and a later switch to 2 only shows it.
    // An index outside 0 to 3 hides the current fragment and shows nothing, while currentFragment
    // still points to it.
    switch (tabIndex)
    {
    case 0: 
      if (this.uShopFragment == null) {
        if ((this.fragmentManager != null) && (this.fragmentManager.findFragmentByTag("ushop") != null))
        {
          this.uShopFragment = ((UShopFragment_)this.fragmentManager.findFragmentByTag("ushop"));
          this.transaction.show(this.uShopFragment);
        }
        else
        {
          this.uShopFragment = new UShopFragment_();
          this.transaction.add(R.id.main_fragment_container, this.uShopFragment, "ushop");
        }
      } else {
        this.transaction.show(this.uShopFragment);
      }
      this.currentFragment = this.uShopFragment;
      break;
    case 1: 
      if (this.appListFragment == null) {
        if ((this.fragmentManager != null) && (this.fragmentManager.findFragmentByTag("app") != null))
        {
          this.appListFragment = ((AppListFragment_)this.fragmentManager.findFragmentByTag("app"));
          this.transaction.show(this.appListFragment);
        }
        else
        {
          this.appListFragment = new AppListFragment_();
          this.transaction.add(R.id.main_fragment_container, this.appListFragment, "app");
        }
      } else {
        this.transaction.show(this.appListFragment);
      }
      this.currentFragment = this.appListFragment;
      break;
    case 2: 
      if (this.cartsFragment == null) {
        if ((this.fragmentManager != null) && (this.fragmentManager.findFragmentByTag("cart") != null))
        {
          this.cartsFragment = ((CartsFragment)this.fragmentManager.findFragmentByTag("cart"));
          this.transaction.show(this.cartsFragment);
        }
        else
        {
          this.cartsFragment = new CartsFragment_();
          this.transaction.add(R.id.main_fragment_container, this.cartsFragment, "cart");
        }
      } else {
        this.transaction.show(this.cartsFragment);
      }
      this.currentFragment = this.cartsFragment;
      break;
    case 3: 
      if (this.userFragment == null) {
        if ((this.fragmentManager != null) && (this.fragmentManager.findFragmentByTag("user") != null))
        {
          this.userFragment = ((UserFragment)this.fragmentManager.findFragmentByTag("user"));
          this.transaction.show(this.userFragment);
        }
        else
        {
          this.userFragment = new UserFragment_();
          this.transaction.add(R.id.main_fragment_container, this.userFragment, "user");
        }
      } else {
        this.transaction.show(this.userFragment);
      }
      this.currentFragment = this.userFragment;
    }
    // The commit goes through even after state has been saved, at the cost that the switch may be
    // lost on a re-create.
    this.transaction.commitAllowingStateLoss();
  }
  
  public boolean onCreateOptionsMenu(Menu menu)
  {
    // Returns true without inflating any menu.
    return true;
  }
  
  public void setAppListBackHandler(BackPressCallback handler)
  {
    this.appListBackHandler = handler;
  }
  
  public void setHomeBackHandler(BackPressListener handler)
  {
    this.homeBackHandler = handler;
  }
  
  public void setCartBackHandler(BackPressHandler handler)
  {
    this.cartBackHandler = handler;
  }
  
  // The visible tab may consume the back press; otherwise ask before exiting
  public void onBackPressed()
  {
    if (this.currentFragment == this.appListFragment)
    {
      // A handler that returns true has consumed the press; a missing handler, or a false result,
      // falls through to the exit dialog.
      if ((this.appListBackHandler == null) || (!this.appListBackHandler.onBackPressed())) {
        showExitDialog();
      }
    }
    else if (this.currentFragment == this.uShopFragment)
    {
      if ((this.homeBackHandler == null) || (!this.homeBackHandler.onBackPressed())) {
        showExitDialog();
      }
    }
    else if (this.currentFragment == this.cartsFragment)
    {
      if ((this.cartBackHandler == null) || (!this.cartBackHandler.onBackPressed())) {
        showExitDialog();
      }
    }
    else {
      // Any other current fragment, such as the user tab, goes straight to the dialog.
      showExitDialog();
    }
  }
  
  public void showExitDialog()
  {
    // ConfirmDialogListener and NoOpDialogListener both receive this activity; the texts come from
    // the exit_dialog strings that the subclass loads.
    new AlertDialog.Builder(this).setTitle(this.exitDialogTitle).setMessage(this.exitDialogMessage).setPositiveButton(this.exitDialogPositive, new ConfirmDialogListener(this)).setNegativeButton(this.exitDialogNegative, new NoOpDialogListener(this)).show();
  }
  
  public void exitApp()
  {
    // ActivityStack holds every BaseActivity added in its onCreate.
    ActivityStack.exitApp();
  }
  
  public void initPresenter()
  {
    // Runs from BaseActivity.onCreate before this class's onCreate body, so presenter is ready for
    // loadPresenterData and loadMainData.
    this.presenter = new AppSetupPresenter(this, this.updateHandler);
  }
  
  private void loadMainData()
  {
    this.presenter.setPushTags(this.pushTag);
  }
  
  protected void onDestroy()
  {
    LogUtil.log(logTag, "onDestroy");
    super.onDestroy();
    
    // Pairs with the registration in initPush.
    getContentResolver().unregisterContentObserver(this.badgeObserver);
  }
  
  public void setOrderResultListener(ActivityResultReceiver listener)
  {
    // setOrderResultListener and setActivityResultListener both write appListResultListener
    // (request 101), so the later call wins.
    this.appListResultListener = listener;
  }
  
  public void setPayResultListener(ActivityResultCallback listener)
  {
    this.cityResultListener = listener;
  }
  
  public void setLoginResultListener(ActivityResultObserver listener)
  {
    this.loginResultListener = listener;
  }
  
  public void setRefreshResultListener(ActivityResultListener listener)
  {
    this.cartLoginResultListener = listener;
  }
  
  // The shop tab's city chooser answers request 102
  public void setRefreshResultListener(ActivityResultCallback listener)
  {
    // This overload and setPayResultListener both write cityResultListener, so the later call
    // wins.
    this.cityResultListener = listener;
  }
  
  // The user tab's 个人资料 answers request 103
  public void setResultHandler(ActivityResultHandler handler)
  {
    this.userResultHandler = handler;
  }
  
  // The app tab's must-have install answers request 101
  public void setActivityResultListener(ActivityResultListener listener)
  {
    // The method reference adapts an ActivityResultListener to the ActivityResultReceiver type of
    // the field.
    this.appListResultListener = listener::onActivityResult;
  }
  
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the first matching branch runs. Requests 101 to 103 go to their listener if one is set,
    // while 104 and 105 with RESULT_OK, and 107, choose the tab that onResume then checks.
    // Example: 107 with RESULT_CANCELED sets currentIndex to 0, the shop tab.
    if ((requestCode == 101) && (this.appListResultListener != null)) {
      this.appListResultListener.onActivityResult(requestCode, resultCode, data);
    } else if ((requestCode == 102) && (this.cityResultListener != null)) {
      this.cityResultListener.onActivityResult(requestCode, resultCode, data);
    } else if ((requestCode == 103) && (this.userResultHandler != null)) {
      this.userResultHandler.onActivityResult(requestCode, resultCode, data);
    } else if ((requestCode == 104) && (resultCode == Activity.RESULT_OK)) {
      this.currentIndex = 2;
    } else if ((requestCode == 105) && (resultCode == Activity.RESULT_OK)) {
      this.currentIndex = 3;
    } else if (requestCode == 107) {
      if (resultCode == Activity.RESULT_OK) {
        this.currentIndex = 3;
      } else {
        this.currentIndex = 0;
      }
    } else if (requestCode == 10001) {
      this.resultReceived = true;
      // For request 10001 with the shop tab shown, the result goes to the login listener if one is
      // set.
      if (this.currentFragment == this.uShopFragment)
      {
        if (this.loginResultListener != null) {
          this.loginResultListener.onActivityResult(requestCode, resultCode, data);
        }
      }
      else if ((this.currentFragment == this.cartLoginResultListener) && (this.cartLoginResultListener != null)) {
        this.cartLoginResultListener.onActivityResult(requestCode, resultCode, data);
      }
    }
  }
  
  protected void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    // setIntent makes getIntent return this new intent.
    setIntent(intent);
    // A missing "index" extra selects tab 0; onResume applies the choice.
    this.currentIndex = intent.getIntExtra("index", 0);
  }
}
