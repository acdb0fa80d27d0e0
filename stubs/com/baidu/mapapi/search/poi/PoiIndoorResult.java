// Stand-in for Baidu Map SDK's PoiIndoorResult (com.baidu.mapapi.search.poi, not served here): a kind of search result the app receives but never reads.
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {
}
