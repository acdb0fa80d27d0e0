/*
 * Binds the ten views of LikeVolumeAdapter.LikeHolder from an item_like_volume row and nulls them
 * on unbind. The holder's constructor registers click listeners on several of these views. Its
 * onBind sets visibility and content on all of them. Each field must therefore be set before the
 * constructor body runs.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.R;

public class LikeVolumeAdapter$LikeHolder_ViewBinding implements Unbinder {
    private LikeVolumeAdapter.LikeHolder target;

    public LikeVolumeAdapter$LikeHolder_ViewBinding(LikeVolumeAdapter.LikeHolder likeHolder, View view) {
        this.target = likeHolder;
        // The field is named circleImageView but is bound to the imgUserHead id. This matters
        // because LikeHolder.onClick recognises the avatar tap by R.id.imgUserHead, not by the
        // field name.
        likeHolder.circleImageView = Utils.findRequiredViewAsType(view, R.id.imgUserHead, "field 'circleImageView'", CircleImageView.class);
        likeHolder.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
        likeHolder.lyVolume = Utils.findRequiredViewAsType(view, R.id.lyVolume, "field 'lyVolume'", LinearLayout.class);
        likeHolder.imgPlay = Utils.findRequiredViewAsType(view, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
        likeHolder.volumeName = Utils.findRequiredViewAsType(view, R.id.volumeName, "field 'volumeName'", TextView.class);
        likeHolder.volumeTime = Utils.findRequiredViewAsType(view, R.id.volumeTime, "field 'volumeTime'", TextView.class);
        likeHolder.tvSex = Utils.findRequiredViewAsType(view, R.id.tvSex, "field 'tvSex'", TextView.class);
        likeHolder.tvTime = Utils.findRequiredViewAsType(view, R.id.tvTime, "field 'tvTime'", TextView.class);
        likeHolder.imgLike = Utils.findRequiredViewAsType(view, R.id.imgLike, "field 'imgLike'", ImageView.class);
        // tvEmpty must exist in the row even though it is shown only when an item has no audio; a
        // missing id makes this lookup throw.
        likeHolder.tvEmpty = Utils.findRequiredViewAsType(view, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        LikeVolumeAdapter.LikeHolder likeHolder = this.target;
        // The target is dropped before the fields are cleared, so only the first unbind clears
        // them and every later call throws here.
        if (likeHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        likeHolder.circleImageView = null;
        likeHolder.tvName = null;
        likeHolder.lyVolume = null;
        likeHolder.imgPlay = null;
        likeHolder.volumeName = null;
        likeHolder.volumeTime = null;
        likeHolder.tvSex = null;
        likeHolder.tvTime = null;
        likeHolder.imgLike = null;
        likeHolder.tvEmpty = null;
    }
}
