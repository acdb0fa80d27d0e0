/*
 * Shows the outcome of opening a box and lets the user retry after a miss. A status above zero
 * shows the prize, and the button then leads to the backpack. Any other status shows a miss, and
 * the button shakes the box again and asks the listener for a new result through onOpenStarted.
 * That result comes back through setResult, which ends the shake and shows it. The listener hears
 * onOpenFinished once when the view is created, and again after each retry once its shake ends.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.TextFormatUtils;
import ltd.zucp.happy.utils.ViewUtils;

public class OpenMagicBoxSuccessDialog extends BindingDialogFragment implements View.OnClickListener {

    @BindView(R.id.imgBoxIcon)
    ImageView imgBoxIcon;
    @BindView(R.id.imgGiftIcon)
    ImageView imgGiftIcon;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvGoDetail)
    TextView tvGoDetail;
    @BindView(R.id.groupOpen)
    Group group;
    /**
     * Result code. A value above zero counts as a win and zero or below as a miss, both in
     * showResult and in onClick.
     */
    private int status;
    /**
     * Built on the first retry and reused afterwards, so its listener is added only once.
     */
    private ObjectAnimator animator;
    /**
     * Uptime in ms when the shake last started. It stays 0 until then, so setResult sees a gap far
     * above 2000 ms and answers at once.
     */
    private long startTime;
    private OpenResultListener resultListener;
    private String giftUrl;
    private String giftName;
    private int count;


    /**
     * Fills the box image, the message and the button label from the current fields, then shows
     * the group that the shake hides. It needs status, giftUrl and giftName to be set first.
     */
    private void showResult() {
        if (status > 0) {
            Glide.with(getContext()).load(R.drawable.img_box_icon_0555).into(imgBoxIcon);
            GlideImageEngine.getInstance().loadImage(getContext(), giftUrl, imgGiftIcon);
            tvMsg.setText(TextFormatUtils.createTwoColorText("恭喜！您已成功撬开宝箱！\n获得 ", giftName + "x10", Color.WHITE, Color
                    .parseColor("#F980DF")));
            tvDesc.setText("宝物已发放至背包");
            tvGoDetail.setText("去查看 >");
        } else {
            Glide.with(getContext()).load(R.drawable.img_box_icon_0556).into(imgBoxIcon);
            tvMsg.setText("遗憾！也许下次就能 \n获取宝物了哟～");
            tvDesc.setText("就差一点了！");
            tvGoDetail.setText("再试一次 >");
        }
        ViewUtils.setViewVisible(group, true);
    }

    /**
     * Swaps in the closed-box image and shakes it. Each 1000 ms run sways from 15 degrees down to
     * 0, and a repeat count of 10 gives 11 runs, about 11 s unless cancelled.
     */
    private void startOpenAnimation() {
        Glide.with(getContext()).load(R.drawable.img_box_icon_0553).into(imgBoxIcon);
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(imgBoxIcon, "rotation", 0f, 15f, -15f, 14f, -14, 13f, -13f, 12f, -12f, 11f, -11, 10f, -10f, 9f, -9f,
                    8f,
                    -8f,
                    7f, -7f, 6f, -6f, 5f, -5f, 4f, -4f, 3f, -3f, 2f, -2f, 1f, -1f, 0f);
            animator.setRepeatCount(10);
            animator.setDuration(1000);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Hides the result views while the box shakes; showResult shows them again.
                    ViewUtils.setViewVisible(group, false);
                }

                // Runs when the shake ends on its own and also after cancel(), which is how
                // setResult and onDismiss report the finish. The context check skips the work once
                // the dialog is detached.
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (getContext() == null) {
                        return;
                    }

                    // A cancelled shake can leave the box tilted, so the rotation is reset here.
                    imgBoxIcon.setRotation(0);
                    if (resultListener != null) {
                        resultListener.onOpenFinished(status, count);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        animator.start();
        // The time is taken right after start(), so setResult measures from the real start of the
        // shake.
        startTime = SystemClock.uptimeMillis();
    }

    /**
     * On a win the button opens the backpack and closes the dialog. On a miss it retries, but only
     * when a listener is set.
     */
    @Override
    public void onClick(View v) {
        if (status > 0) {
            IntentNavigator.openPackage(getActivity());
            dismissNow();
        } else {
            if (resultListener != null) {
                // A tap while the box is shaking only shows a toast, so only one retry runs at a
                // time.
                if (animator != null && animator.isStarted()) {
                    ToastUtils.showShort("开箱中....");
                    return;
                }
                // The shake starts and startTime is set before onOpenStarted, so a result the
                // listener delivers at once still sees a current startTime.
                startOpenAnimation();
                resultListener.onOpenStarted();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cancelling fires onAnimationEnd, so an open that is still shaking reports onOpenFinished
        // while a context is present.
        if (animator != null && animator.isStarted()) {
            animator.cancel();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelOnTouchOutside(true);
        tvGoDetail.setOnClickListener(this);
        if (getArguments() != null) {
            // The keys must match newInstance. A missing status reads as 0, which counts as a
            // miss.
            status = getArguments().getInt("status", 0);
            giftUrl = getArguments().getString("url");
            giftName = getArguments().getString("giftName");
            count = getArguments().getInt("count");
        }
        // The listener hears the first result right away, so it must be set before the view is
        // created.
        if (resultListener != null) {
            resultListener.onOpenFinished(status, count);
        }
        showResult();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_open_magic_box_success;
    }

    public static OpenMagicBoxSuccessDialog newInstance(int status, String url, String giftName, int count) {
        OpenMagicBoxSuccessDialog dialog = new OpenMagicBoxSuccessDialog();
        Bundle args = new Bundle();
        args.putInt("status", status);
        args.putString("url", url);
        args.putString("giftName", giftName);
        args.putInt("count", count);
        dialog.setArguments(args);
        return dialog;
    }

    public void setResultListener(OpenResultListener listener) {
        resultListener = listener;
    }

    /**
     * onOpenStarted fires when a retry begins. onOpenFinished gets the status and count when the
     * first result shows and when each retry's shake ends.
     */
    public interface OpenResultListener {
        void onOpenStarted();

        void onOpenFinished(int status, int count);
    }

    /**
     * Stores the new result and finishes the shake. Within 2000 ms of the shake's start it waits
     * another 1000 ms, so a result at 500 ms is applied at 1500 ms. Later results apply at once.
     */
    public void setResult(int status, String url, String giftName, int count) {
        this.status = status;
        this.giftUrl = url;
        this.giftName = giftName;
        this.count = count;
        if (SystemClock.uptimeMillis() - startTime < 2000) {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed task can run after the dialog has gone, so it stops when there
                    // is no context.
                    if (getContext() == null) {
                        return;
                    }

                    // While the box is shaking, cancel() reports through onAnimationEnd. Otherwise
                    // the listener is told directly, so it hears onOpenFinished once either way.
                    if (animator != null && animator.isStarted()) {
                        animator.cancel();
                    } else {
                        if (resultListener != null) {
                            resultListener.onOpenFinished(OpenMagicBoxSuccessDialog.this.status, OpenMagicBoxSuccessDialog.this.count);
                        }
                    }
                    showResult();
                }
            }, 1000);
        } else {
            if (animator != null && animator.isStarted()) {
                animator.cancel();
            } else {
                if (resultListener != null) {
                    resultListener.onOpenFinished(this.status, this.count);
                }
            }
            showResult();
        }
    }
}
