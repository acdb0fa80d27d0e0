/*
 * Shows an image-based dialog that replaces itself with UserNewLingQuDialog when certain views are
 * tapped. The factory takes no parameters, and onViewCreated lets an outside touch close the
 * dialog. onClick sends the handled ids to dismissAndShowLingQu, which closes this dialog and
 * opens the next one from the same fragment manager.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.SimpleDialogFragment;

public class UserNewDialog extends SimpleDialogFragment {

    @BindView(R.id.newUserDialogBg)
    ImageView newUserDialogBg;
    @BindView(R.id.newUserDialogX)
    ImageView newUserDialogX;
    @BindView(R.id.newUserDialogTitleBg)
    ImageView newUserDialogTitleBg;
    @BindView(R.id.newUserDialogC)
    ImageView newUserDialogC;
    @BindView(R.id.newUserDialogG)
    ImageView newUserDialogG;
    @BindView(R.id.newUserDialogCradBg)
    ImageView newUserDialogCradBg;
    @BindView(R.id.newUserDialogTitle)
    TextView newUserDialogTitle;

    public static UserNewDialog newInstance() {
        Bundle args = new Bundle();
        UserNewDialog fragment = new UserNewDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick
    public void onClick(View v) {
        // Three ids lead to the same action; any other id is ignored.
        switch (v.getId()) {
            case R.id.new_user_dialog_bg:
            case R.id.new_user_dialog_g:
            case R.id.new_user_dialog_x:
                dismissAndShowLingQu();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_new_user;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelOnTouchOutside(true);
        Bundle bundle = getArguments();
        dialogTag();
    }


    private void dialogTag() {

    }

    private void dismissAndShowLingQu() {
        // getFragmentManager below still returns the manager, because dismiss removes the fragment
        // through a transaction committed for later rather than at once.
        this.dismiss();
        UserNewLingQuDialog dialog = UserNewLingQuDialog.newInstance();
        // The follow-up dialog is shown from the same manager that hosted this one.
        dialog.showDialog(getFragmentManager());
    }
}
