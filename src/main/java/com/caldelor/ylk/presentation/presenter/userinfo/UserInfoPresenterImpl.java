/*
 * Starts each user-profile request through the ApiClient obtained from the context, and pairs it
 * with a fresh error listener and response listener that report back through this presenter's
 * fields. Each constructor fills only one of the three callbacks: view for loading and logout,
 * avatarView for uploads, and updateView for updates. A request whose listeners use an unset
 * callback may throw NullPointerException when its reply arrives. Results arrive asynchronously
 * through the listeners; no method returns them.
 */
package com.caldelor.ylk.presentation.presenter.userinfo;

import android.content.Context;

import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.presentation.model.dto.UserInfoResponseDto;
import com.caldelor.ylk.presentation.view.activities.usercenter.AvatarUploadCallback;
import com.caldelor.ylk.presentation.view.activities.usercenter.UpdateResultListener;
import com.caldelor.ylk.presentation.view.fragments.UserInfoCallback;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.PrefsReader;

public class UserInfoPresenterImpl implements UserInfoPresenter {
    public static final String TAG = LogUtil.makeTag(UserInfoPresenter.class, true);
    UserInfoCallback view;
    Context context;
    private UserInfoResponseDto userInfo;
    AvatarUploadCallback avatarView;
    UpdateResultListener updateView;


    public UserInfoPresenterImpl(Context context, UserInfoResponseDto userInfo, UserInfoCallback view) {
        this.context = context;
        this.userInfo = userInfo;
        this.view = view;
    }

    public UserInfoPresenterImpl(Context context, AvatarUploadCallback view) {
        this.context = context;
        avatarView = view;
    }

    public UserInfoPresenterImpl(Context context, UpdateResultListener view) {
        this.context = context;
        updateView = view;
    }

    @Override
    public void loadUserInfo() {
        ApiClient api = ApiClient.getInstance(context);
        // The user id sent is the stored "username" preference, not a field of this presenter.
        String userId = PrefsReader.getString(context, "username");
        api.getUserInfo(userId, new UserInfoErrorListener(this), new UserInfoResponseListener(this));
    }

    @Override
    public void updateUserInfo(String userId,String email,String gender,String nickname,String signature) {
        ApiClient api = ApiClient.getInstance(context);
        // the service expects the arguments in this order
        api.updateUserInfo(userId, gender, nickname, email, signature, new UpdateErrorListener(this), new UpdateResponseListener(this));
    }

    @Override
    public void uploadAvatar(String fileName, byte[] data) {
        ApiClient api = ApiClient.getInstance(context);
        api.uploadHeadImage(fileName, data, new AvatarErrorListener(this), new AvatarResponseListener(this));
    }

    @Override
    public void logout() {
        ApiClient api = ApiClient.getInstance(context);
        api.logout(new LogoutErrorListener(this), new LogoutResponseListener(this));
    }




}
