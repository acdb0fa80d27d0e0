// Stand-in for Baidu Map SDK's BitmapDescriptorFactory (com.baidu.mapapi.map, not served here): makes marker images.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
