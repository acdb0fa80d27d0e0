/*
 * Custom view that draws a block of text, each line centred at a fixed line height, with a
 * drawable painted in its top-left corner. The text, colour and size setters update the shared
 * TextPaint and ask for a redraw, and the text and size setters also ask for a new measure. An
 * empty text is replaced by a placeholder. onMeasure estimates the height from the text's
 * single-line width divided by the view width, and onDraw breaks the text into lines with the same
 * paint.
 */
package ltd.zucp.happy.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import ltd.zucp.happy.R
import ltd.zucp.happy.log.HappyLog.logErrorTag
import ltd.zucp.happy.utils.ScreenUtils

class FamilyEdInfoView : View {


    /**
     * Fixed 36x18 dp bounds for the drawable, anchored at the view's origin.
     */
    private var bRect: Rect
    var text: CharSequence = "当前暂无简介"
        set(value) {
            // Null or empty values become the placeholder, so after any assignment text is never
            // empty and onDraw's empty check does not return early.
            field = if (TextUtils.isEmpty(value)) {
                "当前暂无简介"
            } else value
            requestLayout()
            postInvalidate()
        }
    var textColor: Int = Color.parseColor("#999999")
        set(textColor) {
            field = textColor
            mPaint.color = this.textColor
            postInvalidate()
        }
    var textSize: Float = ScreenUtils.spToPx(14).toFloat()
        set(textSize) {
            field = textSize
            mPaint.textSize = this.textSize
            requestLayout()
            postInvalidate()
        }
    private var drawable: Drawable? = null
    /**
     * Every line takes 22 dp whatever the textSize; onMeasure and onDraw both step by this value.
     */
    private val lineHeight = ScreenUtils.dpToPx(22f).toInt()


    /**
     * The paint is built on first use and reads textSize and textColor at that moment; after that
     * the setters keep it in step. With Align.CENTER, the x given to drawText is the middle of the
     * line.
     */
    val mPaint by lazy {

        val paint = TextPaint()
        paint.style = Paint.Style.FILL
        paint.textSize = this.textSize
        paint.isAntiAlias = true
        paint.color = this.textColor
        paint.textAlign = Paint.Align.CENTER
        paint
    }


    constructor(context: Context) : super(context)


    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    init {
        bRect = Rect()
        bRect = Rect(0, 0, ScreenUtils.dpToPx(36f).toInt(), ScreenUtils.dpToPx(18f).toInt())
        // This show image is the drawable that onDraw paints.
        drawable = resources.getDrawable(R.drawable.image_family_look_show)
        resources.getDrawable(R.drawable.image_family_look_hide)

    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (TextUtils.isEmpty(text)) {
            return
        }
        canvas.save()
        drawable?.bounds = bRect
        drawable?.draw(canvas)
        var start = 0
        // Centres the first line's glyphs in a lineHeight slot. Ascent is negative, so lineHeight
        // 66, ascent -39 and descent 10 give (66 + 39 - 10) / 2 = 47.5.
        var baseline = (lineHeight - mPaint.ascent() - mPaint.descent()) / 2
        while (start < text.length) {
            // breakText counts how many characters fit in the view width. Forcing at least 1 keeps
            // the loop moving when the width is 0 or a single glyph is wider than the view.
            val count = maxOf(mPaint.breakText(text, start, text.length, true, width.toFloat(), null), 1)
            canvas.drawText(text, start, start + count, width / 2f, baseline, mPaint)
            start += count
            baseline += lineHeight
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var measureW = MeasureSpec.getSize(widthMeasureSpec) // 最大宽度

        var measureH = 0
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // This is the full single-line width of the text, rounded up.
        val txtWidth = Math.ceil(StaticLayout.getDesiredWidth(text, mPaint).toDouble()).toInt()
        val measureText = mPaint.measureText(text, 0, text.length).toInt()
        logErrorTag("xxx", "txtWidth: $txtWidth  , measureText: $measureText")
        logErrorTag("xxx", "size: $measureW  , measureText: $measureText")
        // EXACTLY keeps the given width. AT_MOST shrinks it to the text when the text is narrower,
        // and UNSPECIFIED uses the text width.
        if (widthMode != MeasureSpec.EXACTLY) {
            measureW = if (widthMode == MeasureSpec.AT_MOST) Math.min(measureW, txtWidth) else txtWidth
        }
        // The line count is estimated as ceil(textWidth / width): a 500 px text in a 200 px view
        // gives 3 lines, so 3 × lineHeight. heightMeasureSpec is not consulted.
        measureH =
            (Math.ceil((txtWidth.toFloat() / measureW).toDouble()).toFloat() * lineHeight).toInt()
        logErrorTag("xxx", "measureW: $measureW  , measureH: $measureH")
        setMeasuredDimension(measureW, measureH)

    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

}
