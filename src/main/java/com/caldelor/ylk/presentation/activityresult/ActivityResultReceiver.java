/*
 * Receiver contract for activity results: request code, result code and data intent.
 */
package com.caldelor.ylk.presentation.activityresult;

import android.content.Intent;

public interface ActivityResultReceiver {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
