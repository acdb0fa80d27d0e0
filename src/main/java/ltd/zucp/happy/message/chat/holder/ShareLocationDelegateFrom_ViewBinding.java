/*
 * Connects ShareLocationDelegateFrom's three view fields to the views with matching ids inside the
 * source view, and clears them again on unbind. The constructor fills every field at once. unbind
 * nulls the fields and drops the target, so a second call throws IllegalStateException.
 */
package ltd.zucp.happy.message.chat.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class ShareLocationDelegateFrom_ViewBinding implements Unbinder {
    private ShareLocationDelegateFrom target;

    public ShareLocationDelegateFrom_ViewBinding(ShareLocationDelegateFrom target, View source) {
        this.target = target;

        target.location_im = Utils.findRequiredViewAsType(source, R.id.location_im, "field 'location_im'", CircleImageView.class);
        target.poi_tv = Utils.findRequiredViewAsType(source, R.id.poi_tv, "field 'poi_tv'", TextView.class);
        // chat_gift_bg_view is looked up as a plain View, so no type is checked for it.
        target.chat_gift_bg_view = Utils.findRequiredView(source, R.id.chat_gift_bg_view, "field 'chat_gift_bg_view'");
    }

    @Override
    public void unbind() {
        ShareLocationDelegateFrom target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.location_im = null;
        target.poi_tv = null;
        target.chat_gift_bg_view = null;
    }
}
