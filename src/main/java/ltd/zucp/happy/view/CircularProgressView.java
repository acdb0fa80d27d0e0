/*
 * Draws a progress ring in two passes: a full background circle, then a round-capped arc that
 * starts at the top and sweeps progress over maxProgress of a full turn. setProgress(int) changes
 * progress at once and cancels any running animation. animateTo instead drives a linear
 * ValueAnimator that writes progress and invalidates on each frame. pause and resume act on that
 * single animator, and the paused flag is cleared whenever the animator is cancelled or replaced.
 * Detaching from the window cancels the animator so no frame updates continue after the view is
 * gone.
 */
package ltd.zucp.happy.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

/**
 * A ring that fills clockwise with the progress (recording and voice-card playback). The progress can
 * be set (optionally animated) or run from 0 to the maximum over a duration, with pause/resume.
 */
public class CircularProgressView extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int maxProgress = 100;
    private int progress;
    private ValueAnimator animator;
    private boolean paused;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke is 3dp in pixels, e.g. 9px at density 3.0; both paints share it so the background
        // ring and the progress arc line up exactly.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(stroke);
        backgroundPaint.setColor(Color.parseColor("#33FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
    }

    public void setProgressColors(int progressColorRes, int backgroundColorRes) {
        progressPaint.setColor(ContextCompat.getColor(getContext(), progressColorRes));
        backgroundPaint.setColor(ContextCompat.getColor(getContext(), backgroundColorRes));
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        // Clamped to at least 1 because onDraw divides by maxProgress; 0 or a negative value
        // becomes 1.
        this.maxProgress = Math.max(1, maxProgress);
        invalidate();
    }

    public void setProgress(int progress) {
        // Cancels first so a running animation cannot overwrite this value on its next frame.
        cancelAnimator();
        this.progress = progress;
        invalidate();
    }

    /** Animates from the current progress to the given one. */
    public void setProgress(int progress, long duration) {
        // The start value is the progress as last written, which may be mid-animation, since it is
        // read before animateTo cancels the old animator.
        animateTo(this.progress, progress, duration);
    }

    /** Runs from 0 to max over the duration. */
    public void startProgressAnimation(int max, long duration) {
        setMaxProgress(max);
        animateTo(0, max, duration);
    }

    public void startProgress(int max, long duration, boolean fromStart) {
        setMaxProgress(max);
        // With fromStart false the fill continues from the current progress, e.g. at 40 of 100 the
        // remaining 60 are filled over the full duration, not a shortened one.
        animateTo(fromStart ? 0 : progress, max, duration);
    }

    public void pause() {
        if (animator != null && animator.isRunning()) {
            animator.pause();
            paused = true;
        }
    }

    public void resume() {
        // Only an animator that pause() actually stopped is resumed; the flag is cleared either
        // way.
        if (animator != null && paused) {
            animator.resume();
        }
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    private void animateTo(int from, int to, long duration) {
        cancelAnimator();
        // A zero or negative duration jumps straight to the target instead of animating.
        if (duration <= 0) {
            progress = to;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (int) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        paused = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimator();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the oval by half the stroke width, because a stroke is centred on its path and
        // would otherwise be clipped at the view edges.
        float inset = progressPaint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, 0, 360, false, backgroundPaint);
        // The sweep starts at -90 degrees (12 o'clock) and is capped at a full circle: progress 25
        // of 100 sweeps 90 degrees, and 150 of 100 still sweeps 360. The 360f factor makes the
        // division float, so small fractions are not truncated to zero.
        canvas.drawArc(oval, -90, 360f * Math.min(progress, maxProgress) / maxProgress, false, progressPaint);
    }
}
