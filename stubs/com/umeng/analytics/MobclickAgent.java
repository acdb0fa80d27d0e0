/*
 * Stand-in for Umeng's analytics (served, but it reports to its own servers, which can't be reached from here):
 * a plain stand-in that sends nothing.
 */
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
