/*
 * Binds the views of an InviteHomeDelegateSelf to child views of a given root and later clears
 * them. The constructor looks up each id inside source and stores the view on the target, and
 * unbind nulls the same fields. A binding can be unbound once only; a second call throws.
 */
package ltd.zucp.happy.message.chat.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class InviteHomeDelegateSelf_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by unbind; null here means the bindings were already
     * cleared.
     */
    private InviteHomeDelegateSelf target;

    public InviteHomeDelegateSelf_ViewBinding(InviteHomeDelegateSelf target, View source) {
        this.target = target;

        // The background is only required to exist, so it is kept as a plain View. The lookups
        // below also check the view's class and fail at once if an id is missing or holds another
        // type.
        target.chat_gift_bg_view = Utils.findRequiredView(source, R.id.chat_gift_bg_view, "field 'chat_gift_bg_view'");
        target.giftIconIm = Utils.findRequiredViewAsType(
                source,
                R.id.giftIconIm,
                "field 'giftIconIm'",
                CircleImageView.class
        );
        target.homeTitleTextTv = Utils.findRequiredViewAsType(
                source,
                R.id.homeTitleTextTv,
                "field 'homeTitleTextTv'",
                TextView.class
        );
        target.homeDescTextTv = Utils.findRequiredViewAsType(
                source,
                R.id.homeDescTextTv,
                "field 'homeDescTextTv'",
                TextView.class
        );
        target.thanksUserTv = Utils.findRequiredViewAsType(
                source,
                R.id.thanksUserTv,
                "field 'thanksUserTv'",
                TextView.class
        );
    }

    @Override
    public void unbind() {
        // Copying to a local lets the field be cleared before the views are nulled, so a repeated
        // unbind throws instead of running again.
        InviteHomeDelegateSelf target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.chat_gift_bg_view = null;
        target.giftIconIm = null;
        target.homeTitleTextTv = null;
        target.homeDescTextTv = null;
        target.thanksUserTv = null;
    }
}
