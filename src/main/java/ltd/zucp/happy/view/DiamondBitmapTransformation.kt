/*
 * Glide bitmap transformation that paints the source image only inside a diamond whose corners are
 * the midpoints of the output's four edges. All instances count as equal, because equals, hashCode
 * and the disk cache key all come from one constant id. Cached results are therefore shared
 * between instances.
 */
package ltd.zucp.happy.view

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.charset.Charset
import java.security.MessageDigest

class DiamondBitmapTransformation : BitmapTransformation() {

    private val transformId = "com.bumptech.glide.transformations.NearbyUserImageTransform"

    private val idBytes: ByteArray = transformId.toByteArray(Charset.forName("UTF-8"))

    override fun equals(other: Any?): Boolean {
        return other is DiamondBitmapTransformation
    }

    override fun hashCode(): Int {
        return transformId.hashCode()
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val width = toTransform.width
        val height = toTransform.height

        // The source is drawn through the shader at its own pixel size, not scaled to outWidth by
        // outHeight. Where it is smaller than the output, CLAMP repeats its edge pixels.
        val bitmap = pool[outWidth, outHeight, Bitmap.Config.ARGB_8888]
        //创建画布
        val canvas = Canvas(bitmap)
        //创建画笔
        val paint = Paint()
        //创建着色器
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        //抗锯齿
        paint.isAntiAlias = true
        //画一个钻石形
        var path = Path()
        // The path starts at the left midpoint and runs clockwise back to it, which closes the
        // diamond.
        path.moveTo(0f, outHeight.toFloat()/2) //左点
        path.lineTo(outWidth.toFloat()/2, 0f) //上点
        path.lineTo(outWidth.toFloat(), outHeight.toFloat()/2) //右点
        path.lineTo(outWidth.toFloat()/2, outHeight.toFloat()) //下点
        path.lineTo(0f, outHeight.toFloat()/2)
        //绘制钻石形
        canvas.drawPath(path, paint)
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
    }
}
