/*
 * Handles one location result and then stops the client. A fix that has an accuracy radius becomes
 * a Location, which is cached, set on the application, broadcast as a success and used for a
 * reverse geocode of its coordinates. A null result, or one without a radius, is broadcast as a
 * failure with no location.
 */
package com.pelveza.WeCB.support.location;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.pelveza.WeCB.Manager.LocationCache;
import com.pelveza.WeCB.bean.Location;
import com.pelveza.WeCB.module.WeCBApplication;

class LocationListener implements BDLocationListener{
    final LocationSupporter owner;

    LocationListener(LocationSupporter owner) {
        this.owner = owner;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        owner.locationClient.isStarted();
        // Stopping on every callback turns the client's periodic scanning into one fix per start
        // call.
        owner.locationClient.stop();
        if (bdLocation == null){
            owner.log("定位失败");
            owner.broadcastResult(false,null);
        } else {
            owner.log("location finish");
            // Only a fix that has a radius counts. Otherwise a failure is broadcast.
            if (bdLocation.hasRadius()) {
                Location location = new Location();
                location.setCity(bdLocation.getCity());
                location.setCityCode(bdLocation.getCityCode());
                location.setLatitude(bdLocation.getLatitude());
                location.setLongitude(bdLocation.getLongitude());
                location.buildAddress(bdLocation.getCity(), bdLocation.getDistrict(), bdLocation.getStreet(), bdLocation.getStreetNumber());
                // The application and the broadcast receive the Location that LocationCache
                // returns, not the one built just above.
                Location loc = LocationCache.saveLocation(owner.context, location);
                WeCBApplication.from(owner.context).setLocation(loc);
                LatLng ptCenter = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                // The reverse geocode result goes to the supporter's geocoder listener, not into
                // this broadcast.
                owner.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
                owner.broadcastResult(true, loc);
            } else {
                owner.log("定位失败");
                owner.broadcastResult(false, null);
            }
        }
    }
}
