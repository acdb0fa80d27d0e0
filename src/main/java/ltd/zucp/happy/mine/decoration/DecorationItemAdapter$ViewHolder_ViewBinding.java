/*
 * Binds the two views every decoration row shares, the selection group and the play icon, and
 * clears them on unbind. Both subclass bindings call this constructor first, so these ids must
 * exist in both the single and the double item layouts. unbind throws if it is called twice.
 */
package ltd.zucp.happy.mine.decoration;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class DecorationItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DecorationItemAdapter.ViewHolder target;

    public DecorationItemAdapter$ViewHolder_ViewBinding(DecorationItemAdapter.ViewHolder target,
                                                        View source) {
        this.target = target;

        target.selectTagGroup = Utils.findRequiredViewAsType(source, R.id.selectTagGroup, "field 'selectTagGroup'", Group.class);
        target.playIcon = Utils.findRequiredViewAsType(source, R.id.play_icon, "field 'playIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        DecorationItemAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectTagGroup = null;
        target.playIcon = null;
    }
}
