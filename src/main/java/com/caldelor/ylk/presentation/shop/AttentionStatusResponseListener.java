/*
 * Maps the shop follow-status response onto the view. A "0" text or a failed request leads to
 * loadPublicData, and any other successful text leads to onFollowed; the detail is logged in both
 * branches.
 */
package com.caldelor.ylk.presentation.shop;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ResponseText;
import com.caldelor.ylk.util.Logger;

class AttentionStatusResponseListener implements Response.Listener {
    final ShopStatisticsLoaderImpl presenter;

    AttentionStatusResponseListener(ShopStatisticsLoaderImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object o) {
        handleAttentionResult((ResponseText) o);
    }

    public void handleAttentionResult(ResponseText responseText) {
        if (responseText.isSuccess()) {
            // Only the exact text "0" means not followed. Any other text, including null, is
            // treated as followed.
            if ("0".equals(responseText.getText())) {  //0-未关注
                presenter.view.loadPublicData();
                Logger.log(ShopStatisticsLoaderImpl.TAG, "requestNoAddAttention ");
            } else {
                presenter.view.onFollowed();
                Logger.log(ShopStatisticsLoaderImpl.TAG, ".requestAlreadyAttention() ");
            }
            String success = responseText.getDetail();
            Logger.log(ShopStatisticsLoaderImpl.TAG, "成功 = " + success);
        } else {
            // A failed status request falls back to the same view call as the not-followed case.
            presenter.view.loadPublicData();
            String success = responseText.getDetail();
            Logger.log(ShopStatisticsLoaderImpl.TAG, "失败 ======= " + success + "====code==" + responseText.getMessage());
        }
    }
}
