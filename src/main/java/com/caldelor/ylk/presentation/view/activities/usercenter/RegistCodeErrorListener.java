/*
 * Handles a failed verification-code request by showing a fixed network-failure toast and logging
 * the error message; the countdown already running on the code button keeps going.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.ToastUtil;

class RegistCodeErrorListener implements Response.ErrorListener {
	final RegistActivity activity;

	RegistCodeErrorListener(RegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.showToast(ZnkeApplication.getInstance(), "发送失败，请检查网络");
		LogUtil.log(RegistActivity.TAG, "onErrorResponse = " + error.getMessage());
	}
}
