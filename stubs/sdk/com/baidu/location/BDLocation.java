// Stand-in for the Baidu location SDK's BDLocation (com.baidu.location), which no registry serves.
// The stand-in client never gets a fix, so a location carries only its result type: no radius, no
// coordinates (the SDK's "no value" 4.9E-324) and no address.
package com.baidu.location;

public class BDLocation {
    /** The SDK's failure type: no basis (GPS, cell, Wi-Fi) for a fix could be found. */
    public static final int TypeCriteriaException = 62;

    private int locType;

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public boolean hasRadius() {
        return false;
    }

    public double getLatitude() {
        return Double.MIN_VALUE;
    }

    public double getLongitude() {
        return Double.MIN_VALUE;
    }

    public String getCity() {
        return null;
    }

    public String getCityCode() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public String getStreet() {
        return null;
    }

    public String getStreetNumber() {
        return null;
    }
}
