/*
 * Shows a dialog with a single image that closes it when tapped. A tap outside also cancels it.
 * newInstance attaches an empty argument Bundle, and onViewCreated reads nothing from it.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;

public class UserNewOverDialog extends BindingDialogFragment {
    @BindView(R.id.new_person_over)
    ImageView new_person_over;

    public static UserNewOverDialog newInstance() {
        Bundle bundle = new Bundle();
        UserNewOverDialog fragment = new UserNewOverDialog();
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_new_over;
    }

    @OnClick(R.id.new_person_over)
    public void onClick(View v) {
        // The id check keeps the dismiss to taps coming from new_person_over.
        if (v.getId() == R.id.new_person_over) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This makes a tap outside the dialog's content cancel the dialog as well.
        setCancelOnTouchOutside(true);
        getArguments();
        dialogTag();
    }

    private void dialogTag() {
    }
}
