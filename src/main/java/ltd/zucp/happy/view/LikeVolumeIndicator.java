/*
 * Draws a pager tab indicator as a stroked rounded rectangle over a filled rounded rectangle,
 * which slides between tabs as the pager scrolls. The navigator hands over tab bounds through
 * onPositionDataProvide. Each onPageScrolled call then blends the current and next tab edges by
 * the scroll offset, recomputes both rectangles and requests a redraw. onDraw only paints the
 * rectangles already computed. When at least two colors are set, the fill uses a horizontal
 * gradient that is built once and then shifted to follow the indicator.
 */
package ltd.zucp.happy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class LikeVolumeIndicator extends View implements IPagerIndicator {
    /**
     * Built lazily on the first scroll that has two or more colors, and never rebuilt afterwards.
     */
    private LinearGradient linearGradient;
    /**
     * Passed straight to LinearGradient; null spreads the colors evenly across the gradient.
     */
    private float[] positions;

    private Paint paint;
    private Paint innerPaint;
    private float lineHeight;
    private float yOffset;
    private float xOffset;
    private float roundRadius;
    private float lineWidth;
    private RectF outRect;
    private RectF innerRect;
    /**
     * 0 spans the full tab bounds, 1 spans the tab content bounds, and 2 uses a fixed lineWidth
     * centred in the tab, where xOffset is ignored.
     */
    private int mode;
    private int outColor;
    private int innerColor;
    private List<PositionData> positionData;
    private Interpolator startInterpolator;
    private Interpolator endInterpolator;
    private int[] colors;

    public LikeVolumeIndicator(Context context) {
        super(context);
        // Starts as an empty array rather than null; the gradient branch in onPageScrolled runs
        // only once at least two colors are set.
        colors=new int[0];
        matrix = new Matrix();
        startInterpolator = new LinearInterpolator();
        endInterpolator = new LinearInterpolator();
        outRect = new RectF();
        innerRect = new RectF();
        initPaints(context);
    }

    private void initPaints(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        innerPaint.setStyle(Paint.Style.FILL);
        // lineHeight is used in onPageScrolled as the inset between the tab edge, the outline and
        // the fill, not as the paint's stroke width.
        lineHeight = UIUtil.dip2px(context, 1.0);
        lineWidth = UIUtil.dip2px(context, 10.0);
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public int getInnerColor() {
        return innerColor;
    }

    public Paint getInnerPaint() {
        return innerPaint;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public int getMode() {
        return mode;
    }

    public int getOutColor() {
        return outColor;
    }

    public Paint getPaint() {
        return paint;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public float getXOffset() {
        return xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //先画内部填充矩形，再画外部空心矩形
        canvas.drawRoundRect(innerRect, roundRadius, roundRadius, innerPaint);
        canvas.drawRoundRect(outRect, roundRadius, roundRadius, paint);
    }

    /**
     * Reused on every scroll to translate the gradient, so no new matrix is allocated per frame.
     */
    Matrix matrix;
    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positionData = dataList;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // Until tab data arrives the rectangles keep their previous values, which start empty, so
        // nothing visible is drawn.
        if (positionData == null || positionData.isEmpty()) {
            return;
        }
        // 计算锚点位置
        PositionData current = net.lucode.hackware.magicindicator.FragmentContainerHelper.getImitativePositionData(positionData, position);
        PositionData next = net.lucode.hackware.magicindicator.FragmentContainerHelper.getImitativePositionData(positionData, position + 1);
        float leftX;
        float nextLeftX;
        float rightX;
        float nextRightX;
        if (mode == 0) {
            leftX = current.mLeft + xOffset;
            nextLeftX = next.mLeft + xOffset;
            rightX = current.mRight - xOffset;
            nextRightX = next.mRight - xOffset;
        } else if (mode == 1) {
            leftX = current.mContentLeft + xOffset;
            nextLeftX = next.mContentLeft + xOffset;
            rightX = current.mContentRight - xOffset;
            nextRightX = next.mContentRight - xOffset;
        } else {
            // Example: mLeft 100, tab width 80 and lineWidth 30 px give left 100 + 25 = 125 and
            // right 100 + 55 = 155.
            leftX = current.mLeft + (current.width() - lineWidth) / 2;
            nextLeftX = next.mLeft + (next.width() - lineWidth) / 2;
            rightX = current.mLeft + (current.width() + lineWidth) / 2;
            nextRightX = next.mLeft + (next.width() + lineWidth) / 2;
        }
        // Each edge has its own interpolator, so the edges can move at different rates. Example
        // with linear interpolators, offset 0.5, leftX 125 and nextLeftX 245: left = 125 + 120 *
        // 0.5 = 185, plus lineHeight.
        outRect.left = leftX + (nextLeftX - leftX) * startInterpolator.getInterpolation(positionOffset)+lineHeight;
        outRect.right = rightX + (nextRightX - rightX) * endInterpolator.getInterpolation(positionOffset)-lineHeight;
        outRect.top = yOffset+lineHeight;
        outRect.bottom = getHeight() - yOffset-lineHeight;
        // The fill sits one more lineHeight inside the outline, so it starts two lineHeights in
        // from the tab edge.
        innerRect.left=outRect.left+lineHeight;
        innerRect.right=outRect.right-lineHeight;
        innerRect.top=outRect.top+lineHeight;
        innerRect.bottom=outRect.bottom-lineHeight;
        // With fewer than two colors the fill keeps the plain color set by setInnerColor.
        if (colors!=null && colors.length>=2){
            if (linearGradient==null){
                // The gradient runs from x 0 across the inner width measured on this first call.
                // Later width changes do not resize it, and CLAMP extends the end colors past that
                // width.
                linearGradient=new LinearGradient(0,0,innerRect.right-innerRect.left,0,colors,positions, Shader.TileMode.CLAMP);
                innerPaint.setShader(linearGradient);
            }
            // Shifts the gradient's origin to the fill's current left edge, so the colors move
            // with the indicator instead of staying fixed to the view.
            matrix.setTranslate(innerRect.left,0);
            linearGradient.setLocalMatrix(matrix);
        }
        // Schedules onDraw with the new rectangles.
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    /**
     * Colors and positions only matter before the gradient is first built, because later scrolls
     * reuse that gradient.
     */
    public void setColors(int[] colors) {
        this.colors = colors;
    }

    /**
     * A null interpolator falls back to linear motion, and setStartInterpolator does the same.
     */
    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
        if (this.endInterpolator == null) {
            this.endInterpolator = new LinearInterpolator();
        }
    }

    public void setInnerColor(int innerColor) {
        this.innerColor = innerColor;
        innerPaint.setColor(innerColor);
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * 设置指示器的绘制模式，仅支持 0、1、2
     */
    public void setMode(int mode) {
        // Any other value throws, and the previous mode stays in place.
        if (mode == 2 || mode == 0 || mode == 1) {
            this.mode = mode;
        } else {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
    }

    public void setOutColor(int outColor) {
        this.outColor = outColor;
        paint.setColor(outColor);
    }

    public void setPositions(float[] positions) {
        this.positions = positions;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
        if (this.startInterpolator == null) {
            this.startInterpolator = new LinearInterpolator();
        }
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }
}
