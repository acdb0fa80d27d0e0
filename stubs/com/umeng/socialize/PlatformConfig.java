// Stand-in for Umeng Share's PlatformConfig (com.umeng.socialize, not served here): the platform keys;
// kept, never used (no platform can be reached here).
package com.umeng.socialize;

public class PlatformConfig {
    private static String weixinId;
    private static String qqId;
    private static String wxFileProvider;
    private static String qqFileProvider;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
    }

    public static void setQQZone(String id, String key) {
        qqId = id;
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }

    public static void setQQFileProvider(String authority) {
        qqFileProvider = authority;
    }
}
