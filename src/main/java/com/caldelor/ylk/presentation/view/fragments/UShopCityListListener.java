/*
 * Volley listener for the city list: in mode 1 it only fills the fragment's cityList, and in any
 * other mode it also closes the loading dialog and opens the city picker with the list and the
 * current city. A failed response closes the dialog in either mode, logs the detail and shows a
 * retry toast.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.content.Intent;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ListResult;
import com.caldelor.ylk.presentation.model.dto.HomeCityDto;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.activities.usercenter.LocationCityActivity_;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.ToastUtil;

import java.io.Serializable;

class UShopCityListListener implements Response.Listener<ListResult<HomeCityDto>> {
    // 1 only caches the cities; any other value also opens the city picker
    final int mode;
    final UShopFragment fragment;

    UShopCityListListener(UShopFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onResponse(ListResult<HomeCityDto> res) {
        this.handleCityResponse(res);
    }

    /**
     * A successful but null or empty list opens nothing; in picker mode the loading dialog is closed.
     */
    public void handleCityResponse(ListResult<HomeCityDto> res) {
        if (res.isSuccess()) {
            if (res.getItems() != null && res.getItems().size() > 0) {
                if (this.mode == 1) {
                    // cityList is not cleared here, so each successful response appends its cities
                    // to those already held.
                    this.fragment.cityList.addAll(res.getItems());
                } else {
                    this.fragment.loadingDialog.dismiss();
                    this.fragment.cityList.addAll(res.getItems());
                    Intent intent = new Intent(this.fragment.getActivity(), LocationCityActivity_.class);
                    intent.putExtra("currentCity", ((UShopFragment)this.fragment).currentCity);
                    // The cast needs cityList's runtime type to be Serializable, or it throws
                    // ClassCastException.
                    intent.putExtra("mList", (Serializable)this.fragment.cityList);
                    // It is launched through hostActivity with request code 102, the code
                    // UShopCityResultListener checks, so the chosen city comes back as that
                    // activity's result.
                    this.fragment.hostActivity.startActivityForResult(intent, 102);
                }
            } else if (this.mode != 1) {
                this.fragment.loadingDialog.dismiss();
            }
        } else {
            this.fragment.loadingDialog.dismiss();
            LogUtil.log(UShopFragment.TAG, "返回了 = " + res.getDetail());
            ToastUtil.showToast(ZnkeApplication.getInstance(), "未请求到数据，请稍候重试");
        }

    }
}
