/*
 * Builds a floating banner that announces either a sent gift or a user joining a group.
 * bindGiftMessage fills the views from the message first; attachTo then adds the banner to the
 * activity's decor view in a vertical slot chosen by queuePosition and starts a 4.5 second
 * animation. The banner slides in from the left, holds, then fades while rising. At the end it
 * removes itself, resets the animating flag, notifies the caller's listener and drops the message.
 * While the animation runs, isAnimating and getGiftMessage expose that state to callers.
 */
package ltd.zucp.happy.view;

import de.hdodenhof.circleimageview.CircleImageView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.roommessages.AnimationGiftMessage;
import ltd.zucp.happy.service.AnimationService;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ScreenUtil;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.TextFormatUtils;
import ltd.zucp.happy.utils.ViewUtils;

public class GiftAnimationView {

    CircleImageView giftIconView;
    ImageView rankView;
    ImageView digitView0, digitView1, digitView2, digitView3;
    CircleImageView senderAvatar;
    ImageView priceBadge;
    TextView fromNameText;
    TextView toNameText;
    TextView sendLabel;
    LinearLayout senderInfoLayout;
    private View rootView;
    private Context context;
    private int queuePosition;
    private boolean animating = false;
    private AnimationGiftMessage giftMessage;

    /**
     * Holds the digit views in left-to-right order. showGiftCount indexes this list by digit
     * position, so the order here must match the layout.
     */
    ArrayList<ImageView> digitViews = new ArrayList<>(4);

    public GiftAnimationView(Context context, int queuePosition) {
        this.context = context;
        this.queuePosition = queuePosition;
        // Inflated without a parent; the real layout params are supplied in attachTo.
        rootView = LayoutInflater.from(context).inflate(R.layout.widget_gift_animation_layout, null);
        giftIconView = rootView.findViewById(R.id.gift_icon_view);
        rankView = rootView.findViewById(R.id.rank_view);
        digitView0 = rootView.findViewById(R.id.digit_view0);
        digitView1 = rootView.findViewById(R.id.digit_view1);
        digitView2 = rootView.findViewById(R.id.digit_view2);
        digitView3 = rootView.findViewById(R.id.digit_view3);
        senderAvatar = rootView.findViewById(R.id.sender_avatar);
        priceBadge = rootView.findViewById(R.id.price_badge);
        fromNameText = rootView.findViewById(R.id.from_name_text);
        toNameText = rootView.findViewById(R.id.to_name_text);
        sendLabel = rootView.findViewById(R.id.send_label);
        senderInfoLayout = rootView.findViewById(R.id.sender_info_layout);

        digitViews.add(digitView0);
        digitViews.add(digitView1);
        digitViews.add(digitView2);
        digitViews.add(digitView3);

        // glideOptions is declared below, but field initializers run before the constructor body,
        // so it is already set here. These options apply only to the digit images loaded through
        // loadDigitImage.
        glideOptions.placeholder(R.drawable.gift_icon_placeholder);
    }

    private ObjectAnimator createAnimator() {
        // Keyframe fractions are fractions of the 4500 ms duration. The view slides in from minus
        // half the screen width to 0 during the first 33% (about 1485 ms), then stays put. Alpha
        // holds at 1 until 77% (about 3465 ms), then drops to 0, while Y rises by 100 px over the
        // same last stretch.
        Keyframe k00 = Keyframe.ofFloat(0f, -(ScreenUtil.getScreenWidth() / 2f));
        Keyframe k0 = Keyframe.ofFloat(0.33f, 0f);
        Keyframe k1 = Keyframe.ofFloat(1f, 0f);

        Keyframe a0 = Keyframe.ofFloat(0f, 1f);
        Keyframe a1 = Keyframe.ofFloat(0.77f, 1f);
        Keyframe a2 = Keyframe.ofFloat(1f, 0f);

        // Reads the current translationY, so the animator must be built after attachTo has set the
        // slot offset; startAnimation is only called from there.
        Keyframe y00 = Keyframe.ofFloat(0f, rootView.getTranslationY());
        Keyframe y0 = Keyframe.ofFloat(0.77f, rootView.getTranslationY());
        Keyframe y1 = Keyframe.ofFloat(1f, rootView.getTranslationY() - 100f);

        PropertyValuesHolder xAni = PropertyValuesHolder.ofKeyframe("translationX", k00, k0, k1);
        PropertyValuesHolder alphaAni = PropertyValuesHolder.ofKeyframe("alpha", a0, a1, a2);
        PropertyValuesHolder yAni = PropertyValuesHolder.ofKeyframe("translationY", y00, y0, y1);

        return ObjectAnimator.ofPropertyValuesHolder(rootView, xAni, alphaAni, yAni);
    }

    public boolean isAnimating() {
        return animating;
    }

    public AnimationGiftMessage getGiftMessage() {
        return giftMessage;
    }

    public void bindGiftMessage(AnimationGiftMessage giftMessage) {
        this.giftMessage = giftMessage;
        // Marks the message as being displayed before any view is bound.
        this.giftMessage.setShowing(true);

        // A missing room-enter message means a gift banner; otherwise the banner announces a join
        // and the sender views are hidden.
        if (this.giftMessage.getRoomEnterMessage() == null) {
            ViewUtils.setViewVisible(sendLabel, true);
            ViewUtils.setViewVisible(senderAvatar, true);
            ViewUtils.setViewVisible(senderInfoLayout, true);

            //绑定人和礼物信息
            GlideImageEngine.getInstance().loadUrlImage(context, giftMessage.getFromUser().getAvatarUrl(), senderAvatar);
            fromNameText.setText(giftMessage.getFromUser().getNickName());
            toNameText.setTextColor(Color.WHITE);
            toNameText.setText(giftMessage.getToUser().getNickName());
            giftIconView.setDisableCircularTransformation(true);
            GlideImageEngine.getInstance().loadUrlImage(context, giftMessage.getGiftInfo().getGiftIcon(), giftIconView);
            // The badge depends on the total value, price times count. For example, price 600 with
            // count 20 gives 12000, which is above 10000, so the dark badge is used; a total of
            // exactly 10000 stays light.
            priceBadge.setBackgroundResource(giftMessage.getGiftInfo().getGiftPrice() * giftMessage.getGiftCount() > 10000 ? R.drawable.gift_price_badge_dark : R.drawable.gift_price_badge_light);
            showGiftCount(giftMessage.getGiftCount());

            // The lambda captures the parameter rather than the field, so the click still works
            // after the field is cleared at animation end.
            senderAvatar.setOnClickListener(v -> ChatRoomManager.getInstance().showUserProfile(giftMessage.getFromUser().getUserId()));
        } else {
            ViewUtils.setViewVisible(senderAvatar, false);
            ViewUtils.setViewVisible(sendLabel, false);
            ViewUtils.setViewVisible(senderInfoLayout, false);

            final int purpleColor = Color.parseColor("#FF6236FF");
            final int purpleColor2 = Color.parseColor("#FFB620E0");
            // For a join, the first line shows the prefix and the joiner's name in two colours.
            // The icon view shows the joiner's avatar with circular cropping switched back on.
            fromNameText.setText(TextFormatUtils.createTwoColorText("恭喜 ", giftMessage.getRoomEnterMessage().getUserInfo().getNickName(), purpleColor, purpleColor2));
            toNameText.setTextColor(purpleColor);
            toNameText.setText("加入[" + giftMessage.getRoomEnterMessage().getFamilyGroupChatModel().getName() + "]");
            giftIconView.setDisableCircularTransformation(false);
            GlideImageEngine.getInstance().loadUrlImage(context, giftMessage.getRoomEnterMessage().getUserInfo().getAvatarUrl(), giftIconView);
            priceBadge.setBackgroundResource(R.drawable.enter_message_badge);
        }
    }

    RequestOptions glideOptions = new RequestOptions();

    @SuppressLint("ResourceType")
    private void showGiftCount(int count) {
        String countString = String.valueOf(count);
        char[] digits = countString.toCharArray();
        // Shows at most four digits, each mapped to an image through rankIconIds indexed by the
        // digit's value. Count 137 fills the first three views with 1, 3 and 7 and clears the
        // fourth; count 12345 shows only 1234. This assumes a non-negative count, since '-' cannot
        // be parsed as a digit.
        int digitLen = Math.min(digits.length, 4);
        for (int i = 0; i < digitLen; i++) {
            int drawableIndex = Integer.parseInt(String.valueOf(digits[i]));
            loadDigitImage(digitViews.get(i), AnimationService.getInstance().rankIconIds[drawableIndex]);
        }
        // The views are reused for each message, so unused slots must be cleared or digits from a
        // longer earlier count would remain visible.
        if (digitLen < 4) {
            for (int i = digitLen; i < 4; i++) {
                digitViews.get(i).setImageDrawable(null);
            }
        }
    }

    private void loadDigitImage(ImageView digitView, int resId) {
        Glide.with(context).load(resId).apply(glideOptions).into(digitView);
    }

    public void attachTo(Activity parent, AnimatorListenerAdapter listener) {
        if (parent == null) {
            return;
        }
        // The banner is a fixed 40 dp high and spans the full width.
        int height = ScreenUtils.dpToPx(40);
        FrameLayout decorView = (FrameLayout) parent.getWindow().getDecorView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        // A view can have only one parent and addView throws if it already has one, so the banner
        // is detached from any earlier parent first.
        ViewParent parentView = rootView.getParent();
        if (parentView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parentView;
            viewGroup.removeView(rootView);
        }
        params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        final int realWidth = ScreenUtil.getScreenWidth();
        decorView.addView(rootView, params);

        rootView.setAlpha(1f);
        // Matches the first X keyframe so the slide starts without a jump.
        rootView.setX(-(realWidth / 2f));
        // Slot offset moves the banner upward from the vertical centre by height plus 50 px per
        // queue position. At 3x density (120 px high), position 2 gives -(240 + 100) = -340 px;
        // position 0 stays centred.
        rootView.setTranslationY(-(height * queuePosition + queuePosition * 50));

        startAnimation(decorView, listener);
    }

    private void startAnimation(final ViewGroup parent, AnimatorListenerAdapter listener) {
        ObjectAnimator animator = createAnimator();
        animator.setDuration(4500);
        animator.setRepeatCount(0);
        // Cleanup order matters: the view is removed and the flag reset before the caller's
        // listener runs. The message is cleared only after that, so the listener can still read
        // getGiftMessage.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rootView.setLayerType(View.LAYER_TYPE_NONE, null);
                parent.removeView(rootView);
                animating = false;

                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
                giftMessage = null;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // A hardware layer is used while alpha and translation animate, then released at
                // the end.
                rootView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                animating = true;
            }
        });
        animator.start();
    }

}
