// Stand-in for Baidu Map SDK's PoiDetailResult (com.baidu.mapapi.search.poi, not served here): a kind of search result the app receives but never reads.
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
