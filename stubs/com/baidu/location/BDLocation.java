// Stand-in for Baidu Location SDK's BDLocation (com.baidu.location, not served here): a located position with its address. The stand-in client never locates, so none is ever filled in.
package com.baidu.location;

import java.util.List;

public class BDLocation {
    private double latitude;
    private double longitude;
    private float radius;
    private float direction;
    private int locType;
    private String country;
    private String province;
    private String city;
    private String district;
    private String cityCode;
    private String adCode;
    private String locationDescribe;
    private List<Poi> poiList;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getDirection() {
        return direction;
    }

    public int getLocType() {
        return locType;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
