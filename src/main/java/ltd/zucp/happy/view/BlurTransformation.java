package ltd.zucp.happy.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.renderscript.RSRuntimeException;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import jp.wasabeef.glide.transformations.internal.FastBlur;
import jp.wasabeef.glide.transformations.internal.RSBlur;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 高斯模糊工具。
 */
public class BlurTransformation extends BitmapTransformation {

  /**
   * The disk cache key is these fixed bytes followed by the radius and sample size. equals
   * likewise compares the radius and sample size.
   */
  private static final String ID = "ltd.zucp.happy.view..BlurTransformation";
  private static Charset charset = Charset.forName("UTF-8");
  private static final byte[] ID_BYTES = ID.getBytes(charset);

  private Context context;

  private int radius;
  private int sampleSize;
  private BitmapPool bitmapPool;

  public BlurTransformation(Context context, int radius, int sampleSize) {
    // Uses Glide's shared bitmap pool.
    this(context, Glide.get(context).getBitmapPool(), radius, sampleSize);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof BlurTransformation
        && ((BlurTransformation) o).radius == radius
        && ((BlurTransformation) o).sampleSize == sampleSize;
  }

  @Override
  protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
    // Downscales before blurring; integer division, so 1080×720 with sampleSize 4 gives 270×180.
    // sampleSize must be at least 1 and no larger than either side.
    int width = toTransform.getWidth();
    int height = toTransform.getHeight();
    int scaledWidth = width / sampleSize;
    int scaledHeight = height / sampleSize;
    // Reuses a pooled bitmap of the reduced size, or creates one when the pool has none.
    Bitmap bitmap = bitmapPool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
    if (bitmap == null) {
      bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
    }
    Canvas canvas = new Canvas(bitmap);
    // The canvas scale lets the full-size source be drawn into the reduced bitmap. The filter flag
    // smooths the downscale.
    canvas.scale(1 / (float) sampleSize, 1 / (float) sampleSize);
    Paint paint = new Paint();
    paint.setFlags(Paint.FILTER_BITMAP_FLAG);
    canvas.drawBitmap(toTransform, 0, 0, paint);
    // The return value of RSBlur.blur is not used, so the bitmap passed in is what gets returned. On
    // RSRuntimeException, or below API 18, the result of FastBlur.blur replaces it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
      try {
        // 安卓4.3及以上使用系统实现模糊
        RSBlur.blur(context, bitmap, radius);
      } catch (RSRuntimeException e) {
        // 如果使用系统方法模糊失败使用java实现方式
        bitmap = FastBlur.blur(bitmap, radius, true);
      }
    } else {
      bitmap = FastBlur.blur(bitmap, radius, true);
    }
    // The result has the reduced size, not outWidth×outHeight.
    return bitmap;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
    messageDigest.update(("radius=" + radius + ",sampleSize=" + sampleSize).getBytes(charset));
  }

  public BlurTransformation(Context context, BitmapPool bitmapPool, int radius, int sampleSize) {
    // The application context is held so that no Activity is retained.
    this.context = context.getApplicationContext();
    this.bitmapPool = bitmapPool;
    this.radius = radius;
    this.sampleSize = sampleSize;
  }

  @Override
  public int hashCode() {
    // A constant hash, which stays consistent with equals.
    return -1315193001;
  }
}
