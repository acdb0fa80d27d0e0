/*
 * Connects ToolsUsedDelegate's five view fields (the card background, the thanks text, the icon,
 * the title and the value) to views with matching ids in the source view. The constructor resolves
 * them all at once, and a missing id or wrong view type throws right away. unbind drops the target
 * first, then nulls every field. A second unbind therefore throws IllegalStateException.
 */
package ltd.zucp.happy.message.chat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class ToolsUsedDelegate_ViewBinding implements Unbinder {
    private ToolsUsedDelegate target;

    public ToolsUsedDelegate_ViewBinding(ToolsUsedDelegate target, View source) {
        this.target = target;

        // The background is fetched as a plain View because only listeners are set on it.
        target.chat_gift_bg_view = Utils.findRequiredView(source, R.id.chat_gift_bg_view, "field 'chat_gift_bg_view'");
        target.thanksUserTv = Utils.findRequiredViewAsType(source, R.id.thanksUserTv, "field 'thanksUserTv'", TextView.class);
      // The icon must be an ImageView because the image engine loads into it.
      target.giftIconIm = Utils.findRequiredViewAsType(source, R.id.giftIconIm, "field 'giftIconIm'", ImageView.class);
        target.giftTextTitle = Utils.findRequiredViewAsType(source, R.id.giftTextTitle, "field 'giftTextTitle'", TextView.class);
        target.giftValueTv = Utils.findRequiredViewAsType(source, R.id.giftValueTv, "field 'giftValueTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ToolsUsedDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes any later unbind call throw.
        this.target = null;

        target.chat_gift_bg_view = null;
        target.thanksUserTv = null;
        target.giftIconIm = null;
        target.giftTextTitle = null;
        target.giftValueTv = null;
    }
}
