/*
 * Draws a rounded outlined box, with a filled box inside it, that follows the selected tab of a
 * MagicIndicator navigator as the pager scrolls. onPositionDataProvide stores the tab geometry.
 * onPageScrolled interpolates the outer rect between the current and next tab, derives the inner
 * rect from it and invalidates; onDraw paints the fill first and the outline over it. No setter
 * redraws: the color setters write into their paint, and every other setter only stores its value
 * for the next scroll callback.
 */
package ltd.zucp.happy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class WrapPagerStokeIndicator extends View implements IPagerIndicator {

  private Paint outPaint;
  private Paint innerPaint;
  private int outColor;
  private int innerColor;
  private float xOffset;
  /**
   * Used as an inset, not as the outline's stroke width, which stays at the paint's default
   * hairline: the outer rect is inset by it on all sides and the inner rect by it again.
   */
  private float lineHeight;
  private float lineWidth;
  private float roundRadius;
  /**
   * 0 uses the full tab bounds, 1 the content bounds, and 2 a lineWidth-wide box centered in the
   * tab; xOffset narrows modes 0 and 1 from both sides.
   */
  private int mode;
  private float yOffset;
  private Interpolator startInterpolator = new LinearInterpolator();
  private Interpolator endInterpolator = new LinearInterpolator();
  private RectF outRect = new RectF();
  private RectF innerRect = new RectF();
  private List<PositionData> positionDataList;

  public WrapPagerStokeIndicator(Context context) {
    super(context);
    init(context);
  }

  private void init(Context context) {
    outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    outPaint.setStyle(Paint.Style.STROKE);
    innerPaint.setStyle(Paint.Style.FILL);
    lineHeight = UIUtil.dip2px(context, 1);
    lineWidth = UIUtil.dip2px(context, 10);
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

  /**
   * Returns the outline paint, so changes made to it, such as stroke width, apply to the outline.
   */
  public Paint getPaint() {
    return outPaint;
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
    // 绘制线条
    canvas.drawRoundRect(innerRect, roundRadius, roundRadius, innerPaint);
    canvas.drawRoundRect(outRect, roundRadius, roundRadius, outPaint);
  }


  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    if (positionDataList == null || positionDataList.isEmpty()) {
      return;
    }
    // 计算锚点位置
    PositionData current = net.lucode.hackware.magicindicator.FragmentContainerHelper.getImitativePositionData(positionDataList, position);
    PositionData next = net.lucode.hackware.magicindicator.FragmentContainerHelper.getImitativePositionData(positionDataList, position + 1);
    float leftX;
    float nextLeftX;
    float rightX;
    float nextRightX;

    // 计算线条的位置
    if (mode == 1) {
      leftX = current.mContentLeft + xOffset;

      nextLeftX = next.mContentLeft + xOffset;

      rightX = current.mContentRight - xOffset;

      nextRightX = next.mContentRight - xOffset;
    } else if (mode == 0) {
      leftX = current.mLeft + xOffset;

      nextLeftX = next.mLeft + xOffset;

      rightX = current.mRight - xOffset;

      nextRightX = next.mRight - xOffset;
    } else {
      // Mode 2 example: tab left 100, width 80 and lineWidth 30 give leftX 125 and rightX 155, a
      // box 30 wide before the insets.
      leftX = current.mLeft + (current.width() - lineWidth) / 2.0f;

      nextLeftX = next.mLeft + (next.width() - lineWidth) / 2.0f;

      rightX = current.mLeft + (current.width() + lineWidth) / 2.0f;

      nextRightX = next.mLeft + (next.width() + lineWidth) / 2.0f;
    }

    // Each edge moves from the current tab's anchor toward the next by positionOffset through its
    // own interpolator; with linear ones and offset 0.5, leftX 125 and nextLeftX 225 give 175
    // before the lineHeight inset.
    outRect.left = leftX + (nextLeftX - leftX) * startInterpolator.getInterpolation(positionOffset) + lineHeight;
    outRect.right = rightX + (nextRightX - rightX) * endInterpolator.getInterpolation(positionOffset) - lineHeight;
    outRect.top = yOffset + lineHeight;
    outRect.bottom = getHeight() - yOffset - lineHeight;
    // Example: view height 40, yOffset 4 and lineHeight 3 give an outer top of 7 and bottom of 33
    // and an inner top of 10 and bottom of 30, so the fill sits one lineHeight inside the outline.
    innerRect.left = outRect.left + lineHeight;
    innerRect.right = outRect.right - lineHeight;
    innerRect.top = outRect.top + lineHeight;
    innerRect.bottom = outRect.bottom - lineHeight;
    invalidate();
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void onPageSelected(int position) {

  }

  /**
   * Null falls back to linear, so onPageScrolled can always call getInterpolation.
   */
  public void setEndInterpolator(Interpolator endInterpolator) {
    this.endInterpolator = endInterpolator;
    if (this.endInterpolator == null) {
      this.endInterpolator = new LinearInterpolator();
    }
  }

  /**
   * Writes through to innerPaint; until this is called, the fill uses the paint's default black.
   */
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

  public void setMode(int mode) {
    if (mode == 2 || mode == 0 || mode == 1) {
      this.mode = mode;
    } else {
      throw new IllegalArgumentException("mode " + mode + " not supported.");
    }
  }

  /**
   * Writes through to outPaint, whose color stays the default black until this is called.
   */
  public void setOutColor(int outColor) {
    this.outColor = outColor;
    outPaint.setColor(outColor);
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


  @Override
  public void onPositionDataProvide(List<PositionData> dataList) {
    positionDataList = dataList;
  }
}
