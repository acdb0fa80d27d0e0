// Stand-in for Baidu Map SDK's OverlayOptions (com.baidu.mapapi.map, not served here): something to draw on the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
