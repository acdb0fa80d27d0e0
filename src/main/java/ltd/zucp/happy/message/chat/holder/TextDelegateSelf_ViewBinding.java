/*
 * Connects TextDelegateSelf's single text view to its id in the source view and nulls it on
 * unbind. A second unbind throws IllegalStateException.
 */
package ltd.zucp.happy.message.chat.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class TextDelegateSelf_ViewBinding implements Unbinder {
    private TextDelegateSelf target;

    public TextDelegateSelf_ViewBinding(TextDelegateSelf target, View source) {
        this.target = target;

        // Throws if the layout has no matching TextView.
        target.text_content_tv = Utils.findRequiredViewAsType(source, R.id.text_content_tv, "field 'text_content_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        TextDelegateSelf target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_content_tv = null;
    }
}
