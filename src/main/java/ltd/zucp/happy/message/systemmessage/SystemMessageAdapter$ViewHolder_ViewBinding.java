/*
 * Binds the system notice row's content text, jump label, clickable background and time text from
 * the inflated item view, and releases them on unbind.
 */
package ltd.zucp.happy.message.systemmessage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import ltd.zucp.happy.R;

public class SystemMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SystemMessageAdapter.ViewHolder target;

    /**
     * Each id is looked up under source and cast to its type; a missing required view raises an
     * error naming the quoted field.
     */
    public SystemMessageAdapter$ViewHolder_ViewBinding(SystemMessageAdapter.ViewHolder target, View source) {
        this.target = target;

        target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
        target.goto_tv = Utils.findRequiredViewAsType(source, R.id.goto_tv, "field 'goto_tv'", TextView.class);
        target.content_bg_view = Utils.findRequiredViewAsType(source, R.id.content_bg_view, "field 'content_bg_view'", LinearLayout.class);
        target.time_text = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'time_text'", TextView.class);
    }

    @Override
    public void unbind() {
        // Throws if the bindings were already cleared; otherwise it drops the holder's four view
        // references so the item views are no longer held.
        SystemMessageAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content_tv = null;
        target.goto_tv = null;
        target.content_bg_view = null;
        target.time_text = null;
    }
}
