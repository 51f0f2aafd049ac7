/*
 * Runs the user center: a header with name, signature and avatar, plus entries that open the
 * profile, orders, followed items, feedback, help and about screens. User info arrives through
 * onUserInfo or onError. Success caches the fields in preferences, and failure shows those cached
 * values. onCreate must run first, since it sets up the presenter, the image loader and the host
 * result handler. hideLoading shows the logout-succeeded message, clears the login and restarts
 * the main screen.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.widget.Toast;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.activityresult.ActivityResultHandler;
import com.caldelor.ylk.presentation.model.dto.UserInfoResponseDto;
import com.caldelor.ylk.presentation.presenter.userinfo.UserInfoPresenter;
import com.caldelor.ylk.presentation.presenter.userinfo.UserInfoPresenterImpl;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.activities.MainActivityBase;
import com.caldelor.ylk.presentation.view.activities.MainActivity_;
import com.caldelor.ylk.presentation.view.activities.usercenter.AboutActivity_;
import com.caldelor.ylk.presentation.view.activities.usercenter.AllOrderActivity_;
import com.caldelor.ylk.presentation.view.activities.usercenter.FeedBackActivity_;
import com.caldelor.ylk.presentation.view.activities.usercenter.HelpActivity_;
import com.caldelor.ylk.presentation.view.activities.usercenter.MyAttentionActivity_;
import com.caldelor.ylk.presentation.view.activities.usercenter.PersonalDataActivity_;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.LoginUtil;
import com.caldelor.ylk.util.PreferenceUtil;
import com.caldelor.ylk.util.ToastUtil;
import com.caldelor.ylk.util.VolleyManager;

/**
 * 个人中心
 */
public class UserFragment extends Fragment implements
		UserInfoCallback, ActivityResultHandler {

	public static final String TAG = LogUtil.makeTag(UserFragment.class,true);
	public boolean loaded = false;
	private UserInfoPresenter presenter;
	TextView nameText;
	TextView signatureText;
	ImageView avatarView;
	private ImageLoader imageLoader;
	private MainActivityBase hostActivity;
	/**
	 * Null until the first successful onUserInfo; the presenter is built while it is still null.
	 */
	private UserInfoResponseDto userInfo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hostActivity = (MainActivityBase) getActivity();
		imageLoader = VolleyManager.getInstance(getActivity()).getImageLoader();
		presenter = new UserInfoPresenterImpl(this.getActivity(), userInfo, this);
		// Registers as the host's result handler so the host can pass activity results on to
		// onActivityResult here.
		hostActivity.setResultHandler(this);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Returns null so that the subclass inflates the layout.
		return null;
	}

	private void loadAvatar() {
		ImageLoader.ImageListener listener = imageLoader.getImageListener(avatarView,
				R.drawable.common_abc_ic_touch_locate, R.drawable.common_abc_ic_touch_locate);

		// Only called after onUserInfo has set userInfo. The avatar is fetched only when a head
		// URL exists, and the placeholder drawable serves as both the default and the error image.
		if (userInfo.getHeadUrl() != null) {
			imageLoader.get(userInfo.getHeadUrl(), listener);
		}
	}

	/**加载用户信息*/
	public void loadUserInfoIfLoggedIn() {
		// The islogin flag defaults to false, so nothing is requested until a login has been
		// saved.
		if (PreferenceUtil.getBoolean(this.getActivity(), "islogin", false)) {
			requestUserInfo();
		}
	}
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Reloads the info each time the fragment becomes visible while logged in.
		if (!hidden && PreferenceUtil.getBoolean(this.getActivity(), "islogin", false)) {
			presenter.loadUserInfo();
		}
	}

	/**打开个人资料*/
	public void openPersonalData() {
		Intent intent = new Intent();
        intent.setClass(this.getActivity(), PersonalDataActivity_.class);
		// Started through the activity with request 103, so the result reaches the host first.
		getActivity().startActivityForResult(intent, 103);
	}

	/**打开我的关注*/
	public void openMyAttention() {
		MyAttentionActivity_.createIntent(getActivity()).start();
	}

	/**打开反馈*/
	public void openFeedback() {
		Intent intent = new Intent();
		intent.setClass(getActivity(), FeedBackActivity_.class);
		getActivity().startActivity(intent);
	}

	/**打开帮助*/
	public void openHelp() {
		Intent intent = new Intent();
		intent.setClass(getActivity(), HelpActivity_.class);
		getActivity().startActivity(intent);
	}

	/**打开关于*/
	public void openAbout() {
		Intent intent = new Intent();
		intent.setClass(getActivity(), AboutActivity_.class);
		getActivity().startActivity(intent);
	}

	/**退出*/
	public void refreshUserData() {
		presenter.logout();
	}

	/**打开我的订单*/
	public void openAllOrders() {
		AllOrderActivity_.newIntentBuilder(getActivity()).start();
	}

	/**个人资料返回 (request 103): the header shows what was edited there*/
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Ignores the request code, result code and data, and always asks the presenter again.
		requestUserInfo();
	}

	public void requestUserInfo() {
		presenter.loadUserInfo();
	}

	/**成功获取个人信息*/
	@Override
	public void onUserInfo(UserInfoResponseDto info) {
		// A null reply leaves the header and the cache unchanged.
		if(info==null)
		{
			return;
		}
		userInfo = info;
		// Caches each field so that onError can show them when a later request fails.
		PreferenceUtil.put(this.getActivity(), "email", info.getEmail());
		PreferenceUtil.put(this.getActivity(), "signature", info.getSignature());
		PreferenceUtil.put(this.getActivity(), "name", info.getNickname());
		PreferenceUtil.put(this.getActivity(), "sex", info.getGender());
		PreferenceUtil.put(this.getActivity(), "headurl", info.getHeadUrl());
		// An empty nickname falls back to the saved username, and an empty signature falls back to
		// the placeholder text.
		if (!TextUtils.isEmpty(info.getNickname())) {
			nameText.setText(info.getNickname());
		} else {
			nameText.setText(PreferenceUtil.getString(this.getActivity(), "username"));
		}
		if (!TextUtils.isEmpty(info.getSignature())) {
			signatureText.setText(info.getSignature());
		} else {
			signatureText.setText("个性签名");
		}
		LogUtil.debug(TAG,"requestUserInfoSuccess");
		loadAvatar();
	}

	/**未获取个人信息*/
	@Override
	public void onError(VolleyError error) {
		// The name lookup defaults to the username. When the stored name is an empty string, the
		// username is shown instead.
		if(("").equals(PreferenceUtil.getString(UserFragment.this.getActivity(), "name",
				PreferenceUtil.getString(UserFragment.this.getActivity(), "username")))){
			nameText.setText(PreferenceUtil.getString(
					UserFragment.this.getActivity(), "username"));
		}
		else {
			nameText.setText(PreferenceUtil.getString(UserFragment.this.getActivity(), "name",
					PreferenceUtil.getString(UserFragment.this.getActivity(), "username")));
		}
		// The signature follows the same rule, with the placeholder text as both default and
		// fallback.
		if(("").equals(PreferenceUtil.getString(UserFragment.this.getActivity(), "signature", "个性签名"))){
			this.signatureText.setText("个性签名");
		}else {
			this.signatureText.setText(PreferenceUtil.getString(UserFragment.this.getActivity(), "signature", "个性签名"));
		}
		ImageLoader.ImageListener listener = imageLoader.getImageListener(avatarView,
				R.drawable.common_abc_ic_touch_locate, R.drawable.common_abc_ic_touch_locate);
		// Loads the cached head URL, or an empty string when none is saved; the placeholder
		// drawable is the default and error image.
		imageLoader.get(PreferenceUtil.getString(UserFragment.this.getActivity(), "headurl", ""), listener);
	}

	@Override
	public void showLoading() {
		// Resets the header to the username, the placeholder signature and the default avatar.
		nameText.setText(PreferenceUtil.getString(UserFragment.this.getActivity(), "username"));
		signatureText.setText("个性签名");
		avatarView.setImageResource(R.drawable.common_abc_ic_touch_locate);
	}

	@Override
	public void hideLoading() {
		ToastUtil.showToast(ZnkeApplication.getInstance(),"退出登录成功！", Toast.LENGTH_LONG);
		// After the toast, the saved login is cleared and the main activity is started with index
		// 0.
		LoginUtil.clearLogin(getActivity());
		MainActivity_.intent(this).extra("index", 0).start();
	}

	@Override
	public void onRetry() {
		// Only a failure toast is shown; the login state is left as it is.
		ToastUtil.showToast(ZnkeApplication.getInstance(),"退出登录失败！",1);
	}
}
