package com.caldelor.ylk.presentation.presenter.userinfo;

/**
 * Each call is asynchronous; results reach the view through callbacks, not return values.
 */
public interface UserInfoPresenter {
    void loadUserInfo();
    void updateUserInfo(String nickName,String birthday,String gender,String cityId,String signature);
    void uploadAvatar(String fileName,byte[] data);
    void logout();

}
