/*
 * Creates the app's cache subfolders on demand and resizes or saves bitmaps, shrinking WebP output
 * toward a byte limit by stepping the quality down.
 */
package ltd.zucp.happy.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** App cache folders and bitmap files. */
public class IOUtil {

    /**
     * Creates the folder and any missing parents on first use; later calls just return it.
     */
    private static File dir(File parent, String name) {
        File dir = new File(parent, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getVideoCacheRoot(Context context) {
        return dir(context.getCacheDir(), "video");
    }

    public static File getTempRoot(Context context) {
        return dir(context.getCacheDir(), "temp");
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height, boolean recycleSource) {
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        // createScaledBitmap returns the source itself when the size is unchanged, so the source
        // is recycled only when a new bitmap came back.
        if (recycleSource && scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /** Writes the bitmap as WebP, lowering the quality until it fits maxBytes (down to quality 10). */
    public static boolean saveBitmapAsWebpWithLimit(Bitmap bitmap, File file, long maxBytes) {
        int quality = 100;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.WEBP, quality, out);
        // Tries quality 100, 90 and so on down to 10, at most ten encodings. If even quality 10 is
        // too large, that last result is written anyway.
        while (out.size() > maxBytes && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.WEBP, quality, out);
        }
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // Returns false only when writing fails; going over the size limit never causes false.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
