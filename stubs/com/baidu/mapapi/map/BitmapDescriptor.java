// Stand-in for Baidu Map SDK's BitmapDescriptor (com.baidu.mapapi.map, not served here): an image for a marker.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
