/*
 * Listener contract for activity results, passing on request code, result code and returned
 * intent.
 */
package com.caldelor.ylk.presentation.activityresult;

import android.content.Intent;

public interface ActivityResultListener {

    /**
     * 此接口函数用于回调
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
