/*
 * Wraps a location client and a geocoder around the application context. init turns on GPS,
 * high-accuracy mode, address lookup and a scan span of three minutes, and LocationListener
 * handles each result. Results are sent by broadcastResult as an intent with action refresLocation
 * that carries a result flag and the Location, which is null on failure. stop also unregisters the
 * listener and destroys the geocoder, so getting results afterwards needs a new instance.
 */
package com.pelveza.WeCB.support.location;

import android.content.Context;
import android.content.Intent;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.pelveza.WeCB.bean.Location;
import com.pelveza.WeCB.util.LogUtils;

public class LocationSupporter {
    Context context;
    public LocationClient locationClient;
    GeoCoder geoCoder;
    /**
     * Field initialisers run before the constructor body, so both listeners already exist when
     * init registers them.
     */
    BDLocationListener locationListener = new LocationListener(LocationSupporter.this);
    OnGetGeoCoderResultListener geoCoderListener = new GeoCoderResultListener(this);

    public LocationSupporter(Context context) {
        this.context = context.getApplicationContext();
        init();
    }

    private void init() {
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(geoCoderListener);
        locationClient = new LocationClient(context);
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setScanSpan(3 * 60 * 1000);//3分钟
        locationClient.setLocOption(option);
    }

    void log(String msg) {
        LogUtils.logEvent("LbsSupporter", msg);
    }

    /**
     * Receivers filter on the action refresLocation. On failure the location extra is null, and
     * the result flag is false.
     */
    public void broadcastResult(boolean result, Location location) {
        Intent intent = new Intent();
        intent.putExtra("result", result);
        intent.putExtra("location", location);
        intent.setAction("refresLocation");
        context.sendBroadcast(intent);
    }

    public boolean isStarted() {
        return locationClient.isStarted();
    }

    public void start() {
        locationClient.start();
    }

    public void stop() {
        locationClient.stop();
        locationClient.unRegisterLocationListener(locationListener);
        geoCoder.destroy();
    }
}
