/*
 * Tracks connectivity in a static networkType code and reacts when the state crosses between
 * connected and disconnected. register creates one shared receiver and, depending on SDK level,
 * hooks a ConnectivityManager callback on API 21 and up or a broadcast filter below that; each
 * event leads to updateNetworkState. That method re-reads the type through getNetworkType. On loss
 * it calls ResetHelper.reset; on regaining it posts StopEvent, asks RongService to reconnect and
 * re-runs AppUpdateManager.check if started. isConnected reads the cached type and refreshes it
 * only when the type is 0 or below.
 */
package ltd.zucp.happy.dispatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import ltd.zucp.happy.base.CCApplication;
import ltd.zucp.happy.event.ResetHelper;
import ltd.zucp.happy.event.StopEvent;
import ltd.zucp.happy.service.RongService;

public class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * Every override except onLinkPropertiesChanged re-runs updateNetworkState, which only acts
     * when the connected/disconnected boundary is crossed, so repeated events for the same state
     * have no side effects.
     */
    ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            NetworkChangeReceiver.updateNetworkState();
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
            NetworkChangeReceiver.updateNetworkState();
        }

        @Override
        public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
            super.onLinkPropertiesChanged(network, linkProperties);
        }

        @Override
        public void onLosing(Network network, int maxMsToLive) {
            super.onLosing(network, maxMsToLive);
            NetworkChangeReceiver.updateNetworkState();
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            NetworkChangeReceiver.updateNetworkState();
        }

        @Override
        public void onUnavailable() {
            super.onUnavailable();
            NetworkChangeReceiver.updateNetworkState();
        }
    };
    /**
     * 0 means no connection. Positive codes come from getNetworkType: 1 Wi-Fi, 2 to 4 mobile, 6
     * Ethernet, 10 other. Because it starts at 0, the first connected reading is treated as a
     * reconnect.
     */
    private static int networkType;
    private static NetworkChangeReceiver instance;

    /**
     * Example: previous 1 and now 0 calls reset and returns false; previous 0 and now 4 posts
     * StopEvent, reconnects, may check for updates and returns true; previous 1 and now 4 returns
     * true with no side effects, because switching between connected types is not a transition.
     */
    public static boolean updateNetworkState() {
        int previousType = networkType;
        networkType = getNetworkType(CCApplication.getInstance());
        if (networkType <= 0) {            // new 状态最初获取  网络类型    未连接
            if (previousType > 0) ResetHelper.reset();   // old  状态  网络类型    存在链接
            return false;
        }
                                            // old  状态 无网络链接
        if (previousType <= 0) {                         // 无网络情况下   代表网络 才连接上
            StopEvent.post();
            RongService.getInstance().reconnectIfNeeded();
            if (AppUpdateManager.started) {
                AppUpdateManager.check();   // 弹更新界面
            }
        }
        return true;
    }

    /**
     * Each branch returns after registering a callback, so the broadcast path runs only below API
     * 21 or when the ConnectivityManager is null.
     */
    private void registerListener(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {      // 版本 不小于 26 时       添加信息监听
                connectivityManager.registerDefaultNetworkCallback(this.networkCallback);
                return;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                NetworkRequest request = new NetworkRequest.Builder().build();
                connectivityManager.registerNetworkCallback(request, this.networkCallback);
                return;
            }
        }
        /* old 监听                 Sdk版本 小于 21                   */
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);       // wifi 开关
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);    // 网络变化
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);            // netWork 打开 或 关闭 监听
        // Registers the static instance rather than this; when reached through register, they are
        // the same object.
        context.registerReceiver(instance, intentFilter);
    }

    /**
     * synchronized so that concurrent first calls cannot create two instances; each call still
     * registers a listener again.
     */
    synchronized public static void register(Context context) {
        if (instance == null) {
            instance = new NetworkChangeReceiver();
        }
        instance.registerListener(context);
    }

    @Override   // 网络接收
    public void onReceive(Context context, Intent intent) {
        NetworkChangeReceiver.updateNetworkState();
    }

    /*
     * 获取网络类型
     * */
    public static int getNetworkType(Context context) {
        // Returns 0 when there is no active network or it is not connected. Mobile networks are
        // split by subtype: 2 for the listed older types, 4 for LTE, and 3 for every other
        // subtype. Wi-Fi is 1, Ethernet 6 and anything else 10. Example: a 5G NR subtype matches
        // none of the listed cases and yields 3.
        int netType = 0;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();  // 获取网络信息
        if (networkInfo == null || !networkInfo.isConnected()) {
            return netType;
        }
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            networkInfo.getSubtypeName();  //卡类型

            int subtype = networkInfo.getSubtype();
            if (subtype == TelephonyManager.NETWORK_TYPE_GPRS
                    || subtype == TelephonyManager.NETWORK_TYPE_EDGE
                    || subtype == TelephonyManager.NETWORK_TYPE_CDMA
                    || subtype == TelephonyManager.NETWORK_TYPE_1xRTT
                    || subtype == TelephonyManager.NETWORK_TYPE_IDEN) {
                // 2G网络
                netType = 2;
            } else if (subtype == TelephonyManager.NETWORK_TYPE_LTE) {
                // 4G网络
                netType = 4;
            } else {
                // 3G网络
                netType = 3;
            }
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = 1;
        } else if (nType == ConnectivityManager.TYPE_ETHERNET) {
            netType = 6;
        } else {
            netType = 10;
        }
        return netType;
    }

    /**
     * A positive cached type returns true without re-reading. Only a cached 0 or below triggers a
     * fresh read, and that read can also fire the reconnect side effects in updateNetworkState.
     */
    public static boolean isConnected() {
        if (networkType <= 0) {
            return updateNetworkState();
        } else {
            return true;
        }
    }
}
