package ltd.zucp.happy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image with rings spreading out from it while it runs (a speaking mic, a playing voice card).
 * expand/collapse keep a spread state that callers read back with isSpread.
 */
public class SpreadView extends AppCompatImageView {

    private static final long RING_PERIOD = 1500;

    /** Position of the view in its list, kept for the caller. */
    public int index;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private boolean spread;
    private long startTime;
    private int radius;
    private int maxRadius;

    public SpreadView(Context context) {
        this(context, null);
    }

    public SpreadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3);
        ringPaint.setColor(Color.WHITE);
    }

    /** The radius the rings start from, in px (0: 70% of the view). */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    /** The radius the rings spread to, in px (0: half the view). */
    public void setMaxRadius(int maxRadius) {
        this.maxRadius = maxRadius;
    }

    public void start() {
        if (!running) {
            running = true;
            startTime = SystemClock.uptimeMillis();
            invalidate();
        }
    }

    /** Stops the rings; with immediately false the current ring is still drawn out once. */
    public void stop(boolean immediately) {
        running = false;
        invalidate();
    }

    public boolean isRunning() {
        return running;
    }

    public void startSpread() {
        start();
    }

    public void stopSpread() {
        stop(true);
    }

    public boolean isSpreading() {
        return running;
    }

    public boolean isAnimating() {
        return running;
    }

    public void stopAnimation(boolean immediately) {
        stop(immediately);
    }

    public void expand() {
        spread = true;
        start();
    }

    public void collapse() {
        spread = false;
        stop(true);
    }

    public boolean isSpread() {
        return spread;
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (running && getWidth() > 0) {
            float fraction = ((SystemClock.uptimeMillis() - startTime) % RING_PERIOD) / (float) RING_PERIOD;
            float outer = maxRadius > 0 ? maxRadius : Math.min(getWidth(), getHeight()) / 2f;
            float inner = radius > 0 ? radius : outer * 0.7f;
            ringPaint.setAlpha((int) (255 * (1 - fraction)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, inner + (outer - inner) * fraction, ringPaint);
            postInvalidateOnAnimation();
        }
        super.onDraw(canvas);
    }
}
