/*
 * Handles the registration reply. Both outcomes close the progress dialog and toast the server's
 * detail text, but only a success closes the registration screen, so after a failure the entered
 * fields stay available for correction.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ResponseText;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.ToastUtil;

class RegistResponseListener implements Response.Listener {
	final RegistActivity activity;

	RegistResponseListener(RegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		// Unchecked cast; a reply of any other type throws ClassCastException.
		handleResponse((ResponseText) response);
	}

	public void handleResponse(ResponseText message) {
		if (message.isSuccess()) {
			if (activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			String json = message.getDetail();
			LogUtil.log(RegistActivity.TAG, "成功 = " + json);
			ToastUtil.showToast(ZnkeApplication.getInstance(), json);

			activity.finish();
		} else {
			// The dialog is closed on failure too, so the user can edit the fields and submit
			// again.
			if (activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			String json = message.getDetail();
			ToastUtil.showToast(ZnkeApplication.getInstance(), json);
			LogUtil.log(RegistActivity.TAG, "返回了 = " + json);
		}
	}
}
