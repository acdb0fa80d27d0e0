/*
 * Queues incoming box-gift messages and plays each one in a full-screen popup that takes no
 * touches: first an SVGA animation, then the message's cards flipped one at a time in pages of up
 * to eight. showBoxGift enqueues a message and, when nothing is playing, calls playNext, which
 * prepares the cards and starts the animation. animCallback.onFinished starts the first flip, and
 * each BoxView's onReset calls showNextBox for the next one. currentMessage, pendingCards and
 * activeBoxViews are the state this chain shares; resetState ends it by moving to the next queued
 * message or by sending a delayed MSG_HIDE through HideHandler to dismiss the window.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.CCApplication;
import ltd.zucp.happy.data.Mic;
import ltd.zucp.happy.data.roommessages.GiftBoxMessage;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.ListUtils;
import ltd.zucp.happy.view.BoxView;

/**
 * 宝箱礼物效果展示弹窗
 * <p>
 * 排队处理收到的宝箱礼物消息：先播放宝箱的 SVGA 动画，再把卡牌按页（每页最多8张）依次展示。
 * 全部展示完后切换到下一条消息，若没有后续消息则延迟关闭弹窗。
 * </p>
 */
public class BoxGiftPopWindow extends PopupWindow {

    /**
     * Card row made visible when the animation finishes and kept invisible while it plays.
     */
    @BindView(R.id.ll1)
    LinearLayout ll1;

    /**
     * Created on first use by getHandler; carries both the delayed MSG_HIDE and the resetState
     * runnable posted by showNextBox.
     */
    private HideHandler hideHandler;

    /** 按动画地址缓存已解析的 SVGA 动画。 */
    private HashMap<String, SVGADrawable> animCache = new HashMap<>();

    /** 排队等待播放的宝箱消息。 */
    private List<GiftBoxMessage> pendingMessages = new ArrayList<>();

    /** 宝箱 SVGA 动画播放器。 */
    @BindView(R.id.img_svga_anim)
    SVGAImageView imgSvgaAnim;

    /** 全部卡牌视图 */
    private List<BoxView> boxViews = new ArrayList<>();

    /** 当前页等待展示的卡牌视图 */
    private List<BoxView> activeBoxViews = new ArrayList<>();

    /** 是否正在播放。 */
    private boolean animating = false;

    /** 正在播放的宝箱消息。 */
    private GiftBoxMessage currentMessage = null;

    /**
     * SVGA 动画回调：动画开始后显示遮罩，结束后开始展示卡牌。
     */
    private SVGACallback animCallback = new SVGACallback() {
        // Runs at the natural end of the animation and is also called directly when decoding fails
        // or the URL is malformed, so the cards still play without an animation.
        @Override
        public void onFinished() {
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.VISIBLE);
            showNextBox();
        }

        @Override
        public void onPause() {

        }

        @Override
        public void onStep(int frame, double process) {
            // Each step with a non-negative frame re-applies the box_gift_bg background and keeps
            // the card rows hidden, so the overlay appears only once playback has begun.
            if (frame >= 0) {
                rootView.setBackgroundColor(activity.getResources().getColor(R.color.box_gift_bg));
                rootView.setVisibility(View.VISIBLE);
                imgSvgaAnim.setVisibility(View.VISIBLE);
                ll1.setVisibility(View.INVISIBLE);
                ll2.setVisibility(View.INVISIBLE);
            }
        }
    };

    /**
     * 单张卡牌展示结束后展示下一张。
     */
    private BoxView.BoxViewListener boxListener = new BoxView.BoxViewListener() {
        @Override
        public void onReset() {
            // Fires when a card's flip has finished; calling showNextBox here is what walks
            // through the page one card at a time.
            showNextBox();
        }

        @Override
        public void start() {

        }
    };

    /**
     * Eight card slots that initView adds to boxViews in this order, so index 0 is boxView1 and
     * index 7 is boxView8; the slot tables in fillBoxViews rely on this order.
     */
    @BindView(R.id.boxView1)
    BoxView boxView1;
    @BindView(R.id.boxView2)
    BoxView boxView2;
    @BindView(R.id.boxView3)
    BoxView boxView3;
    @BindView(R.id.boxView4)
    BoxView boxView4;
    @BindView(R.id.boxView5)
    BoxView boxView5;
    @BindView(R.id.boxView6)
    BoxView boxView6;
    @BindView(R.id.boxView7)
    BoxView boxView7;
    @BindView(R.id.boxView8)
    BoxView boxView8;

    @BindView(R.id.ll2)
    LinearLayout ll2;

    /**
     * Stays INVISIBLE from showBoxGift until the animation's first step, so nothing shows while
     * the animation is being decoded.
     */
    @BindView(R.id.rootView)
    View rootView;

    /**
     * Checked with isFinishing before each stage and used to resolve colors.
     */
    private Activity activity;

    /**
     * 构造函数，初始化布局。
     *
     * @param context 弹窗所在的 Activity。
     */
    public BoxGiftPopWindow(Activity context) {
        super(context);
        this.activity = context;
        initView(context);
    }

    /**
     * 播放当前宝箱消息的 SVGA 动画，已解析过的动画直接从缓存取。
     */
    private void startAnimation() {
        if (isIdle()) {
            resetState();
            return;
        }
        String url = currentMessage.getBoxInfo().getBoxAnimation();
        // Cache hit: reuse the drawable decoded earlier for this URL and skip the network decode.
        if (animCache.containsKey(url)) {
            imgSvgaAnim.setImageDrawable(animCache.get(url));
            imgSvgaAnim.setCallback(animCallback);
            imgSvgaAnim.startAnimation();
            return;
        }

        SVGAParser parser = SVGAParser.Companion.shareParser();
        parser.init(CCApplication.getInstance());
        try {
            parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    // Skips the animation but still runs onFinished() so state moves on; showNextBox then
                    // returns early.
                    if (activity.isFinishing()) {
                        if (animCallback != null) {
                            animCallback.onFinished();
                        }
                        return;
                    }
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    // Cached by URL so later messages with the same animation start without
                    // decoding; entries stay for the life of the window.
                    animCache.put(url, drawable);
                    imgSvgaAnim.setImageDrawable(drawable);
                    imgSvgaAnim.setCallback(animCallback);
                    imgSvgaAnim.startAnimation();
                }

                @Override
                public void onError() {
                    // A failed decode still calls onFinished, so the message's cards are shown
                    // without the animation.
                    if (animCallback != null) {
                        animCallback.onFinished();
                    }
                }
            });
        } catch (MalformedURLException e) {
            // A URL that can't be parsed is handled like a decode error.
            Log.e("startAnimationWithBack", "startAnimationWithBack failed:" + e.getMessage());
            if (animCallback != null) {
                animCallback.onFinished();
            }
            e.printStackTrace();
        }
    }

    /**
     * 从待展示卡牌中取出一页（最多8张），按张数选择要显示的卡牌位置并绑定数据。
     */
    private void fillBoxViews() {
        // With the activity finishing, nothing is bound and the chain goes to resetState.
        if (activity == null || activity.isFinishing()) {
            resetState();
            return;
        }
        if (ListUtils.isListEmpty(pendingCards)) {
            resetState();
            return;
        }

        int size = pendingCards.size();
        HappyLog.logErrorTag("BoxGiftPopWindow", "开始长度-->" + pendingCards.size());

        // 当前页的卡牌
        List<GiftBoxMessage.CardBean> currentPageCards = new ArrayList<>();
        // Takes up to eight cards off the front of pendingCards, so the rest wait for the next
        // page; 11 cards give a page of 8 and leave 3.
        for (int i = 0; i < Math.min(8, size); i++) {
            if (pendingCards.size() == 0) {
                break;
            }
            currentPageCards.add(pendingCards.remove(0));
        }
        HappyLog.logErrorTag("BoxGiftPopWindow", "截取后开始长度-->" + pendingCards.size());

        int pageSize = currentPageCards.size();
        // Slots by page size: 1 to 3 cards use slots 0 to n-1; 4 use 0,1,4,5; 5 use 0,1,4,5,6; 6
        // use 0 to 2 and 4 to 6; 7 use 0 to 2 and 4 to 7; 8 use all. The second page of 3 left
        // from 11 cards uses slots 0,1,2.
        if (pageSize <= 3) {
            for (int i = 0; i < pageSize; i++) {
                activeBoxViews.add(boxViews.get(i));
            }
        } else if (pageSize == 4) {
            activeBoxViews.add(boxViews.get(0));
            activeBoxViews.add(boxViews.get(1));

            activeBoxViews.add(boxViews.get(4));
            activeBoxViews.add(boxViews.get(5));
        } else if (pageSize == 5) {
            activeBoxViews.add(boxViews.get(0));
            activeBoxViews.add(boxViews.get(1));

            activeBoxViews.add(boxViews.get(4));
            activeBoxViews.add(boxViews.get(5));
            activeBoxViews.add(boxViews.get(6));
        } else if (pageSize == 6 || pageSize == 8) {
            activeBoxViews.add(boxViews.get(0));
            activeBoxViews.add(boxViews.get(1));
            activeBoxViews.add(boxViews.get(2));
            if (pageSize == 8) {
                activeBoxViews.add(boxViews.get(3));
            }

            activeBoxViews.add(boxViews.get(4));
            activeBoxViews.add(boxViews.get(5));
            activeBoxViews.add(boxViews.get(6));
            if (pageSize == 8) {
                activeBoxViews.add(boxViews.get(7));
            }
        } else if (pageSize == 7) {
            activeBoxViews.add(boxViews.get(0));
            activeBoxViews.add(boxViews.get(1));
            activeBoxViews.add(boxViews.get(2));

            activeBoxViews.add(boxViews.get(4));
            activeBoxViews.add(boxViews.get(5));
            activeBoxViews.add(boxViews.get(6));
            activeBoxViews.add(boxViews.get(7));
        }
        // Chosen slots become VISIBLE and all others GONE, which also hides slots left over from
        // the previous page.
        for (int i = 0; i < boxViews.size(); i++) {
            if (activeBoxViews.contains(boxViews.get(i))) {
                boxViews.get(i).setVisibility(View.VISIBLE);
            } else {
                boxViews.get(i).setVisibility(View.GONE);
            }
        }
        // The n-th card goes to the n-th chosen slot, which is also the n-th to flip; every card
        // gets the current box's sid.
        for (int i = 0; i < activeBoxViews.size(); i++) {
            if (currentPageCards.size() > i) {
                activeBoxViews.get(i).setBoxId(currentMessage.getBoxInfo().getSid());
                activeBoxViews.get(i).setBoxInfo(currentPageCards.get(i));
            }
        }
    }

    /**
     * 展示下一张卡牌。
     * 当前页展示完时取下一页；全部展示完则延迟重置。
     */
    private void showNextBox() {
        // With the activity finishing, the chain stops here and no reset or hide is scheduled.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The page is used up, so the next page is loaded if cards remain.
        if (activeBoxViews.size() == 0) {
            if (pendingCards.size() > 0) {
                HappyLog.logErrorTag("BoxGiftPopWindow", "还有第二页-->" + pendingCards.size());
                fillBoxViews();
            }

            // Still empty means every card has flipped: resetState runs 500 ms later and its
            // MSG_HIDE adds another 500 ms, so after the last queued message the window closes
            // about 1000 ms after its final flip.
            if (activeBoxViews.size() == 0) {
                HideHandler handler = getHandler();
                handler.postDelayed(this::resetState, 500L);
                return;
            }
        }

        // The slot leaves the page before its flip starts; its onReset then calls back here for
        // the next slot.
        BoxView boxView = activeBoxViews.remove(0);
        boxView.setListener(boxListener);
        boxView.startFlip();
    }

    /**
     * 隐藏所有视图并关闭弹窗。
     */
    private void hideAndDismiss() {
        ll1.setVisibility(View.INVISIBLE);
        ll2.setVisibility(View.INVISIBLE);
        imgSvgaAnim.setVisibility(View.INVISIBLE);
        rootView.setVisibility(View.INVISIBLE);
        // Restores the transparent background so the next showing doesn't start with the
        // box_gift_bg overlay.
        rootView.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        dismiss();
    }

    /**
     * 初始化全屏、不接收触摸的弹窗布局。
     */
    @SuppressLint("InflateParams")
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_box_gift, null, false);
        setContentView(view);
        ButterKnife.bind(this, view);

        // Full-screen, not touchable and not focusable, so the popup takes no touches or focus;
        // with clipping off it may extend past the screen edges.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        setOutsideTouchable(false);
        setTouchable(false);
        setClippingEnabled(false);
        setFocusable(false);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        rootView.setVisibility(View.INVISIBLE);

        boxViews.add(boxView1);
        boxViews.add(boxView2);
        boxViews.add(boxView3);
        boxViews.add(boxView4);
        boxViews.add(boxView5);
        boxViews.add(boxView6);
        boxViews.add(boxView7);
        boxViews.add(boxView8);

        // Each animation plays once, and its last frame stays after it stops.
        imgSvgaAnim.setLoops(1);
        imgSvgaAnim.setClearsAfterStop(false);
    }

    /**
     * 清空当前播放状态；有排队消息则播放下一条，否则延迟关闭弹窗。
     */
    private void resetState() {
        // Clears the finished message before choosing what comes next, so playNext starts with an
        // empty card list.
        currentMessage = null;
        pendingCards.clear();
        animating = false;
        if (pendingMessages.size() > 0) {
            playNext();
        } else {
            // The hide waits 500 ms; a showBoxGift call in that time removes it through
            // cancelPending.
            getHandler().sendEmptyMessageDelayed(MSG_HIDE, 500L);
        }
    }

    /**
     * 懒加载 Handler。
     */
    private HideHandler getHandler() {
        if (hideHandler == null) {
            hideHandler = new HideHandler(this);
        }
        return hideHandler;
    }

    /**
     * 没有正在播放的消息且没有待展示的卡牌。
     */
    private boolean isIdle() {
        return currentMessage == null && ListUtils.isListEmpty(pendingCards);
    }

    /**
     * 把当前消息的卡牌放入待展示列表，含多个礼物的卡牌按礼物拆成多张，然后填充第一页。
     */
    private void prepareCards() {
        if (isIdle()) {
            resetState();
            return;
        }
        List<GiftBoxMessage.CardBean> cards = currentMessage.getList();
        // A message with no cards skips its animation: resetState moves straight on, and playNext
        // sees that currentMessage has changed.
        if (ListUtils.isListEmpty(cards)) {
            resetState();
            return;
        }
        for (int i = 0; i < cards.size(); i++) {
            GiftBoxMessage.CardBean cardBean = cards.get(i);
            List<Mic.GiftInfo> giftMap = cardBean.getGiftMap();
            HappyLog.logErrorTag("BoxGiftPopWindow", "组合：-->" + i + "---->" + (giftMap == null ? 0 : giftMap.size()));
            // A card with more than one gift becomes one clone per gift, each holding a single
            // gift; cards with 3 and 1 gifts give 3 + 1 = 4 pending cards.
            if (!ListUtils.isListEmpty(giftMap) && giftMap.size() > 1) {
                for (int j = 0; j < giftMap.size(); j++) {
                    GiftBoxMessage.CardBean newBean = cardBean.clone();
                    newBean.setOneGiftMap(giftMap.get(j));
                    pendingCards.add(newBean);
                }
            } else {
                pendingCards.add(cardBean);
            }
        }
        HappyLog.logErrorTag("BoxGiftPopWindow", "组合后长度-->" + pendingCards.size());
        // Binds the first page now; flipping starts only when animCallback.onFinished() runs.
        fillBoxViews();
    }

    private final static int MSG_HIDE = 10001;

    /**
     * 显示弹窗并把消息加入队列（队列超过200条时丢弃），空闲时立即开始播放。
     *
     * @param message    宝箱礼物消息。
     * @param parentView 弹窗依附的父视图。
     */
    public void showBoxGift(GiftBoxMessage message, View parentView) {
        // Cancels a pending hide first, so a gift arriving during the close delay keeps the window
        // up.
        getHandler().cancelPending();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
        // Messages are dropped once more than 200 are waiting, so the queue holds at most 201.
        if (pendingMessages.size() > 200) {
            return;
        }
        pendingMessages.add(message);
        // Starts playback only when nothing is playing; otherwise resetState takes this message
        // when the current one ends.
        if (!animating && currentMessage == null) {
            rootView.setVisibility(View.INVISIBLE);
            playNext();
        }
    }

    /**
     * 取出队列中的下一条消息开始播放
     */
    private void playNext() {
        // Set before prepareCards, which may call resetState and clear it again.
        animating = true;
        // Callers reach here only with a non-empty queue: showBoxGift has just added a message,
        // and resetState has checked the size.
        currentMessage = pendingMessages.remove(0);

        imgSvgaAnim.setVisibility(View.VISIBLE);
        ll1.setVisibility(View.INVISIBLE);
        ll2.setVisibility(View.INVISIBLE);
        // Cards are prepared before the animation so the first page is bound when onFinished() fires.
        GiftBoxMessage message = currentMessage;
        prepareCards();
        // An empty card list has already moved on through resetState.
        if (currentMessage == message) {
            startAnimation();
        }
    }

    // ==================== 弱引用持有弹窗，收到 MSG_HIDE 时关闭弹窗 ==================== //
    private static class HideHandler extends Handler {
        /**
         * Weak, so a delayed MSG_HIDE doesn't keep the window and its activity reachable.
         */
        private WeakReference<BoxGiftPopWindow> windowRef;

        private HideHandler(BoxGiftPopWindow window) {
            // Bound to the main looper so hideAndDismiss runs on the UI thread.
            super(Looper.getMainLooper());
            this.windowRef = new WeakReference<>(window);
        }

        public void cancelPending() {
            removeMessages(MSG_HIDE);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Acts only on MSG_HIDE while the window is still reachable, and skips dismissing when
            // the activity is finishing.
            if (MSG_HIDE == msg.what && windowRef != null && windowRef.get() != null) {
                try {
                    if (windowRef.get().activity.isFinishing()) {
                        return;
                    }
                    windowRef.get().hideAndDismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    //==========================================================

    /**
     * 拆分后等待展示的卡牌。
     */
    private List<GiftBoxMessage.CardBean> pendingCards = new ArrayList<>();
}
