/*
 * Attaches ImageDelegateFrom's label and image fields to required views found by id under a source
 * view, and nulls them on unbind. A missing id or a view of the wrong class fails at construction.
 */
package ltd.zucp.happy.message.chat.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class ImageDelegateFrom_ViewBinding implements Unbinder {
    private ImageDelegateFrom target;

    public ImageDelegateFrom_ViewBinding(ImageDelegateFrom target, View source) {
        this.target = target;

        target.shareFromTv = Utils.findRequiredViewAsType(source, R.id.share_from_tv, "field 'shareFromTv'", TextView.class);
        target.chat_content_view = Utils.findRequiredViewAsType(source, R.id.chat_content_view, "field 'chat_content_view'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        ImageDelegateFrom target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.shareFromTv = null;
        target.chat_content_view = null;
    }
}
