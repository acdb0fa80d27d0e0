/*
 * Wires a UserNewDialog's fields to views found in its inflated layout and attaches click
 * listeners to three of them. Construction must come after inflation, because every lookup is
 * required and fails on a missing view. unbind reverses all of it and may run only once.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

/**
 * Binds UserNewDialog's views and routes clicks on the background, G and X images to its single
 * onClick, which must tell them apart by view id.
 */
public class UserNewDialog_ViewBinding implements Unbinder {
    private UserNewDialog target;
    /**
     * These keep the clickable source views so unbind can detach their listeners even after the
     * target's fields are nulled.
     */
    private View newUserDialogBgView;
    private View newUserDialogGView;
    private View newUserDialogXView;

    public UserNewDialog_ViewBinding(final UserNewDialog target, View view) {
        this.target = target;
        target.newUserDialogTitleBg = Utils.findRequiredViewAsType(view, R.id.new_user_dialog_title_bg, "field 'newUserDialogTitleBg'", ImageView.class);
        target.newUserDialogTitle = Utils.findRequiredViewAsType(view, R.id.new_user_dialog_title, "field 'newUserDialogTitle'", TextView.class);
        target.newUserDialogCradBg = Utils.findRequiredViewAsType(view, R.id.new_user_dialog_c_bg, "field 'newUserDialogCradBg'", ImageView.class);
        // view2 is only an alias of view; both lookups search the same hierarchy.
        View view2 = view;
        // findRequiredView throws IllegalStateException naming this field and method if the id is
        // absent. castView then throws if the view is not an ImageView.
        View newUserDialogBgSource = Utils.findRequiredView(view2, R.id.new_user_dialog_bg, "field 'newUserDialogBg' and method 'onClick'");
        target.newUserDialogBg = Utils.castView(newUserDialogBgSource, R.id.new_user_dialog_bg, "field 'newUserDialogBg'", ImageView.class);
        this.newUserDialogBgView = newUserDialogBgSource;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap reaches onClick once.
        DebouncingOnClickListener newUserDialogBgListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        };
        newUserDialogBgSource.setOnClickListener(newUserDialogBgListener);
        // This view gets a field only and no listener, so taps on it reach nothing here.
        target.newUserDialogC = Utils.findRequiredViewAsType(view, R.id.new_user_dialog_c, "field 'newUserDialogC'", ImageView.class);
        View newUserDialogGSource = Utils.findRequiredView(view2, R.id.new_user_dialog_g, "field 'newUserDialogG' and method 'onClick'");
        target.newUserDialogG = Utils.castView(newUserDialogGSource, R.id.new_user_dialog_g, "field 'newUserDialogG'", ImageView.class);
        this.newUserDialogGView = newUserDialogGSource;
        DebouncingOnClickListener newUserDialogGListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        };
        newUserDialogGSource.setOnClickListener(newUserDialogGListener);
        View newUserDialogXSource = Utils.findRequiredView(view2, R.id.new_user_dialog_x, "field 'newUserDialogX' and method 'onClick'");
        target.newUserDialogX = Utils.castView(newUserDialogXSource, R.id.new_user_dialog_x, "field 'newUserDialogX'", ImageView.class);
        this.newUserDialogXView = newUserDialogXSource;
        DebouncingOnClickListener newUserDialogXListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        };
        newUserDialogXSource.setOnClickListener(newUserDialogXListener);
    }

    /**
     * Nulls every bound field and removes the three listeners, so a stale view cannot call onClick
     * on a dismissed dialog.
     */
    @Override
    public void unbind() {
        UserNewDialog userNewDialog = this.target;
        if (userNewDialog != null) {
            this.target = null;
            userNewDialog.newUserDialogBg = null;
            userNewDialog.newUserDialogTitleBg = null;
            userNewDialog.newUserDialogTitle = null;
            userNewDialog.newUserDialogCradBg = null;
            userNewDialog.newUserDialogC = null;
            userNewDialog.newUserDialogG = null;
            userNewDialog.newUserDialogX = null;
            // The target is already cleared above, so the saved source views are the only
            // remaining way to reach these listeners.
            this.newUserDialogBgView.setOnClickListener(null);
            this.newUserDialogBgView = null;
            this.newUserDialogGView.setOnClickListener(null);
            this.newUserDialogGView = null;
            this.newUserDialogXView.setOnClickListener(null);
            this.newUserDialogXView = null;
            return;
        }
        // A second call finds target null and throws here, so callers must unbind exactly once per
        // binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
