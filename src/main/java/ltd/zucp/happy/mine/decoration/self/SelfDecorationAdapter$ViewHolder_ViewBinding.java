/*
 * Base binding for both decoration row kinds: it fills the selection group, equipped mark and play
 * icon that the two layouts share, and its unbind nulls them. Subclass bindings call this
 * constructor first and this unbind last.
 */
package ltd.zucp.happy.mine.decoration.self;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class SelfDecorationAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelfDecorationAdapter.ViewHolder target;

    public SelfDecorationAdapter$ViewHolder_ViewBinding(SelfDecorationAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.selectTagGroup = Utils.findRequiredViewAsType(view, R.id.selectTagGroup, "field 'selectTagGroup'", Group.class);
        viewHolder.decoration_select_icon_im = Utils.findRequiredViewAsType(view, R.id.decoration_select_icon_im, "field 'decoration_select_icon_im'", ImageView.class);
        viewHolder.playIcon = Utils.findRequiredViewAsType(view, R.id.playIcon, "field 'playIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        SelfDecorationAdapter.ViewHolder viewHolder = this.target;
        // Clearing target first makes a second unbind hit the exception instead of nulling the
        // fields again.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.selectTagGroup = null;
            viewHolder.decoration_select_icon_im = null;
            viewHolder.playIcon = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
