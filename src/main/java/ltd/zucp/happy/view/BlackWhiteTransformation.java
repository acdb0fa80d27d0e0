/*
 * Redraws each image Glide loads into a bitmap of the same pixel size, with colour saturation cut
 * to 0.1, which gives a near-grey copy. Equality, hash code and disk cache key are constant, so
 * Glide treats every instance as one interchangeable transformation and can reuse cached results
 * across them.
 */
package ltd.zucp.happy.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class BlackWhiteTransformation extends BitmapTransformation {

    private static Charset utf8Charset = Charset.forName("UTF-8");
    /**
     * Fed into the disk cache digest. Changing this string yields a new key, so results cached
     * under the old key are no longer reused.
     */
    private static final byte[] cacheKeyBytes = "ltd.zucp.happy.view.BlackWhiteTransformation".getBytes(utf8Charset);
    private BitmapPool bitmapPool;

    public BlackWhiteTransformation(Context context) {
        this(context, Glide.get(context).getBitmapPool());
    }

    public BlackWhiteTransformation(Context context, BitmapPool pool) {
        context.getApplicationContext();
        bitmapPool = pool;
    }

    @Override
    public boolean equals(Object obj) {
        // Any instance equals any other, matching the constant hash code and the fixed cache key
        // bytes.
        return obj instanceof BlackWhiteTransformation;
    }

    @Override
    public int hashCode() {
        return 888974746;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        final int width = toTransform.getWidth();
        final int height = toTransform.getHeight();
        // Bitmap.getConfig can return null, so ARGB_8888 serves as the fallback format.
        final Bitmap.Config bitmapConfig = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;

        // Takes the target from the pool given at construction, not from the pool argument. A null
        // result falls back to a freshly allocated bitmap.
        Bitmap bitmap = bitmapPool.get(width, height, bitmapConfig);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, bitmapConfig);
        }

        Canvas canvas = new Canvas(bitmap);

        // 画布渲染处理
        ColorMatrix saturation = new ColorMatrix();
        // A saturation of 0.1 keeps a tenth of the colour, so the output is close to grey rather
        // than strictly black and white.
        saturation.setSaturation(0.1f);

        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(saturation));

        // Drawn at the origin without scaling, so the result keeps the source's width and height
        // whatever outWidth and outHeight ask for.
        canvas.drawBitmap(toTransform,0, 0, paint);

        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(cacheKeyBytes);
    }
}
