/*
 * Splash screen. onCreate compares the installed versionCode with the one stored under
 * "current_version", shows a cached splash bitmap or the default loading drawable, requests one ad
 * from ApiClient and starts MerchantBindTask. It also prepares a 5-second alpha animation with
 * SplashAnimationListener. When the version changed, maybeRefreshShortcut removes and re-adds the
 * launcher shortcut, and onDestroy stores the current versionCode so that the next start sees no
 * change.
 */
package com.caldelor.ylk.presentation.view.activities;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import cn.sharesdk.framework.ShareSDK;

import com.caldelor.ylk.R;
import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.PreferenceUtil;
import com.caldelor.ylk.util.SplashImageCache;

public class SplashActivity
  extends AppCompatActivity
{
  private Context appContext;
  ImageView splashImage;
  private int versionCode;
  SplashHandler dataLoader;
  SplashImageCache imageCache;
  private String appName;
  private int iconResId;
  AlphaAnimation fadeAnimation;
  long startTime = 0L;
  public static final String logTag = LogUtil.makeTag(SplashActivity.class, true);
  private boolean versionChanged;
  private String defaultName = "智能客";
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.appContext = this;
    ShareSDK.initSDK(this);
    // Must run after appContext is set, because isVersionChanged reads preferences through it.
    this.versionChanged = isVersionChanged();
    dataLoader = new SplashHandler(this);
    setContentView(R.layout.splash);
    this.splashImage = ((ImageView)findViewById(R.id.splash_image));
    this.imageCache = new SplashImageCache(this);
    Bitmap splashImage = this.imageCache.loadSplashImage();
    // A null bitmap means there is no cached image, so the default drawable is shown and the
    // stored splash_img_id is cleared.
    if (splashImage != null)
    {
      BitmapDrawable imageDrawable = new BitmapDrawable(
        getResources(), splashImage);
      this.splashImage.setBackgroundDrawable(imageDrawable);
    }
    else
    {
      this.splashImage.setBackgroundResource(R.drawable.loading);
      PreferenceUtil.putString(this, "splash_img_id", "");
    }
    loadAdData();
    // Fades from 60% to full opacity over 5000 ms.
    this.fadeAnimation = new AlphaAnimation(0.6F, 1.0F);
    this.fadeAnimation.setDuration(5000L);
    this.fadeAnimation.setAnimationListener(new SplashAnimationListener(this));
    fetchSplashData();
  }
  
  private void fetchSplashData()
  {
    new MerchantBindTask(this).execute(new String[0]);
  }
  
  public void maybeRefreshShortcut()
  {
    // Only a changed version, or a first run, triggers the shortcut work.
    if (this.versionChanged) {
      refreshShortcut();
    }
  }
  
  private void refreshShortcut()
  {
    this.appName = getString(R.string.app_name);
    this.iconResId = R.mipmap.ic_launcher;
    // The shortcut is removed first and re-added only if the launcher query finds none. Example:
    // if the favorites query throws, hasShortcut reports true and no shortcut is added.
    removeShortcut();
    if (!hasShortcut()) {
      addShortcut();
    }
  }
  
  // Looks up the launcher favorites; a failed query counts as an existing shortcut
  public boolean hasShortcut()
  {
    // Stays false when appContext is null or when both launcher queries return no cursor.
    boolean hasInstalled = false;
    if (this.appContext != null) {
      try
      {
        ContentResolver cr = this.appContext.getContentResolver();
        // Two launcher providers are tried: this authority first, then the launcher2 one when the
        // first query yields no cursor. Rows match by a title equal to app_name.
        Uri uri = Uri.parse("content://com.android.launcher.settings/favorites?notify=true");
        String[] where = { this.appContext.getString(R.string.app_name) };
        Cursor c = cr.query(uri, null, "title=?", where, null);
        if (c == null)
        {
          LogUtil.log(logTag, "cursor1 is null");
          Uri CONTENT_URI = Uri.parse("content://com.android.launcher2.settings/favorites?notify=true");
          c = cr.query(CONTENT_URI, null, "title=?", where, null);
        }
        if (c != null)
        {
          // Any matching row counts as installed; the cursor is closed once it has been counted.
          hasInstalled = c.getCount() > 0;
          c.close();
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
        hasInstalled = true;
      }
    }
    return hasInstalled;
  }
  
  private void addShortcut()
  {
    Intent localIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
    localIntent.putExtra("android.intent.extra.shortcut.NAME", getString(R.string.app_name));
    // false asks the launcher not to create a second copy of the shortcut.
    localIntent.putExtra("duplicate", false);
    Intent shortcutIntent = new Intent("android.intent.action.MAIN");
    // The shortcut launches this class with the MAIN action and the LAUNCHER category.
    shortcutIntent.setClassName(this, getClass().getName());
    shortcutIntent.addCategory("android.intent.category.LAUNCHER");
    
    localIntent.putExtra("android.intent.extra.shortcut.INTENT", shortcutIntent);
    
    localIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", 
      Intent.ShortcutIconResource.fromContext(this, R.mipmap.ic_launcher));
    sendBroadcast(localIntent);
  }
  
  private void removeShortcut()
  {
    Intent shortcut = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
    shortcut.putExtra("android.intent.extra.shortcut.NAME", getString(R.string.app_name));
    
    // getLocalClassName gives the class name relative to the package, so prefixing the package
    // name yields the full name of the activity to target.
    String shortcutName = getLocalClassName();
    String className = getPackageName() + "." + shortcutName;
    ComponentName localComponentName = new ComponentName(getPackageName(), className);
    shortcut.putExtra("android.intent.extra.shortcut.INTENT", new Intent("android.intent.action.MAIN").setComponent(localComponentName));
    
    sendBroadcast(shortcut);
  }
  
  private boolean isVersionChanged()
  {
    PackageInfo packageInfo = null;
    try
    {
      packageInfo = getPackageManager().getPackageInfo("com.caldelor.ylk", 0);
    }
    catch (PackageManager.NameNotFoundException e)
    {
      e.printStackTrace();
    }
    this.versionCode = packageInfo.versionCode;
    // A stored 0 means no version was ever saved, which counts as a change. Example: stored 12
    // with installed 13 returns true, and stored 13 with installed 13 returns false.
    int versionCodeOld = PreferenceUtil.getInt(this.appContext, "current_version", 0);
    return (this.versionCode != versionCodeOld) || (versionCodeOld == 0);
  }
  
  public void loadAdData()
  {
    // Asks for one result ("1") for terminal "qd01" with an empty topic and keyword; errors and
    // responses go to the splash image listeners.
    String terminal = "qd01";
    String topic = "";
    String keyword = "";
    String numOfResults = "1";
    ApiClient.getInstance(this).getAds(terminal, topic, keyword, numOfResults,
      new SplashImageErrorListener(this), new SplashImageResponseListener(this));
  }
  
  protected void onDestroy()
  {
    super.onDestroy();
    // Because the value is stored here, the version counts as changed on every start until the
    // splash has been destroyed once.
    PreferenceUtil.putInt(this.appContext, "current_version", this.versionCode);
  }
}
