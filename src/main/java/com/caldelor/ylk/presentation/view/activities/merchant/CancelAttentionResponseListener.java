/*
 * Success callback for the getCollectionCount query sent from MerchantDetailActivity.onResume; it
 * sets the follow button's label and clickability from the server's answer by writing the
 * activity's package-visible views directly.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ResponseText;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.ToastUtil;

class CancelAttentionResponseListener implements Response.Listener {
    final MerchantDetailActivity activity;

    CancelAttentionResponseListener(MerchantDetailActivity activity) {
        this.activity = activity;
    }

    public void onResponse(Object response) {
        handleCancelResponse((ResponseText)response);
    }

    /**
     * On success, text "0" means not followed: the label reads 收藏 and the layout stays clickable;
     * any other text, null included, marks it followed and disables clicks. On failure the button
     * is reset to clickable and a service-error toast is shown.
     */
    public void handleCancelResponse(ResponseText responseText) {
        if (responseText.isSuccess()) {
            if ("0".equals(responseText.getText())) {
                activity.attentionTextView.setText("收藏");
                activity.attentionLayout.setClickable(true);
            } else {
                activity.attentionTextView.setText("已关注");
                activity.attentionLayout.setClickable(false);
            }
            String msg = responseText.getDetail();
            LogUtil.log(MerchantDetailActivity.TAG, "成功 = " + msg);
        } else {
            activity.attentionTextView.setText("收藏");
            activity.attentionLayout.setClickable(true);
            ToastUtil.showToast(ZnkeApplication.getInstance(), "服务异常");
        }
    }
}
