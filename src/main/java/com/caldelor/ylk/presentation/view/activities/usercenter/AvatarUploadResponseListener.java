/*
 * Handles an upload reply by casting it to ResponseText and showing its detail text in a toast.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ResponseText;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.ToastUtil;

class AvatarUploadResponseListener implements Response.Listener {
	final RefundApplyActivity owner;

	AvatarUploadResponseListener(RefundApplyActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(Object response) {
		// The cast assumes the request delivers a ResponseText; a reply of any other type throws
		// ClassCastException.
		handleResponse((ResponseText) response);

	}

	public void handleResponse(ResponseText message) {
		// Only a successful reply closes the refund screen; a failed one logs and toasts the
		// detail but leaves the screen open for another attempt.
		if (message.isSuccess()) {
			String json = message.getDetail();
			LogUtil.log(RefundApplyActivity.TAG, "response = " + json);

			ToastUtil.showToast(ZnkeApplication.getInstance(), json);
			owner.finish();
		} else {
			String json = message.getDetail();
			LogUtil.log(RefundApplyActivity.TAG, "请求失败" + json);

			ToastUtil.showToast(ZnkeApplication.getInstance(), json);
		}

	}
}
