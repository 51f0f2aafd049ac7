/*
 * Handles the address-list reply, and each of its three branches dismisses the loading dialog. A
 * successful result with items is appended to the activity's list and the adapter is refreshed. A
 * message equal to "300010" clears the stored login and opens LoginActivity_. Any other failure
 * shows the result's detail as a toast and logs it.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ListResult;
import com.caldelor.ylk.presentation.model.dto.ReceiptAddressResponseDto;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.LoginUtil;
import com.caldelor.ylk.util.ToastUtil;

class ReceiptAddressLoadListener implements Response.Listener {
    final ReceiptAddressListActivity activity;

    ReceiptAddressLoadListener(ReceiptAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The raw response is cast to ListResult of ReceiptAddressResponseDto, so the request must
        // deliver that type.
        handleAddressList((ListResult<ReceiptAddressResponseDto>) response);
    }

    //  处理返回的数据
    public void handleAddressList(ListResult<ReceiptAddressResponseDto> result) {
        if (result.isSuccess()) {
            activity.loadingDialog.dismiss();//加载成功后关闭对话框
            // A null or empty item list leaves the list as onResume cleared it.
            if (result.getItems() != null && result.getItems().size() > 0) {
                activity.addresses.addAll(result.getItems());
                activity.adapter.notifyDataSetChanged();
            }
        } else if ("300010".equals(result.getMessage())) {
            activity.loadingDialog.dismiss();
            LoginUtil.clearLogin(activity);
            LoginActivity_.newIntentBuilder(activity).start();
        } else {
            activity.loadingDialog.dismiss();
            String mes = result.getDetail();
            ToastUtil.showToast(ZnkeApplication.getInstance(), mes);
            LogUtil.info(ReceiptAddressListActivity.TAG, "返回了 = " + mes);
        }
    }
}
