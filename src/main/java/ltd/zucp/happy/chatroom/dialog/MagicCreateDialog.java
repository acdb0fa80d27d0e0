/*
 * Lets the user pick a gift to put into a new magic box and submit it. onViewCreated prepares five
 * reusable ImageViews and a MagicBoxPresenter, then asks the presenter for gift info.
 * showMagicGifts fills a horizontal list whose item listener runs flyGift, animating copies of the
 * gift along a curve into the icon. The commit button sends the selected gift id to
 * presenter.createBox, and onBoxCreated records success in created before closing.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.adapter.MagicCreateAdapter;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.chatroom.contract.MagicGiftView;
import ltd.zucp.happy.chatroom.presenter.MagicBoxPresenter;
import ltd.zucp.happy.data.response.MagicGiftModel;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ScreenUtil;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.ViewUtils;

public class MagicCreateDialog extends BindingDialogFragment implements MagicGiftView, View.OnClickListener {
    @BindView(R.id.imgDesc)
    ImageView imgDesc;
    @BindView(R.id.recyBox)
    RecyclerView recyBox;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.imgGiftIcon)
    ImageView imgGiftIcon;
    @BindView(R.id.fyRoot)
    FrameLayout fyRoot;

    private MagicCreateAdapter adapter;
    private MagicBoxPresenter presenter;
    /**
     * This pool of views is reused for every fly animation. Its length sets how many copies fly,
     * the stagger, and which copy reloads the icon.
     */
    private ImageView[] imageViews = new ImageView[5];

    private boolean created = false;

    private void initFlyViews() {
        // Each copy is 66dp square and gets its layout params now, so fyRoot can add it later.
        int size = ScreenUtils.dpToPx(66.0F);
        for (int i = 0, count = imageViews.length; i < count; i++) {
            ImageView view = new ImageView(getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            imageViews[i] = view;
        }
    }

    @Override
    public LifecycleListener getPresenter() {
        return presenter;
    }

    public boolean isCreated() {
        return created;
    }

    @Override
    public void onBoxCreated() {
        ToastUtils.showShort("创建成功!");
        // Set before dismissNow, so a caller reading isCreated after dismissal sees the result.
        created = true;
        dismissNow();
    }

    @Override
    public Activity getActivity2() {
        return getActivity();
    }

    @Override
    public void showMagicGifts(List<MagicGiftModel> models) {
        adapter = new MagicCreateAdapter();
        // The listener supplies the gift image URL and a start point. The end point is read at tap
        // time from imgGiftIcon's window position, so it follows wherever the icon is laid out.
        adapter.setListener((imgUrl, point) -> {
            int[] loc = new int[2];
            imgGiftIcon.getLocationInWindow(loc);
            flyGift(imgUrl, point, new Point(loc[0], loc[1]));
        });
        recyBox.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyBox.setAdapter(adapter);
        adapter.setItemsAndNotify(models);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_magic_create;
    }

    @OnClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgDesc:
                new MagicBoxDescDialog().showDialog(getChildFragmentManager());
                break;
            case R.id.btn_commit:
                // adapter stays null until showMagicGifts has run, so a tap before the gift list
                // arrives is ignored. A negative selected id means no gift is chosen.
                if (adapter == null) return;
                long id = adapter.getSelectedGiftId();
                if (id < 0) {
                    ToastUtils.showShort("请选择盒子需要放置的礼物!");
                    return;
                }
                presenter.createBox(id);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelOnTouchOutside(true);
        initFlyViews();
        presenter = new MagicBoxPresenter(this);
        presenter.loadGiftInfo();
    }

    private void flyGift(String imgUrl, Point giftStart, Point giftEnd) {
        Path path = new Path();
        Point control1 = new Point();
        Point control2 = new Point();
        // Both control points sit 100px below their ends, which bows the curve downward.
        control1.y = giftStart.y + 100;
        control2.y = giftEnd.y + 100;
        // Example on a 1080px-wide screen: xCenter is 540. A start at x 400 is within 200px of
        // center and left of it, so control1.x = 200 and control2.x = giftEnd.x - 100, which
        // pushes the curve out to the left.
        int xCenter = ScreenUtil.getScreenWidth() / 2;
        if (Math.abs(xCenter - giftStart.x) < 200) {
            if (giftStart.x < xCenter) {
                control1.x = giftStart.x - 200;
                control2.x = giftEnd.x - 100;
            } else {
                control1.x = giftStart.x + 200;
                control2.x = giftEnd.x + 100;
            }
        } else {
            if (giftStart.x < xCenter) {
                control1.x = giftEnd.x - 100;
                control2.x = giftStart.x + 100;
            } else {
                control1.x = giftStart.x - 100;
                control2.x = giftEnd.x + 100;
            }
        }

        path.moveTo(giftStart.x, giftStart.y);
        path.cubicTo(control1.x, control1.y, control2.x, control2.y, giftEnd.x, giftEnd.y);
        ObjectAnimator[] animators = new ObjectAnimator[imageViews.length];
        for (int i = 0; i < imageViews.length; i++) {
            ImageView imageView = imageViews[i];
            // Views are reused across taps, and addView throws if a view still has a parent. Each
            // copy is therefore detached from any unfinished earlier flight first.
            ViewUtils.removeFromParent(imageView);
            fyRoot.addView(imageView);
            GlideImageEngine.getInstance().loadImage(getContext(), imgUrl, imageView);
            // The start translation is set before the animators run, so delayed copies wait at the
            // start point instead of at the container's origin.
            imageView.setTranslationX(giftStart.x);
            imageView.setTranslationY(giftStart.y);
            ObjectAnimator animator = createAnimator(imageView, i, path, imgUrl);
            animators[i] = animator;
        }
        // The target icon stays empty while copies fly and is refilled in onAnimationEnd.
        imgGiftIcon.setImageDrawable(null);
        // All animators are built first and then started together, and their start delays produce
        // the stagger.
        for (ObjectAnimator animator : animators) {
            animator.start();
        }
    }

    private ObjectAnimator createAnimator(ImageView imageView, int index, Path path, String imgUrl) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "translationX",
                "translationY", path);
        // With five views the delays are 0, 100, 200, 300 and 400ms, so the copies land between
        // 1000 and 1400ms after the tap.
        animator.setDuration(1000);
        animator.setRepeatCount(0);
        animator.setStartDelay(index * 100);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // A null context means the dialog is no longer attached, so a late animation end
                // changes nothing.
                if (getContext() == null) return;
                ViewUtils.removeFromParent(imageView);
                imageView.setImageDrawable(null);
                // Only the copy at index length - 2 reloads the icon. With five views that is
                // index 3, landing at 1300ms, and index 4 lands 100ms after it.
                if (index == imageViews.length - 2) {
                    GlideImageEngine.getInstance().loadImage(getContext(),
                            imgUrl,
                            imgGiftIcon);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        return animator;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.BottomAnimation;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
