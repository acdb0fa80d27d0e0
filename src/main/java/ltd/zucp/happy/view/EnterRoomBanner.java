/*
 * Announces a user entering a room with a banner view added to an activity's content frame and
 * animated across it. bindMessage must run first: it stores the message and fills in the icon and
 * text, plain or colored depending on whether the message has a special icon URL. show then either
 * loads that icon with Glide or goes straight to showWithAnimation. showWithAnimation attaches the
 * view and runs one of two animation sets; when the set ends, it detaches the view, clears the
 * message and calls the caller's listener.
 */
package ltd.zucp.happy.view;

import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.roommessages.EnterRoomMessage;
import ltd.zucp.happy.utils.ScreenUtils;

public class EnterRoomBanner {

  private View view;
  private ImageView avatarView;
  private TextView messageView;
  private boolean showing = false;
  private int bannerHeight;
  private EnterRoomMessage enterRoomMessage;
  private int verticalPadding;
  private int textStartPadding;

  public EnterRoomBanner(Context context) {
    view = LayoutInflater.from(context).inflate(R.layout.item_enter_room_banner, null);
    avatarView = (ImageView) view.findViewById(R.id.iv_icon);
    messageView = (TextView) view.findViewById(R.id.tv_message);
    bannerHeight = ScreenUtils.dpToPx(48.0f);
    verticalPadding = ScreenUtils.dpToPx(10.0f);
    textStartPadding = ScreenUtils.dpToPx(15.0f);
  }

  /**
   * anim1 brings the banner in from one banner width to the right over 500 ms while shifting it
   * down by half the parent's height; anim2 starts at 1500 ms and moves it one width left over 500
   * ms, so the set ends, and the end listener fires, at 2000 ms.
   */
  private AnimationSet createSpecialAnimation() {
    AnimationSet set = new AnimationSet(true);
    set.setInterpolator(new DecelerateInterpolator());
    Animation anim1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f);
    anim1.setDuration(500);
    anim1.setRepeatCount(0);
    Animation anim2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
    anim2.setDuration(500);
    anim2.setStartOffset(1500);
    anim2.setRepeatCount(0);
    set.addAnimation(anim1);
    set.addAnimation(anim2);
    return set;
  }

  /**
   * anim1 brings the banner from one width to the right to 35% of its width to the right over 300
   * ms, shifted down half the parent's height; from 1300 ms it rises a tenth of the parent's
   * height and fades out over 300 ms, so the set ends at 1600 ms.
   */
  private AnimationSet createNormalAnimation() {
    AnimationSet set = new AnimationSet(true);
    set.setInterpolator(new DecelerateInterpolator());
    Animation anim1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.35f, Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f);
    anim1.setDuration(300);
    anim1.setRepeatCount(0);
    Animation anim3 = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, -0.1f);
    anim3.setDuration(300);
    anim3.setStartOffset(1300);
    Animation anim4 = new AlphaAnimation(1.0f, 0.0f);
    anim4.setDuration(300);
    anim4.setStartOffset(1300);
    set.addAnimation(anim1);
    set.addAnimation(anim3);
    set.addAnimation(anim4);
    return set;
  }

  public boolean isShowing() {
    return showing;
  }

  public EnterRoomMessage getEnterRoomMessage() {
    return enterRoomMessage;
  }

  /**
   * Requires a non-null message with user info, and flags it with setAnim(true). Without a special
   * icon, the default icon, paddings and white text are set here; with one, only the colored text
   * is set, and show sets the icon and paddings when the load finishes.
   */
  public void bindMessage(EnterRoomMessage message) {
    this.enterRoomMessage = message;
    String username = message.getSpecialName();
    String icon = message.getSpecial();
    String nickname = message.getUserInfo().getNickName();
    message.setAnim(true);
    if (TextUtils.isEmpty(icon)) {
      avatarView.setImageResource(R.drawable.ic_enter_room);
      avatarView.setPadding(0, verticalPadding, 0, verticalPadding);
      messageView.setText(String.format("%s 进入房间", nickname));
      messageView.setPadding(textStartPadding, 0, 0, 0);
      messageView.setTextColor(0xFFFFFFFF);
    } else {
      // Example: special name "VIP" and nickname "Amy" give "VIP Amy 驾临房间", colored 0 to 4 white,
      // 4 to 7 yellow and 7 to 12 white; the last length of 5 is the space plus the four suffix
      // characters.
      String text = username + " ";
      SpannableString spannableString = buildColoredText(text + nickname + " 驾临房间", 0xFFFFFFFF, Color.parseColor("#FFE248"), 0xFFFFFFFF, text.length(), nickname.length(), 5);
      messageView.setText(spannableString);
    }
  }

  /**
   * Needs bindMessage first, since it reads the stored message. A null activity returns without
   * showing anything or calling the listener. Both load outcomes pass true and get the 2000 ms
   * set; an empty icon passes false for the 1600 ms one.
   */
  public void show(final Activity activity, final AnimatorListenerAdapter listener) {
    if (activity == null) {
      return;
    }
    if (!TextUtils.isEmpty(enterRoomMessage.getSpecial())) {
      // The banner and the listener wait for the image to load; if it fails, the fixed icon is used.
      Glide.with(activity).load(enterRoomMessage.getSpecial()).into(new SimpleTarget<Drawable>() {
        @Override
        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
          avatarView.setImageDrawable(resource);
          avatarView.setPadding(0, 0, 0, 0);
          messageView.setPadding(ScreenUtils.dpToPx(48.0f), 0, 0, 0);
          showWithAnimation(activity, listener, true);
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
          avatarView.setImageResource(R.drawable.ic_enter_room);
          avatarView.setPadding(0, verticalPadding, 0, verticalPadding);
          messageView.setPadding(textStartPadding, 0, 0, 0);
          showWithAnimation(activity, listener, true);
        }
      });
    } else {
      showWithAnimation(activity, listener, false);
    }
  }

  private void showWithAnimation(Activity activity, AnimatorListenerAdapter listener, boolean isNormal) {
    showing = true;
    FrameLayout content = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight);
    // A view may have only one parent, so it is detached from any earlier container before
    // addView, which would otherwise throw IllegalStateException.
    ViewParent viewParent = view.getParent();
    if (viewParent instanceof ViewGroup) {
      ((ViewGroup) viewParent).removeView(view);
    }
    content.addView(view, params);
    Animation animation;
    // 有特效图标时使用特效动画
    if (isNormal) {
      animation = createSpecialAnimation();
    } else {
      animation = createNormalAnimation();
    }
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // On a finishing activity the view is not removed; state is reset and the listener is
        // told, with null as its Animator argument.
        if (activity.isFinishing()) {
          showing = false;
          if (listener != null) {
            listener.onAnimationEnd(null);
          }
          enterRoomMessage = null;
          return;
        }
        // The drawable is cleared at once; removal is posted to the content frame so it runs after
        // this animation callback returns rather than inside it.
        avatarView.setImageDrawable(null);
        content.post(() -> {
          content.removeView(view);
          showing = false;
          if (listener != null) {
            listener.onAnimationEnd(null);
          }
          enterRoomMessage = null;
        });
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    view.startAnimation(animation);
  }

  /**
   * Colors three consecutive ranges: [0, startLength), the next centerLength characters, then
   * endLength more. If a range passes the end of the text, setSpan throws; the catch swallows it,
   * so the string keeps only the spans set before that point.
   */
  private SpannableString buildColoredText(String text, int startColor, int centerColor, int endColor, int startLength, int centerLength, int endLength) {
    SpannableString spannableString = new SpannableString(text);
    try {
      spannableString.setSpan(new ForegroundColorSpan(startColor), 0, startLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
      ForegroundColorSpan span = new ForegroundColorSpan(centerColor);
      spannableString.setSpan(span, (startLength), (startLength + centerLength), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
      spannableString.setSpan(new ForegroundColorSpan(endColor), startLength + centerLength, startLength + centerLength + endLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    } catch (Exception e) {
    }
    return spannableString;
  }
}
