/*
 * Screen that shows a new-version description and can start a download. The description and URL
 * come from the launching intent's extras, which are read in onCreate. initUi then fills the
 * toolbar and text views. The update button starts UpdateService with the app name and URL, and
 * the updating flag stops repeat taps from starting it again.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.service.UpdateService;
import com.caldelor.ylk.util.ToastUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.ViewById;

public class NewVersionActvity extends BaseActivity {

    @ViewById(R.id.toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView titleView;
    @ViewById(R.id.desc)
    TextView descView;

    /**
     * Only ever set to true here, never reset, so after the first start every later tap just shows
     * a toast until a new instance of the activity is created.
     */
    private boolean updating;
    private String desc;
    private String updateUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showVersionInfo reads desc, so the extras must be loaded first; a missing extra leaves
        // null, which the TextView shows as empty text.
        desc = getIntent().getStringExtra("desc");
        // A missing URL extra stays null and is passed to the service unchanged.
        updateUrl = getIntent().getStringExtra("updateurl");
    }

    @Override
    public void initPresenter() {

    }

    @AfterViews
    public void initUi() {
        setupToolbar();
        showVersionInfo();
    }

    public void setupToolbar() {
        toolbar.setTitle("新版本");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.mipmap.back);
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new NewVersionBackListener(this));
    }

    private void showVersionInfo() {
        titleView.setText("发现新版本");
        descView.setText(desc);
    }

    @Click(R.id.update)
    public void startUpdate() {
        // The guard is per activity instance; the flag is set only after startService returns.
        if (!updating) {
            Intent intent = new Intent(this, UpdateService.class);
            intent.putExtra("app_name", getResources().getString(R.string.app_name));
            intent.putExtra("updateurl", updateUrl);
            startService(intent);
            updating = true;
        } else {
            ToastUtil.showToast(ZnkeApplication.getInstance(), "应用正在升级");
        }
    }
}
