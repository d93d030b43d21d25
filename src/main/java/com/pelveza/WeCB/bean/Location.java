/*
 * Keeps one location fix as text fields and passes it between components as a Parcelable.
 * Coordinates can be stored directly as strings or set from doubles, which are turned into their
 * String.valueOf text. buildAddress derives the address line from separate parts, and the Parcel
 * constructor reads the five fields in the same order writeToParcel writes them.
 */
package com.pelveza.WeCB.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The last position fix: city, coordinates (kept as text, as in the prefs) and the address line.
 */
public class Location implements Parcelable {

    public static final Creator<Location> CREATOR = new Creator<Location>() {

        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    private String latitude;
    private String longitude;
    private String city;
    private String cityCode;
    private String address;

    public Location() {
    }

    protected Location(Parcel source) {
        latitude = source.readString();
        longitude = source.readString();
        city = source.readString();
        cityCode = source.readString();
        address = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(city);
        dest.writeString(cityCode);
        dest.writeString(address);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The address line: city, district, street and number joined, missing parts left out. */
    public void buildAddress(String city, String district, String street, String streetNumber) {
        // The city parameter shadows the field, so this method sets only address and leaves the
        // city field unchanged.
        StringBuilder sb = new StringBuilder();
        // Parts are joined with no separator and null parts are skipped, so ("A", null, "B", "C")
        // gives "ABC". Empty strings are appended as they are.
        for (String part : new String[]{city, district, street, streetNumber}) {
            if (part != null) {
                sb.append(part);
            }
        }
        address = sb.toString();
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLatitude(double latitude) {
        // String.valueOf gives the double's Java text, so 31.5 becomes "31.5" and a whole 120.0
        // becomes "120.0".
        this.latitude = String.valueOf(latitude);
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = String.valueOf(longitude);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
