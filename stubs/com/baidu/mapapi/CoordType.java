// Stand-in for Baidu Map SDK's CoordType (com.baidu.mapapi, not served here): the coordinate system of positions.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
