/*
 * Receives the city-code lookup result. When it succeeds with a non-empty code, it saves that code
 * in preferences under "CITY_CODE" using the presenter's context; a failed result is only logged.
 */
package com.caldelor.ylk.presentation.presenter.city;

import android.text.TextUtils;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ObjectResult;
import com.caldelor.ylk.presentation.model.dto.CityCodeResponseDto;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.PrefsReader;

class CityCodeResponseListener implements Response.Listener {
    final CityPresenterImpl presenter;

    CityCodeResponseListener(CityPresenterImpl cityPresenter) {
        presenter = cityPresenter;
    }

    @Override
    public void onResponse(Object response) {
        // Volley delivers an untyped object, so this cast throws ClassCastException if the request
        // was not built to yield an ObjectResult.
        ObjectResult<CityCodeResponseDto> result = (ObjectResult<CityCodeResponseDto>) response;
        handleResponse(result);
    }


    public void handleResponse(ObjectResult<CityCodeResponseDto> response) {
        if (response.isSuccess()) {
            String code = response.getData().getCitycode();
            // A null or empty code leaves any earlier stored value in place instead of overwriting
            // it.
            if (!TextUtils.isEmpty(code)) {
                PrefsReader.putString(presenter.context, "CITY_CODE", code);
            }
        }else{
            LogUtil.debug(presenter.TAG,"城市code请求失败");
        }
    }
}
