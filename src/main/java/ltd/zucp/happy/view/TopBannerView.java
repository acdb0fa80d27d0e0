/*
 * Shows a one-shot banner that slides in from the right into an activity's content frame, 65dp
 * below the top. The banner shows an icon, message, avatar and an optional button. setContent
 * fills the views, and showInActivity attaches the banner and starts an animation chain. The chain
 * slides in, scrolls the message left by changing its padding, then slides out. When the chain
 * ends, the banner is removed, the caller's listener runs and showing returns to false. The button
 * either opens the stored link or switches the user into the stored room.
 */
package ltd.zucp.happy.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ScreenUtil;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.WebUrlActionUtil;

public class TopBannerView implements View.OnClickListener {
    private View rootView;
    private TextView titleView;
    private ImageView iconView;
    private ImageView avatarView;
    private Button actionButton;
    private Context context;
    /**
     * Rebuilt on every show so that each run has fresh animators and a single end listener.
     */
    private AnimatorSet animatorSet;
    private long roomId;
    private String link;
    /**
     * True from showInActivity until the animation chain ends; callers can read it to avoid
     * overlapping banners.
     */
    private boolean showing = false;
    private boolean hasButton = false;
    private int buttonBackground;
    private int topMargin;

    public TopBannerView(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_top_banner, null);
        iconView = (ImageView) rootView.findViewById(R.id.icon);
        titleView = (TextView) rootView.findViewById(R.id.title);
        actionButton = (Button) rootView.findViewById(R.id.button);
        avatarView = (ImageView) rootView.findViewById(R.id.avatar);
        topMargin = ScreenUtils.dpToPx(65);
        actionButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no link, the button switches rooms. It uses the current activity, or the top
        // activity when there is no current one, and gives up when neither exists.
        if (TextUtils.isEmpty(link)) {
            AppCompatActivity activity = BaseActivity.getCurrentActivity() == null
                    ? BaseActivity.getTopActivity() : BaseActivity.getCurrentActivity();
            if (activity == null) {
                return;
            }
            // Already in the target room: show a toast and stop.
            if (ChatRoomManager.getInstance().getRoomId() == roomId) {
                ToastUtils.showShort("您已在当前房间!");
                return;
            }
            // A positive id means a room is active; it is left before the new one is entered.
            if (ChatRoomManager.getInstance().getRoomId() > 0) {
                //离开前一个
                ChatRoomManager.getInstance().leaveRoom(ChatRoomManager.getInstance().getRoomId());
            }
            ChatRoomManager.enterRoom(activity, roomId);

        } else {
            WebUrlActionUtil.openUrl(link);
        }
    }

    private void buildAnimations() {
        animatorSet = new AnimatorSet();
        // Slides the banner from one screen width to the right of its resting position back to 0
        // over 500ms.
        ObjectAnimator left2Right = ObjectAnimator.ofFloat(rootView, "translationX",
                ScreenUtil.getScreenWidth(), 0);
        left2Right.setDuration(500);
        left2Right.setRepeatCount(0);
        // Grows a negative left padding on the title so the text scrolls left. Example: a 1080px
        // screen with 75dp = 225px gives -(int)(0.7 * 855) = -598.
        ValueAnimator topMsgAnimation = ValueAnimator.ofInt(0,
                -(int) (0.7 * (ScreenUtil.getScreenWidth() - ScreenUtils.dpToPx(75))));
        topMsgAnimation.setDuration(1500);
        // Holds the message still for 3.5s before the 1.5s scroll.
        topMsgAnimation.setStartDelay(3500);
        topMsgAnimation.setRepeatCount(0);
        topMsgAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                titleView.setPadding(value, 0, 0, 0);
            }
        });
        ObjectAnimator right2Left = ObjectAnimator.ofFloat(rootView, "translationX",
                0, -ScreenUtil.getScreenWidth());
        right2Left.setDuration(500);
        right2Left.setRepeatCount(0);
        // Order: slide in (500ms), then the delayed scroll (3.5s + 1.5s), then slide out (500ms),
        // about 6 seconds in total.
        animatorSet.play(topMsgAnimation).before(right2Left).after(left2Right);
    }

    public boolean isShowing() {
        return showing;
    }

    public void setContent(int icon, CharSequence msg, boolean showButton, long roomId, String link
            , int buttonBackground, boolean showResImage, int imageRes, String avatarUrl, int backgroundRes) {
        this.roomId = roomId;
        this.link = link;
        iconView.setImageResource(icon);
        titleView.setText(msg);
        // Resets any scroll left from the previous banner.
        titleView.setPadding(0, 0, 0, 0);
        hasButton = showButton;
        this.buttonBackground = buttonBackground;
        // Clears the avatar image and background so nothing from the previous banner remains.
        avatarView.setImageDrawable(null);
        avatarView.setBackground(null);
        if (backgroundRes > 0) {
            avatarView.setBackgroundResource(backgroundRes);
        }
        // With a resource image and no background resource, the image becomes the avatar
        // background. With a background resource, the image draws on top of it. Without a resource
        // image, the avatar is loaded from avatarUrl.
        if (showResImage) {
            if (imageRes > 0) {
                if (backgroundRes == 0) {
                    avatarView.setBackgroundResource(imageRes);
                } else {
                    avatarView.setImageResource(imageRes);
                }
            }
        } else {
            GlideImageEngine.getInstance().loadImage(context, avatarUrl, avatarView);
        }
    }

    private void addToWindow(ViewManager manager, AnimatorListenerAdapter listener, ViewGroup.LayoutParams params, Activity currentActivity) {
        // Detaches from any earlier parent so a banner still attached can be added again without
        // Android throwing.
        ViewParent viewParent = rootView.getParent();
        if (viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).removeView(rootView);
        }
        manager.addView(rootView, params);
        if (hasButton) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setBackgroundResource(buttonBackground);
        } else {
            actionButton.setVisibility(View.GONE);
        }
        int screenWidth = ScreenUtil.getScreenWidth();
        // Starts one screen width to the right so the banner is not seen at its resting spot
        // before the slide-in runs.
        rootView.setX(screenWidth);
        titleView.setPadding(0, 0, 0, 0);
        buildAnimations();
        animatorSet.start();
        // The listener is added right after start; this works because the end event arrives only
        // after the roughly 6 second chain.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // When the activity is finishing, the view is left in place and only the listener
                // and the showing flag are updated.
                if (currentActivity != null && currentActivity.isFinishing()) {
                    if (listener != null) {
                        listener.onAnimationEnd(animation);
                    }
                    showing = false;
                    return;
                }
                iconView.setImageDrawable(null);
                avatarView.setImageDrawable(null);
                avatarView.setBackground(null);
                // Removes the banner from the content frame it was added to, after clearing its
                // images.
                manager.removeView(rootView);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
                showing = false;
            }
        });
    }

    /**
     * @param currentActivity 动画结束后检测当前activity是否正在finishing
     */
    public void showInActivity(Activity currentActivity, AnimatorListenerAdapter listener) {
        // A null or finishing activity returns before showing is set, so the flag stays false.
        if (currentActivity == null) {
            return;
        }
        if (currentActivity.isFinishing()) {
            return;
        }
        HappyLog.logInfoTag("TopAnimationView", "showToActivity...");
        showing = true;
        FrameLayout container = currentActivity.getWindow().getDecorView()
                .findViewById(android.R.id.content);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        // Full width and wrap-content height, anchored at top-right and pushed down by the 65dp
        // margin.
        params.gravity = Gravity.RIGHT | Gravity.TOP;
        addToWindow(container, listener, params, currentActivity);
    }

}
