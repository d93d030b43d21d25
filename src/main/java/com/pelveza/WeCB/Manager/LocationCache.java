/*
 * Persists a location's address, city code, city, latitude and longitude as strings in the default
 * shared preferences, and reads them back into a new Location. saveLocation writes only non-empty
 * fields, so a partial Location updates just those keys and keeps earlier values for the rest. It
 * returns what is stored after the commit.
 */
package com.pelveza.WeCB.Manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fennotix.framework.util.StringHelper;
import com.pelveza.WeCB.bean.Location;

public class LocationCache {
  public static Location getLocation(Context context) {
    SharedPreferences sp = PreferenceManager
        .getDefaultSharedPreferences(context);
    Location location = new Location();
    // Keys that were never saved come back as null.
    location.setAddress(sp.getString("address", null));
    location.setCityCode(sp.getString("cityCode", null));
    location.setLatitude(sp.getString("latitude", null));
    location.setLongitude(sp.getString("longitude", null));
    location.setCity(sp.getString("city", null));
    return location;
  }

  public static Location saveLocation(Context context, Location location) {
    // A null argument writes nothing and just returns the stored location.
    if (location == null) {
      return LocationCache.getLocation(context);
    } else {
      SharedPreferences.Editor e = PreferenceManager
          .getDefaultSharedPreferences(context).edit();
      if (!StringHelper.isEmpty(location.getAddress()))// 不为空才保存
        e.putString("address", location.getAddress());
      if (!StringHelper.isEmpty(location.getCityCode()))
        e.putString("cityCode", location.getCityCode());
      if (!StringHelper.isEmpty(location.getCity()))
        e.putString("city", location.getCity());
      // The null check comes first because String.valueOf on a null reference yields the text
      // "null", which is not empty and would be stored.
      if (location.getLatitude() != null
          && !StringHelper.isEmpty(String.valueOf(location.getLatitude())))
        e.putString("latitude", String.valueOf(location.getLatitude()));
      if (location.getLongitude() != null
          && !StringHelper.isEmpty(String.valueOf(location.getLongitude())))
        e.putString("longitude", String.valueOf(location.getLongitude()));

      e.commit();
      return LocationCache.getLocation(context);
    }
  }
}
