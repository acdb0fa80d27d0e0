/*
 * ButterKnife view binding for BindPhoneDialog. It attaches debounced click listeners to the
 * exitAcc and onThink views, both calling onViewClicked, which tells them apart by view id.
 */
package ltd.zucp.happy.mvp.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class BindPhoneDialog_ViewBinding implements Unbinder {
    private BindPhoneDialog target;
    private View exitAccView;
    private View onThinkView;

    public BindPhoneDialog_ViewBinding(final BindPhoneDialog bindPhoneDialog, View source) {
        this.target = bindPhoneDialog;
        // findRequiredView throws if exitAcc is absent from the dialog layout. The description
        // string is used only in that error message.
        View exitView = Utils.findRequiredView(source, R.id.exitAcc, "method 'onViewClicked'");
        this.exitAccView = exitView;
        exitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                bindPhoneDialog.onViewClicked(clicked);
            }
        });
        View thinkView = Utils.findRequiredView(source, R.id.onThink, "method 'onViewClicked'");
        this.onThinkView = thinkView;
        thinkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                bindPhoneDialog.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // unbind removes both listeners so the views stop referencing the dialog. Calling it a
        // second time throws.
        if (this.target != null) {
            this.target = null;
            this.exitAccView.setOnClickListener(null);
            this.exitAccView = null;
            this.onThinkView.setOnClickListener(null);
            this.onThinkView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
