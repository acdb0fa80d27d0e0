/*
 * Wires CheckOldPasswordFragment to its inflated layout. It looks up the four annotated views by
 * id and stores them in the fragment's fields. Clicks on the button and both eye icons go to
 * onViewClick through ButterKnife's DebouncingOnClickListener, which filters rapid repeat clicks.
 * unbind clears the fields and listeners again and may run only once per binding.
 */
package ltd.zucp.happy.mine.setting.changepassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class CheckOldPasswordFragment_ViewBinding implements Unbinder {

    /**
     * Kept until unbind so the second call can be detected and the fragment's fields cleared.
     */
    private CheckOldPasswordFragment target;
    /**
     * The three clickable views are held so unbind can remove their listeners.
     */
    private View viewNextStep;
    private View viewHideOld;
    private View viewShowOld;

    public CheckOldPasswordFragment_ViewBinding(final CheckOldPasswordFragment checkOldPasswordFragment, View view) {
        target = checkOldPasswordFragment;
        // findRequiredViewAsType fails with the quoted description if the id is missing from the
        // layout or the view has the wrong type.
        checkOldPasswordFragment.old_password_et = Utils.findRequiredViewAsType(view, R.id.old_password_et, "field 'old_password_et'", EditText.class);
        // One lookup serves both the field and the click listener, so each id is searched once.
        View next_step = Utils.findRequiredView(view, R.id.btn_next_step, "field 'btn_next_step' and method 'onViewClick'");
        checkOldPasswordFragment.btn_next_step = Utils.castView(next_step, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
        viewNextStep = next_step;
        next_step.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                checkOldPasswordFragment.onViewClick(v);
            }
        });

        View hideOld = Utils.findRequiredView(view, R.id.iv_close_password_hide_old, "field 'passwordHideOld' and method 'onViewClick'");
        checkOldPasswordFragment.passwordHideOld = Utils.castView(hideOld, R.id.iv_close_password_hide_old, "field 'passwordHideOld'", ImageView.class);
        viewHideOld = hideOld;
        hideOld.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                checkOldPasswordFragment.onViewClick(v);
            }
        });
        View showOld = Utils.findRequiredView(view, R.id.iv_close_password_show_old, "field 'passwordShowOld' and method 'onViewClick'");
        checkOldPasswordFragment.passwordShowOld = Utils.castView(showOld, R.id.iv_close_password_show_old, "field 'passwordShowOld'", ImageView.class);
        viewShowOld = showOld;
        showOld.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                checkOldPasswordFragment.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CheckOldPasswordFragment checkOldPasswordFragment = target;
        // A second unbind throws instead of clearing fields that are already null.
        if (checkOldPasswordFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            checkOldPasswordFragment.old_password_et = null;
            checkOldPasswordFragment.btn_next_step = null;
            checkOldPasswordFragment.passwordHideOld = null;
            checkOldPasswordFragment.passwordShowOld = null;
            // Dropping the listeners leaves the views without a reference back to the fragment.
            viewNextStep.setOnClickListener(null);
            viewNextStep = null;
            viewHideOld.setOnClickListener(null);
            viewHideOld = null;
            viewShowOld.setOnClickListener(null);
            viewShowOld = null;
        }
    }
}
