/*
 * Callback through which an avatar upload reports either the new head value on success or the
 * Volley error on failure.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import com.android.volley.VolleyError;

public interface AvatarUploadCallback {

    void onUploadSuccess(String head);

    void onUploadError(VolleyError error);
}
