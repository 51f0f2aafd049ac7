/*
 * Callback contract for an app detail screen. It has separate success and error methods for the
 * app's details and for its comments, plus showMessage for text to display.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import com.android.volley.VolleyError;
import com.caldelor.ylk.module.message.model.SingleResult;
import com.caldelor.ylk.presentation.model.dto.SoftCommentWithCountDto;
import com.caldelor.ylk.presentation.model.dto.SoftDto;

public interface SoftDetailCallback {
    public void showMessage(String message);
    public void onSoftLoaded(SingleResult<SoftDto> soft);
    public void onSoftError(VolleyError error);
    public void onCommentError(VolleyError error);
    public void onCommentsLoaded(SingleResult<SoftCommentWithCountDto> comments);
}
