/*
 * Finds the fragment's list view by id when bound and sets the fragment's field to null on unbind;
 * a second unbind throws because the target is already cleared.
 */
package ltd.zucp.happy.mine.level;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class MineLevelFragment_ViewBinding implements Unbinder {
    private MineLevelFragment target;

    public MineLevelFragment_ViewBinding(MineLevelFragment target, View source) {
        this.target = target;

        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MineLevelFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
    }
}
