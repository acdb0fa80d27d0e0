/*
 * Runs the panel area under the chat input, which shows either an emoji picker fragment or a voice
 * recording fragment in one container. The container is sized to the soft keyboard height saved in
 * preferences, or to 250dp until a height is saved, so that the panel can take the keyboard's
 * place. switchPanel is the single entry point: it works out the target panel, hides whichever
 * fragment was shown, adds or shows the target, and then tells the listener the new and old types.
 * A touch on the chat view only sets the container's visibility and leaves panelType as it is.
 */
package ltd.zucp.happy.message.chat;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.github.rockerhieu.emojicon.EmojiconsFragment;

import ltd.zucp.happy.R;
import ltd.zucp.happy.utils.PreferenceStore;
import ltd.zucp.happy.utils.ScreenUtils;

public class ChatInputPanel {
    private FragmentManager fragmentManager;
    private FrameLayout container;
    private int panelType = 0;//0-无 1-表情 2-声音
    private ChatBottomVoiceFragment voiceFragment;
    private EmojiconsFragment emojiFragment;
    private int keyboardHeight;
    /**
     * Stays true until a positive saved height has been applied; after that, restoreKeyboardHeight
     * reads no more preferences.
     */
    private boolean needsHeightUpdate = true;
    private Fragment currentFragment;
    private OnPanelSwitchListener listener;

    @SuppressLint("ClickableViewAccessibility")
    public ChatInputPanel(FrameLayout container, View chatView, FragmentManager fragmentManager) {
        this.container = container;
        this.fragmentManager = fragmentManager;
        // A stored value of zero or below counts as "not saved yet" and falls back to the 250dp
        // default.
        int savedHeight = PreferenceStore.getInstance().getInt("SOFT_KEY_BOARD_HEIGHT");
        if (savedHeight > 0) {
            keyboardHeight = savedHeight;
            needsHeightUpdate = false;
        } else {
            keyboardHeight = ScreenUtils.dpToPx(250.0F);
        }
        ScreenUtils.dpToPx(150.0F);
        // This assumes the container already has layout params from inflation.
        container.getLayoutParams().height = keyboardHeight;
        // Returning false leaves the event unconsumed, so the chat view still handles its own
        // touches, such as scrolling.
        chatView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    if (panelType != 0) {
                        // INVISIBLE keeps the container's space, unlike GONE in case 0, and
                        // panelType is unchanged, so a later switchPanel with the same type still
                        // counts as a toggle and closes it.
                        this.container.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
            return false;
        });
    }

    /**
     * Call this once a keyboard height may have been stored, for example after the keyboard has
     * been measured, so the container picks up the real height.
     */
    public void restoreKeyboardHeight() {
        if (needsHeightUpdate) {
            int h = PreferenceStore.getInstance().getInt("SOFT_KEY_BOARD_HEIGHT");
            if (h > 0) {
                keyboardHeight = h;
                needsHeightUpdate = false;
                container.getLayoutParams().height = keyboardHeight;
            }
        }
    }

    /**
     * Example: with the emoji panel open (1), switchPanel(1) turns type into 0 and closes it,
     * while switchPanel(2) hides the emoji fragment and shows the voice one.
     */
    public void switchPanel(int type) {
        int currentPanelType = panelType;
        // Closing when nothing is open returns before the listener is called.
        if (type == currentPanelType && type == 0) {
            return;
        }
        // selecting the open panel again closes it
        if (type != 0 && type == panelType) {
            type = 0;
        }
        panelType = type;
        switch (type) {
            case 1: {
                //显示表情面板
                int visibility = container.getVisibility();
                container.setVisibility(View.VISIBLE);
                // Looking the fragment up by tag first reuses one the FragmentManager already
                // holds, for example after recreation, instead of adding a second copy.
                if (emojiFragment == null) {
                    Fragment fragment = fragmentManager.findFragmentByTag("emojiFragment");
                    if (fragment instanceof EmojiconsFragment) {
                        emojiFragment = (EmojiconsFragment) fragment;
                    } else {
                        emojiFragment = EmojiconsFragment.newInstance(true);
                    }
                }
                // Case 0 does not clear currentFragment, so reopening the same panel commits a
                // hide and then, through the isHidden branch, a show.
                if (currentFragment != null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.hide(currentFragment);
                    transaction.commit();
                }
                if (!emojiFragment.isAdded()) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // The tag must match the findFragmentByTag lookup above for reuse to work.
                    transaction.add(R.id.inputPanelFl, emojiFragment, "emojiFragment");
                    transaction.commit();
                } else if (emojiFragment.isHidden()) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.show(emojiFragment);
                    transaction.commit();
                }
                currentFragment = emojiFragment;
            }
            break;
            case 2: {
                //显示语音面板
                int visibility = container.getVisibility();
                container.setVisibility(View.VISIBLE);
                if (voiceFragment == null) {
                    Fragment fragment = fragmentManager.findFragmentByTag("voiceFragment");
                    if (fragment instanceof ChatBottomVoiceFragment) {
                        voiceFragment = (ChatBottomVoiceFragment) fragment;
                    } else {
                        voiceFragment = ChatBottomVoiceFragment.newInstance();
                    }
                }
                if (currentFragment != null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.hide(currentFragment);
                    transaction.commit();
                }
                if (!voiceFragment.isAdded()) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.inputPanelFl, voiceFragment, "voiceFragment");
                    transaction.commit();
                } else if (voiceFragment.isHidden()) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.show(voiceFragment);
                    transaction.commit();
                }
                currentFragment = voiceFragment;
            }
            break;
            case 0: {
                //隐藏面板
                int visibility = container.getVisibility();
                if (currentFragment != null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.hide(currentFragment);
                    // Closing may happen after the host saved its state; commitAllowingStateLoss
                    // avoids the IllegalStateException that plain commit, used when showing, would
                    // throw.
                    transaction.commitAllowingStateLoss();
                }
                // GONE releases the space that the keyboard-height container held.
                container.setVisibility(View.GONE);
            }
            break;
        }
        if (this.listener != null) {
            // type here is the resolved value, so it is 0 when a toggle closed the panel, and
            // currentPanelType is the value from before this call.
            this.listener.onPanelSwitched(container, type, currentPanelType);
        }
    }

    public void setListener(OnPanelSwitchListener listener) {
        this.listener = listener;
    }

    /**
     * This can be nonzero while the container is INVISIBLE after a chat-view touch.
     */
    public int getPanelType() {
        return panelType;
    }

    public interface OnPanelSwitchListener {
        void onPanelSwitched(View container, int newPanelType, int oldPanelType);
    }
}
