/*
 * Cycles a list of texts through a TextSwitcher, one line at a time, sliding each new line up
 * while fading it in. A WeakHandler drives the loop: each message 0 advances currentIndex, shows
 * the matching text and schedules the next message 0 after switchInterval. The usual order is
 * setTextStyle, then setAnimTime to install the factory and animations, then setTextStillTime to
 * create the handler, then start; the handler must exist before start is called. Clicks on a shown
 * line report its position in the list to OnItemClickListener.
 */
package ltd.zucp.happy.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {
    /**
     * Internal list of the texts; setTextList and addTexts copy the caller's elements into it, so
     * later changes to the caller's list do not reach it.
     */
    private ArrayList<CharSequence> textList;
    private float textSize = 16;
    private int padding = 5;
    private int textColor = 0xff000000;
    /**
     * Only the value 3 counts as running for isRunning; start sets it.
     */
    private int status = 2;
    /**
     * Grows by one on every switch and is never wrapped; readers take it modulo the list size. The
     * value -1 means no text has been shown since the last setTextList.
     */
    private int currentIndex = -1;
    private long switchInterval = 3000;
    private Context context;

    public VerticalTextview(Context context) {
        this(context, null);
    }

    @Override
    public View makeView() {
        // Called by the switcher through setFactory; each child reads the style fields when it is
        // built, so setTextStyle only affects views made after it.
        final TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setMaxLines(1);
        tv.setPadding(padding, padding, padding, padding);
        tv.setTextColor(textColor);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setSingleLine(true);
        tv.setTextSize(textSize);
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        tv.setLayoutParams(layoutParams);
        tv.setClickable(true);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before the first switch (currentIndex -1) or with an empty list is
                // ignored, which also avoids a modulo by zero.
                if (onItemClickListener != null &&
                        textList.size() > 0 &&
                        currentIndex != -1) {
                    // Maps the ever-growing counter back to a list position, e.g. with 3 texts and
                    // currentIndex 4 the listener gets 1.
                    onItemClickListener.onItemClick(currentIndex % textList.size());
                }
            }
        });
        return tv;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            // Drops pending switch messages so the cycle stops once the view leaves the window.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * set animation duration
     *
     * @param duration
     */
    public void setAnimTime(long duration) {
        int childCount = getChildCount();
        // The factory is installed only while the switcher has no children, so repeated calls just
        // replace the animations instead of requesting more child views.
        if (childCount == 0) {
            // 设置Factory
            this.setFactory(this);
        }
        // Incoming text starts 50 pixels below its place and slides up while fading from alpha 0
        // to 1.
        TranslateAnimation topInAnim = new TranslateAnimation(Animation.ABSOLUTE, 0.0F,
                Animation.ABSOLUTE, 0.0F, Animation.ABSOLUTE, 50.0F, Animation.ABSOLUTE, 0.0F);
        AlphaAnimation alphaAnimIn = new AlphaAnimation(0.0F, 1.0F);

        AnimationSet inAnimSet = new AnimationSet(true);
        inAnimSet.setInterpolator(new AccelerateInterpolator());
        inAnimSet.addAnimation(topInAnim);
        inAnimSet.addAnimation(alphaAnimIn);
        inAnimSet.setDuration(duration);

        // Outgoing text moves 50 pixels up and fades out over the same duration, so both lines
        // scroll together.
        TranslateAnimation topOutAnim = new TranslateAnimation(Animation.ABSOLUTE, 0.0F,
                Animation.ABSOLUTE, 0.0F, Animation.ABSOLUTE, 0.0F, Animation.ABSOLUTE, -50.0F);
        AlphaAnimation alphaAnimOut = new AlphaAnimation(1.0F, 0.0F);

        AnimationSet outAnimSet = new AnimationSet(true);
        outAnimSet.addAnimation(topOutAnim);
        outAnimSet.addAnimation(alphaAnimOut);
        outAnimSet.setInterpolator(new AccelerateInterpolator());
        outAnimSet.setDuration(duration);

        this.setInAnimation(inAnimSet);
        this.setOutAnimation(outAnimSet);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public synchronized void setTextList(ArrayList<CharSequence> textList) {
        this.textList.clear();
        this.textList.addAll(textList);
        // Resetting to -1 makes the next tick show the first text of the new list.
        this.currentIndex = -1;
    }

    public void setTextStillTime(long time) {
        this.switchInterval = time;
        // The handler is created here, so this must run before start; the interval is read again
        // at every tick, so a new value applies from the next scheduling on.
        handler = new WeakHandler(this);
    }

    private OnItemClickListener onItemClickListener;

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        textList = new ArrayList<>();
    }

    public void setTextStyle(float size, int padding, int color) {
        this.textSize = size;
        this.padding = padding;
        this.textColor = color;
    }

    public void start() {
        status = 3;
        // Message 0 is handled without delay, so the first text appears without waiting a full
        // interval.
        handler.sendEmptyMessage(0);
    }

    private Handler handler;

    /**
     * Static and holding only a weak reference, so queued delayed messages do not keep the view
     * alive; once the view is collected, incoming messages are ignored.
     */
    public static class WeakHandler extends Handler {
        WeakReference<VerticalTextview> textViewRef;

        WeakHandler(VerticalTextview textView) {
            this.textViewRef = new WeakReference<>(textView);
        }

        @Override
        public void handleMessage(Message msg) {
            VerticalTextview view = textViewRef.get();
            if (view == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    // With an empty list nothing changes on screen, but the next tick is still
                    // scheduled, so texts added later start showing.
                    if (view.textList.size() > 0) {
                        view.currentIndex++;
                        view.setText(view.textList.get(view.currentIndex % view.textList.size()));
                    }
                    // Rescheduling from inside the handler keeps the cycle going until message 1
                    // or detaching removes the pending message 0.
                    view.handler.sendEmptyMessageDelayed(0, view.switchInterval);
                    break;
                case 1:
                    // Removes the queued switch, halting the cycle while leaving the current text
                    // on screen.
                    view.handler.removeMessages(0);
                    break;
                default:
            }
        }
    }

    public void replaceText(int index, String text) {
        // Indexes past the end are ignored; the screen is not updated until the cycle next reaches
        // that position.
        if (index >= textList.size())
            return;
        textList.set(index, text);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public synchronized void addTexts(ArrayList<CharSequence> datas) {
        // Appends without resetting currentIndex, so the cycle continues from where it was.
        this.textList.addAll(datas);
    }

    public boolean isRunning() {
        return status == 3;
    }
}
