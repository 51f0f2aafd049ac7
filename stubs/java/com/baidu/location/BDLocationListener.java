// Stand-in for the Baidu location SDK (not served): receiver of the locations a LocationClient reports.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
