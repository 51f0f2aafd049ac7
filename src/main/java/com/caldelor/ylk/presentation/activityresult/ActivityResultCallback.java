/*
 * Callback contract that receives an activity's request code, result code and result intent.
 */
package com.caldelor.ylk.presentation.activityresult;

import android.content.Intent;

public interface ActivityResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
