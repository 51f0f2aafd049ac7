/*
 * Receives the map SDK's permission-state callback and ignores the error code.
 */
package com.caldelor.ylk.baidu;

import com.baidu.lbsapi.MKGeneralListener;

public class BaiduPermissionListener implements MKGeneralListener {

    @Override
    public void onGetPermissionState(int iError) {
    }
}
