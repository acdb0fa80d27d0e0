/*
 * Binds the six view fields of MineAchievementBaseViewHolder.NormalViewHolder by id from the medal
 * cell layout, and unbind clears them together with the held target. Each lookup goes through
 * findRequiredViewAsType, so every id must exist in the inflated cell and be of the class given in
 * that call.
 */
package ltd.zucp.happy.mine.achievement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class MineAchievementBaseViewHolder$NormalViewHolder_ViewBinding implements Unbinder {
    private MineAchievementBaseViewHolder.NormalViewHolder target;

    public MineAchievementBaseViewHolder$NormalViewHolder_ViewBinding(MineAchievementBaseViewHolder.NormalViewHolder target, View source) {
        this.target = target;

        target.achievement_item_title_tv = Utils.findRequiredViewAsType(source, R.id.achievement_item_title_tv, "field 'achievement_item_title_tv'", TextView.class);
        target.achievement_item_affection_icon_name_tv = Utils.findRequiredViewAsType(source, R.id.achievement_item_affection_icon_name_tv, "field 'achievement_item_affection_icon_name_tv'", TextView.class);
        target.achievement_item_icon_im = Utils.findRequiredViewAsType(source, R.id.achievement_item_icon_im, "field 'achievement_item_icon_im'", ImageView.class);
        target.achievement_item_icon_bg = Utils.findRequiredViewAsType(source, R.id.achievement_item_icon_bg, "field 'achievement_item_icon_bg'", ImageView.class);
        // This id is read as an ImageView, matching the field's declared type despite its name, so
        // the layout must keep an ImageView-compatible widget under this id.
        target.achievement_affection_item_title_tv = Utils.findRequiredViewAsType(source, R.id.achievement_affection_item_title_tv, "field 'achievement_affection_item_title_tv'", ImageView.class);
        target.achievement_item_affection_icon_im = Utils.findRequiredViewAsType(source, R.id.achievement_item_affection_icon_im, "field 'achievement_item_affection_icon_im'", ImageView.class);
    }

    @Override
    public void unbind() {
        MineAchievementBaseViewHolder.NormalViewHolder target = this.target;
        // A second unbind throws here, because target was already nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field is cleared so the holder keeps no references to the cell's views after
        // unbinding.
        target.achievement_item_title_tv = null;
        target.achievement_item_affection_icon_name_tv = null;
        target.achievement_item_icon_im = null;
        target.achievement_item_icon_bg = null;
        target.achievement_affection_item_title_tv = null;
        target.achievement_item_affection_icon_im = null;
    }
}
