/*
 * ButterKnife binding for RelationBaseFragment: the constructor fills radioGroup and viewpager
 * from the inflated view and fails if either id is missing or has the wrong type, and unbind
 * clears both fields.
 */
package ltd.zucp.happy.home.relationrank;

import android.view.View;
import android.widget.RadioGroup;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class RelationBaseFragment_ViewBinding implements Unbinder {
    private RelationBaseFragment target;

    public RelationBaseFragment_ViewBinding(RelationBaseFragment target, View source) {
        this.target = target;
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        RelationBaseFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.radioGroup = null;
            target.viewpager = null;
        }
    }
}
