/*
 * Binds a MineAchievementBaseViewHolder's nested list and tv_open_list by id, each required to
 * exist with the stated class, and unbind clears both fields and the held target.
 */
package ltd.zucp.happy.mine.achievement;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class MineAchievementBaseViewHolder_ViewBinding implements Unbinder {
    private MineAchievementBaseViewHolder target;

    public MineAchievementBaseViewHolder_ViewBinding(MineAchievementBaseViewHolder target, View source) {
        this.target = target;

        target.achievement_item_rc = Utils.findRequiredViewAsType(source, R.id.achievement_item_rc, "field 'achievement_item_rc'", RecyclerView.class);
        target.tv_open_list = Utils.findRequiredViewAsType(source, R.id.tv_open_list, "field 'tv_open_list'", ImageView.class);
    }

    @Override
    public void unbind() {
        MineAchievementBaseViewHolder target = this.target;
        // unbind may run only once: the target is nulled next, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.achievement_item_rc = null;
        target.tv_open_list = null;
    }
}
