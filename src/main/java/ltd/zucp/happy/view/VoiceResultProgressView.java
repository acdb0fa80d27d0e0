/*
 * Draws a circular percentage ring: a full background circle, a gradient arc for the progress and
 * a centred "N%" label. setValue animates from 0 to the target over 2000 ms; each animator step
 * converts the 0–100 value to degrees in progress and calls invalidate so onDraw repaints.
 * onSizeChanged fills arcRect and the centre that every drawing step relies on.
 */
package ltd.zucp.happy.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import ltd.zucp.happy.utils.ScreenUtils;

public class VoiceResultProgressView extends View {
    private Paint strokePaint;
    private Paint textPaint;
    private Paint progressPaint;
    private RectF arcRect = new RectF();
    private float bigTextSize = ScreenUtils.spToPx(18);
    private float smallTextSize = ScreenUtils.spToPx(12);
    private int backgroundColor = Color.parseColor("#DEBDF2");
    private int strokeWidth = ScreenUtils.dpToPx(4.0F);

    private int[] gradientColors = {Color.parseColor("#4DB8F2"), Color.parseColor("#68FDFF")};
    private SweepGradient sweepGradient;

    /**
     * Stored in degrees (0–360), not percent; onDraw turns it back into a percentage for the
     * label.
     */
    private int progress = 0;
    private int maxValue = 100;
    private int centerX, centerY;

    public VoiceResultProgressView(Context context) {
        this(context, null);
    }

    public VoiceResultProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceResultProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);
        strokePaint.setTextAlign(Paint.Align.CENTER);

        // Copies the stroke settings so the progress arc shares width and style but gets its own
        // colour and shader.
        progressPaint = new Paint(strokePaint);

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#FFFFFF"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(bigTextSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        strokePaint.setColor(backgroundColor);
        // A sweep of 360 draws the whole circle; a start angle of 360 is the same as 0.
        canvas.drawArc(arcRect, 360, 360, false, strokePaint);

        // draw big text
        String bigText = String.valueOf((int) Math.ceil((double) progress / 360d * 100d));
        // The label reverses the degree conversion and rounds up, e.g. setValue(33) gives progress
        // 118 (118.8 truncated), and 118/360*100 = 32.78 shows as 33.
        textPaint.setTextSize(bigTextSize);
        Paint.FontMetrics bigPaintFontMetrics = textPaint.getFontMetrics();
        float bigTextHeight = bigPaintFontMetrics.top;
        float bigTextLineB = bigPaintFontMetrics.bottom;
        float bigTextWidth = textPaint.measureText(bigText);

        // draw small text
        float textStartY = (int) ((centerY - bigTextHeight / 2) - bigTextLineB / 2);
        // The big baseline drops below centerY by half the ascent (top is negative) less half the
        // descent, roughly centring the digits; the "%" baseline is that baseline shifted by half
        // the difference of the two descents, so both share a bottom line.
        textPaint.setTextSize(smallTextSize);
        Paint.FontMetrics smallPaintFontMetrics = textPaint.getFontMetrics();
        int smallTextVerticalStart = (int) (bigTextLineB / 2 + textStartY -
                smallPaintFontMetrics.bottom / 2);
        float smallTextWidth = textPaint.measureText("%");
        float startX = centerX;
        // Digits and "%" are centred as one group on centerX: with digits 40 px and "%" 10 px
        // wide, the digits span centerX-25 to centerX+15 and "%" spans centerX+15 to centerX+25.
        canvas.drawText("%", startX + (bigTextWidth + smallTextWidth) / 2 - smallTextWidth / 2,
                smallTextVerticalStart, textPaint);

        // draw big text
        textPaint.setTextSize(bigTextSize);
        canvas.drawText(bigText, startX - (bigTextWidth + smallTextWidth) / 2 + bigTextWidth / 2,
                textStartY, textPaint);


        // The gradient is built on first draw from the colours and centre of that moment and
        // reused on later draws.
        if (sweepGradient == null) {
            sweepGradient = new SweepGradient(centerX, centerY, gradientColors, null);
        }
        progressPaint.setShader(sweepGradient);
        // Rotating after the text leaves the label upright and moves the arc start from 3 o'clock
        // to 12 o'clock, so progress grows clockwise from the top.
        canvas.rotate(-90, centerX, centerY);
        canvas.drawArc(arcRect, 360, progress, false, progressPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The ring fits the smaller side and is inset by half the stroke width so the stroke stays
        // inside the view; e.g. w 200, h 100 and an 8 px stroke give a rect from (54,4) to
        // (146,96).
        int min = Math.min(w, h);
        centerX = w / 2;
        centerY = h / 2;
        arcRect.left = centerX - min / 2f + strokeWidth / 2f;
        arcRect.right = centerX + min / 2f - strokeWidth / 2f;
        arcRect.top = centerY - min / 2f + strokeWidth / 2f;
        arcRect.bottom = centerY + min / 2f - strokeWidth / 2f;
    }

    public void setColors(int[] gradientColors) {
        this.gradientColors = gradientColors;
    }

    public void setValue(int value) {
        // Values above maxValue are clamped to it; the animation always starts from 0.
        this.animateTo(0, value > maxValue ?
                maxValue : value, 2000);
    }

    private ValueAnimator animator;

    private void animateTo(int from, int to, long duration) {
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Object currentValue = animation.getAnimatedValue();
                // Converts the boxed animated value to an int through its string form.
                int valueI = Integer.valueOf(String.valueOf(currentValue));
                // e.g. an animated value of 50 becomes 180 degrees, half the ring.
                progress = (int) ((valueI / 100f) * 360);
                invalidate();
            }
        });
        animator.start();
    }
}
