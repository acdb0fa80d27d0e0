// Stand-in for the QQ Open SDK's Tencent (com.tencent.tauth, not served here): only the privacy
// consent flag the app sets at start-up; QQ itself can't be reached here.
package com.tencent.tauth;

public class Tencent {
    private static boolean permissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}
