/*
 * Builds and caches a device-description string, and reports the device's OAID to the server.
 * buildDeviceParams gathers app, screen, system and network details, plus an IMEI when phone-state
 * permission allows, and Base64-encodes them as JSON next to the user token. getDeviceInfo joins
 * that map into a key=value string and reuses it until a token or IMEI read could change it.
 * initOaidSdk separately loads a certificate from assets, starts the MDID SDK on a worker thread
 * and uploads the OAID the SDK reports. resetCache forces the next getDeviceInfo to rebuild.
 */
package ltd.zucp.happy.http;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import ltd.zucp.happy.base.AppInitializer;
import ltd.zucp.happy.base.CCApplication;
import ltd.zucp.happy.data.request.AddOaidRequest;
import ltd.zucp.happy.dispatch.NetworkChangeReceiver;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.AppInfoUtils;
import ltd.zucp.happy.utils.Base64Util;
import ltd.zucp.happy.utils.PermissionHelper;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.ThreadUtils;

public class DeviceIdHelper {

    private static DeviceIdHelper instance;

    String TAG = DeviceIdHelper.class.getSimpleName();

    /**
     * Set once an IMEI read has been attempted with permission granted; while this is false and
     * permission is held, getDeviceInfo keeps rebuilding.
     */
    private boolean deviceIdReady = false;

    /**
     * Whether the token was non-empty at the last build; false forces a rebuild, so a token
     * obtained later gets into the cached string.
     */
    private boolean hasToken = false;

    /**
     * Becomes true only when InitCert succeeds, so a failed certificate load is tried again on the
     * next initOaidSdk call.
     */
    private boolean certInitialized = false;

    private String deviceInfo;

    /**
     * Returns a two-entry map: token, which may be null or empty, and hp_info, the Base64 of the
     * JSON device description. It also updates hasToken and deviceIdReady, which getDeviceInfo
     * uses to decide whether the cached string is stale.
     */
    private Map<String, String> buildDeviceParams() {
        Map<String, String> params = new HashMap<>();
        String uniqueId = AppInfoUtils.getUniqueId(AppInitializer.getAppContext());

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("channel", AppInfoUtils.getChannel());
        jsonObject.addProperty("app_version_code", AppInfoUtils.getVersionCode(AppInitializer.getAppContext()));
        jsonObject.addProperty("app_version", AppInfoUtils.getVersionName(AppInitializer.getAppContext()));
        jsonObject.addProperty("device_model", Build.MODEL);
        // Screen sizes and network type are stored as JSON strings by prefixing an empty string.
        jsonObject.addProperty("screenWidthPixels", "" + ScreenUtils.getScreenWidth(AppInitializer.getAppContext()));
        jsonObject.addProperty("screenHeightPixels", "" + ScreenUtils.getScreenHeight(AppInitializer.getAppContext()));
        jsonObject.addProperty("system", "android");
        jsonObject.addProperty("system_version", Build.VERSION.RELEASE);
        jsonObject.addProperty("net", "" + NetworkChangeReceiver.getNetworkType(AppInitializer.getAppContext()));
        params.put("token", UserManager.getInstance().getToken());
        hasToken = !TextUtils.isEmpty(UserManager.getInstance().getToken());
        String imei = null;
        if (PermissionHelper.INSTANCE.hasPhoneStatePermission()) {
            try {
                TelephonyManager tm = (TelephonyManager) AppInitializer.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
                // The flag is set before getDeviceId runs, so a read that throws still counts as
                // attempted and is not retried until resetCache.
                deviceIdReady = true;
                imei = tm.getDeviceId();//获取到IMEI
            } catch (Exception e) {
                imei = null;
                //无IMEI
            }
        }
        // device_id always holds the app's own unique id; imei is written as JSON null when
        // permission is missing or the read failed.
        jsonObject.addProperty("device_id", uniqueId);
        jsonObject.addProperty("imei", imei);
        HappyLog.logInfoTag(TAG, "value = " + jsonObject.toString());
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        params.put("hp_info", Base64Util.encode(jsonObject.toString().getBytes()));
        HappyLog.logInfoTag(TAG, "64value = " + params.get("hp_info"));
        return params;
    }

    /**
     * Double-checked creation of the shared instance; the synchronized block stops two threads
     * that race on first use from both constructing one.
     */
    public static DeviceIdHelper getInstance() {
        if (instance == null) {
            synchronized (DeviceIdHelper.class) {
                if (instance == null) {
                    instance = new DeviceIdHelper();
                }
            }
        }
        return instance;
    }

    /**
     * All the work runs on a ThreadUtils worker, so this returns immediately; the OAID, if any,
     * arrives later through the InitSdk listener.
     */
    public void initOaidSdk() {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                if (!certInitialized) {
                    try {
                        // The certificate asset is named after the package: a package a.b reads
                        // a.b.cert.pem. readPemFromAssets yields an empty string if the asset
                        // cannot be read.
                        String certName = CCApplication.getInstance().getPackageName() + ".cert.pem";
                        certInitialized = MdidSdkHelper.InitCert(CCApplication.getInstance(), readPemFromAssets(CCApplication.getInstance(), certName));
                    } catch (Error e) {
                        e.printStackTrace();
                    }
                    if (!certInitialized) {
                        Log.w(TAG, "getDeviceIds: cert init failed");
                    }
                }
                // Stays 0 if InitSdk throws an Error, which then falls through to the unknown-code
                // log below.
                int errCode = 0;
                try {
                    errCode = MdidSdkHelper.InitSdk(CCApplication.getInstance(), true, true, false, false, supplier -> {
                        // A null supplier gives no OAID, so nothing is uploaded.
                        if (supplier == null) {
                            return;
                        }
                        String oaid = supplier.getOAID();
                        HappyLog.logInfoTag(TAG, "oaid value = " + oaid);
                        Api api = ApiClient.getApi();
                        // The upload pairs the current user id with the OAID, and OaidCallback
                        // receives this helper to handle the reply.
                        api.updateOaidValue(new AddOaidRequest(UserManager.getInstance().getUserId(), oaid)).enqueue(new OaidCallback(DeviceIdHelper.this));
                    });
                } catch (Error e) {
                    e.printStackTrace();
                }
                // Each known InitSdk return code only writes a log line; no code changes state or
                // triggers a retry.
                if (errCode == 1008616) {
                    HappyLog.logInfoTag(TAG, "cert not init or check not pass");
                } else if (errCode == 1008612) {
                    HappyLog.logInfoTag(TAG, "device not supported");
                } else if (errCode == 1008613) {
                    HappyLog.logInfoTag(TAG, "failed to load config file");
                } else if (errCode == 1008611) {
                    HappyLog.logInfoTag(TAG, "manufacturer not supported");
                } else if (errCode == 1008615) {
                    HappyLog.logInfoTag(TAG, "sdk call error");
                } else if (errCode == 1008614) {
                    HappyLog.logInfoTag(TAG, "result delay (async)");
                } else if (errCode == 1008610) {
                    HappyLog.logInfoTag(TAG, "result ok (sync)");
                } else {
                    HappyLog.logInfoTag(TAG, "getDeviceIds: unknown code: " + errCode);
                }

            }
        });
    }

    /**
     * Rebuilds when nothing is cached, when the last build had no token, or when phone-state
     * permission is now held but no IMEI read was attempted. For example, before login every call
     * rebuilds; once a token exists and the IMEI read has run, the cached string is returned. It
     * is synchronized with resetCache, so a reset cannot interleave with a rebuild.
     */
    synchronized String getDeviceInfo() {
        if (TextUtils.isEmpty(deviceInfo) || !hasToken || (!deviceIdReady && PermissionHelper.INSTANCE.hasPhoneStatePermission())) {
            Map<String, String> params = buildDeviceParams();
            deviceInfo = joinParams(params);
        }
        return deviceInfo;
    }

    /**
     * Reads the asset line by line and appends a newline after each line, so the PEM text keeps
     * its line breaks and ends with a newline. Any IOException, including a missing file, returns
     * an empty string.
     */
    private String readPemFromAssets(Context context, String assetsFileName) {
        BufferedReader reader = null;
        try {
            StringBuilder sb = new StringBuilder();
            InputStream input = context.getAssets().open(assetsFileName);
            reader = new BufferedReader(new InputStreamReader(input));
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append('\n');
            }
            return sb.toString();
        } catch (IOException ex) {
            Log.e(TAG, "loadPemFromAssetFile failed");
            return "";
        }
    }

    /**
     * Produces key=value pairs separated by semicolons with no trailing separator, such as
     * token=abc;hp_info=... A null value is written as empty, so a missing token gives token=.
     * Entry order follows HashMap iteration, not insertion.
     */
    private String joinParams(Map params) {
        StringBuffer stringBuffer = new StringBuffer();
        Iterator iter = params.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            stringBuffer.append(entry.getKey().toString());
            stringBuffer.append("=");
            stringBuffer.append(entry.getValue() == null ? "" : entry.getValue().toString());
            stringBuffer.append(iter.hasNext() ? ";" : "");
        }
        return stringBuffer.toString();
    }

    /**
     * Clears all three cache conditions so the next getDeviceInfo rebuilds, for example after the
     * token changes.
     */
    public synchronized void resetCache() {
        deviceInfo = null;
        deviceIdReady = false;
        hasToken = false;
    }

}
