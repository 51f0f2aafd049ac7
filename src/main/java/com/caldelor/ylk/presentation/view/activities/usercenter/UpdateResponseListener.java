/*
 * Handles the version-check reply for UserCenterActivity. It casts the payload to
 * SingleResult<UpdateDto> and dismisses the activity's loading dialog on both paths. A valid
 * result with data is passed field by field to showUpdateResult. An invalid result shows a short
 * "no new version" toast instead.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.widget.Toast;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.SingleResult;
import com.caldelor.ylk.presentation.model.dto.UpdateDto;
import com.caldelor.ylk.presentation.view.ZnkeApplication;

class UpdateResponseListener implements Response.Listener {
    final UserCenterActivity activity;

    UpdateResponseListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The generic type is erased, so only the SingleResult part is checked here; a wrong data
        // type surfaces as ClassCastException when getData is assigned to UpdateDto.
        SingleResult<UpdateDto> result = (SingleResult<UpdateDto>) response;
        handleUpdateResult(result);
    }

    public void handleUpdateResult(SingleResult<UpdateDto> result) {

        if (result.isValid()) {
            // Dismissed in both branches, so the dialog closes whatever the outcome.
            activity.loadingDialog.dismiss();
            UpdateDto updateDto = result.getData();
            // A valid result without data closes the dialog and shows nothing else.
            if (updateDto != null) {
                activity.showUpdateResult(updateDto.isEmptyObject(), updateDto.getDesc(), updateDto.getUrl(), updateDto.getVersion());
            }
        } else {
            activity.loadingDialog.dismiss();
            Toast.makeText(ZnkeApplication.getInstance(),
                    "未发现新版本！",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
