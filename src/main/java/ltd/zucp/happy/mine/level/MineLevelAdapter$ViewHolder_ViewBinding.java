/*
 * Connects one level-list row's views to its holder. The constructor finds the tag, name and value
 * text views and the name group by id and stores them in the holder's fields. unbind later sets
 * the same four fields back to null. The binding keeps its holder until unbind, which may run only
 * once.
 */
package ltd.zucp.happy.mine.level;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class MineLevelAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MineLevelAdapter.ViewHolder target;

    public MineLevelAdapter$ViewHolder_ViewBinding(MineLevelAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mineLevelTv = Utils.findRequiredViewAsType(source, R.id.mine_level_tv, "field 'mineLevelTv'", TextView.class);
        target.levelNameTv = Utils.findRequiredViewAsType(source, R.id.level_name_tv, "field 'levelNameTv'", TextView.class);
        target.levelValueTv = Utils.findRequiredViewAsType(source, R.id.level_value_tv, "field 'levelValueTv'", TextView.class);
        target.name_group = Utils.findRequiredViewAsType(source, R.id.name_group, "field 'name_group'", Group.class);
    }

    @Override
    public void unbind() {
        MineLevelAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and fails here, instead of silently clearing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mineLevelTv = null;
        target.levelNameTv = null;
        target.levelValueTv = null;
        target.name_group = null;
    }
}
