/*
 * Receives the map SDK's permission-state callback and does nothing with it.
 */
package com.caldelor.ylk.baidu;

import com.baidu.lbsapi.MKGeneralListener;

public class BaiduPermissionNoOpListener implements MKGeneralListener {

    @Override
    public void onGetPermissionState(int iError) {
    }
}
