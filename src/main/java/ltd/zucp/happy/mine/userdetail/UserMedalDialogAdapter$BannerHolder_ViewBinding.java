/*
 * ButterKnife binding for UserMedalDialogAdapter.BannerHolder. It binds the level text and the
 * medal icon from the item view, and unbind() nulls them along with the target.
 */
package ltd.zucp.happy.mine.userdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class UserMedalDialogAdapter$BannerHolder_ViewBinding implements Unbinder {
    private UserMedalDialogAdapter.BannerHolder target;

    public UserMedalDialogAdapter$BannerHolder_ViewBinding(UserMedalDialogAdapter.BannerHolder holder, View source) {
        this.target = holder;
        // Both lookups fail when the id is absent or the view has another type, so the item layout
        // must provide both.
        holder.medal_level_tv = Utils.findRequiredViewAsType(source, R.id.medal_level_tv, "field 'medal_level_tv'", TextView.class);
        holder.medal_icon = Utils.findRequiredViewAsType(source, R.id.medal_icon, "field 'medal_icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        UserMedalDialogAdapter.BannerHolder bannerHolder = this.target;
        // target acts as the bound flag. It is null after the first unbind, so a second call
        // throws.
        if (bannerHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        bannerHolder.medal_level_tv = null;
        bannerHolder.medal_icon = null;
    }
}
