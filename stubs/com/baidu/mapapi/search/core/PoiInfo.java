// Stand-in for Baidu Map SDK's PoiInfo (com.baidu.mapapi.search.core, not served here): a place found by a search.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    private String name;
    private String city;
    private LatLng location;

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public LatLng getLocation() {
        return location;
    }
}
