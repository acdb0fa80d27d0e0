/*
 * Wires a UserNewLingQuDialog's fields to views in its inflated layout and routes clicks on
 * new_person_start to the dialog's onClick. Every lookup is required, so a missing id or a wrong
 * view type throws during construction. unbind clears all ten fields and the single listener, and
 * throws if it is called twice.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class UserNewLingQuDialog_ViewBinding implements Unbinder {
    private UserNewLingQuDialog target;
    private View newPersonStartView;

    public UserNewLingQuDialog_ViewBinding(final UserNewLingQuDialog target, View view) {
        this.target = target;
        target.dialogNewPeopleAnimationLight = Utils.findRequiredViewAsType(view, R.id.dialog_new_people_animation_light, "field 'dialogNewPeopleAnimationLight'", ImageView.class);
        target.dialogNewPeopleAnimationLine = Utils.findRequiredViewAsType(view, R.id.dialog_new_people_animation_line, "field 'dialogNewPeopleAnimationLine'", ImageView.class);
        // Only this view gets a listener. The listener passes the clicked view, so onClick can
        // compare its id against new_person_start.
        View newPersonStartSource = Utils.findRequiredView(view, R.id.new_person_start, "field 'newPersonStart' and method 'onClick'");
        target.newPersonStart = Utils.castView(newPersonStartSource, R.id.new_person_start, "field 'newPersonStart'", ImageView.class);
        this.newPersonStartView = newPersonStartSource;
        DebouncingOnClickListener newPersonStartListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        };
        newPersonStartSource.setOnClickListener(newPersonStartListener);
        // The remaining lookups bind fields only. Their order does not matter, because each one is
        // independent.
        target.newPersonOverLine = Utils.findRequiredViewAsType(view, R.id.new_person_over_line, "field 'newPersonOverLine'", ImageView.class);
        target.haveTitle = Utils.findRequiredViewAsType(view, R.id.have_title, "field 'haveTitle'", TextView.class);
        target.haveImage = Utils.findRequiredViewAsType(view, R.id.have_image, "field 'haveImage'", ImageView.class);
        target.tvTitleOne = Utils.findRequiredViewAsType(view, R.id.tv_title_one, "field 'tvTitleOne'", TextView.class);
        target.tvTitleTwo = Utils.findRequiredViewAsType(view, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
        target.new_person_start2 = Utils.findRequiredViewAsType(view, R.id.new_person_start2, "field 'new_person_start2'", ImageView.class);
        target.groupOne = Utils.findRequiredViewAsType(view, R.id.group_one, "field 'groupOne'", Group.class);
    }

    /**
     * Clears the target first, then nulls every field. Animation callbacks that check these fields
     * for null then skip work after the dialog is unbound.
     */
    @Override
    public void unbind() {
        UserNewLingQuDialog userNewLingQuDialog = this.target;
        if (userNewLingQuDialog != null) {
            this.target = null;
            userNewLingQuDialog.dialogNewPeopleAnimationLight = null;
            userNewLingQuDialog.dialogNewPeopleAnimationLine = null;
            userNewLingQuDialog.newPersonStart = null;
            userNewLingQuDialog.newPersonOverLine = null;
            userNewLingQuDialog.haveTitle = null;
            userNewLingQuDialog.haveImage = null;
            userNewLingQuDialog.tvTitleOne = null;
            userNewLingQuDialog.tvTitleTwo = null;
            userNewLingQuDialog.new_person_start2 = null;
            userNewLingQuDialog.groupOne = null;
            // Detaching the listener stops a late tap on the retained view from calling onClick on
            // a dismissed dialog.
            this.newPersonStartView.setOnClickListener(null);
            this.newPersonStartView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
