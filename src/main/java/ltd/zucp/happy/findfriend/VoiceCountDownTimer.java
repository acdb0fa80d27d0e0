/*
 * Countdown that forwards each tick and the final finish to optional listeners, so callers
 * subscribe instead of subclassing.
 */
package ltd.zucp.happy.findfriend;

import android.os.CountDownTimer;

public class VoiceCountDownTimer extends CountDownTimer {
    /**
     * Either listener may be null, and each is read only when its event fires, so replacing one
     * mid-countdown affects the next event.
     */
    private FinishListener finishListener;
    private TickListener tickListener;

    public VoiceCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setTickListener(TickListener tickListener) {
        this.tickListener = tickListener;
    }

    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    public void onFinish() {
        // With no listener set, the finish passes unnoticed; ticks below behave the same way.
        if (finishListener != null) {
            finishListener.onCountDownFinish();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (tickListener != null) {
            tickListener.onCountDownTick(millisUntilFinished);
        }
    }

    public interface TickListener {
        void onCountDownTick(long millisUntilFinished);
    }

    public interface FinishListener {
        void onCountDownFinish();
    }
}
