/*
 * Success callback for the save-collection request sent by MerchantDetailActivity.addAttention: it
 * casts the response to ResponseText and, by its success flag, hands control to the activity's
 * onAttentionSuccess or onAttentionError.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ResponseText;

class AddAttentionResponseListener implements Response.Listener {
    final MerchantDetailActivity activity;

    AddAttentionResponseListener(MerchantDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The cast assumes the request delivers a ResponseText; any other object throws
     * ClassCastException here.
     */
    public void onResponse(Object response) {
        handleAddResponse((ResponseText) response);
    }

    public void handleAddResponse(ResponseText responseText) {
        if (responseText.isSuccess()) {
            activity.onAttentionSuccess();
        } else {
            activity.onAttentionError(responseText);
        }
    }
}
