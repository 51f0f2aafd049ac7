/*
 * Lets the user switch their sex setting between two options and sends each change straight to the
 * server through the user info presenter. The nickname, userId and email fields are copied in
 * initPresenter and resent unchanged with every update, and initViews marks the current choice.
 * When the presenter reports success, the chosen value is saved to preferences and returned to the
 * caller as the sex extra before the screen closes. Failures only show a toast, leaving the screen
 * open.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.presenter.userinfo.UserInfoPresenter;
import com.caldelor.ylk.presentation.presenter.userinfo.UserInfoPresenterImpl;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.presentation.view.activities.MainActivity_;
import com.caldelor.ylk.util.PreferenceUtil;
import com.caldelor.ylk.util.ToastUtil;

public class SexActivity extends BaseActivity implements UpdateResultListener {
	String nickname;
	String currentSex;
	String userId;
	String email;
	Toolbar toolbar;
	TextView maleView;
	TextView femaleView;
	ImageView maleCheck;
	ImageView femaleCheck;
	RelativeLayout maleLayout;
	RelativeLayout femaleLayout;

	private UserInfoPresenter presenter;
	private String selectedLabel;
	private String sexValue;
	private String savedUserId;
	private String savedNickname;
	private String savedEmail;
	/**
	 * Holds the last option chosen so that onUpdateSucceeded can store and return the matching
	 * value: 2 for female, 1 for male.
	 */
	private boolean isFemale = false;

	@Override
	public void initPresenter() {
		presenter = new UserInfoPresenterImpl(this, this);
		savedUserId = userId;
		savedNickname = nickname;
		savedEmail = email;
	}

	public void initViews() {
		setupToolbar();
		sexValue = currentSex;
		// Only the string 1 shows the first check mark; any other value, including null, shows the
		// second.
		if ("1".equals(sexValue)) {
			maleCheck.setVisibility(View.VISIBLE);
			femaleCheck.setVisibility(View.GONE);
		} else {
			maleCheck.setVisibility(View.GONE);
			femaleCheck.setVisibility(View.VISIBLE);
		}
	}

	private void setupToolbar() {
		toolbar.setTitle("性别");
		toolbar.setTitleTextColor(Color.WHITE);
		toolbar.setNavigationIcon(R.drawable.icon_back);
		setSupportActionBar(toolbar);
		toolbar.setNavigationOnClickListener(new SexBackClickListener(this));
	}

	public void selectMale() {
		isFemale = false;
		selectedLabel = this.maleView.getText().toString();
		maleCheck.setVisibility(View.VISIBLE);
		femaleCheck.setVisibility(View.GONE);
		// The first argument comes from the stored user_id preference and the second from the
		// userId field; 1 is the value sent for this option.
		presenter.updateUserInfo(PreferenceUtil.getString(this, "user_id"), savedUserId, "1", savedNickname, savedEmail);
	}

	public void selectFemale() {
		isFemale = true;
		selectedLabel = this.femaleView.getText().toString();
		maleCheck.setVisibility(View.GONE);
		femaleCheck.setVisibility(View.VISIBLE);
		// Sends 2 for this option, with the same other arguments as selectMale.
		presenter.updateUserInfo(PreferenceUtil.getString(this, "user_id"), savedUserId, "2", savedNickname, savedEmail);

	}

	@Override
	public void onUpdateFailed(VolleyError error) {
		ToastUtil.showToast(ZnkeApplication.getInstance(), "网络状态不好，请稍后重试");
	}

	@Override
	public void onUpdateSucceeded() {
		ToastUtil.showToast(ZnkeApplication.getInstance(), "修改成功", Toast.LENGTH_SHORT);
		// Each branch saves the value to preferences before finishing, so later reads of sex match
		// what the caller receives.
		if (isFemale) {
			PreferenceUtil.putString(this, "sex", "2");
			Intent i = new Intent();
			i.putExtra("sex", "2");
			setResult(RESULT_OK, i);
			finish();
		} else {
			PreferenceUtil.putString(this, "sex", "1");
			Intent i = new Intent();
			i.putExtra("sex", "1");
			setResult(RESULT_OK, i);
			finish();
		}
	}

	@Override
	public void onServerError() {
		ToastUtil.showToast(ZnkeApplication.getInstance(), "服务器异常，请稍后重试！");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 107 is handled; any result other than RESULT_OK sends the user to the
		// main screen at index 0.
		if (requestCode == 107) {
			if (resultCode != RESULT_OK) {
				MainActivity_.createIntent(this).extra("index", 0).start();
			}
		}
	}

}
