/*
 * Handles a request whose success is passed to the view's onFollowSuccess. Code "300010" clears
 * the stored login and opens the login screen; other failures are only logged with their detail
 * and code.
 */
package com.caldelor.ylk.presentation.shop;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ResponseText;
import com.caldelor.ylk.presentation.view.activities.usercenter.LoginActivity_;
import com.caldelor.ylk.util.Logger;
import com.caldelor.ylk.util.LoginUtil;

class SessionResponseListener implements Response.Listener {
    final ShopStatisticsLoaderImpl presenter;

    SessionResponseListener(ShopStatisticsLoaderImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object o) {
        handleSessionResult((ResponseText) o);
    }

    public void handleSessionResult(ResponseText result) {
        if (result.isSuccess()) {
            presenter.view.onFollowSuccess(result);
            String success = result.getDetail();
            Logger.log(ShopStatisticsLoaderImpl.TAG, "成功 = " + success);
        } else {
            // The code is compared against getMessage, not getDetail. The stored login is cleared
            // before the login activity is started with the presenter's context.
            if ("300010".equals(result.getMessage())) {
                //未登录
                LoginUtil.clearLogin(presenter.context);
                LoginActivity_.newIntentBuilder(presenter.context).start();
            } else {
                String success = result.getDetail();
                Logger.log(ShopStatisticsLoaderImpl.TAG, "失败 ======= " + success + "====code==" + result.getMessage());
            }
        }
    }
}
