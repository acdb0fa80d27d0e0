/*
 * Displays a static description of the magic box, closed by tapping its close icon.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;

public class MagicBoxDescDialog extends BindingDialogFragment implements View.OnClickListener {
    @BindView(R.id.imgClose)
    ImageView imgClose;

    /**
     * The binding class wires the close icon to this method. dismissNow removes the dialog
     * immediately instead of scheduling the removal.
     */
    @OnClick
    @Override
    public void onClick(View v) {
        dismissNow();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelOnTouchOutside(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_magic_box_desc;
    }
}
