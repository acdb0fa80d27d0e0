/*
 * Binds the four view fields of MessageNewFragment from an inflated layout and later clears them.
 * The constructor looks up each id in source and casts it to the field's type. unbind nulls the
 * fields and drops the target, so it can succeed only once.
 */
package ltd.zucp.happy.message;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MessageNewFragment_ViewBinding implements Unbinder {
    private MessageNewFragment target;

    /**
     * Each lookup throws with the field name in its message if the id is missing from source or
     * the view cannot be cast.
     */
    public MessageNewFragment_ViewBinding(MessageNewFragment target, View source) {
        this.target = target;

        target.magicIndicatorView = Utils.findRequiredViewAsType(source, R.id.magic_indicator_view, "field 'magicIndicatorView'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.messageClear = Utils.findRequiredViewAsType(source, R.id.message_clear, "field 'messageClear'", ImageView.class);
        target.imgMyGroupChat = Utils.findRequiredViewAsType(source, R.id.img_my_group_chat, "field 'imgMyGroupChat'", ImageView.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds the target already null and throws instead of clearing twice.
        MessageNewFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.magicIndicatorView = null;
        target.viewPager = null;
        target.messageClear = null;
        target.imgMyGroupChat = null;
    }
}
