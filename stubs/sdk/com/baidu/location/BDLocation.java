// Stand-in for the Baidu location SDK's BDLocation (com.baidu.location), which no registry serves.
// The stand-in client fills it from what the device holds (LocationClient): a fix with its radius,
// coordinates and the address parts that Android's Geocoder gives for it.
package com.baidu.location;

public class BDLocation {
    /** The SDK's type of a fix from the network (cell, Wi-Fi). */
    public static final int TypeNetWorkLocation = 161;

    private int locType;
    private float radius;
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private String city;
    private String cityCode;
    private String district;
    private String street;
    private String streetNumber;

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public boolean hasRadius() {
        return radius > 0;
    }

    void setRadius(float radius) {
        this.radius = radius;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    void setCoordinates(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    void setAddress(String city, String cityCode, String district, String street, String streetNumber) {
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.street = street;
        this.streetNumber = streetNumber;
    }
}
