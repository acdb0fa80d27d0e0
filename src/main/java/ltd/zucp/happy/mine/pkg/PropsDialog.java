/*
 * Confirmation dialog for using a props card. It shows an icon, a title and content, a commit
 * button and an optional cancel button. Callers create it with newInstance, then call setBasicData
 * or setCustomData before the view is created, because onViewCreated reads those fields once. The
 * arguments pick one of three layouts: custom texts with both buttons, default texts with both
 * buttons, or a lone commit button stretched across the dialog. Each button click runs its
 * listener, if any, then dismisses at once.
 */
package ltd.zucp.happy.mine.pkg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ViewUtils;

public class PropsDialog extends BindingDialogFragment implements View.OnClickListener {

    @BindView(R.id.img_card_icon)
    ImageView imgCardIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.cancel_btn)
    TextView cancel_btn;
    @BindView(R.id.commit_btn)
    TextView commit_btn;

    private View.OnClickListener commitListener;
    /**
     * Read from the arguments in onViewCreated. onClick also checks it, so cancelListener only
     * runs in custom mode.
     */
    private boolean isCustom;
    private View.OnClickListener cancelListener;

    @Override
    protected int getLayoutId() {
        return R.layout.props_tips_dialog;
    }

    /**
     * showCancel only matters when isCustom is false; custom mode always shows cancel.
     */
    public static PropsDialog newInstance(boolean showCancel, boolean isCustom) {
        PropsDialog confirmDialog = new PropsDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_cancel", showCancel);
        bundle.putBoolean("is_custom", isCustom);
        confirmDialog.setArguments(bundle);
        return confirmDialog;
    }

    public void setCommitListener(View.OnClickListener commitListener) {
        this.commitListener = commitListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                // Outside custom mode, cancel only dismisses, even if a cancel listener was set.
                if (isCustom && cancelListener != null) {
                    cancelListener.onClick(v);
                }
                // The dialog is dismissed only after the listener returns.
                dismissNow();
                break;
            case R.id.commit_btn:
                // commitListener can come from setCommitListener or setCustomData; whichever call
                // came later wins.
                if (commitListener != null) {
                    commitListener.onClick(v);
                }
                dismissNow();
                break;
            default:
                break;
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelOnTouchOutside(true);
        // Missing arguments leave both flags false, which gives the single-button layout.
        boolean showCancel = false;
        if (getArguments() != null) {
            showCancel = getArguments().getBoolean("show_cancel", false);
            isCustom = getArguments().getBoolean("is_custom", false);
        }
        if (isCustom) {
            ViewUtils.setViewVisible(cancel_btn, true);
            // These texts come from setCustomData. Without that call they are null and the buttons
            // show empty text.
            cancel_btn.setText(cancelText);
            cancel_btn.setOnClickListener(this);
            commit_btn.setText(commitText);
        } else if (showCancel) {
            ViewUtils.setViewVisible(cancel_btn, true);
            cancel_btn.setOnClickListener(this);
        } else {
            // Without cancel, the commit button's layout params change (leftToLeft, dimensionRatio and left margin) and
            // its text is fixed.
            ViewUtils.setViewVisible(cancel_btn, false);
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) commit_btn.getLayoutParams();
            // 0 is ConstraintLayout's PARENT_ID, so the button's left edge is pinned to the
            // parent. The "w," ratio then derives its width from its height at 188:36.
            layoutParams.leftToLeft = 0;
            layoutParams.dimensionRatio = "w,188:36";
            layoutParams.leftMargin = 0;
            commit_btn.setText("立即使用");
        }
        // Commit is wired in every mode.
        commit_btn.setOnClickListener(this);
        // The icon load is skipped for an empty or null URL, which leaves the layout's own image.
        if (!TextUtils.isEmpty(iconUrl)) {
            GlideImageEngine.getInstance().loadImage(getContext(), iconUrl, imgCardIcon);
        }
        tvTitle.setText(title);
        tvContent.setText(content);
    }

    /**
     * Set by setBasicData or setCustomData before display and read only in onViewCreated.
     */
    private String title;
    private String iconUrl;
    private CharSequence content;

    /**
     * Leaves the button texts and cancelListener unchanged, so it suits the non-custom layouts.
     */
    public void setBasicData(String title, CharSequence content, String iconUrl) {
        this.title = title;
        this.content = content;
        this.iconUrl = iconUrl;
    }

    private String commitText;
    private String cancelText;

    /**
     * Fills every field that custom mode needs and replaces any earlier commit listener.
     */
    public void setCustomData(String title, CharSequence content, String iconUrl, String cancelText, String commitText,
            View.OnClickListener cancel, View.OnClickListener commit) {
        this.title = title;
        this.content = content;
        this.iconUrl = iconUrl;
        this.cancelText = cancelText;
        this.commitText = commitText;
        this.cancelListener = cancel;
        this.commitListener = commit;
    }
}
