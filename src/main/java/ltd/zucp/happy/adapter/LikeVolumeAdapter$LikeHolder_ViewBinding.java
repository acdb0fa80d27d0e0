package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the ten views of LikeHolder. Its constructor sets listeners on lyVolume, imgLike and
 * circleImageView, so these must be bound before that code runs.
 */
public class LikeVolumeAdapter$LikeHolder_ViewBinding implements Unbinder {
    private LikeVolumeAdapter.LikeHolder target;

    public LikeVolumeAdapter$LikeHolder_ViewBinding(LikeVolumeAdapter.LikeHolder likeHolder, View view) {
        this.target = likeHolder;
        // The avatar is held in circleImageView but looked up under the same id the other holders
        // use for imgUserHead.
        likeHolder.circleImageView = Utils.findRequiredViewAsType(view, 2131231909, "field 'circleImageView'", CircleImageView.class);
        likeHolder.tvName = Utils.findRequiredViewAsType(view, 2131233412, "field 'tvName'", TextView.class);
        likeHolder.lyVolume = Utils.findRequiredViewAsType(view, 2131232233, "field 'lyVolume'", LinearLayout.class);
        likeHolder.imgPlay = Utils.findRequiredViewAsType(view, 2131231854, "field 'imgPlay'", ImageView.class);
        likeHolder.volumeName = Utils.findRequiredViewAsType(view, 2131233900, "field 'volumeName'", TextView.class);
        likeHolder.volumeTime = Utils.findRequiredViewAsType(view, 2131233901, "field 'volumeTime'", TextView.class);
        likeHolder.tvSex = Utils.findRequiredViewAsType(view, 2131233452, "field 'tvSex'", TextView.class);
        likeHolder.tvTime = Utils.findRequiredViewAsType(view, 2131233472, "field 'tvTime'", TextView.class);
        likeHolder.imgLike = Utils.findRequiredViewAsType(view, 2131231831, "field 'imgLike'", ImageView.class);
        likeHolder.tvEmpty = Utils.findRequiredViewAsType(view, 2131233341, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        LikeVolumeAdapter.LikeHolder likeHolder = this.target;
        // A second unbind throws, since target is already null. After unbind, all of the holder's
        // view fields are null.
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
