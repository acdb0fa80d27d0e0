/*
 * Connects TipsMessageDelegate's tip text view to its id in the source view and clears it on
 * unbind. A second unbind throws IllegalStateException.
 */
package ltd.zucp.happy.message.chat.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class TipsMessageDelegate_ViewBinding implements Unbinder {
    private TipsMessageDelegate target;

    public TipsMessageDelegate_ViewBinding(TipsMessageDelegate target, View source) {
        this.target = target;

        // The lookup fails when the id is missing or the view is not a TextView.
        target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tipsTv, "field 'tipsTv'", TextView.class);
    }

    @Override
    public void unbind() {
        TipsMessageDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tipsTv = null;
    }
}
