/*
 * Fills ShareUserAdapter.ViewHolder's avatar and name fields from the row view at construction and
 * clears them in unbind. unbind nulls target first, so a second call throws IllegalStateException.
 */
package ltd.zucp.happy.share;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class ShareUserAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ShareUserAdapter.ViewHolder target;

    public ShareUserAdapter$ViewHolder_ViewBinding(ShareUserAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id or holds a view of another type.
        target.userHeadIm = Utils.findRequiredViewAsType(source, R.id.userHeadIm, "field 'userHeadIm'", CircleImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ShareUserAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userHeadIm = null;
        target.nameTv = null;
    }
}
