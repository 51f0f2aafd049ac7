// Stand-in for the Baidu panorama SDK (not served): the SDK manager. There is no key to check, so
// init succeeds and reports no permission state.
package com.baidu.lbsapi;

import android.content.Context;

public class BMapManager {
    public BMapManager(Context context) { }

    public boolean init(MKGeneralListener listener) {
        return true;
    }
}
