package ltd.zucp.happy.mine.userdetail;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fills the holder's two view fields, and unbind() clears them again.
 */
public class ReportPhotosAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ReportPhotosAdapter.ViewHolder target;

    public ReportPhotosAdapter$ViewHolder_ViewBinding(ReportPhotosAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", CircleImageView.class);
        target.mDelView = Utils.findRequiredViewAsType(source, R.id.mDelView, "field 'mDelView'", ImageView.class);
    }

    @Override
    public void unbind() {
        ReportPhotosAdapter.ViewHolder target = this.target;
        // target is nulled before the fields, so a second unbind() throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.mDelView = null;
    }
}
