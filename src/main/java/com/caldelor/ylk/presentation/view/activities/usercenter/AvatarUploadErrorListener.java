/*
 * Reports a failed upload request by logging the error message under the refund screen's tag and
 * showing the same message in a toast; the screen stays open so the user can try again.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.ToastUtil;

class AvatarUploadErrorListener implements Response.ErrorListener {
	final RefundApplyActivity owner;

	AvatarUploadErrorListener(RefundApplyActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		LogUtil.log(RefundApplyActivity.TAG, "onErrorResponse = " + error.getMessage());

		ToastUtil.showToast(ZnkeApplication.getInstance(), error.getMessage());
	}
}
