/*
 * Binds UserNewOverDialog's new_person_over image to its field and sends its clicks to the
 * dialog's onClick. The lookup is required, so a missing view or a non-ImageView throws during
 * construction. unbind releases the field and the listener once, and throws on any later call.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class UserNewOverDialog_ViewBinding implements Unbinder {
    private UserNewOverDialog target;
    private View newPersonOverView;

    public UserNewOverDialog_ViewBinding(final UserNewOverDialog target, View view) {
        this.target = target;
        View newPersonOverSource = Utils.findRequiredView(view, R.id.new_person_over, "field 'new_person_over' and method 'onClick'");
        target.new_person_over = Utils.castView(newPersonOverSource, R.id.new_person_over, "field 'new_person_over'", ImageView.class);
        this.newPersonOverView = newPersonOverSource;
        // The listener captures the final target, so it keeps calling the same dialog until unbind
        // removes the listener.
        DebouncingOnClickListener newPersonOverListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        };
        newPersonOverSource.setOnClickListener(newPersonOverListener);
    }

    /**
     * The saved source view lets the listener be detached even though the target's field is
     * already nulled.
     */
    @Override
    public void unbind() {
        UserNewOverDialog userNewOverDialog = this.target;
        if (userNewOverDialog != null) {
            this.target = null;
            userNewOverDialog.new_person_over = null;
            this.newPersonOverView.setOnClickListener(null);
            this.newPersonOverView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
