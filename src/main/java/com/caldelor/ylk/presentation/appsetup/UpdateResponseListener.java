/*
 * Turns a successful update-check response into a handler message for the UI. The raw Volley
 * response is cast to SingleResult. Only a success result that carries a non-null UpdateDto which
 * is not an empty object produces a message; other cases are logged or ignored.
 */
package com.caldelor.ylk.presentation.appsetup;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.SingleResult;
import com.caldelor.ylk.presentation.model.dto.UpdateDto;
import com.caldelor.ylk.util.Logger;

class UpdateResponseListener implements Response.Listener {
    final UpdateCheckTask task;

    UpdateResponseListener(UpdateCheckTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Object o) {
        // This is an unchecked cast: the request must deliver a SingleResult, or this throws
        // ClassCastException.
        handleUpdateResponse((SingleResult) o);
    }

    public void handleUpdateResponse(SingleResult<UpdateDto> updateDtoSingleResult) {
        if (updateDtoSingleResult.isSuccess()) {
            UpdateDto dto = updateDtoSingleResult.getData();
            if (dto == null) {
                Logger.log(AppSetupPresenter.TAG, "升级返回的dto为空");
            } else {
                Logger.log(AppSetupPresenter.TAG, "升级请求返回内容 = " + dto.getDesc());
                if (!dto.isEmptyObject()) {
                    // Sends message code 1 with "update_url" and "update_desc" in its bundle, so
                    // whoever handles this message must read exactly these keys.
                    Message msg = task.presenter.handler.obtainMessage(1);
                    Bundle bundle = new Bundle();
                    bundle.putString("update_url", dto.getUrl());
                    bundle.putString("update_desc", dto.getDesc());
                    msg.setData(bundle);
                    msg.sendToTarget();
                }
            }
        }
    }

}
