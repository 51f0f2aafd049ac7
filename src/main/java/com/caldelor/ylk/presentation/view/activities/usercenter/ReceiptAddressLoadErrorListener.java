/*
 * Volley error handler for loading the address list: it logs the error message, dismisses the
 * loading dialog shown in onResume, and shows the same message as a toast.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.ToastUtil;

class ReceiptAddressLoadErrorListener implements Response.ErrorListener{
    final ReceiptAddressListActivity activity;

    ReceiptAddressLoadErrorListener(ReceiptAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtil.info(ReceiptAddressListActivity.TAG, "onErrorResponse = " + error.getMessage());
        // Dismissing here keeps the dialog from staying up after a failed load.
        activity.loadingDialog.dismiss();
        ToastUtil.showToast(ZnkeApplication.getInstance(), error.getMessage());
    }
}
