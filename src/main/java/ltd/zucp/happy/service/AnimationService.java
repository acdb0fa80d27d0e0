/*
 * Queues and plays in-room animation effects through one Handler: full-screen SVGA clips and
 * gift-box popups, sliding gift banners, room-entry banners and a top-of-screen broadcast banner.
 * Public add methods put data into lists or sparse arrays under a per-queue read/write lock, then
 * post a message code. handleMessage sends each code to a show method, which picks the next
 * pending entry, binds it to a pooled or lazily created view and attaches that view to the current
 * activity. Each view's end callback removes its entry and posts the same code again while more
 * remain, so each queue advances one step per completion. init must run before getInstance returns
 * anything, and clearAll, releaseSvga and clearTopLevel drop queued work.
 */
package ltd.zucp.happy.service;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGACallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import ltd.zucp.happy.R;
import ltd.zucp.happy.activity.MainActivity;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.chatroom.ChatRoomActivity;
import ltd.zucp.happy.chatroom.dialog.BoxGiftPopWindow;
import ltd.zucp.happy.data.LuckyRankInfoModel;
import ltd.zucp.happy.data.TopLevelGiftAnimation;
import ltd.zucp.happy.data.roommessages.AnimationGiftMessage;
import ltd.zucp.happy.data.roommessages.EnterRoomMessage;
import ltd.zucp.happy.data.roommessages.GiftBoxMessage;
import ltd.zucp.happy.data.socket.LuckyRankList;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.utils.PreferenceStore;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.SvgaUtils;
import ltd.zucp.happy.utils.TextFormatUtils;
import ltd.zucp.happy.view.EnterRoomBanner;
import ltd.zucp.happy.view.FloatingEntryView;
import ltd.zucp.happy.view.GiftAnimationView;
import ltd.zucp.happy.view.TopBannerView;

public class AnimationService {

  private static final String TAG = "AnimationService";

  /**
   * One message code per queue, so removeMessages can cancel pending posts of one kind without
   * touching the others.
   */
  private static final int MSG_TYPE_MOVE_GIFT = 1001;
  private static final int MSG_TYPE_SVGA = 1000;
  private static final int MSG_TYPE_ENTER = 1002;
  private static final int MSG_TYPE_TOP_LEVEL = 1003;

  private Context context;
  private static AnimationService instance;
  /**
   * Pool of entry banners, grown to at most 10 by acquireEnterView and after that reused once a
   * banner is neither showing nor bound.
   */
  private ArrayList<EnterRoomBanner> enterViews = new ArrayList<>(10);
  /**
   * Pending messages stay in these lists while their view is on screen and leave only when the
   * view's end callback calls removeEnterMessage or removeGiftMessage.
   */
  private ArrayList<EnterRoomMessage> enterMessages = new ArrayList<>();
  private ArrayList<AnimationGiftMessage> giftMessages = new ArrayList<>();
  /**
   * Gift-box messages keyed by box message id; an id found here makes nextSvgaItem treat the queue
   * entry as a popup instead of an SVGA clip.
   */
  private LongSparseArray<GiftBoxMessage> boxMessages = new LongSparseArray<>();

  /**
   * Prebuilt items from addSvgaItem, returned as they are by nextSvgaItem so their title, text and
   * image reach the player.
   */
  private LongSparseArray<AnimationItem> itemsById = new LongSparseArray<>();
  /**
   * Pool of at most 4 sliding gift views; the index given at creation is the pool size at that
   * moment, so 0 to 3.
   */
  private ArrayList<GiftAnimationView> moveViews = new ArrayList<>(4);
  /**
   * The player and popup are held weakly and rebuilt on demand when the referent is gone or when
   * clearAll or releaseSvga has dropped the reference.
   */
  private WeakReference<SVGAImageView> svgaRef;
  private WeakReference<BoxGiftPopWindow> boxWindowRef;
  /**
   * svgaUrls maps id to animation URL and queueIds holds play order; an id is playable only while
   * both hold it, and removeSvgaItem drops it from both.
   */
  private LongSparseArray<String> svgaUrls = new LongSparseArray<>();
  private ArrayList<Long> queueIds = new ArrayList<>();
  /**
   * True from the start of a clip or popup until its finish or dismiss callback, so showSvgaAnim
   * never runs two at once.
   */
  private boolean playing = false;
  public int[] rankIconIds = {R.drawable.rank_icon_ids_032a, R.drawable.rank_icon_ids_032b, R.drawable.rank_icon_ids_032c, R.drawable.rank_icon_ids_032d, R.drawable.rank_icon_ids_032e,
      R.drawable.animation_service_032f, R.drawable.animation_service_0330, R.drawable.animation_service_0331, R.drawable.animation_service_0332, R.drawable.animation_service_0333};

  private WeakReference<TopBannerView> topLevelViewRef;
  private ArrayList<TopLevelGiftAnimation> topLevelQueue = new ArrayList<>();
  private long roomId;
  private String roomName;
  /**
   * Floating room entry shown over MainActivity while the user is in a room, using roomId and
   * roomName.
   */
  private FloatingEntryView cornerView;

  /**
   * One lock per queue. addGiftMessages holds giftLock's write lock and then takes svgaLock's
   * inside enqueueSvga, so any code that needs both locks should take them in that order.
   */
  private ReentrantReadWriteLock svgaLock = new ReentrantReadWriteLock();
  private ReentrantReadWriteLock topLevelLock = new ReentrantReadWriteLock();
  private ReentrantReadWriteLock giftLock = new ReentrantReadWriteLock();
  private ReentrantReadWriteLock enterLock = new ReentrantReadWriteLock();

  /**
   * Keeps whatever context it receives; init passes the application context.
   */
  private AnimationService(Context context) {
    this.context = context;
  }

  /**
   * Returns null until init has run.
   */
  public static AnimationService getInstance() {
    return instance;
  }

  /**
   * 开宝箱消息
   */
  private SpannableStringBuilder buildBoxOpenText(TopLevelGiftAnimation animation) {
    // Strings and colours are added in step, one colour after each string, so a new segment needs
    // its colour added at the same position. The gift count is the fixed suffix "x10", not a value
    // read from the animation.
    ArrayList<String> strings = new ArrayList<>();
    ArrayList<Integer> colors = new ArrayList<>();
    int middleColor = Color.parseColor("#FFFF11");
    strings.add("恭喜! ");
    colors.add(Color.WHITE);
    strings.add(animation.getOpenNickName());
    colors.add(middleColor);
    strings.add(" 成功开启了 ");
    colors.add(Color.WHITE);
    strings.add(animation.getNickname());
    colors.add(middleColor);
    strings.add(" 的宝箱，获得了 ");
    colors.add(Color.WHITE);
    strings.add(animation.getGiftName() + "x10");
    colors.add(middleColor);
    return TextFormatUtils.buildColorText(strings, colors);
  }

  /**
   * The four lengths passed to createFourColorSpan are those of the text's four pieces in order:
   * the nickname, " 创建了 " (5 chars), boxName, and " 快去试试手气吧～" (9 chars). Rewording either
   * connector means updating the literal 5 or 9.
   */
  private SpannableString buildMagicBoxText(TopLevelGiftAnimation animation) {
    String nickName = animation.getNickname();
    String boxName = "魔力宝箱(" + animation.getGiftName() + "x10)";

    int firstColor = Color.parseColor("#FFFF11");
    int secondColor = Color.WHITE;
    return TextFormatUtils.createFourColorSpan(nickName + " 创建了 " + boxName + " 快去试试手气吧～",
        firstColor, secondColor, firstColor, secondColor,
        nickName.length(), 5, boxName.length(), 9);
  }

  /**
   * A missing gift info falls back to the name "礼品" and a price of 0, so the text is still built.
   */
  private SpannableStringBuilder buildAdoptText(TopLevelGiftAnimation animation) {
    ArrayList<String> strings = new ArrayList<>();
    ArrayList<Integer> colors = new ArrayList<>();
    strings.add("恭喜 ");
    colors.add(Color.WHITE);

    strings.add(animation.getNickname());
    colors.add(Color.parseColor("#FFF4FF81"));

    strings.add("成功领养了 ");
    colors.add(Color.WHITE);
    strings.add(animation.getGiftInfo() != null ? animation.getGiftInfo().getGiftName() : "礼品");
    colors.add(Color.parseColor("#FF00FFD3"));
    strings.add(" ,价值");
    colors.add(Color.WHITE);
    strings.add((animation.getGiftInfo() != null ? animation.getGiftInfo().getGiftPrice() : 0)
        + "钻石");
    colors.add(Color.parseColor("#FF18FF00"));
    return TextFormatUtils.buildColorText(strings, colors);
  }

  /**
   * Offsets are hard-coded: "恭喜 " is 3 chars and " 在活动转盘中获得 " is 10. With the nickname "Amy" the
   * spans are white 0–3, middleColor 3–6, white 6–16, and middleColor from 16 across the gift
   * name.
   */
  private SpannableString buildLotteryText(TopLevelGiftAnimation animation) {
    int middleColor = Color.parseColor("#FFB2B2");
    String nickName = animation.getNickname();
    String giftName = animation.getGiftName();

    String showText = "恭喜 " + nickName + " 在活动转盘中获得 " + giftName;
    ForegroundColorSpan nickNameColorSpan = new ForegroundColorSpan(Color.WHITE);
    ForegroundColorSpan middleColorSpan = new ForegroundColorSpan(middleColor);
    ForegroundColorSpan inRoomColorSpan = new ForegroundColorSpan(Color.WHITE);
    ForegroundColorSpan roomNameColorSpan = new ForegroundColorSpan(middleColor);

    SpannableString spannableString = new SpannableString(showText);
    // A failing setSpan is caught and printed, so the string is still returned, possibly with only
    // some of its spans.
    try {
      int startIndex = 0;
      int nickNameEndIndex = 3 + nickName.length();
      spannableString
          .setSpan(nickNameColorSpan, startIndex, startIndex + 3, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
      spannableString
          .setSpan(middleColorSpan, startIndex + 3, nickNameEndIndex, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

      spannableString.setSpan(inRoomColorSpan, nickNameEndIndex, nickNameEndIndex + 10,
          SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
      spannableString.setSpan(roomNameColorSpan, nickNameEndIndex + 10,
          nickNameEndIndex + 10 + giftName.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return spannableString;
  }

  private SpannableString buildLuckyText(TopLevelGiftAnimation animation) {
    int middleColor;
    int endColor;
    String nickName = animation.getRankInfoModel().getNickName() + " ";
    String room = "";
    // The hammer type picks the colours and place name. 1 gives 梦幻星愿, 2 gives 魅力九宫格, 4 and 1002
    // give 奇迹星愿, 5 gives 至尊九宫格, and 1001 gives 梦幻星愿 in green. Any other type leaves the place
    // empty and everything white, producing "在中获得 ".
    switch (animation.getRankInfoModel().getHammerType()) {
      case 1:
        middleColor = Color.parseColor("#FAFFA8");
        endColor = Color.parseColor("#F9FFA8");
        room = animation.getRankInfoModel().getHammerType() == 1 ? "梦幻星愿" : "魅力九宫格";
        break;
      case 2:
        middleColor = Color.parseColor("#FAFFA8");
        endColor = Color.parseColor("#F9FFA8");
        room = animation.getRankInfoModel().getHammerType() == 1 ? "梦幻星愿" : "魅力九宫格";
        break;
      case 4:
        middleColor = Color.parseColor("#FAFFA8");
        endColor = Color.parseColor("#F9FFA8");
        room = "奇迹星愿";
        break;
      case 5:
        middleColor = Color.parseColor("#FAFFA8");
        endColor = Color.parseColor("#F9FFA8");
        room = animation.getRankInfoModel().getHammerType() == 4 ? "奇迹星愿" : "至尊九宫格";
        break;
      case 1001:
        middleColor = Color.parseColor("#FF63FF04");
        endColor = middleColor;
        room = "梦幻星愿";
        break;
      case 1002:
        middleColor = Color.parseColor("#FF63FF04");
        endColor = middleColor;
        room = "奇迹星愿";
        break;
      default:
        middleColor = Color.WHITE;
        endColor = Color.WHITE;
        break;
    }
    String text = "在" + room + "中获得 ";
    String endTxt = animation.getRankInfoModel().getName() + "x" + animation
        .getRankInfoModel().getItemCount();
    ForegroundColorSpan nickNameColorSpan = new ForegroundColorSpan(Color.WHITE);
    ForegroundColorSpan middleColorSpan = new ForegroundColorSpan(middleColor);
    ForegroundColorSpan inRoomColorSpan = new ForegroundColorSpan(Color.WHITE);
    ForegroundColorSpan roomNameColorSpan = new ForegroundColorSpan(endColor);
    SpannableString spannableString = new SpannableString("恭喜 " + nickName + text + endTxt);
    try {
      // The spans tile the string: "恭喜 " in white, the nickname with its trailing space in
      // middleColor, the "在…中获得 " phrase in white, and the "name x count" tail in endColor.
      int length = "恭喜 ".length();
      int nickNameEndIndex = length + nickName.length();
      spannableString.setSpan(nickNameColorSpan, 0, length, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
      spannableString.setSpan(middleColorSpan, length, nickNameEndIndex,
          SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
      int textEndIndex = nickNameEndIndex + text.length();
      spannableString.setSpan(inRoomColorSpan, nickNameEndIndex, textEndIndex,
          SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
      spannableString.setSpan(roomNameColorSpan, textEndIndex, textEndIndex + endTxt.length(),
          SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return spannableString;
  }

  private SpannableString buildGiftSendSpan(TopLevelGiftAnimation animation) {
    String nickName = animation.getFromUser().getNickName() + " ";

    // The place shown is the room title when room info has rid > 0. Otherwise the source decides:
    // 18, 3 and 52 map to hall, room and group, and any other source is shown as a private
    // message. Each choice ends with a space that counts toward its span.
    String entry = "";
    if (animation.getRoomInfo() != null && animation.getRoomInfo().getRid() > 0) {
      entry = animation.getRoomInfo().getTitle() + " ";
    } else {
      switch (animation.getSource()) {
        case 18:
          entry = "畅聊大厅中 ";
          break;
        case 3:
          entry = "房间中 ";
          break;
        case 52:
          entry = "群组中 ";
          break;
        default:
          entry = "私信中 ";
          break;
      }
    }
    String endNickName = animation.getToUser().getNickName() + " ";
    String end = animation.getBoxName() + "x" + animation.getBoxCount() + ",拆出了";
    String gift = animation.getGiftInfo().getGiftName() + "x" + animation.getGiftCount();

    String showText = nickName + "在 " + entry + "送给 " + endNickName + end + gift;
    int middleColor = Color.parseColor("#FAFFA8");
    ForegroundColorSpan nickNameColorSpan = new ForegroundColorSpan(middleColor);
    ForegroundColorSpan zKeyColorSpan = new ForegroundColorSpan(Color.WHITE);

    ForegroundColorSpan roomNameColorSpan = new ForegroundColorSpan(middleColor);
    ForegroundColorSpan zRoomNameColorSpan = new ForegroundColorSpan(Color.WHITE);

    ForegroundColorSpan boxNameColorSpan = new ForegroundColorSpan(middleColor);
    ForegroundColorSpan zBoxNameColorSpan = new ForegroundColorSpan(Color.WHITE);
    ForegroundColorSpan giftNameColorSpan = new ForegroundColorSpan(middleColor);

    SpannableString spannableString = new SpannableString(showText);
    // Seven spans alternate highlight and white: sender, "在 ", place, "送给 ", receiver, box text up
    // to ",拆出了", and gift. Each end index is the previous end plus that segment's length. For
    // example, sender "Bo " covers 0–3 and "在 " covers 3–5.
    try {
      int startIndex = 0;
      int nickNameEndIndex = startIndex + nickName.length();
      spannableString
          .setSpan(nickNameColorSpan, startIndex, nickNameEndIndex,
              SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
      int zKeyEndIndex = nickNameEndIndex + "在 ".length();
      spannableString
          .setSpan(zKeyColorSpan, nickNameEndIndex, zKeyEndIndex,
              SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
      int roomNameEndIndex = zKeyEndIndex + entry.length();
      spannableString
          .setSpan(roomNameColorSpan, zKeyEndIndex, roomNameEndIndex,
              SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
      int zRoomNameEndIndex = roomNameEndIndex + "送给 ".length();
      spannableString
          .setSpan(zRoomNameColorSpan, roomNameEndIndex, zRoomNameEndIndex,
              SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
      int endNickNameEndIndex = zRoomNameEndIndex + endNickName.length();
      spannableString
          .setSpan(boxNameColorSpan, zRoomNameEndIndex, endNickNameEndIndex,
              SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
      int zBoxEndIndex = endNickNameEndIndex + end.length();
      spannableString
          .setSpan(zBoxNameColorSpan, endNickNameEndIndex, zBoxEndIndex,
              SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
      spannableString
          .setSpan(giftNameColorSpan, zBoxEndIndex, zBoxEndIndex + gift.length(),
              SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return spannableString;
  }

  /**
   * Five alternating spans cover sender + "为" + receiver + "开通了" + the text from getMsg.
   */
  private SpannableString buildOpenText(TopLevelGiftAnimation animation) {
    int end = Color.parseColor("#FAFFA8");
    String fromNickName = animation.getFromUser().getNickName();
    String targetNickName = animation.getToUser().getNickName();
    String typeName = animation.getMsg();
    ForegroundColorSpan nickNameColorSpan = new ForegroundColorSpan(end);
    ForegroundColorSpan zKeyColorSpan = new ForegroundColorSpan(Color.WHITE);
    ForegroundColorSpan roomNameColorSpan = new ForegroundColorSpan(end);
    ForegroundColorSpan zRoomNameColorSpan = new ForegroundColorSpan(Color.WHITE);
    ForegroundColorSpan giftNameColorSpan = new ForegroundColorSpan(end);
    SpannableString spannableString = new SpannableString(
        fromNickName + "为" + targetNickName + "开通了" + typeName);
    try {
      int startIndex = 0;
      int nickNameEndIndex = startIndex + fromNickName.length();
      spannableString
          .setSpan(nickNameColorSpan, startIndex, nickNameEndIndex,
              SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
      int zKeyEndIndex = nickNameEndIndex + "为".length();
      spannableString
          .setSpan(zKeyColorSpan, nickNameEndIndex, zKeyEndIndex,
              SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
      int roomNameEndIndex = zKeyEndIndex + targetNickName.length();
      spannableString
          .setSpan(roomNameColorSpan, zKeyEndIndex, roomNameEndIndex,
              SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
      int zNumEndIndex = roomNameEndIndex + "开通了".length();
      spannableString
          .setSpan(zRoomNameColorSpan, roomNameEndIndex, zNumEndIndex,
              SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
      spannableString
          .setSpan(giftNameColorSpan, zNumEndIndex, zNumEndIndex + typeName.length(),
              SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return spannableString;
  }

  private SpannableString buildSendOutText(TopLevelGiftAnimation animation, String entry) {
    int middleColor = Color.parseColor("#FAFFA8");
    String nickName = animation.getFromUser().getNickName() + " ";
    // The trailing space is added here, so callers pass the place name without one; its span
    // length includes that space.
    entry += " ";
    String gift = animation.getGiftInfo().getGiftName() + "x" + animation.getGiftCount();
    String showText = nickName + "在 " + entry + "送出 " + gift;
    ForegroundColorSpan nickNameColorSpan = new ForegroundColorSpan(middleColor);
    ForegroundColorSpan zKeyColorSpan = new ForegroundColorSpan(Color.WHITE);

    ForegroundColorSpan roomNameColorSpan = new ForegroundColorSpan(middleColor);
    ForegroundColorSpan zRoomNameColorSpan = new ForegroundColorSpan(Color.WHITE);

    ForegroundColorSpan giftNameColorSpan = new ForegroundColorSpan(middleColor);

    SpannableString spannableString = new SpannableString(showText);
    try {
      int startIndex = 0;
      int nickNameEndIndex = startIndex + nickName.length();
      spannableString
          .setSpan(nickNameColorSpan, startIndex, nickNameEndIndex,
              SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
      int zKeyEndIndex = nickNameEndIndex + "在 ".length();
      spannableString
          .setSpan(zKeyColorSpan, nickNameEndIndex, zKeyEndIndex,
              SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
      int roomNameEndIndex = zKeyEndIndex + entry.length();
      spannableString
          .setSpan(roomNameColorSpan, zKeyEndIndex, roomNameEndIndex,
              SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
      int zRoomNameEndIndex = roomNameEndIndex + "送出 ".length();
      spannableString
          .setSpan(zRoomNameColorSpan, roomNameEndIndex, zRoomNameEndIndex,
              SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
      spannableString
          .setSpan(giftNameColorSpan, zRoomNameEndIndex, zRoomNameEndIndex + gift.length(),
              SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return spannableString;
  }

  /**
   * Only when removal succeeds and some remaining message is still not showing does another
   * move-gift round get posted. A null message or one not in the list changes nothing.
   */
  private void removeGiftMessage(AnimationGiftMessage message) {
    giftLock.writeLock().lock();
    try {
      if (giftMessages.remove(message)) {
        boolean hasMore = false;
        for (int i = 0, size = giftMessages.size(); i < size; i++) {
          if (!giftMessages.get(i).isShowing()) {
            hasMore = true;
            break;
          }
        }
        if (hasMore) {
          handler.sendEmptyMessage(MSG_TYPE_MOVE_GIFT);
        }
      }
    } catch (Exception e) {
      Log.e(TAG, "restart move anim failed:" + e.getMessage());
    } finally {
      giftLock.writeLock().unlock();
    }
  }

  /**
   * A view must be detached before it can be added to another parent, because addView throws for a
   * view that still has one. A null view or a parent that is not a ViewGroup is left as it is.
   */
  private void removeFromParent(View view) {
    if(view == null){
      return;
    }
    try {
      ViewParent parent = view.getParent();
      if(parent instanceof ViewGroup){
        ((ViewGroup) parent).removeView(view);
      }
    }catch (Exception e) {
      Log.e("AnimationService", "remove view failed:" + e.getMessage());
    }
  }

  /**
   * Binds pending (not showing) gift messages to views, at most 4 per call. While the pool holds
   * fewer than 4, a new view is made for each message. Once the pool is full, each message takes
   * the first view that is neither animating nor bound, and a message with no free view waits.
   * Example: 6 pending and an empty pool give views 0–3, the loop stops at 4, and the other two
   * wait for a removeGiftMessage repost.
   */
  private List<GiftAnimationView> acquireMoveViews() {
    giftLock.readLock().lock();
    List<GiftAnimationView> dest = new ArrayList<>();
    try {
      for (AnimationGiftMessage message : giftMessages) {
        if (!message.isShowing()) {
          if (moveViews.size() >= 4) {
            for (GiftAnimationView view : moveViews) {
              if (!view.isAnimating() && view.getGiftMessage() == null) {
                view.bindGiftMessage(message);
                dest.add(view);
                break;
              }
            }
          } else {
            GiftAnimationView view = new GiftAnimationView(context, moveViews.size());
            view.bindGiftMessage(message);
            moveViews.add(view);
            dest.add(view);
          }
          if (dest.size() == 4) {
            break;
          }
        }
      }
    } catch (Exception e) {
      Log.e(TAG, "create move view failed:" + e.getMessage());
    } finally {
      giftLock.readLock().unlock();
    }
    return dest;
  }

  /**
   * Returns one banner bound to the first message not yet animating, or null. It creates banners
   * until the pool holds 10, then reuses the first banner that is neither showing nor bound, and
   * returns null when all 10 are busy.
   */
  private EnterRoomBanner acquireEnterView() {
    enterLock.readLock().lock();
    EnterRoomBanner dest = null;
    try {
      for (EnterRoomMessage message : enterMessages) {
        if (!message.isAnim()) {
          if (enterViews.size() < 10) {
            EnterRoomBanner view = new EnterRoomBanner(context);
            view.bindMessage(message);
            enterViews.add(view);
            dest = view;
            break;
          } else {
            for (EnterRoomBanner view : enterViews) {
              if (!view.isShowing() && view.getEnterRoomMessage() == null) {
                view.bindMessage(message);
                dest = view;
                break;
              }
            }
            if (dest != null) {
              break;
            }
          }
        }
      }
    } catch (Exception e) {
      Log.e(TAG, "create enter view failed:" + e.getMessage());
    } finally {
      enterLock.readLock().unlock();
    }
    return dest;
  }

  /**
   * Sliding gift banners appear only when the current activity, or failing that the top one, is a
   * ChatRoomActivity; otherwise the messages stay queued for a later post.
   */
  private void showMoveAnims() {
    AppCompatActivity activity = BaseActivity.getCurrentActivity();
    if (activity == null) {
      activity = BaseActivity.getTopActivity();
    }
    if (!(activity instanceof ChatRoomActivity)) {
      return;
    }
    List<GiftAnimationView> views = acquireMoveViews();
    if (views.size() > 0) {
      for (GiftAnimationView v : views) {
        GiftAnimationView view = v;
        // The end callback reads the message back from the view, so the message must still be
        // bound when the animation ends; removeGiftMessage then posts the next round.
        view.attachTo(activity, new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            removeGiftMessage(view.getGiftMessage());
          }
        });
      }
    }
  }

  private void updateTopLevel(AppCompatActivity topActivity, TopLevelGiftAnimation animation) {
    int type = animation.getType();
    // rid comes from room info, or is 0 without it; types 1007 and 1008 replace it with the
    // animation's own rid.
    long rid = animation.getRoomInfo() != null ? animation.getRoomInfo().getRid() : 0;
    int resId;
    CharSequence endTxt;
    boolean clickable = false;
    String linkUrl = null;
    int centerTv = R.drawable.center_tv_01fc;
    boolean showBottom = false;
    int bottomTxt = 0;
    String imgUrl = null;
    int iconId = R.drawable.icon_id_0327;
    // The animation type picks the banner background, icon, text, image and click behaviour,
    // starting from non-clickable defaults with no link, no bottom image and no image URL.
    switch (type) {
      case 9:
      case 10:
      case 1013: {
        // Types 9, 10 and 1013 are sent gifts showing the gift icon. 10 is clickable; 1013 picks
        // its background by message type 2 and uses getContent as the place text.
        if (type == 10) {
          resId = R.drawable.animation_service_092c;
          clickable = true;
          iconId = R.drawable.icon_id_0324;
        } else if (type == 9) {
          resId = R.drawable.animation_service_092d;
        } else {
          resId = animation.getMsgType() == 2 ? R.drawable.animation_service_092c : R.drawable.animation_service_092d;
          iconId = R.drawable.icon_id_0324;
        }
        imgUrl = animation.getGiftInfo().getGiftIcon();
        String entry;
        if (type == 1013) {
          entry = animation.getContent();
        } else if (animation.getRoomInfo() != null && animation.getRoomInfo().getRid() > 0) {
          entry = animation.getRoomInfo().getTitle();
        } else {
          // This source mapping differs from buildGiftSendSpan: here 4 means private message and
          // any unknown source means room.
          switch (animation.getSource()) {
            case 4:
              entry = "私信中";
              break;
            case 18:
              entry = "畅聊大厅中";
              break;
            case 52:
              entry = "群组中";
              break;
            default:
              entry = "房间中";
              break;
          }
        }
        endTxt = buildSendOutText(animation, entry);
        break;
      }
      case 1004:
      case 1005:
        imgUrl = animation.getBox_icon();
        // Types 1004 and 1005 show the box icon; 1005 is clickable only when the source is 3.
        if (type == 1005) {
          clickable = animation.getSource() == 3;
          resId = R.drawable.animation_service_0928;
          centerTv = R.drawable.center_tv_0122;
          iconId = R.drawable.icon_id_0123;
        } else {
          resId = R.drawable.animation_service_0929;
          iconId = R.drawable.icon_id_0124;
        }
        endTxt = buildGiftSendSpan(animation);
        break;
      // The lottery banner is clickable, carries the target URL from getToUrl and has no icon (0).
      case 5001:
        endTxt = buildLotteryText(animation);
        linkUrl = animation.getToUrl();
        resId = R.drawable.animation_service_088a;
        clickable = true;
        iconId = 0;
        break;
      case 1007:// 下发魔力宝箱
        endTxt = buildMagicBoxText(animation);
        rid = animation.getRid();
        resId = R.drawable.animation_service_0929;
        showBottom = true;
        bottomTxt = R.drawable.img_box_icon_0553;
        break;
      case 1008:// 开了魔力宝箱
        rid = animation.getRid();
        endTxt = buildBoxOpenText(animation);
        resId = R.drawable.animation_service_0929;
        showBottom = true;
        bottomTxt = R.drawable.img_box_icon_0553;
        break;
      // Type 1001 comes from addLuckyRanks. The hammer type picks the background and bottom image,
      // and an unknown type leaves both at 0.
      case 1001:
        switch (animation.getRankInfoModel().getHammerType()) {
          case 1:
          case 1001:
            bottomTxt = R.drawable.bottom_txt_0110;
            resId = R.drawable.animation_service_010e;
            break;
          case 2:
            bottomTxt = R.drawable.bottom_txt_050a;
            resId = R.drawable.animation_service_092e;
            break;
          case 4:
          case 1002:
            bottomTxt = R.drawable.bottom_txt_0111;
            resId = R.drawable.animation_service_010f;
            break;
          case 5:
            bottomTxt = R.drawable.bottom_txt_050b;
            resId = R.drawable.animation_service_092b;
            break;
          default:
            bottomTxt = 0;
            resId = 0;
            break;
        }
        endTxt = buildLuckyText(animation);
        showBottom = true;
        iconId = 0;
        break;
      case 13:
        resId = R.drawable.animation_service_092d;
        showBottom = true;
        bottomTxt = R.drawable.img_guard_0351;
        endTxt = buildOpenText(animation);
        break;
      case 8001://收养
        imgUrl = animation.getGiftInfo().getGiftIcon();
        endTxt = buildAdoptText(animation);
        resId = R.drawable.animation_service_0a5b;
        iconId = R.drawable.icon_id_0a5a;
        break;
      // Unknown types are removed from the queue instead of shown; removeTopLevel then posts again
      // if more remain.
      default:
        removeTopLevel(animation);
        return;
    }
    // The weakly held banner can be collected between its creation in showTopLevelAnim and this
    // read. In that case the entry is dropped so it does not block the head of the queue.
    TopBannerView view = this.topLevelViewRef.get();
    if (view == null) {
      removeTopLevel(animation);
      return;
    }
    view.setContent(resId, endTxt, clickable, rid, linkUrl, centerTv,
        showBottom, bottomTxt, imgUrl, iconId);
    // The entry is removed only in the end callback, so it stays at the head while shown; together
    // with the isShowing check, this allows one banner at a time.
    view.showInActivity(topActivity, new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animator) {
        removeTopLevel(animation);
      }
    });
  }

  /**
   * Returns at once if a clip or popup is playing, if nothing in the queue is playable, or if no
   * chat room is in front and the item id does not equal the current user's id.
   */
  private void showSvgaAnim() {
    if (playing) {
      return;
    }
    AnimationItem nextItem = nextSvgaItem();
    if (nextItem == null) {
      return;
    }
    boolean showInSelfRoom = isCurrentUser(nextItem.id);
    Activity curr = BaseActivity.getCurrentActivity();
    if (curr == null) {
      curr = BaseActivity.getTopActivity();
    }
    if (!showInSelfRoom && !(curr instanceof ChatRoomActivity)) {
      return;
    }
    Activity animActivity = curr;
    // Box entries open a popup over the decor view, and the dismiss listener clears playing and
    // chains the next item. If the box message is gone, the entry is dropped and the chain
    // continues without showing anything.
    if ("box_message_uuid".equals(nextItem.key)) {
      BoxGiftPopWindow window;
      if (this.boxWindowRef == null || this.boxWindowRef.get() == null) {
        this.boxWindowRef = new WeakReference<>(new BoxGiftPopWindow(animActivity));
      }
      window = this.boxWindowRef.get();
      if (window == null) {
        return;
      }
      GiftBoxMessage message = this.boxMessages.get(nextItem.id);
      if (message != null) {
        playing = true;
        window.showBoxGift(message, animActivity.getWindow().getDecorView());
        window.setOnDismissListener(() -> {
          AnimationService.this.playing = false;
          AnimationService.this.removeSvgaItem(nextItem);
          AnimationService.this.nextStart();
        });
      } else {
        AnimationService.this.playing = false;
        AnimationService.this.removeSvgaItem(nextItem);
        AnimationService.this.nextStart();
      }
    } else {
      // The player is built with the application context and held only weakly, so it survives only
      // while attached to a layout. If it is collected or still animating, the method returns and
      // waits for a later post.
      if (svgaRef == null || svgaRef.get() == null) {
        svgaRef = new WeakReference<>(new SVGAImageView(context));
      }
      SVGAImageView svga = this.svgaRef.get();
      if (svga == null || svga.isAnimating()) {
        return;
      }
      // playing is set before the clip is attached, so a post arriving meanwhile returns early.
      // One loop and clears-after-stop make each clip play once and leave no last frame.
      playing = true;
      svga.setLoops(1);
      svga.setClearsAfterStop(true);
      FrameLayout parent = animActivity.getWindow().getDecorView()
          .findViewById(android.R.id.content);
      ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      svga.setScaleType(ImageView.ScaleType.FIT_CENTER);
      // The same player is reused across activities, so it is detached from its old parent first.
      removeFromParent(svga);
      parent.addView(svga, layoutParams);
      SvgaUtils.playWithUserInfo(animActivity, nextItem.key, svga, nextItem, new SVGACallback() {
        @Override
        public void onStep(int frame, double percentage) {
        }

        @Override
        public void onFinished() {
          removeSvgaItem(nextItem);
          // If the activity is finishing, the player stays in it and the chain stops here; the
          // next add posts MSG_TYPE_SVGA again.
          if (animActivity.isFinishing()) {
            playing = false;
            return;
          }
          removeFromParent(svga);
          svga.setImageDrawable(null);
          playing = false;
          nextStart();
        }

        @Override
        public void onPause() {
        }
      });
    }
  }

  /**
   * item.id is a long, so queueIds.remove boxes it and resolves to remove(Object): the first equal
   * id is removed by value, not by index. The box message and any itemsById entry are left in
   * place.
   */
  private void removeSvgaItem(AnimationItem item) {
    svgaLock.writeLock().lock();
    try {
      queueIds.remove(item.id);
      svgaUrls.remove(item.id);
    } catch (Exception e) {
      Log.e(TAG, "remove svga message failed:" + e.getMessage());
    } finally {
      svgaLock.writeLock().unlock();
    }
  }

  /**
   * Posts only while some URL remains; an empty map ends the SVGA chain.
   */
  private void nextStart() {
    svgaLock.readLock().lock();
    try {
      if (svgaUrls.size() > 0) {
        handler.sendEmptyMessage(MSG_TYPE_SVGA);
      }
    } catch (Exception e) {
      Log.e(TAG, "reStart anim failed:" + e.getMessage());
    } finally {
      svgaLock.readLock().unlock();
    }
  }

  /**
   * Scans queueIds from the head. An id in boxMessages becomes a box item; any other id needs a
   * non-empty URL and returns its prebuilt item if one exists, else a bare item keyed by the URL.
   * Ids without a URL are skipped but stay queued. Example: gift id 7 queued twice gives [7, 7]
   * and one URL; after the first play, one 7 and the URL are gone, so the second 7 is skipped.
   */
  private AnimationItem nextSvgaItem() {
    svgaLock.readLock().lock();
    try {
      for (int i = 0, size = queueIds.size(); i < size; i++) {
        long id = queueIds.get(i);
        int index = boxMessages.indexOfKey(id);
        if (index >= 0) {
          return new AnimationItem(id, "box_message_uuid");
        }

        String url = svgaUrls.get(id, null);
        if (!TextUtils.isEmpty(url)) {
          index = itemsById.indexOfKey(id);
          return index >= 0 ? itemsById.get(id) : new AnimationItem(id, url);
        }
      }
    } catch (Exception e) {
      Log.e(TAG, "get next anim id failed:" + e.getMessage());
    } finally {
      svgaLock.readLock().unlock();
    }
    return null;
  }

  /**
   * At most one entry banner is shown per post; the next one comes from removeEnterMessage after
   * this one ends.
   */
  private void showEnterAnim() {
    AppCompatActivity activity = BaseActivity.getCurrentActivity();
    if (activity == null) {
      activity = BaseActivity.getTopActivity();
    }
    if (!(activity instanceof ChatRoomActivity)) {
      // 只在聊天室中展示
      return;
    }
    EnterRoomBanner enterRoomBanner = acquireEnterView();
    if (enterRoomBanner != null) {
      EnterRoomBanner banner = enterRoomBanner;
      banner.show(activity, new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          removeEnterMessage(banner.getEnterRoomMessage());
        }
      });
    }
  }

  /**
   * Same pattern as removeGiftMessage: only a successful removal, with another message not yet
   * animating, posts the next entry round.
   */
  private void removeEnterMessage(EnterRoomMessage message) {
    enterLock.writeLock().lock();
    try {
      if (enterMessages.remove(message)) {
        boolean hasMore = false;
        for (int i = 0, size = enterMessages.size(); i < size; i++) {
          if (!enterMessages.get(i).isAnim()) {
            hasMore = true;
            break;
          }
        }
        if (hasMore) {
          handler.sendEmptyMessage(MSG_TYPE_ENTER);
        }
      }
    } catch (Exception e) {
      Log.e(TAG, "restart enter room anim failed:" + e.getMessage());
    } finally {
      enterLock.writeLock().unlock();
    }
  }

  /**
   * Unlike gift and entry banners, top-level banners run over any activity; with no activity at
   * all, the method logs and stops.
   */
  private void showTopLevelAnim() {
    AppCompatActivity activity = BaseActivity.getCurrentActivity();
    if (activity == null) {
      activity = BaseActivity.getTopActivity();
    }
    if (activity == null) {
      Log.i(TAG, "no activity");
      return;
    }
    TopLevelGiftAnimation animation = peekTopLevel();
    if (animation == null) {
      return;
    }

    // The banner view is created here on first use or after its reference was cleared. If it
    // exists and is showing, this post is ignored, because the showing banner's end callback will
    // post again.
    if (topLevelViewRef == null || topLevelViewRef.get() == null) {
      topLevelViewRef = new WeakReference<TopBannerView>(new TopBannerView(context));
    } else if (topLevelViewRef.get().isShowing()) {// 不能重复显示
      return;
    }
    updateTopLevel(activity, animation);
  }

  /**
   * 是否是自己的消息
   */
  private boolean isCurrentUser(long userId) {
    // Compares against the logged-in user's id; showSvgaAnim passes a queue item id here.
    return userId == UserManager.getInstance().getUserId();
  }

  /**
   * Reads the head without removing it; removal happens only after the banner ends.
   */
  private TopLevelGiftAnimation peekTopLevel() {
    topLevelLock.readLock().lock();
    try {
      if (topLevelQueue.size() > 0) {
        return topLevelQueue.get(0);
      }
    } catch (Exception e) {
      Log.e(TAG, "get top level animation failed:" + e.getMessage());
    } finally {
      topLevelLock.readLock().unlock();
    }
    return null;
  }

  /**
   * Removes the entry, matching by equals, then posts the next banner if any remain.
   */
  private void removeTopLevel(TopLevelGiftAnimation animation) {
    topLevelLock.writeLock().lock();
    try {
      topLevelQueue.remove(animation);
      if (topLevelQueue.size() > 0) {
        handler.sendEmptyMessage(MSG_TYPE_TOP_LEVEL);
      }
    } catch (Exception e) {
      Log.e(TAG, "get top level animation failed:" + e.getMessage());
    } finally {
      topLevelLock.writeLock().unlock();
    }
  }

  /**
   * Cancels pending banner posts, forgets the banner view without hiding it, and empties the
   * queue. clearAll leaves this queue alone, which is why handleVisibility calls both.
   */
  synchronized void clearTopLevel() {
    handler.removeMessages(MSG_TYPE_TOP_LEVEL);
    if (topLevelViewRef != null) {
      topLevelViewRef.clear();
    }
    topLevelQueue.clear();
  }

  /**
   * The no-argument Handler binds to the looper of the thread that constructs the service, which
   * is the thread calling init; every show method runs there.
   */
  private Handler handler = new Handler() {

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case MSG_TYPE_SVGA:
          showSvgaAnim();
          break;
        case MSG_TYPE_MOVE_GIFT:
          showMoveAnims();
          break;
        case MSG_TYPE_ENTER:
          showEnterAnim();
          break;
        case MSG_TYPE_TOP_LEVEL:
          showTopLevelAnim();
          break;
      }
    }
  };

  /**
   * The item's key is the animation URL, while remark goes into the item's url field.
   */
  private AnimationItem createItem(long animId, String url, CharSequence endTxt,
      String title, String remark, String imgUrl) {
    AnimationItem animationItem = new AnimationItem(animId, url);
    animationItem.setTitle(title) ;
    animationItem.setText(endTxt);
    // Text colour -1 and a 9 sp text size are the values every item from addSvgaItem gets.
    animationItem.setTextColor(-1);
    animationItem.setUrl(remark);
    animationItem.imageUrl = imgUrl;
    animationItem.setTextSize(ScreenUtils.spToPx(9));
    return animationItem;
  }

  /**
   * An existing URL for the same id is overwritten, but the id is appended again, so repeated ids
   * appear more than once in order. High priority puts the id at the head, ahead of everything
   * queued.
   */
  private void enqueueSvga(long animId, String url, boolean highPriority) {
    svgaLock.writeLock().lock();
    try {
      svgaUrls.put(animId, url);
      if (highPriority) {
        queueIds.add(0, animId);
      } else {
        queueIds.add(animId);
      }
    } catch (Exception e) {
      Log.e(TAG, "add anim message failed:" + e.getMessage());
    } finally {
      svgaLock.writeLock().unlock();
    }
  }

  /**
   * Double-checked creation: later calls are ignored and keep the first context. The application
   * context is stored so the singleton does not hold an activity.
   */
  public static void init(Context context) {
    if (instance == null) {
      synchronized (AnimationService.class) {
        if (instance == null) {
          instance = new AnimationService(context.getApplicationContext());
        }
      }
    }
  }

  /**
   * Each message joins the move queue. When the "room_svga_open_or_close" preference is on
   * (default true), its gift animation is also queued under the gift id. Move banners are posted
   * regardless of the preference.
   */
  public void addGiftMessages(List<AnimationGiftMessage> messages) {
    giftLock.writeLock().lock();
    try {
      boolean canPlaySvga = PreferenceStore.getInstance()
          .getBooleanOrDefault("room_svga_open_or_close", true);
      for (AnimationGiftMessage message : messages) {
        giftMessages.add(message);
        if (canPlaySvga) {
          enqueueSvga(message.getGiftInfo().getGiftId(), message.getGiftInfo().getGiftAnimation(),
              false);
        }
      }
      handler.sendEmptyMessage(MSG_TYPE_MOVE_GIFT);
      if (canPlaySvga) {
        handler.sendEmptyMessage(MSG_TYPE_SVGA);
      }
    } catch (Exception e) {
      Log.e(TAG, "add gift list failed:" + e.getMessage());
    } finally {
      giftLock.writeLock().unlock();
    }
  }

  /**
   * Queues only the sliding banner; no SVGA clip is added for this message.
   */
  public void addGiftMessage(AnimationGiftMessage message) {
    giftLock.writeLock().lock();
    try {
      giftMessages.add(message);
      handler.sendEmptyMessage(MSG_TYPE_MOVE_GIFT);
    } catch (Exception e) {
      Log.e(TAG, "add gift list failed:" + e.getMessage());
    } finally {
      giftLock.writeLock().unlock();
    }
  }

  /**
   * The box is queued under its message id, and the stored message is what makes nextSvgaItem open
   * the popup instead of playing the URL as a clip.
   */
  public void addBoxMessage(GiftBoxMessage message) {
    enqueueSvga(message.getBoxMsgId(), message.getBoxInfo().getBoxAnimation(), false);
    boxMessages.put(message.getBoxMsgId(), message);
    handler.sendEmptyMessage(MSG_TYPE_SVGA);
  }

  /**
   * Queues a bare clip keyed by its URL; highPriority puts it ahead of everything already waiting.
   */
  public void addSvga(long id, String url, boolean highPriority) {
    enqueueSvga(id, url, highPriority);
    handler.sendEmptyMessage(MSG_TYPE_SVGA);
  }

  /**
   * The item is stored before its id is queued, so nextSvgaItem can find it.
   */
  public void addSvgaItem(long animId, String url, CharSequence endTxt,
      String title, String remark, String imgUrl) {
    itemsById.put(animId, createItem(animId, url, endTxt, title, remark, imgUrl));
    enqueueSvga(animId, url, false);
    handler.sendEmptyMessage(MSG_TYPE_SVGA);
  }

  /**
   * Each add posts an entry round; a round that finds no free banner or no waiting message does
   * nothing.
   */
  public void addEnterMessage(EnterRoomMessage message) {
    enterLock.writeLock().lock();
    try {
      enterMessages.add(message);
      handler.sendEmptyMessage(MSG_TYPE_ENTER);
    } catch (Exception e) {
      Log.e(TAG, "add enter room message failed:" + e.getMessage());
    } finally {
      enterLock.writeLock().unlock();
    }
  }

  /**
   * Appended at the tail, so it shows after every earlier banner has ended.
   */
  public void addTopLevelGift(TopLevelGiftAnimation animation) {
    topLevelLock.writeLock().lock();
    try {
      topLevelQueue.add(animation);
      handler.sendEmptyMessage(MSG_TYPE_TOP_LEVEL);
    } catch (Exception e) {
      Log.e(TAG, "top level gift failed:" + e.getMessage());
    } finally {
      topLevelLock.writeLock().unlock();
    }
  }

  /**
   * Hammer types 1 and 4 follow canShow1, types 2 and 5 follow canShow2, and any other type is
   * skipped. Accepted entries become type 1001 banners, and one post covers the whole batch.
   */
  public void addLuckyRanks(LuckyRankList list) {
    topLevelLock.writeLock().lock();
    try {
      boolean isOpen = false;
      for (LuckyRankInfoModel model : list.getList()) {
        boolean openFlag = false;
        switch (model.getHammerType()) {
          case 1:
            openFlag = UserManager.getInstance().getActionShowModel().getCanShow1();
            break;
          case 4:
            openFlag = UserManager.getInstance().getActionShowModel().getCanShow1();
            break;
          case 2:
            openFlag = UserManager.getInstance().getActionShowModel().getCanShow2();
            break;
          case 5:
            openFlag = UserManager.getInstance().getActionShowModel().getCanShow2();
            break;
        }
        if (openFlag) {
          TopLevelGiftAnimation animation = new TopLevelGiftAnimation();
          animation.setType(1001);
          animation.setRankInfoModel(model);
          topLevelQueue.add(animation);
          isOpen = true;
        }
      }
      if (isOpen) {
        handler.sendEmptyMessage(MSG_TYPE_TOP_LEVEL);
      }
    } catch (Exception e) {
      Log.e(TAG, "top level gift failed:" + e.getMessage());
    } finally {
      topLevelLock.writeLock().unlock();
    }
  }

  /**
   * Cancels pending SVGA, gift and entry posts, stops the player, drops the player and popup
   * references, and empties every queue and view pool except the top-level queue. Views already
   * attached to a layout are not removed here.
   */
  public synchronized void clearAll() {
    handler.removeMessages(MSG_TYPE_MOVE_GIFT);
    handler.removeMessages(MSG_TYPE_SVGA);
    handler.removeMessages(MSG_TYPE_ENTER);
    if (svgaRef != null) {
      SVGAImageView view = svgaRef.get();
      if (view != null) {
        if (view.isAnimating()) {
          view.stopAnimation(true);
        }
      }
    }
    playing = false;
    svgaRef = null;
    if (boxWindowRef != null) {
      boxWindowRef = null;
    }
    svgaUrls.clear();
    queueIds.clear();
    giftMessages.clear();
    boxMessages.clear();
    moveViews.clear();
    itemsById.clear();
    enterMessages.clear();
    enterViews.clear();
  }

  /**
   * Performs the same SVGA reset as clearAll but keeps the gift and entry queues and their view
   * pools.
   */
  public synchronized void releaseSvga() {
    handler.removeMessages(MSG_TYPE_SVGA);
    if (svgaRef != null) {
      SVGAImageView view = svgaRef.get();
      if (view != null) {
        if (view.isAnimating()) {
          view.stopAnimation(true);
        }
      }
    }
    playing = false;
    svgaRef = null;
    if (boxWindowRef != null) {
      boxWindowRef = null;
    }
    svgaUrls.clear();
    queueIds.clear();
    boxMessages.clear();
    itemsById.clear();
  }

  /**
   * Handed to the SVGA player. id is the queue id, and key is either the animation URL or the
   * "box_message_uuid" marker that showSvgaAnim checks.
   */
  public static class AnimationItem {

    private String title;

    public String getImageUrl() {
      return imageUrl;
    }

    public CharSequence getText() {
      return text;
    }

    public int getTextColor() {
      return textColor;
    }

    public float getTextSize() {
      return textSize;
    }

    private long id;
    private String key;
    private String url;
    private String imageUrl;
    private CharSequence text;
    private int textColor;
    private float textSize;

    public String getTitle() {
      return title;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    public void setText(CharSequence text) {
      this.text = text;
    }

    public void setTextColor(int textColor) {
      this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
      this.textSize = textSize;
    }

    public String getUrl() {
      return url;
    }

    public void setUrl(String url) {
      this.url = url;
    }

    public AnimationItem(long id, String key) {
      this.id = id;
      this.key = key;
    }
  }

  /**
   * Going to the background drops everything queued so far, including top-level banners.
   */
  public void handleVisibility(boolean inBackground) {
    // Returning to the foreground (false) does nothing, and cleared queues are not restored.
    if (inBackground) {
      clearAll();
      clearTopLevel();
    }
  }

  /**
   * Only MainActivity hosts the entry; other activities are ignored when show is true. A visible
   * entry is updated only when the room id changed; otherwise it is attached to the decor view,
   * which is cast to FrameLayout. Hiding sets it to null, so the next show builds a new one.
   */
  public void updateCornerView(boolean show, Activity activity) {
    if (show) {
      if (activity instanceof MainActivity) {
        if (cornerView == null) {
          cornerView = new FloatingEntryView(context);
        }
        if (cornerView.isShown()) {
          if (cornerView.getRoomId() != roomId) {
            cornerView.setRoom(roomName, roomId);
          }
        } else {
          FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
          cornerView.setRoomWithContainer(roomName, roomId, decorView);
          cornerView.show();
        }
      }
    } else {
      if (cornerView != null) {
        cornerView.hide();
      }
      cornerView = null;
    }
  }

  public void setRoom(long rid, String roomTitle, boolean inRoom, Activity activity) {
    // The room is stored before updateCornerView runs, so the entry shows the new room; leaving a
    // room zeroes the id and name before the entry is hidden.
    if (inRoom) {
      roomId = rid;
      roomName = roomTitle;
    } else {
      roomId = 0;
      roomName = null;
    }
    updateCornerView(inRoom, activity);
  }

}
