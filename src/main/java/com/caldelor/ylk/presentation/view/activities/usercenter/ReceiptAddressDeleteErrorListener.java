/*
 * Volley error handler for delete-address requests; it only logs the error message under the list
 * activity's tag, and a null message is logged as the text null.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.util.LogUtil;

class ReceiptAddressDeleteErrorListener implements Response.ErrorListener{
    final ReceiptAddressListActivity activity;

    ReceiptAddressDeleteErrorListener(ReceiptAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtil.info(ReceiptAddressListActivity.TAG, "onErrorResponse = "+error.getMessage());
    }
}
