/*
 * A dialog that asks the current user whether to go on the mic. It shows the user's avatar, and
 * its open and close buttons both dismiss the dialog. Open first runs the listener the caller
 * supplied.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.utils.GlideImageEngine;

/**
 * 上麦 弹窗
 */
public class GoMicDialog extends BindingDialogFragment implements View.OnClickListener {
    @BindView(R.id.userHead)
    CircleImageView userHead;
    @BindView(R.id.tvOpen)
    TextView tvOpen;
    @BindView(R.id.tvClose)
    TextView tvClose;

    View.OnClickListener openListener;

    private void setupViews() {
        // Reads the avatar from the current user in UserManager, so a user must be held there when
        // the dialog opens.
        GlideImageEngine.getInstance().loadImage(getContext(), UserManager.getInstance().getUser().getAvatarUrl(), userHead);
        tvOpen.setOnClickListener(this);
        tvClose.setOnClickListener(this);
    }

    public static GoMicDialog newInstance() {
        return new GoMicDialog();
    }

    /**
     * Must be set before the open button is tapped. If it was never set, open only dismisses the
     * dialog.
     */
    public void setOpenListener(View.OnClickListener openListener) {
        this.openListener = openListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvOpen:
                if (openListener != null) {
                    openListener.onClick(view);
                }
                // Dismisses after the listener runs, whether or not a listener was set.
                dismiss();
                break;
            case R.id.tvClose:
                dismiss();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelOnTouchOutside(true);
        setupViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gomic;
    }
}
