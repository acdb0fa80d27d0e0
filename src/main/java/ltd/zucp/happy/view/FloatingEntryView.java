/*
 * Shows a spinning circular avatar that floats over a host container and can be dragged with one
 * finger. setRoomWithContainer must run before show(), since show() adds the view to the stored
 * container. While a drag is in progress a bottom bar is attached to the container's content
 * frame. On release the touch listener chooses one of three outcomes: a quick tap opens the
 * current room, a drop onto the bottom bar leaves the room through ChatRoomManager, and anything
 * else animates the ball back to the left or right edge. hide() detaches both views, stops the
 * spin and clears the room id.
 */
package ltd.zucp.happy.view;

import de.hdodenhof.circleimageview.CircleImageView;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.RichChatRoom;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ScreenUtil;
import ltd.zucp.happy.utils.ScreenUtils;

public class FloatingEntryView {

    private CircleImageView avatarView;

    private View bottomBar;

    private View rootView;

    private Context context;

    /**
     * Both sides of the ball are 60dp converted to pixels, so the width and height values are used
     * interchangeably below.
     */
    private int ballWidth;
    private int ballHeight;

    /**
     * Position that show() restores every time: 24dp in from the right edge horizontally, and
     * 194dp above the value ScreenUtil.getNavBarHeightOrScreenHeight() returns vertically.
     */
    private float defaultX;
    private float defaultY;

    private long roomId;
    /**
     * Time of the last tap that opened the room, used to ignore a second tap within 1000ms.
     */
    private long lastOpenTime;

    private ViewGroup container;

    private boolean shown;

    private Animation spinAnimation;

    /**
     * Guards against adding the bottom bar twice during one drag, since ACTION_MOVE calls
     * showBottomBar on every event.
     */
    private boolean bottomBarAttached;

    public FloatingEntryView(Context context) {
        this.context = context;
        // initViews must run before setupTouchListener because the listener reads ballHeight once,
        // at construction, to compute its top limit; in the other order that limit would be 0.
        initViews();
        setupTouchListener();
    }

    private void showBottomBar() {
        if (bottomBarAttached) {
            return;
        }
        if (container == null) {
            return;
        }
        bottomBarAttached = true;
        // The bar goes into the android.R.id.content frame found inside the container, with full
        // width, the ball's height, and bottom gravity.
        FrameLayout parent = container.findViewById(android.R.id.content);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ballHeight);
        params.gravity = Gravity.BOTTOM;
        // A view can have only one parent, so any previous parent must drop it before addView or
        // Android throws.
        ViewParent viewParent = bottomBar.getParent();
        if (viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).removeView(bottomBar);
        }
        parent.addView(bottomBar, params);
    }

    private void startSpin() {
        avatarView.startAnimation(spinAnimation);
    }

    private void stopSpin() {
        // Cancels only an animation that has started, so hide() before show() leaves it untouched.
        if (spinAnimation.hasStarted()) {
            spinAnimation.cancel();
        }
    }

    private void hideBottomBar() {
        if (bottomBarAttached) {
            ViewParent viewParent = bottomBar.getParent();
            if (viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(bottomBar);
            }
        }
        // The flag is cleared even when the bar was never attached, so the next drag can attach it
        // again.
        bottomBarAttached = false;
    }

    private void setupTouchListener() {
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            // Raw positions of the previous event, so each ACTION_MOVE moves the ball by the
            // distance since the previous event rather than since the touch began.
            float lastX, lastY;
            float downX, downY;
            long downAt;
            int[] location = new int[2];
            // Vertical limit in pixels: two thirds of the ball height. At 60dp and density 3 the
            // ball is 180px and this is 120px.
            float limitBar = ballHeight * 2f / 3f;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        downX = event.getRawX();
                        downY = event.getRawY();
                        downAt = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        showBottomBar();
                        float dX = event.getRawX() - lastX;
                        float dY = event.getRawY() - lastY;
                        // The raw Y minus the touch offset inside the ball, capped at the ball's
                        // size, approximates the ball's top on screen. Example: rawY 200 with
                        // local y 90 gives 110, which is at most 120, so vertical movement is
                        // dropped and horizontal movement still applies.
                        if (event.getRawY() - (event.getY() >= ballWidth ? ballWidth : event.getY()) <= limitBar) {
                            //已到顶部限制, 不再纵向移动
                            dY = 0;
                        }
                        //移动
                        moveBy(dX, dY);
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        //更新屏幕top|bottomBar值
                        bottomBar.getLocationOnScreen(location);
                        int top = location[1];
                        hideBottomBar();
                        final float x = event.getRawX();
                        final float y = event.getRawY();
                        // Raw minus local coordinates gives the ball's top-left corner on screen.
                        float viewX = event.getRawX() - event.getX();
                        float viewY = event.getRawY() - event.getY();
                        // A drop counts as inside the bar only when the finger is at or below the
                        // bar's top and that top is positive.
                        boolean dragInto = y >= top && top > 0;
                        // The snap target never rises above limitBar. A ball already lower than
                        // that keeps its height.
                        float limitY = Math.max(viewY, limitBar);
                        // Picks the nearer side. With a 1080px screen and a 180px ball, releasing
                        // at x 700 snaps to 900, and releasing at x 400 snaps to 0.
                        float scrX = (x < ScreenUtil.getScreenWidth() / 2f) ? 0 : (ScreenUtil.getScreenWidth() - ballWidth);
                        long upAt = System.currentTimeMillis();
                        // A tap is movement under 30px on both axes within 300ms. A tap inside the
                        // 1000ms throttle falls through to the drag branch below.
                        if (Math.abs(x - downX) < 30f && Math.abs(y - downY) < 30f
                                && (upAt - downAt) < 300
                                && upAt - lastOpenTime > 1000) {
                            //防止连续性快速点击而造成多次操作生效
                            if (viewX < 0 || viewX > ScreenUtil.getScreenWidth() - ballWidth
                                    || viewY < limitY) {
                                //发起边界位移动画
                                snapToEdge(viewX, scrX, viewY, limitY);
                            } else {
                                lastOpenTime = upAt;
                                //可尝试进入房间
                                enterCurrentRoom();
                            }
                        } else {
                            if (dragInto) {
                                //拖进BottomBar, 销毁悬浮框
                                ChatRoomManager.getInstance().leaveRoom(roomId);
                            } else {
                                //放开，发起边界位移动画
                                snapToEdge(viewX, scrX, viewY, limitY);
                            }
                        }
                        break;
                }
                // Returning true consumes every event, which is what keeps ACTION_MOVE and
                // ACTION_UP coming to this listener.
                return true;
            }
        };
        rootView.setOnTouchListener(onTouchListener);
    }

    private void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_room, null);
        bottomBar = LayoutInflater.from(context).inflate(R.layout.layout_room_bottombar, null);
        avatarView = rootView.findViewById(R.id.icon);
        ballWidth = ScreenUtils.dpToPx(60);
        ballHeight = ScreenUtils.dpToPx(60);
        defaultX = ScreenUtil.getScreenWidth() - ballWidth - ScreenUtils.dpToPx(24);
        defaultY = ScreenUtil.getNavBarHeightOrScreenHeight() - ScreenUtils.dpToPx(194);
        // One full turn about the avatar's centre every 8 seconds, repeated forever at a constant
        // speed.
        spinAnimation = new RotateAnimation(0.0f, 359f
                , Animation.RELATIVE_TO_SELF, 0.5f
                , Animation.RELATIVE_TO_SELF, 0.5f);
        spinAnimation.setRepeatCount(Animation.INFINITE);
        spinAnimation.setDuration(8000);
        spinAnimation.setRepeatMode(Animation.RESTART);
        spinAnimation.setInterpolator(new LinearInterpolator());
    }

    public long getRoomId() {
        return roomId;
    }

    public boolean isShown() {
        return shown;
    }

    public void show() {
        // Detaches the view from any earlier parent so show() can be called again without hide().
        ViewParent viewParent = rootView.getParent();
        if (viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).removeView(rootView);
        }
        // The view is laid out as a ballWidth square and then moved to the default corner with
        // setX/setY.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ballWidth, ballWidth);
        container.addView(rootView, params);
        rootView.setX(defaultX);
        rootView.setY(defaultY);
        shown = true;
        startSpin();
    }

    private void enterCurrentRoom() {
        RichChatRoom room = ChatRoomManager.getInstance().getRoom();
        // Does nothing when ChatRoomManager has no current room.
        if (room != null) {
            IntentNavigator.openChatRoomNewTask(context, room);
        }
    }


    /**
     * Animates translationX/translationY from the ball's current screen position to the edge
     * target over 300ms, once.
     */
    private void snapToEdge(float fromX, float toX, float fromY, float toY) {
        PropertyValuesHolder xHolder = PropertyValuesHolder.ofFloat("translationX", fromX, toX);
        PropertyValuesHolder yHolder = PropertyValuesHolder.ofFloat("translationY", fromY, toY);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(rootView, xHolder, yHolder);
        objectAnimator.setRepeatCount(0);
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }

    /**
     * Stores the container that show() and showBottomBar depend on, then loads the thumbnail into
     * the avatar.
     */
    public void setRoomWithContainer(String thumb, long roomId, ViewGroup container) {
        this.container = container;
        GlideImageEngine.getInstance().loadImage(context, thumb, avatarView);
        this.roomId = roomId;
    }

    /**
     * Changes only the room and avatar and keeps the container already stored.
     */
    public void setRoom(String thumb, long roomId) {
        this.roomId = roomId;
        GlideImageEngine.getInstance().loadImage(context, thumb, avatarView);
    }

    public void hide() {
        if (rootView != null) {
            ViewParent viewParent = rootView.getParent();
            // The spin is stopped only when the ball is actually attached; the state reset below
            // runs either way, so hide() is harmless to repeat.
            if (viewParent instanceof ViewGroup) {
                stopSpin();
                ((ViewGroup) viewParent).removeView(rootView);
            }
            shown = false;
            this.roomId = 0;
        }
        hideBottomBar();
    }

    /**
     * Shifts the ball by the given pixel deltas with no clamping; the touch listener applies its
     * own top limit before calling this.
     */
    public void moveBy(float dx, float dy) {
        if (rootView != null) {
            rootView.setX(rootView.getX() + dx);
            rootView.setY(rootView.getY() + dy);
        }
    }

}
