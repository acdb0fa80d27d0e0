package ltd.zucp.happy.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A seconds countdown shown as text ("12s"). setTime(seconds) sets the time, start() starts it; the listener
 * hears when it reaches zero.
 */
public class CountDown extends AppCompatTextView {

    public interface OnTimeCompleteListener {
        void onTimeComplete();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTimeCompleteListener listener;
    private int secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                setText("0s");
                if (listener != null) {
                    listener.onTimeComplete();
                }
                return;
            }
            setText(secondsLeft + "s");
            handler.postDelayed(this, 1000);
        }
    };

    public CountDown(Context context) {
        super(context);
    }

    public CountDown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTimeCompleteListener(OnTimeCompleteListener listener) {
        this.listener = listener;
    }

    /** Sets the countdown time in seconds. */
    public void setTime(int seconds) {
        handler.removeCallbacks(tick);
        secondsLeft = seconds;
        setText(seconds + "s");
    }

    /** Starts counting down from the time set. */
    public void start() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
