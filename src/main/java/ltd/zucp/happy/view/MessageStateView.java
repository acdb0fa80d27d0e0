/*
 * Stacks a spinner and a failure icon, both centred in one frame, and shows at most one of them,
 * chosen from the message's sent status. Any other status, or a null message, hides both. Taps on
 * the failure icon are passed to the listener set through setListener, which may be null.
 */
package ltd.zucp.happy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import io.rong.imlib.model.Message;

/**
 * The send state beside a chat message: a spinner while sending, a warning mark when it failed
 * (tapping it asks the listener to retry), nothing once sent.
 */
public class MessageStateView extends FrameLayout {

    public interface StateListener {
        void onRetry();
    }

    private final ProgressBar progressBar;
    private final ImageView failedView;
    private StateListener listener;

    public MessageStateView(Context context) {
        this(context, null);
    }

    public MessageStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        failedView = new ImageView(context);
        failedView.setImageResource(android.R.drawable.ic_dialog_alert);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(failedView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The handler reads the listener field at tap time, so a listener set after construction
        // still receives taps.
        failedView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRetry();
            }
        });
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    public void setMessageState(Message message) {
        // A null message yields a null status, which matches neither case, so both children become
        // GONE.
        Message.SentStatus status = message == null ? null : message.getSentStatus();
        progressBar.setVisibility(status == Message.SentStatus.SENDING ? VISIBLE : GONE);
        failedView.setVisibility(status == Message.SentStatus.FAILED ? VISIBLE : GONE);
    }
}
