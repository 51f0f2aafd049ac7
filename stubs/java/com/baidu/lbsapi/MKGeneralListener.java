// Stand-in for the Baidu panorama SDK (not served): receiver of the key-permission state.
package com.baidu.lbsapi;

public interface MKGeneralListener {
    void onGetPermissionState(int error);
}
