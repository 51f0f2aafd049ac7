/*
 * Handler contract taking an activity result's request code, result code and data intent.
 */
package com.caldelor.ylk.presentation.activityresult;

import android.content.Intent;

public interface ActivityResultHandler {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
