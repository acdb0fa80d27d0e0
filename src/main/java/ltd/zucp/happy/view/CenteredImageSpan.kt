/*
 * Image span that vertically centers its drawable against the surrounding text. During layout,
 * getSize runs first. It either widens the line's font metrics to fit a taller drawable or marks
 * the span as centered. draw then reads that flag to choose the vertical offset, so draw depends
 * on getSize having run for the current paint.
 */
package ltd.zucp.happy.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * 用法：新建Spannable对象
spannable = new SpannableString("[smile][smile]");
spannable.setSpan(new CenteredImageSpan(d), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
 * **/
class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    private var centered = false
    override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
    ) {
        val drawable = drawable
        canvas.save()
        var transY = bottom - drawable.bounds.bottom
        if (centered) {
            // Example: top 0, bottom 40 and a drawable 20 high. transY drops from 20 to 10, so the
            // drawable spans 10 to 30, centered in the line.
            transY -= (bottom - top) / 2 - drawable.bounds.height() / 2
        }
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()

    }

    override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        val drawable = drawable
        val rect = drawable.bounds
        if (fontMetricsInt != null) {
            val fmPaint = paint.fontMetricsInt
            val fontHeight = fmPaint.descent - fmPaint.ascent
            val drHeight = rect.bottom - rect.top
            // Taller drawable: the excess is split above and below the text. A font ascent of -30
            // and descent of 10 (height 40) with a 60-high drawable gives 10 each side, so ascent
            // -40 and descent 20.
            if (drHeight > fontHeight) {
                centered = false
                val centeredY = (drHeight - fontHeight) / 2
                fontMetricsInt.ascent = fmPaint.ascent - centeredY
                fontMetricsInt.top = fmPaint.ascent - centeredY
                fontMetricsInt.bottom = fmPaint.descent + centeredY
                fontMetricsInt.descent = fmPaint.descent + centeredY
            } else {
                centered = true
                fontMetricsInt.ascent = -rect.bottom
                fontMetricsInt.top = fontMetricsInt.ascent
                fontMetricsInt.bottom = 0
                fontMetricsInt.descent = 0
            }
        }
        // The width the span takes is the right edge of the drawable's bounds.
        return rect.right
    }
}
