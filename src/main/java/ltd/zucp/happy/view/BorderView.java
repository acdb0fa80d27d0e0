/*
 * Draws a rounded-rectangle outline with a gap cut out of the middle of its top edge.
 * onSizeChanged and the setters recompute two rectangles: the border, inset by half the line
 * width, and a centered gap whose width comes from setWidth. onDraw strokes the border into a
 * separate layer, then erases the gap rectangle there with a CLEAR paint, so the gap becomes
 * transparent. The gap width starts at 0, so no gap appears until setWidth is called.
 */
package ltd.zucp.happy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import ltd.zucp.happy.utils.ScreenUtils;

public class BorderView extends View {
  private Paint strokePaint;
  private Paint clearPaint;

  private int width;
  private int roundRadius = ScreenUtils.dpToPx(6);
  private int lineWidth = ScreenUtils.dpToPx(1);
  private int lineColor = Color.parseColor("#7fFFFFFF");
  /**
   * Recomputed together with the rectangles, so the gap stays centered after a resize.
   */
  private int centerX;

  /**
   * Both rectangles are reused on every draw and are changed only by updateRects.
   */
  private RectF borderRect = new RectF();
  private RectF centerRect = new RectF();


  public BorderView(Context context) {
    this(context, null);
  }

  public BorderView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BorderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initPaints();
  }

  private void initPaints() {
    strokePaint = new Paint();
    strokePaint.setAntiAlias(true);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeCap(Paint.Cap.BUTT);
    strokePaint.setStrokeJoin(Paint.Join.ROUND);
    strokePaint.setColor(lineColor);
    strokePaint.setStrokeWidth(lineWidth);

    clearPaint = new Paint();
    clearPaint.setStyle(Paint.Style.FILL);
    clearPaint.setColor(Color.WHITE);
    clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    clearPaint.setAntiAlias(true);
    clearPaint.setDither(true);
    clearPaint.setStrokeWidth(lineWidth);
  }

  /**
   * 设置边框和占位区域大小
   *
   * @param viewWidth  宽度
   * @param viewHeight 高度
   */
  private void updateRects(int viewWidth, int viewHeight) {
    // The centers come from the current size rather than from the parameters; every caller passes
    // getWidth and getHeight, so the two agree.
    centerX = getWidth() / 2;
    int centerY = getHeight() / 2;

    // A stroke is centered on its path, so insetting by half the stroke keeps the whole line
    // inside the view. With a 3 px line on a 100 px wide view, the border path runs from 1.5 to
    // 98.5.
    borderRect.left = 0 + lineWidth / 2f;
    borderRect.right = viewWidth - lineWidth / 2f;
    borderRect.top = 0 + lineWidth / 2f;
    borderRect.bottom = viewHeight - lineWidth / 2f;


    centerRect.left = centerX - width / 2f;
    centerRect.right = centerX + width / 2f;
    centerRect.top = 0;
    // Twice the line width tall, which covers the top stroke lying between 0 and lineWidth.
    centerRect.bottom = lineWidth * 2;
  }


  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The separate layer limits the CLEAR erase to what this view drew into it; without it, the
    // clear would act on whatever is already on the canvas beneath.
    int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
    canvas.drawRoundRect(borderRect, roundRadius, roundRadius, strokePaint);
    canvas.drawRect(centerRect, clearPaint);
    canvas.restoreToCount(count);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    updateRects(getWidth(), getHeight());
  }

  /**
   * 设置颜色
   *
   * @param lineColor 颜色
   */
  public void setLineColor(int lineColor) {
    // Only the paint changes; the new color appears on the next draw.
    this.lineColor = lineColor;
    strokePaint.setColor(lineColor);
  }

  /**
   * 设置宽度
   *
   * @param lineWidth 宽度
   */
  public void setLineWidth(int lineWidth) {
    // The border inset and the gap height both depend on the line width, so the rectangles are
    // recomputed along with the stroke.
    this.lineWidth = lineWidth;
    strokePaint.setStrokeWidth(lineWidth);
    updateRects(getWidth(), getHeight());
  }

  /**
   * 设置圆角
   *
   * @param roundRadius 圆角px
   */
  public void setRound(int roundRadius) {
    this.roundRadius = roundRadius;
    invalidate();
  }

  /**
   * 设置顶部中间留空区域的宽度
   *
   * @param width px 宽度
   */
  public void setWidth(int width) {
    // Recomputes the gap rectangle and redraws; a width of 0 removes the gap.
    this.width = width;
    updateRects(getWidth(), getHeight());
    invalidate();
  }
}
