/*
 * Binds a SendPhotoAdapter.ViewHolder's round image and delete icon to views by id, throwing if
 * either is missing, and nulls both on unbind; a second unbind throws IllegalStateException.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SendPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SendPhotoAdapter.ViewHolder target;

    public SendPhotoAdapter$ViewHolder_ViewBinding(SendPhotoAdapter.ViewHolder target, View source) {
        this.target = target;
        // The image must be a CircleImageView because the holder sets its border colour.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", CircleImageView.class);
        target.mDelView = Utils.findRequiredViewAsType(source, R.id.mDelView, "field 'mDelView'", ImageView.class);
    }

    @Override
    public void unbind() {
        SendPhotoAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mImageView = null;
        target.mDelView = null;

    }
}
