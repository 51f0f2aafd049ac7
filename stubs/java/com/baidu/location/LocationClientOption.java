// Stand-in for the Baidu location SDK (not served): request options. The stand-in client reports
// the location it was given whatever the options, so they are not kept.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    public void setCoorType(String coorType) { }

    public void setLocationMode(LocationMode mode) { }

    public void setScanSpan(int scanSpan) { }

    public void setAddrType(String addrType) { }

    public void setOpenGps(boolean openGps) { }

    public void disableCache(boolean disable) { }

    public void setPriority(int priority) { }

    public void setProdName(String prodName) { }
}
