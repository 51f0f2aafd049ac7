/*
 * Volley error callback for the password change request that only logs the error message under
 * ModifyPasswordActivity's tag; nothing is shown to the user and the screen stays as it was.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.util.LogUtil;

class ModifyPasswordErrorListener implements Response.ErrorListener{
    final ModifyPasswordActivity activity;

    ModifyPasswordErrorListener(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtil.log(ModifyPasswordActivity.TAG, "onErrorResponse = "+error.getMessage());
    }
}
