/*
 * Shows one string, passed in at creation, in a small dialog with a button that closes it.
 * newInstanceWithValue stores the text under "value" in the arguments, and onViewCreated reads it
 * back once the layout views are bound.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;

public class TurnoverResultDialog extends BindingDialogFragment{

    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.btn_yes)
    TextView tvYes;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_turnover_result;
    }

    /**
     * The key "value" must match the one read in onViewCreated.
     */
    public static TurnoverResultDialog newInstanceWithValue(String value){
        Bundle args = new Bundle();
        args.putString("value",value);
        TurnoverResultDialog fragment = new TurnoverResultDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelOnTouchOutside(true);
        // Without arguments the text view keeps whatever text the layout gives it.
        if (getArguments() !=null){
        tvValue.setText(getArguments().getString("value"));
        }
        tvYes.setOnClickListener(view1 -> {
            // dismissNow removes the fragment synchronously rather than through a deferred
            // transaction.
            dismissNow();
        });
    }

}
