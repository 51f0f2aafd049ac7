/*
 * Declares the user-profile actions a screen can request: load, update, avatar upload and logout.
 */
package com.caldelor.ylk.presentation.presenter.userinfo;

public interface UserInfoPresenter {
    void loadUserInfo();
    void updateUserInfo(String userId,String email,String gender,String nickname,String signature);
    void uploadAvatar(String fileName,byte[] data);
    void logout();

}
