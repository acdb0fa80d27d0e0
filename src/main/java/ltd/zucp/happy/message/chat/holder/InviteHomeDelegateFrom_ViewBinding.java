/*
 * Attaches InviteHomeDelegateFrom's five view fields to required views looked up by id under a
 * source view, and nulls them on unbind. Construction fails if an id is missing or, for typed
 * fields, if the view has another class.
 */
package ltd.zucp.happy.message.chat.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class InviteHomeDelegateFrom_ViewBinding implements Unbinder {
    private InviteHomeDelegateFrom target;

    public InviteHomeDelegateFrom_ViewBinding(InviteHomeDelegateFrom target, View source) {
        this.target = target;

        // chat_gift_bg_view is a plain View, so it is fetched without a class check.
        target.chat_gift_bg_view = Utils.findRequiredView(source, R.id.chat_gift_bg_view, "field 'chat_gift_bg_view'");
        target.giftIconIm = Utils.findRequiredViewAsType(source, R.id.gift_icon_im, "field 'giftIconIm'", CircleImageView.class);
        target.homeTitleTextTv = Utils.findRequiredViewAsType(source, R.id.home_title_text_tv, "field 'homeTitleTextTv'", TextView.class);
        target.homeDescTextTv = Utils.findRequiredViewAsType(source, R.id.home_desc_text_tv, "field 'homeDescTextTv'", TextView.class);
        target.thanksUserTv = Utils.findRequiredViewAsType(source, R.id.thanks_user_tv, "field 'thanksUserTv'", TextView.class);
    }

    @Override
    public void unbind() {
        InviteHomeDelegateFrom target = this.target;
        // A second unbind throws because the first one cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before the fields are cleared, so this binding cannot be reused.
        this.target = null;

        target.chat_gift_bg_view = null;
        target.giftIconIm = null;
        target.homeTitleTextTv = null;
        target.homeDescTextTv = null;
        target.thanksUserTv = null;
    }
}
