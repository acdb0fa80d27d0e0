/*
 * Finds the fragment's list, refresh layout, empty-state container, placeholder image and tip text
 * inside its root view and assigns them to the fragment's package-visible fields. unbind nulls
 * those fields again. The fragment's initView reads all five fields, so these lookups have to run
 * before it.
 */
package ltd.zucp.happy.mine.userdetail.gratuityandrelation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;

public class BestFriendAndConfidanteFragment_ViewBinding implements Unbinder {
    private BestFriendAndConfidanteFragment target;

    /**
     * Each lookup throws, naming the field, if its id is absent from source or the view has
     * another class. The fragment layout therefore has to keep all five ids with these types.
     */
    public BestFriendAndConfidanteFragment_ViewBinding(BestFriendAndConfidanteFragment target, View source) {
        this.target = target;
        target.rank_rc = Utils.findRequiredViewAsType(source, R.id.rank_rc, "field 'rank_rc'", RecyclerView.class);
        target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.smartRefreshView, "field 'smartRefreshView'", SmartRefreshLayout.class);
        target.empty_root = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'empty_root'", LinearLayout.class);
        target.empty_list_view_im = Utils.findRequiredViewAsType(source, R.id.empty_list_view_im, "field 'empty_list_view_im'", ImageView.class);
        target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        BestFriendAndConfidanteFragment target = this.target;
        // unbind works once per instance, and any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rank_rc = null;
        target.smartRefreshView = null;
        target.empty_root = null;
        target.empty_list_view_im = null;
        target.tips_tv = null;
    }
}
