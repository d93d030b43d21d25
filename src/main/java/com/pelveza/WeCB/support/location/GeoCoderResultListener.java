package com.pelveza.WeCB.support.location;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * Turning a fix's coordinates into an address: a failed reverse geocode sends nothing, as the fix
 * was already broadcast.
 */
class GeoCoderResultListener implements OnGetGeoCoderResultListener {
    final LocationSupporter owner;

    GeoCoderResultListener(LocationSupporter owner) {
        this.owner = owner;
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            owner.log("reverse geocode failed");
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }
}
