// Stand-in for the Baidu map SDK's GeoCoder (com.baidu.mapapi.search.geocode), which no registry
// serves. A reverse geocode hands on to Android's own Geocoder: it answers NO_ERROR when that holds an
// address for the point, else RESULT_NOT_FOUND (NETWORK_ERROR before SDKInitializer.initialize), on
// the main thread, until the coder is destroyed.
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.IOException;
import java.util.List;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    ReverseGeoCodeResult result = new ReverseGeoCodeResult();
                    result.error = lookUp(option);
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    private static SearchResult.ERRORNO lookUp(ReverseGeoCodeOption option) {
        Context context = SDKInitializer.getContext();
        if (context == null || option.location == null || !Geocoder.isPresent()) return SearchResult.ERRORNO.NETWORK_ERROR;
        try {
            List<Address> found = new Geocoder(context).getFromLocation(option.location.latitude, option.location.longitude, 1);
            return found == null || found.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
        } catch (IOException e) {
            return SearchResult.ERRORNO.NETWORK_ERROR;
        }
    }

    public void destroy() {
        listener = null;
    }
}
