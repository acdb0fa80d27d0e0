/*
 * Binds ResetPasswordFragment's two password fields and complete button from an inflated layout
 * and sends debounced button clicks to onViewClick. unbind clears the fields and the listener once
 * and throws on a repeat call.
 */
package ltd.zucp.happy.mvp.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
    private ResetPasswordFragment target;

    /**
     * Held only so unbind can detach the click listener.
     */
    private View completeView;

    public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the quoted description if the id is missing or the view has
        // another type.
        target.new_password_first = Utils.findRequiredViewAsType(source, R.id.new_password_first, "field 'new_password_first'", EditText.class);
        target.new_password_again = Utils.findRequiredViewAsType(source, R.id.new_password_again, "field 'new_password_again'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btn_complete' and method 'onViewClick'");
        target.btn_complete = Utils.castView(view, R.id.btn_complete, "field 'btn_complete'", Button.class);
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ResetPasswordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.new_password_first = null;
        target.new_password_again = null;
        target.btn_complete = null;

        completeView.setOnClickListener(null);
        completeView = null;
    }
}
