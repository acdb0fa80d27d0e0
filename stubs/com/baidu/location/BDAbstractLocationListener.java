// Stand-in for Baidu Location SDK's BDAbstractLocationListener (com.baidu.location, not served here): receives positions from a LocationClient.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
