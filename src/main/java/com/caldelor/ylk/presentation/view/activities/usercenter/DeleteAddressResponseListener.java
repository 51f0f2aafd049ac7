/*
 * Handles the server reply to a delete-address request for ReceiptAddressListActivity, reading and
 * changing that activity's loading dialog, address list, selected position and adapter directly.
 * On success it drops the selected entry and refreshes the list. On the "300010" message it clears
 * the login state. Any other reply shows its detail as a toast. The dialog is dismissed on every
 * branch.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ResponseText;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.LoginUtil;
import com.caldelor.ylk.util.ToastUtil;

class DeleteAddressResponseListener implements Response.Listener {
    final ReceiptAddressListActivity activity;

    DeleteAddressResponseListener(ReceiptAddressListActivity
                                  receiptaddresslistactivity) {

        activity = receiptaddresslistactivity;
    }

    @Override
    public void onResponse(Object obj) {
        // Volley hands over an untyped object, so the cast relies on the request having been set
        // up to yield ResponseText.
        handleDeleteResponse((ResponseText) obj);
    }

    public void handleDeleteResponse(ResponseText responsetext) {
        if (responsetext.isSuccess()) {
            activity.loadingDialog.dismiss();
            // Removal uses selectedPosition, so that position must still point at the address the
            // request deleted; e.g. with three addresses and position 1, two remain afterwards.
            activity.addresses.remove(activity.selectedPosition);
            // the first remaining address becomes the default one
            if (activity.addresses.size() > 0) {
                activity.addresses.get(0).setIsDefault(1);
            }
            activity.adapter.notifyDataSetChanged();
            String detail = responsetext.getDetail();
            LogUtil.log(ReceiptAddressListActivity.TAG, (new StringBuilder()).append("\u5220\u9664\u7528\u6237\u5730\u5740\u6210\u529f ").append(detail).toString());
        } else if ("300010".equals(responsetext.getMessage())) {
            // this code sends the user back to the login screen
            activity.loadingDialog.dismiss();
            LoginUtil.clearLoginState(activity);
            // Login state is cleared before the login screen opens.
            LoginActivity_.newIntentBuilder(activity).start();
        } else {
            activity.loadingDialog.dismiss();
            String detail = responsetext.getDetail();
            ToastUtil.showToast(ZnkeApplication.getInstance(), detail);
            LogUtil.log(ReceiptAddressListActivity.TAG, (new StringBuilder()).append("\u8fd4\u56de\u4e86 = ").append(detail).toString());
        }
    }
}
