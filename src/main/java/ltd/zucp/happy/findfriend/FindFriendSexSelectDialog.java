/*
 * Dialog that asks for a sex and reports it as a number. On commit it calls the SexSelectListener
 * with 1 when rbMen is checked and 2 otherwise, then closes itself. An optional description
 * replaces tvDesc's text if it is set before the view is created.
 */
package ltd.zucp.happy.findfriend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;

public class FindFriendSexSelectDialog extends BindingDialogFragment {

    @BindView(R.id.rgSex)
    RadioGroup rgSex;
    @BindView(R.id.rbMen)
    RadioButton rbMen;
    @BindView(R.id.rbWomen)
    RadioButton rbWomen;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    @BindView(R.id.tvDesc)
    TextView tvDesc;

    /**
     * Read only in onViewCreated, so calling setDesc after the view exists has no effect.
     */
    private String desc;
    private SexSelectListener listener;

    public void setSexSelectListener(SexSelectListener listener) {
        this.listener = listener;
    }

    public interface SexSelectListener {

        void onSexSelected(int sex);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_find_friend_sex_select;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null or empty description keeps whatever text tvDesc has from the layout.
        if(!TextUtils.isEmpty(desc)) {
            tvDesc.setText(desc);
        }

        btnCommit.setOnClickListener(v -> {
            if(null != listener) {
                if(rbMen.isChecked()) {
                    listener.onSexSelected(1);
                } else {
                    listener.onSexSelected(2);
                }
            }
            // Runs with or without a listener, so the dialog always closes on commit.
            dismissNow();
        });
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
