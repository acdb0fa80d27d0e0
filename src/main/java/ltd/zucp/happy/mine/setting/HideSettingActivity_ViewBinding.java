/*
 * Butter Knife binding for HideSettingActivity: the constructor fills the switch, title and
 * power-row fields from the root view, each required to exist and have the given type, and unbind
 * clears them once.
 */
package ltd.zucp.happy.mine.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.TitleView;

public class HideSettingActivity_ViewBinding implements Unbinder {
    private HideSettingActivity target;

    public HideSettingActivity_ViewBinding(HideSettingActivity target, View source) {
        this.target = target;
        target.switch_check = Utils.findRequiredViewAsType(source, R.id.switch_check, "field 'switch_check'", Switch.class);
        target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TitleView.class);
        target.power_rl = Utils.findRequiredViewAsType(source, R.id.power_rl, "field 'power_rl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is nulled; a second unbind
        // finds null and throws.
        HideSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switch_check = null;
        target.title_view = null;
        target.power_rl = null;
    }
}
