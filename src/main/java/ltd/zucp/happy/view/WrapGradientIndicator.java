/*
 * Draws a single rounded bar that follows the selected tab of a MagicIndicator navigator as the
 * pager scrolls, filled with a horizontal gradient when at least two colors are set.
 * onPositionDataProvide stores the tabs' geometry. onPageScrolled turns that geometry and the
 * scroll fraction into mLineRect and the gradient offset, then invalidates. onDraw only paints
 * that rect. Setters do not redraw; new values show on the next scroll callback.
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

public class WrapGradientIndicator extends View implements IPagerIndicator {

  private Paint mPaint;
  protected float mPullX;
  /**
   * Not the bar's thickness: it insets all four sides of the computed rect, so the bar's height is
   * the view height minus twice (yOffset plus mLineHeight).
   */
  protected float mLineHeight;
  protected float mLineWidth;
  protected float mRoundRadius;
  private LinearGradient mGradient;
  private float[] mPositions;
  /**
   * 0 spans each tab's full bounds, 1 its content bounds, and 2 a bar of mLineWidth centered in
   * the tab; mPullX narrows modes 0 and 1 from both sides.
   */
  protected int mMode = 0;
  protected Interpolator mStartInterpolator = new LinearInterpolator();
  protected Interpolator mEndInterpolator = new LinearInterpolator();
  private int[] mColors;
  Matrix mMatrix = new Matrix();

  protected RectF mLineRect = new RectF();
  protected List<PositionData> mPositionDataList;

  public WrapGradientIndicator(Context context) {
    super(context);
    mColors = new int[0];
    init(context);
  }

  protected void init(Context context) {
    mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mPaint.setStyle(Paint.Style.FILL);
    mLineHeight = UIUtil.dip2px(context, 1);
    mLineWidth = UIUtil.dip2px(context, 10);
  }

  public Interpolator getEndInterpolator() {
    return mEndInterpolator;
  }

  public float getLineHeight() {
    return mLineHeight;
  }

  public float getLineWidth() {
    return mLineWidth;
  }

  public int getMode() {
    return mMode;
  }

  public Paint getPaint() {
    return mPaint;
  }

  public float getRoundRadius() {
    return mRoundRadius;
  }

  public Interpolator getStartInterpolator() {
    return mStartInterpolator;
  }

  public float getXOffset() {
    return mPullX;
  }

  public float getYOffset() {
    return yOffset;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // 绘制线条
    canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
  }

  protected float yOffset;

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    if (mPositionDataList == null || mPositionDataList.isEmpty()) {
      return;
    }
    // 计算锚点位置
    PositionData current = net.lucode.hackware.magicindicator.FragmentContainerHelper.getImitativePositionData(mPositionDataList, position);
    PositionData next = net.lucode.hackware.magicindicator.FragmentContainerHelper.getImitativePositionData(mPositionDataList, position + 1);
    float leftX;
    float nextLeftX;
    float rightX;
    float nextRightX;

    // 计算线条的位置
    if (mMode == 1) {
      leftX = current.mContentLeft + mPullX;
      nextLeftX = next.mContentLeft + mPullX;
      rightX = current.mContentRight - mPullX;
      nextRightX = next.mContentRight - mPullX;
    } else if (mMode == 0) {
      leftX = current.mLeft + mPullX;
      nextLeftX = next.mLeft + mPullX;
      rightX = current.mRight - mPullX;
      nextRightX = next.mRight - mPullX;
    } else {
      // Mode 2 example: a tab at left 100 with width 80 and mLineWidth 30 gives leftX 125 and
      // rightX 155.
      leftX = current.mLeft + (current.width() - mLineWidth) / 2f;
      nextLeftX = next.mLeft + (next.width() - mLineWidth) / 2f;
      rightX = current.mLeft + (current.width() + mLineWidth) / 2f;
      nextRightX = next.mLeft + (next.width() + mLineWidth) / 2f;
    }

    // Each edge moves from the current tab toward the next by its own interpolated scroll
    // fraction; with linear interpolators, leftX 125, nextLeftX 225 and offset 0.5 give 175 before
    // the mLineHeight inset.
    mLineRect.left = leftX + (nextLeftX - leftX) * mStartInterpolator.getInterpolation(positionOffset) + mLineHeight;
    mLineRect.right = rightX + (nextRightX - rightX) * mEndInterpolator.getInterpolation(positionOffset) - mLineHeight;
    mLineRect.top = yOffset + mLineHeight;
    mLineRect.bottom = getHeight() - yOffset - mLineHeight;

    // With fewer than two colors, no shader is set and the paint's own color fills the bar.
    if (mColors != null && mColors.length >= 2) {
      // Built once, at the bar width of this first scroll, and mColors and mPositions are read
      // only then; a null mPositions spaces the colors evenly, otherwise its length must match
      // mColors. Later scrolls only translate the gradient so its start follows the bar's left
      // edge, and CLAMP extends the end colors past its length.
      if (mGradient == null) {
        mGradient = new LinearGradient(0, 0, mLineRect.right - mLineRect.left, 0, mColors, mPositions, Shader.TileMode.CLAMP);
        mPaint.setShader(mGradient);
      }
      mMatrix.setTranslate(mLineRect.left, 0);
      mGradient.setLocalMatrix(mMatrix);
    }

    invalidate();
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void onPageSelected(int position) {

  }

  public void setColors(int[] colors) {
    mColors = colors;
  }

  /**
   * Null falls back to linear, so onPageScrolled can always call getInterpolation.
   */
  public void setEndInterpolator(Interpolator endInterpolator) {
    mEndInterpolator = endInterpolator;
    if (mEndInterpolator == null) {
      mEndInterpolator = new LinearInterpolator();
    }
  }

  public void setLineHeight(float lineHeight) {
    mLineHeight = lineHeight;
  }

  public void setLineWidth(float lineWidth) {
    mLineWidth = lineWidth;
  }

  public void setMode(int mode) {
    if (mode == 2 || mode == 0 || mode == 1) {
      mMode = mode;
    } else {
      throw new IllegalArgumentException("mode " + mode + " not supported.");
    }
  }

  public void setPositions(float[] positions) {
    mPositions = positions;
  }

  public void setRoundRadius(float roundRadius) {
    mRoundRadius = roundRadius;
  }

  public void setStartInterpolator(Interpolator startInterpolator) {
    mStartInterpolator = startInterpolator;
    if (mStartInterpolator == null) {
      mStartInterpolator = new LinearInterpolator();
    }
  }

  public void setXOffset(float xOffset) {
    mPullX = xOffset;
  }

  public void setYOffset(float yOffset) {
    this.yOffset = yOffset;
  }


  @Override
  public void onPositionDataProvide(List<PositionData> dataList) {
    mPositionDataList = dataList;

  }
}
