/*
 * Binds a MineAchievementBaseFragment to its inflated view by looking up its two lists, the
 * hd_title and cy_title text views and the refresh layout by id, and unbind clears those fields
 * and the held target. Each lookup requires a view of the stated class, and the quoted field name
 * is used in the error when one is missing.
 */
package ltd.zucp.happy.mine.achievement;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;

public class MineAchievementBaseFragment_ViewBinding implements Unbinder {
    private MineAchievementBaseFragment target;

    public MineAchievementBaseFragment_ViewBinding(MineAchievementBaseFragment target, View source) {
        this.target = target;

        target.achievement_rc = Utils.findRequiredViewAsType(source, R.id.achievement_rc, "field 'achievement_rc'", RecyclerView.class);
        target.achievement_rc_two = Utils.findRequiredViewAsType(source, R.id.achievement_rc_two, "field 'achievement_rc_two'", RecyclerView.class);
        target.hd_title = Utils.findRequiredViewAsType(source, R.id.hd_title, "field 'hd_title'", TextView.class);
        target.cy_title = Utils.findRequiredViewAsType(source, R.id.cy_title, "field 'cy_title'", TextView.class);
        target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MineAchievementBaseFragment target = this.target;
        // unbind may run only once: target is nulled below, so a second call throws instead of
        // clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding references to views of a destroyed
        // layout.
        target.achievement_rc = null;
        target.achievement_rc_two = null;
        target.hd_title = null;
        target.cy_title = null;
        target.smart_refresh_view = null;
    }
}
