/*
 * Connects each view field of a love-wall row holder to the child view with the matching resource
 * id, and later disconnects them. The constructor looks up all nine children in the row view and
 * assigns them straight into the holder's fields. unbind sets those same fields back to null. Each
 * binding object can be unbound only once.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;

public class LoveWallAdapter$LoveWallHolder_ViewBinding implements Unbinder {
    private LoveWallAdapter.LoveWallHolder target;

    /**
     * Each lookup throws if the row view has no child with that id or the child is not of the
     * requested type, so the layout must provide all nine ids with these view types.
     */
    public LoveWallAdapter$LoveWallHolder_ViewBinding(LoveWallAdapter.LoveWallHolder loveWallHolder, View view) {
        this.target = loveWallHolder;
        loveWallHolder.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        loveWallHolder.tvLoveDesc = Utils.findRequiredViewAsType(view, R.id.tv_love_desc, "field 'tvLoveDesc'", TextView.class);
        loveWallHolder.imgGiftIcon = Utils.findRequiredViewAsType(view, R.id.img_gift_icon, "field 'imgGiftIcon'", ImageView.class);
        loveWallHolder.imgUserHead = Utils.findRequiredViewAsType(view, R.id.img_user_head, "field 'imgUserHead'", CircleImageView.class);
        loveWallHolder.imgUserHeadWear = Utils.findRequiredViewAsType(view, R.id.img_user_head_wear, "field 'imgUserHeadWear'", ImageView.class);
        loveWallHolder.tvUserName = Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        loveWallHolder.imgUserHead2 = Utils.findRequiredViewAsType(view, R.id.img_user_head_2, "field 'imgUserHead2'", CircleImageView.class);
        loveWallHolder.imgUserHeadWear2 = Utils.findRequiredViewAsType(view, R.id.img_user_head_wear_2, "field 'imgUserHeadWear2'", ImageView.class);
        loveWallHolder.tvUserName2 = Utils.findRequiredViewAsType(view, R.id.tv_user_name_2, "field 'tvUserName2'", TextView.class);
    }

    @Override
    public void unbind() {
        LoveWallAdapter.LoveWallHolder loveWallHolder = this.target;
        if (loveWallHolder != null) {
            // Dropping the target before the fields means a second call finds null and falls
            // through to the exception below.
            this.target = null;
            loveWallHolder.tvTime = null;
            loveWallHolder.tvLoveDesc = null;
            loveWallHolder.imgGiftIcon = null;
            loveWallHolder.imgUserHead = null;
            loveWallHolder.imgUserHeadWear = null;
            loveWallHolder.tvUserName = null;
            loveWallHolder.imgUserHead2 = null;
            loveWallHolder.imgUserHeadWear2 = null;
            loveWallHolder.tvUserName2 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
