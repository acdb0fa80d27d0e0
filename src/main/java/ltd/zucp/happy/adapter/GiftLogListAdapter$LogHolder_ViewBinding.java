/*
 * Attaches the views of one gift-log row to the fields of a GiftLogListAdapter.LogHolder and
 * detaches them again. The constructor looks up each view by id inside the row's root view and
 * assigns it to the holder field of the same name. unbind() sets the same fields back to null.
 * Each bind must be followed by at most one unbind.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class GiftLogListAdapter$LogHolder_ViewBinding implements Unbinder {
    private GiftLogListAdapter.LogHolder target;

    /**
     * Each lookup must find a view of the given type under source, or Butter Knife throws and
     * names the field in its message, so the row layout needs all ten ids.
     */
    public GiftLogListAdapter$LogHolder_ViewBinding(GiftLogListAdapter.LogHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvDesc_three = Utils.findRequiredViewAsType(source, R.id.tv_desc_three, "field 'tvDesc_three'", TextView.class);
        target.tvDesc_one = Utils.findRequiredViewAsType(source, R.id.tv_desc_one, "field 'tvDesc_one'", TextView.class);
        target.tv_title_desc = Utils.findRequiredViewAsType(source, R.id.tv_title_desc, "field 'tv_title_desc'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvIsGet = Utils.findRequiredViewAsType(source, R.id.tv_is_get, "field 'tvIsGet'", TextView.class);
        target.imgGiftIcon = Utils.findRequiredViewAsType(source, R.id.img_gift_icon, "field 'imgGiftIcon'", ImageView.class);
        target.showLoveGift = Utils.findRequiredViewAsType(source, R.id.show_love_gift, "field 'showLoveGift'", TextView.class);
    }

    @Override
    public void unbind() {
        GiftLogListAdapter.LogHolder target = this.target;
        // A second unbind fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated call hit the check above rather than
        // null out an already-cleared holder.
        this.target = null;

        target.tvTitle = null;
        target.tvDesc = null;
        target.tvDate = null;
        target.tvDesc_three = null;
        target.tvDesc_one = null;
        target.tv_title_desc = null;
        target.tvTime = null;
        target.tvIsGet = null;
        target.imgGiftIcon = null;
        target.showLoveGift = null;
    }
}
