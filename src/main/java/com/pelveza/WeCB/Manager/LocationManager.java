/*
 * Stores a Location in the default SharedPreferences as five string entries and reads it back;
 * saveLocation writes only the fields that carry a value and then returns a fresh read, so the
 * result merges the new values with whatever was stored before.
 */
package com.pelveza.WeCB.Manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fennotix.framework.util.StringUtil;
import com.pelveza.WeCB.bean.Location;

public class LocationManager {
    static final String EXTRA_ADDRESS = "address";
    static final String EXTRA_CITY = "city";

    static final String EXTRA_LATITUDE = "latitude";
    static final String EXTRA_LONGITUDE = "longitude";
    static final String CITY_CODE = "cityCode";


    /**
     * Each field is null when its key was never saved.
     */
    public static Location getLocation(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        Location location = new Location();
        location.setAddress(sp.getString(EXTRA_ADDRESS, null));
        location.setCityCode(sp.getString(CITY_CODE, null));
        location.setLatitude(sp.getString(EXTRA_LATITUDE, null));
        location.setLongitude(sp.getString(EXTRA_LONGITUDE, null));
        location.setCity(sp.getString(EXTRA_CITY, null));
        return location;
    }

    public static Location saveLocation(Context context, Location location){
        if (location == null){
            // 在未传入Location对象的情况下返回默认的认为的结果
            return getLocation(context);
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // Empty values are skipped rather than written, so an empty address leaves the previously
        // saved address in place.
        if (!StringUtil.isEmpty(location.getAddress())) {
            editor.putString(EXTRA_ADDRESS, location.getAddress());
        }
        if (!StringUtil.isEmpty(location.getCityCode())) {
            editor.putString(CITY_CODE, location.getCityCode());
        }
        if (!StringUtil.isEmpty(location.getCity())){
            editor.putString(EXTRA_CITY, location.getCity());
        }
        // Latitude and longitude are checked for null first and stored as their String.valueOf
        // text.
        if (location.getLatitude() != null && !StringUtil.isEmpty(String.valueOf(location.getLatitude()))) {
            editor.putString(EXTRA_LATITUDE, String.valueOf(location.getLatitude()));
        }
        if (location.getLongitude() != null && !StringUtil.isEmpty(String.valueOf(location.getLongitude()))) {
            editor.putString(EXTRA_LONGITUDE, String.valueOf(location.getLongitude()));
        }
        // commit writes synchronously, so the read below sees the new values.
        editor.commit();
        return getLocation(context);
    }
}
