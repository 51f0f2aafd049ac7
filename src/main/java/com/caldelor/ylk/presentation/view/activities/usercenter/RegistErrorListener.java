/*
 * Handles a failed registration request: it logs the error, closes the progress dialog that
 * register opened, and shows a short fixed network-failure toast.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.ToastUtil;

class RegistErrorListener implements Response.ErrorListener {
	final RegistActivity activity;

	RegistErrorListener(RegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		LogUtil.log(RegistActivity.TAG, "onErrorResponse = " + error.getMessage());
		// The isShowing check skips the dismiss when the dialog is not on screen.
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		ToastUtil.showToast(ZnkeApplication.getInstance(), "网络异常,请稍后重试...", Toast.LENGTH_SHORT);
	}
}
