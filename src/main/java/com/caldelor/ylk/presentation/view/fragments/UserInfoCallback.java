/*
 * Callbacks for a user info request: the loaded result or a Volley error, showing and hiding a
 * loading indicator, and a retry hook.
 */
package com.caldelor.ylk.presentation.view.fragments;

import com.android.volley.VolleyError;
import com.caldelor.ylk.presentation.model.dto.UserInfoResponseDto;

public interface UserInfoCallback {

    public abstract void onUserInfo(UserInfoResponseDto dto);

    public abstract void onError(VolleyError volleyError);

    public abstract void showLoading();

    public abstract void hideLoading();

    public abstract void onRetry();


}
