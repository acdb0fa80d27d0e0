/*
 * Wires SetNewPasswordFragment to its inflated layout. It assigns both password fields, the
 * complete button, four eye icons and a divider view to the fragment's fields. It routes clicks on
 * the button and the icons to onViewClick through ButterKnife's DebouncingOnClickListener, which
 * filters rapid repeat clicks. Each required lookup fails with its quoted description if the id is
 * absent or has the wrong type. unbind clears every field and listener and may run once per
 * binding.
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

public class SetNewPasswordFragment_ViewBinding implements Unbinder {

    /**
     * Kept until unbind; null afterwards marks the binding as cleared.
     */
    private SetNewPasswordFragment target;
    /**
     * The five clickable views are held so unbind can remove their listeners.
     */
    private View viewComplete;
    private View viewHideFirst;
    private View viewShowFirst;
    private View viewHideAgain;
    private View viewShowAgain;

    public SetNewPasswordFragment_ViewBinding(final SetNewPasswordFragment setNewPasswordFragment, View view) {
        target = setNewPasswordFragment;
        // The two text fields are bound without click handling, because only their contents are
        // read.
        setNewPasswordFragment.new_password_first = Utils.findRequiredViewAsType(view, R.id.et_change_password_first, "field 'new_password_first'", EditText.class);
        setNewPasswordFragment.new_password_again = Utils.findRequiredViewAsType(view, R.id.et_change_password_again, "field 'new_password_again'", EditText.class);
        // One lookup serves both the btn_complete field and its click listener.
        View complete = Utils.findRequiredView(view, R.id.rtv_change_password_complete, "field 'btn_complete' and method 'onViewClick'");
        setNewPasswordFragment.btn_complete = Utils.castView(complete, R.id.rtv_change_password_complete, "field 'btn_complete'", Button.class);
        viewComplete = complete;
        complete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                setNewPasswordFragment.onViewClick(v);
            }
        });

        // The first field's "hide" icon. It is bound like the button, and its clicks reach
        // onViewClick.
        View hideFirst = Utils.findRequiredView(view, R.id.iv_change_password_hide_first, "field 'passwordHideFirst' and method 'onViewClick'");
        setNewPasswordFragment.passwordHideFirst = Utils.castView(hideFirst, R.id.iv_change_password_hide_first, "field 'passwordHideFirst'", ImageView.class);
        viewHideFirst = hideFirst;
        hideFirst.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                setNewPasswordFragment.onViewClick(v);
            }
        });

        // The first field's "show" icon, wired the same way.
        View showFirst = Utils.findRequiredView(view, R.id.iv_change_password_show_first, "field 'passwordShowFirst' and method 'onViewClick'");
        setNewPasswordFragment.passwordShowFirst = Utils.castView(showFirst, R.id.iv_change_password_show_first, "field 'passwordShowFirst'", ImageView.class);
        viewShowFirst = showFirst;
        showFirst.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                setNewPasswordFragment.onViewClick(v);
            }
        });

        // The confirmation field's "hide" icon.
        View hideAgain = Utils.findRequiredView(view, R.id.iv_change_password_hide_again, "field 'passwordHideAgain' and method 'onViewClick'");
        setNewPasswordFragment.passwordHideAgain = Utils.castView(hideAgain, R.id.iv_change_password_hide_again, "field 'passwordHideAgain'", ImageView.class);
        viewHideAgain = hideAgain;
        hideAgain.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                setNewPasswordFragment.onViewClick(v);
            }
        });
        // The confirmation field's "show" icon.
        View showAgain = Utils.findRequiredView(view, R.id.iv_change_password_show_again, "field 'passwordShowAgain' and method 'onViewClick'");
        setNewPasswordFragment.passwordShowAgain = Utils.castView(showAgain, R.id.iv_change_password_show_again, "field 'passwordShowAgain'", ImageView.class);
        viewShowAgain = showAgain;
        showAgain.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                setNewPasswordFragment.onViewClick(v);
            }
        });

        // The divider is looked up and assigned only, with no listener.
        setNewPasswordFragment.line2View = Utils.findRequiredView(view, R.id.line2_view, "field 'line2View'");
    }

    @Override
    public void unbind() {
        SetNewPasswordFragment setNewPasswordFragment = target;
        // Calling unbind twice throws instead of silently clearing null fields.
        if (setNewPasswordFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first so any later unbind call hits the exception above.
            target = null;
            // Nulls every view field in the fragment, including the divider, so the fragment holds
            // no views after unbinding.
            setNewPasswordFragment.new_password_first = null;
            setNewPasswordFragment.new_password_again = null;
            setNewPasswordFragment.btn_complete = null;
            setNewPasswordFragment.passwordHideFirst = null;
            setNewPasswordFragment.passwordShowFirst = null;
            setNewPasswordFragment.passwordHideAgain = null;
            setNewPasswordFragment.passwordShowAgain = null;
            setNewPasswordFragment.line2View = null;
            // Removing each listener leaves the views without a reference back to the fragment.
            viewComplete.setOnClickListener(null);
            viewComplete = null;
            viewHideFirst.setOnClickListener(null);
            viewHideFirst = null;
            viewShowFirst.setOnClickListener(null);
            viewShowFirst = null;
            viewHideAgain.setOnClickListener(null);
            viewHideAgain = null;
            viewShowAgain.setOnClickListener(null);
            viewShowAgain = null;
        }
    }
}
