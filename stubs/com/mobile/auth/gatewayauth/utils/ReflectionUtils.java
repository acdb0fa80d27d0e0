// Stand-in for the one-key login SDK's ReflectionUtils (com.mobile.auth.gatewayauth.utils, not served
// here): the app only asks it for the activity in front, which the served AndroidUtilCode tracks.
package com.mobile.auth.gatewayauth.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

public class ReflectionUtils {
    public static Activity getActivity() {
        return ActivityUtils.getTopActivity();
    }
}
