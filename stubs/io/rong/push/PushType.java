// Stand-in for the unserved RongCloud push SDK (io.rong.push.PushType): which vendor channel a push came by.
package io.rong.push;

public enum PushType {
    XIAOMI, HUAWEI, VIVO
}
