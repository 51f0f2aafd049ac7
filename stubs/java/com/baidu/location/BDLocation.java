// Stand-in for the Baidu location SDK (not served): one location, holding what it was given with
// the setters (see LocationClient.setLastLocation).
package com.baidu.location;

public class BDLocation {
    private double latitude;
    private double longitude;
    private float radius;
    private String city;
    private String addrStr;
    private int locType;

    public double getLatitude() { return latitude; }

    public void setLatitude(double latitude) { this.latitude = latitude; }

    public double getLongitude() { return longitude; }

    public void setLongitude(double longitude) { this.longitude = longitude; }

    public float getRadius() { return radius; }

    public void setRadius(float radius) { this.radius = radius; }

    public String getCity() { return city; }

    public void setCity(String city) { this.city = city; }

    public String getAddrStr() { return addrStr; }

    public void setAddrStr(String addrStr) { this.addrStr = addrStr; }

    /** 167 is a failure on the location server. */
    public int getLocType() { return locType; }

    public void setLocType(int locType) { this.locType = locType; }
}
