// Stand-in for Baidu Map SDK's PoiSearch (com.baidu.mapapi.search.poi, not served here): the place search. The search service can't be reached here, so every search finds nothing (an empty result, posted to the main thread).
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        final OnGetPoiSearchResultListener current = listener;
        if (current != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    current.onGetPoiResult(new PoiResult());
                }
            });
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
