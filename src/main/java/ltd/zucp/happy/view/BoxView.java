/*
 * Shows a closed gift box with the recipient's avatar, then flips it to reveal a BoxGiftView with
 * the gifts. setBoxInfo returns the box to the closed state and fills both faces. startFlip then
 * chains two 250 ms rotations: 0 to 90 degrees on the closed face, a face swap, then -90 back to
 * 0. The optional listener gets start when the first half begins and onReset when the second half
 * ends.
 */
package ltd.zucp.happy.view;

import de.hdodenhof.circleimageview.CircleImageView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.roommessages.GiftBoxMessage;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.GlideImageEngine;

public class BoxView extends FrameLayout {

    @BindView(R.id.bg_view)
    ImageView bgView;
    @BindView(R.id.head_image)
    CircleImageView headImage;
    @BindView(R.id.open_view)
    BoxGiftView openView;
    private Animation flipIn;
    private Animation flipOut;
    private BoxViewListener listener;
    /**
     * True from the start of startFlip until flipIn ends. While it is true, further startFlip
     * calls are ignored.
     */
    private boolean animating = false;

    public BoxView(Context context) {
        super(context);
        initView(context);
    }

    public BoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Uses the same 10000 threshold as the open face, which gets the id too so both faces match.
     */
    public void setBoxId(long boxId) {
        openView.setBoxId(boxId);
        if (boxId > 10000) {
            bgView.setImageResource(R.drawable.bg_gold_gift_box_2);
        } else {
            bgView.setImageResource(R.drawable.bg_gift_box_2);
        }
    }

    /**
     * The card and its recipient are dereferenced without null checks.
     */
    public void setBoxInfo(GiftBoxMessage.CardBean cardBean) {
        showBox();
        GlideImageEngine.getInstance().loadUrlImage(getContext(), cardBean.getToUser().getAvatarUrl(), headImage);
        openView.setGiftInfo(cardBean.getGiftMap());
    }

    public void setListener(BoxViewListener listener) {
        this.listener = listener;
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_box_layout, this);
        ButterKnife.bind(this);
    }

    /**
     * The open face is INVISIBLE rather than GONE, so it keeps its place in the layout while the
     * box shows.
     */
    public void showBox() {
        openView.setVisibility(INVISIBLE);
        bgView.setVisibility(VISIBLE);
        headImage.setVisibility(VISIBLE);
    }

    public void startFlip() {
        if (animating) {
            return;
        }
        animating = true;
        HappyLog.logErrorTag("xxxx", "start");
        // Both halves are built once, on the first flip, pivoting on the view's centre at that
        // moment. For example, a 300 by 400 view pivots on (150, 200), and later size changes keep
        // that pivot.
        if (flipOut == null) {
            float centerX = getWidth() / 2.0f;
            float centerY = getHeight() / 2.0f;
            flipOut = new Rotate3dAnimation(getContext(), 0, 90, centerX, centerY, 0, true, 0);
            flipOut.setDuration(250);
            flipOut.setFillAfter(true);
            flipOut.setInterpolator(new LinearInterpolator());

            flipIn = new Rotate3dAnimation(getContext(), -90, 0, centerX, centerY, 0, true, 0);
            flipIn.setDuration(250);
            flipIn.setFillAfter(true);
            flipIn.setInterpolator(new LinearInterpolator());
            flipOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (listener != null) {
                        listener.start();
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Faces swap while edge-on. The 90-degree transform held by fillAfter is then
                    // cleared before the second half starts from -90.
                    bgView.setVisibility(INVISIBLE);
                    headImage.setVisibility(INVISIBLE);
                    clearAnimation();
                    openView.setVisibility(VISIBLE);
                    startAnimation(flipIn);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            flipIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The flag is cleared before onReset, so the listener can start another flip
                    // from inside the callback.
                    animating = false;
                    clearAnimation();
                    if (listener != null) {
                        listener.onReset();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        // Drops any transform still held from a previous flip, so the first half starts from 0
        // degrees.
        clearAnimation();
        startAnimation(flipOut);
    }

    public interface BoxViewListener {
        void start();

        void onReset();
    }

}
