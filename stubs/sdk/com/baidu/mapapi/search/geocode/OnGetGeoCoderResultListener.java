// Stand-in for the Baidu map SDK's OnGetGeoCoderResultListener (com.baidu.mapapi.search.geocode),
// which no registry serves.
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
