// Stand-in for the MSA OAID SDK's MdidSdkHelper (com.bun.miitmdid.core, not served here): reads the
// device's advertising id (OAID). This device offers none: the certificate is not accepted and
// InitSdk answers with the "device not supported" code, never calling the listener.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    private static final int DEVICE_NOT_SUPPORTED = 1008612;

    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    public static int InitSdk(Context context, boolean isLogOn, boolean isGetOAID, boolean isGetVAID, boolean isGetAAID,
                              IIdentifierListener listener) {
        return DEVICE_NOT_SUPPORTED;
    }
}
