/*
 * Callbacks for a user info update: network failure, success, or a server-side error.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import com.android.volley.VolleyError;

public interface UpdateResultListener {

    void onUpdateFailed(VolleyError error);

    void onUpdateSucceeded();

    void onServerError();

}
