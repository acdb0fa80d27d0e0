/*
 * ButterKnife binding for UserGifeDialogAdapter.BannerHolder. The constructor looks up the name,
 * count, icon and badge background views by id in the item view and assigns them to the holder's
 * fields, and unbind() nulls those fields again. The holder kept in target marks the binding as
 * live until unbind clears it.
 */
package ltd.zucp.happy.mine.userdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class UserGifeDialogAdapter$BannerHolder_ViewBinding implements Unbinder {
    private UserGifeDialogAdapter.BannerHolder target;

    public UserGifeDialogAdapter$BannerHolder_ViewBinding(UserGifeDialogAdapter.BannerHolder holder, View source) {
        this.target = holder;
        // findRequiredViewAsType fails when the id is absent or the view has another type, so the
        // item layout must contain all four views.
        holder.gife_dialog_name = Utils.findRequiredViewAsType(source, R.id.gife_dialog_name, "field 'gife_dialog_name'", TextView.class);
        holder.gife_dialog_num_tv = Utils.findRequiredViewAsType(source, R.id.gife_dialog_num_tv, "field 'gife_dialog_num_tv'", TextView.class);
        holder.gife_dialog_icon = Utils.findRequiredViewAsType(source, R.id.gife_dialog_icon, "field 'gife_dialog_icon'", ImageView.class);
        holder.gife_num_bg = Utils.findRequiredViewAsType(source, R.id.gife_num_bg, "field 'gife_num_bg'", ImageView.class);
    }

    @Override
    public void unbind() {
        UserGifeDialogAdapter.BannerHolder bannerHolder = this.target;
        // A second unbind() throws, because target is already null after the first one.
        if (bannerHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        bannerHolder.gife_dialog_name = null;
        bannerHolder.gife_dialog_num_tv = null;
        bannerHolder.gife_dialog_icon = null;
        bannerHolder.gife_num_bg = null;
    }
}
