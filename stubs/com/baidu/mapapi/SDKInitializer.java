// Stand-in for Baidu Map SDK's SDKInitializer (com.baidu.mapapi, not served here): start-up of the map SDK; nothing to start here.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static CoordType coordType = CoordType.BD09LL;

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
