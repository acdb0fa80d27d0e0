/*
 * Draws a numbered step indicator: stepNum circles in a row, joined by short lines. The first
 * completeStepNum circles are filled in completeColor, and the rest are outlined in
 * notCompleteColor. Styled attributes give the starting sizes, colors and counts. onMeasure
 * derives the width from them, and onDraw draws the lines first, then the circles and numbers on
 * top. Each setting is saved in a Bundle inside SavedState and restored from it, after which the
 * paint is set up again. The setters store values, two of them also update the paint, and none
 * calls invalidate or requestLayout, so callers must do that themselves.
 */
package ltd.zucp.happy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import ltd.zucp.happy.R;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.ScreenUtils;

public class BindPhoneStepView extends View {

    /**
     * Sizes in pixels; each circle's diameter plus stepMargin is the distance from one circle
     * center to the next.
     */
    private float circleRadius;
    private float stepMargin;
    private float textSize;
    private float lineWidth;
    /**
     * setStepNum accepts only values greater than completeStepNum.
     */
    private int stepNum;
    /**
     * Number of leading circles drawn as complete; setCompleteStepNum ignores negative values.
     */
    private int completeStepNum;
    private int completeColor;
    private int notCompleteColor;
    private int completeTextColor;
    private int notCompleteTextColor;

    /**
     * One paint is shared by every shape, so each drawing step must set both color and style
     * before it draws.
     */
    private Paint mPaint = new Paint();
    /**
     * Written by onMeasure and read by onDraw to find the vertical center.
     */
    private int measuredHeight;
    private int measuredWidth;

    public BindPhoneStepView(Context context) {
        this(context, null);
    }

    public BindPhoneStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BindPhoneStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // The TypedArray must be recycled once it has been read; initPaint then applies the text
        // size and line width read here.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BindPhoneStepView);
        circleRadius = typedArray.getDimensionPixelOffset(R.styleable.BindPhoneStepView_csv_cirRadius, ScreenUtils.dpToPx(8.5f));
        stepMargin = typedArray.getDimensionPixelOffset(R.styleable.BindPhoneStepView_csv_stepMargin, ScreenUtils.dpToPx(5));
        textSize = typedArray.getDimensionPixelSize(R.styleable.BindPhoneStepView_csv_textSize, (int) ScreenUtils.spToPx(10));
        lineWidth = typedArray.getDimensionPixelOffset(R.styleable.BindPhoneStepView_csv_lineWidth, ScreenUtils.dpToPx(1));
        completeColor = typedArray.getColor(R.styleable.BindPhoneStepView_csv_completeColor, Color.parseColor("#FA3600"));
        notCompleteColor = typedArray.getColor(R.styleable.BindPhoneStepView_csv_notCompleteColor, Color.parseColor("#E5E5E5"));
        completeTextColor = typedArray.getColor(R.styleable.BindPhoneStepView_csv_completeTextColor, Color.parseColor("#FFFFFF"));
        notCompleteTextColor = typedArray.getColor(R.styleable.BindPhoneStepView_csv_notCompleteTextColor, Color.parseColor("#CDCDCD"));
        stepNum = typedArray.getInt(R.styleable.BindPhoneStepView_csv_stepNum, 4);
        completeStepNum = typedArray.getInt(R.styleable.BindPhoneStepView_csv_completeStepNum, 1);
        typedArray.recycle();
        initPaint();
    }

    /**
     * Center alignment lets drawText take each circle's center x directly.
     */
    private void initPaint() {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(textSize);
        mPaint.setStrokeWidth(lineWidth);
        mPaint.setAntiAlias(true);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画笔在圆的纵轴中心
        float y = (measuredHeight * 1f) / 2;
        //画笔在x轴的位置，初始为完成的粗细线的起始x坐标
        float x = 2 * circleRadius + getPaddingLeft();
        //如果完成的位置大于0，则绘制完成的分隔线,总共有completeStepNum-1条完成分割线
        if (completeStepNum > 0) {
            //x的最终位置设置为最后一个完成分割线的结束位置
            x = completeStepNum * 2 * circleRadius + (completeStepNum - 1) * stepMargin + getPaddingLeft();
            // Example with radius 10, margin 5, no padding and 2 complete steps: x = 2*2*10 + 1*5
            // = 45, so the complete line runs from 20 to 45.
            mPaint.setColor(completeColor);
            canvas.drawLine(2 * circleRadius, y, x, y, mPaint);
        }
        mPaint.setColor(notCompleteColor);
        //如果圈子数比完成数大则绘制没有完成的分隔线
        //如果当前要画的线是第一条完成后的线则x的起始坐标为x，如果不是则画的x坐标为前一条线的结束位置+step
        int i;
        // Each remaining step draws a line stepMargin long starting at x, after first moving x on
        // by one diameter plus margin. In the example with 4 steps, this gives lines at 45–50 and
        // 70–75, filling the gaps between circles 2–3 and 3–4.
        for (i = completeStepNum; i < stepNum; i++) {
            if (i > completeStepNum) {
                x += 2 * circleRadius + stepMargin;
            }
            HappyLog.logDebugTag("BindPhoneStepView:onDraw", "notCompleteLineX:" + x + ",mStepMargin:" + stepMargin + "mCirRadius:" + circleRadius);
            canvas.drawLine(x, y, x + stepMargin, y, mPaint);
        }
        //计算文字的纵坐标(baseline)
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // 这是文字baseline的y坐标
        int baseline = (int) (y - (fontMetrics.top / 2) - (fontMetrics.bottom / 2));
        //获取第一个圆的横坐标
        float cirX = circleRadius + getPaddingLeft();

        // Circles are drawn after the lines so that they cover the line ends. Circle centers start
        // at the radius plus left padding and advance by one diameter plus stepMargin.
        for (i = 0; i < stepNum; i++) {
            if (i > 0) {
                cirX += 2 * circleRadius + stepMargin;
            }

            // Complete steps are filled discs. Other steps are stroked outlines lineWidth wide, so
            // the style must switch back to FILL before their digits are drawn.
            if (i < completeStepNum) {
                mPaint.setColor(completeColor);
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cirX, y, circleRadius, mPaint);
                mPaint.setColor(completeTextColor);
                canvas.drawText(String.valueOf(i + 1), cirX, baseline, mPaint);

            } else {
                mPaint.setColor(notCompleteColor);
                mPaint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(cirX, y, circleRadius, mPaint);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(notCompleteTextColor);
                canvas.drawText(String.valueOf(i + 1), cirX, baseline, mPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int defaultHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        float minPaintHeight = circleRadius + getPaddingBottom() + getPaddingTop();
        // The width ignores the width spec: stepNum diameters plus stepNum-1 margins plus
        // horizontal padding, rounded up. For 4 steps of radius 10 and margin 5 with no padding,
        // it is 80 + 15 = 95 px.
        measuredWidth = (int) Math.ceil(2 * circleRadius * stepNum + (stepNum - 1) * stepMargin + getPaddingLeft() + getPaddingRight());
        //高取配置的高和控件最小绘制高度的最大值
        measuredHeight = (int) Math.max(defaultHeight, minPaintHeight);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // States that onSaveInstanceState did not produce here go to the superclass unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // Each key falls back to the current field value, so a missing entry leaves that setting
        // as it is; the keys must match those written in onSaveInstanceState.
        circleRadius = ss.bundle.getFloat("mCirRadius", circleRadius);
        stepMargin = ss.bundle.getFloat("mStepMargin", stepMargin);
        textSize = ss.bundle.getFloat("mTextSize", textSize);
        lineWidth = ss.bundle.getFloat("mLineWidth", lineWidth);
        stepNum = ss.bundle.getInt("mStepNum", stepNum);
        completeStepNum = ss.bundle.getInt("mCompleteStepNum", completeStepNum);
        completeColor = ss.bundle.getInt("mCompleteColor", completeColor);
        notCompleteColor = ss.bundle.getInt("mNotCompleteColor", notCompleteColor);
        completeTextColor = ss.bundle.getInt("mCompleteTextColor", completeTextColor);
        notCompleteTextColor = ss.bundle.getInt("mNotCompleteTextColor", notCompleteTextColor);
        // Reapplies the restored text size and line width to the paint, since the fields alone do
        // not affect drawing.
        initPaint();
    }

    @Override
    public Parcelable onSaveInstanceState() {

        Parcelable parcelable = super.onSaveInstanceState();
        SavedState savedState = new SavedState(parcelable);
        savedState.bundle.putFloat("mCirRadius", circleRadius);
        savedState.bundle.putFloat("mStepMargin", stepMargin);
        savedState.bundle.putFloat("mTextSize", textSize);
        savedState.bundle.putFloat("mLineWidth", lineWidth);
        savedState.bundle.putInt("mStepNum", stepNum);
        savedState.bundle.putInt("mCompleteStepNum", completeStepNum);
        savedState.bundle.putInt("mCompleteColor", completeColor);
        savedState.bundle.putInt("mNotCompleteColor", notCompleteColor);
        savedState.bundle.putInt("mCompleteTextColor", completeTextColor);
        savedState.bundle.putInt("mNotCompleteTextColor", notCompleteTextColor);
        return savedState;
    }

    /**
     * Holds the view's settings in a Bundle after the superclass state. The parcel constructor
     * must read in the same order that writeToParcel writes: superclass state first, then the
     * bundle.
     */
    private static class SavedState extends BaseSavedState {
        Bundle bundle = new Bundle();

        private SavedState(Parcel source) {
            super(source);
            this.bundle = source.readBundle(SavedState.class.getClassLoader());
        }

        SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeBundle(bundle);
        }

        /**
         * Parcelable needs this CREATOR so that the framework can rebuild the state from a parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    /**
     * 设置圈子半径
     *
     * @param circleRadius 半径px
     */
    public void setCirRadius(int circleRadius) {
        this.circleRadius = circleRadius;
    }

    /**
     * 设置已完成颜色
     *
     * @param completeColor 颜色
     */
    public void setCompleteColor(int completeColor) {
        this.completeColor = completeColor;
    }

    /**
     * 设置完成圈子数量
     *
     * @param completeStepNum 圈子数量
     */
    public void setCompleteStepNum(int completeStepNum) {
        // Negative values are ignored and the previous count is kept.
        if (completeStepNum >= 0)
            this.completeStepNum = completeStepNum;
    }

    /**
     * 设置完成文字颜色
     *
     * @param completeTextColor 颜色
     */
    public void setCompleteTextColor(int completeTextColor) {
        this.completeTextColor = completeTextColor;
    }

    /**
     * 设置线宽
     *
     * @param lineWidth 线宽px
     */
    public void setLineWidth(int lineWidth) {
        // The paint is updated too, because initPaint copied the old width into it.
        this.lineWidth = lineWidth;
        mPaint.setStrokeWidth(this.lineWidth);
    }

    /**
     * 设置未完成颜色
     *
     * @param notCompleteColor 颜色
     */
    public void setNotCompleteColor(int notCompleteColor) {
        this.notCompleteColor = notCompleteColor;
    }

    /**
     * 设置未完成文字颜色
     *
     * @param notCompleteTextColor 颜色
     */
    public void setNotCompleteTextColor(int notCompleteTextColor) {
        this.notCompleteTextColor = notCompleteTextColor;
    }

    /**
     * 设置线段步长
     *
     * @param stepMargin 步长px
     */
    public void setStepMargin(int stepMargin) {
        this.stepMargin = stepMargin;
    }

    /**
     * 设置圈子个数
     *
     * @param stepNum 圈子个数
     */
    public void setStepNum(int stepNum) {
        // Counts not greater than the current completeStepNum are ignored, so when both counts
        // change, the order of the two setter calls decides whether this call takes effect.
        if (stepNum > this.completeStepNum)
            this.stepNum = stepNum;
    }

    /**
     * 设置文字大小
     *
     * @param textSize 文字大小px
     */
    public void setTextSize(float textSize) {
        // The paint is updated too, because initPaint copied the old size into it.
        this.textSize = textSize;
        mPaint.setTextSize(this.textSize);
    }
}
