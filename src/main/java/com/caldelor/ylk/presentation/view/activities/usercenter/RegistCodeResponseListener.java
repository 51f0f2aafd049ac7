/*
 * Shows the server's detail text for a verification-code reply whether it succeeded or not; only a
 * success is also logged.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ResponseText;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.ToastUtil;

class RegistCodeResponseListener implements Response.Listener {
	final RegistActivity activity;

	RegistCodeResponseListener(RegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		// The reply is cast to ResponseText; a reply of any other type throws ClassCastException.
		handleResponse((ResponseText) response);
	}

	public void handleResponse(ResponseText message) {
		// Neither branch touches the countdown, so the button stays locked until the timer
		// finishes either way.
		if (message.isSuccess()) {
			String json = message.getDetail();
			ToastUtil.showToast(ZnkeApplication.getInstance(), json);
			LogUtil.log(RegistActivity.TAG, "返回了 = " + json);
		} else {
			ToastUtil.showToast(ZnkeApplication.getInstance(), message.getDetail());
		}
	}
}
