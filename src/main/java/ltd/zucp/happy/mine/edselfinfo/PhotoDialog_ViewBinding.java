/*
 * Connects PhotoDialog to its inflated layout. It fills the dialog's list and cancel fields,
 * routes cancel clicks through a debouncing listener to onViewClick, and undoes all of this in
 * unbind.
 */
package ltd.zucp.happy.mine.edselfinfo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class PhotoDialog_ViewBinding implements Unbinder {
    private PhotoDialog target;

    /**
     * Kept so that unbind can remove the click listener it installed.
     */
    private View cancelView;

    public PhotoDialog_ViewBinding(final PhotoDialog target, View view) {
        this.target = target;

        target.item_click_rc = Utils.findRequiredViewAsType(view, R.id.item_click_rc, "field 'item_click_rc'", RecyclerView.class);
        View view1 = Utils.findRequiredView(view, R.id.cancel_tv, "field 'cancel_tv' and method 'onViewClick'");
        target.cancel_tv = Utils.castView(view1, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
        cancelView = view1;
        // The debouncing listener drops rapid repeat taps before onViewClick is called.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * Must run at most once: a second call finds target null and throws IllegalStateException. It
     * clears the dialog's view fields and the click listener so the views no longer point back to
     * the dialog.
     */
    @Override
    public void unbind() {
        PhotoDialog target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_click_rc = null;
        target.cancel_tv = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
