/*
 * Shows a small menu beside a mic seat with choices to put a user on the seat, lock or unlock it,
 * and set or clear it as the boss seat. The caller sets a listener and a type, then calls show
 * with the seat's Mic. refreshButtons adapts the labels and visibility to that Mic. A click hands
 * the seat position and the opposite of its current state to the listener, then closes the menu.
 */
package ltd.zucp.happy.chatroom;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.Mic;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.utils.ScreenUtils;

public class MicClickPopupWindow extends PopupWindow implements View.OnClickListener {

    public void setListener(MicListener listener) {
        this.listener = listener;
    }

    /**
     * Any click routed through this listener only closes the menu.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    @BindView(R.id.up_user_mic)
    TextView upUserMic;
    @BindView(R.id.up_close_mic)
    TextView upCloseMic;
    @BindView(R.id.set_boss_mic)
    TextView setBossMic;
    @BindView(R.id.line_up_mic)
    TextView lineUpMic;
    @BindView(R.id.line)
    View lineView;
    private MicListener listener;
    /**
     * A type of 1 hides the boss-seat option, and any other value shows it.
     */
    private int type;
    /**
     * Seat the menu was last shown for; show sets it and the click handler reads it, so show must
     * run before any click.
     */
    Mic mic;

    @OnClick({R.id.up_user_mic, R.id.up_close_mic, R.id.set_boss_mic})
    public void onViewClicked(View view) {
        // With no listener a click does nothing and the menu stays open.
        if (listener == null) {
            return;
        }
        int pos = mic.getPos();
        // An empty seat has user id 0, and in that case the current user's id is sent instead.
        long userId = mic.getUser_id() == 0 ? UserManager.getInstance().getUserId() : mic.getUser_id();
        switch (view.getId()) {
            case R.id.up_user_mic:
                listener.onUpMic(true, pos, mic.getGuard_type());
                break;
            case R.id.up_close_mic:
                // is_lock 0 means the seat is open, so true asks to lock it, and a locked seat
                // asks to unlock it.
                listener.onLockMic(mic.getIs_lock() == 0, pos, userId);
                break;
            case R.id.set_boss_mic:
                // Likewise, true asks to make the seat the boss seat when it is not one yet.
                listener.onBossMic(mic.getIs_boss() == 0, pos, userId);
                break;
            default:
                break;
        }
        dismiss();
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Of these callbacks, only onUpMic, onLockMic and onBossMic are called from this class.
     */
    interface MicListener {
        void onUserUp(boolean isOn, int pos, long userId);

        void onUpMic(boolean isUpMic, int pos, int guardType);

        void onLockMic(boolean isLock, int pos, long userId);

        void onBossMic(boolean isBoss, int pos, long userId);

        void onMicSelected(Mic mic, long userId);

        void queueForGuardMic(int guardType);

        void queueForMic();
    }

    private View rootView;

    public MicClickPopupWindow(Context context) {
        super(context);
        initView(context);
    }

    public void initView(final Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.pop_mic_setting, null, false);
        ButterKnife.bind(this, rootView);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景
        setOutsideTouchable(true);
        // The menu takes no focus, so the window behind it keeps input while the menu is open.
        setFocusable(false);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setTouchable(true);
    }

    public void show(View view, Mic mic) {
        this.mic = mic;
        refreshButtons();
        // The 28dp offset moves the menu right of and up from the anchor's bottom-left corner.
        int diff = ScreenUtils.dpToPx(28);
        showAsDropDown(view, diff, -diff);
    }

    private void refreshButtons() {
        if (type == 1) {
            setBossMic.setVisibility(View.GONE);
        } else {
            if (mic.getIs_boss() == 0) {
                setBossMic.setText("设置老板位");
            } else {
                setBossMic.setText("取消老板位");
            }
        }
        // A locked seat cannot take a user, so upUserMic and lineUpMic are hidden, and the lock
        // option reads as unlock.
        if (mic.getIs_lock() == 0) {
            upCloseMic.setText("封闭该麦位");
            upUserMic.setVisibility(View.VISIBLE);
            lineUpMic.setVisibility(View.VISIBLE);
        } else {
            upUserMic.setVisibility(View.GONE);
            lineUpMic.setVisibility(View.GONE);
            upCloseMic.setText("解锁该麦位");
        }
    }
}
