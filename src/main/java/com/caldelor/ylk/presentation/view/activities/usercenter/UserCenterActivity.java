/*
 * Backs the user center screen: it fills in the toolbar and the version label, opens the dialer
 * with the phone number shown on screen, and asks the server about app updates. initPresenter
 * creates the loading dialog, and initViews sets up the toolbar and the version text. checkUpdate
 * shows the dialog and sends a request carrying the version code, a hashed device id and "ZH". The
 * request's listeners call back into this activity, where showUpdateResult chooses between opening
 * NewVersionActvity_ and showing a toast.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;
import android.widget.Toast;

import com.caldelor.ylk.R;
import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.presentation.view.widgets.CustomDialog;
import com.caldelor.ylk.util.DeviceUtil;
import com.caldelor.ylk.util.Md5Util;
import com.caldelor.ylk.util.NetworkUtil;
import com.caldelor.ylk.util.PackageUtil;
import com.caldelor.ylk.util.ToastUtil;

import java.security.NoSuchAlgorithmException;

public class UserCenterActivity extends BaseActivity
{

    Toolbar toolbar;

    TextView phoneText;

    TextView versionText;

    //版本名称
    String versionPrefix;

    /**
     * Filled by getVersionCode and read only there.
     */
    private PackageInfo packageInfo;

    String title;

    /**
     * Stays null until initPresenter runs, so checkUpdate must not be called before it.
     */
    CustomDialog loadingDialog = null;



    @Override
    public void initPresenter() {

        loadingDialog = new CustomDialog(this);
    }

    public void initViews() {
        setupToolbar();
        showVersion();
    }


    private void showVersion() {
        String version = PackageUtil.getVersionName(UserCenterActivity.this);
        // The closing parenthesis is appended here, so versionPrefix supplies the text before the
        // version name; a prefix "V(" with the name "1.2" reads "V(1.2)".
        versionText.setText(versionPrefix + version + ")");
    }

    public void setupToolbar() {

        toolbar.setTitle(title);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.nav_back);
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new ActivityFinishClickListener(this));
    }

    public void callPhone() {
        String phone = phoneText.getText().toString();
        // ACTION_DIAL only opens the dialer with the number filled in, so the user still places
        // the call and no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    private void requestUpdate()
    {
        String deviceId = null;
        try
        {
            // The device id and the MAC address are joined before hashing, so the same pair always
            // gives the same id.
            deviceId = Md5Util.md5(DeviceUtil.getDeviceId(this) + NetworkUtil.getMacAddress(this));
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        // The request is sent even if the device id could not be hashed
        ApiClient.getInstance(this).checkUpdate(getVersionCode(this), deviceId, "ZH",
                new ProgressDismissErrorListener(UserCenterActivity.this),
                new UpdateResponseListener(UserCenterActivity.this));
    }

    public void showUpdateResult(boolean isNewVersion, String desc, String updateurl, String version)
    {
        // When isNewVersion is false, the update details go to NewVersionActvity_ as the extras
        // "desc", "updateurl" and "version"; when it is true, only the no_new_version toast is
        // shown.
        if (!isNewVersion)
        {
            Intent intentService = new Intent(this, NewVersionActvity_.class);
            intentService.putExtra("desc", desc);
            intentService.putExtra("updateurl", updateurl);
            intentService.putExtra("version", version);
            startActivity(intentService);
        }
        else
        {
            ToastUtil.showToast(ZnkeApplication.getInstance(), R.string.no_new_version, Toast.LENGTH_SHORT);
        }
    }

    public String getVersionCode(Context context) {


        try {
            packageInfo = context.getApplicationContext().getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The version code is returned as decimal text; for example, 42 becomes "42".
        return String.valueOf(packageInfo.versionCode);

    }

    public void checkUpdate() {
        // When offline, no dialog appears and no request is sent; only the network_unavailable
        // toast is shown.
        if (NetworkUtil.isNetworkAvailable(this)) {
            loadingDialog.show();
            requestUpdate();
        } else {
            ToastUtil.showToast(ZnkeApplication.getInstance(), R.string.network_unavailable, Toast.LENGTH_SHORT);
        }
    }

}
