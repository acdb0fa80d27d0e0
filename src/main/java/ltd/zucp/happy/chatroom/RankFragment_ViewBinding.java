/*
 * Generated view binding for RankFragment. The constructor assigns the seven form views from the
 * inflated layout using required lookups, so a missing id fails at bind time rather than leaving a
 * null field. unbind nulls those fields and throws if called again. The fragment must not touch
 * these views after unbind.
 */
package ltd.zucp.happy.chatroom;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

/**
 * Binds the form views of RankFragment. Click listeners are attached by the fragment itself in
 * initView.
 */
public class RankFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A second unbind sees the null and throws.
     */
    private RankFragment target;

    /**
     * The lookups are in the order of the fragment's fields; each one checks both that the id
     * exists and that the view has the expected type.
     */
    public RankFragment_ViewBinding(RankFragment target, View source) {
        this.target = target;

        target.lyStartTime = Utils.findRequiredViewAsType(source, R.id.ly_start_time, "field 'lyStartTime'", LinearLayout.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.lyEndTime = Utils.findRequiredViewAsType(source, R.id.ly_end_time, "field 'lyEndTime'", LinearLayout.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.ly_rank_type = Utils.findRequiredViewAsType(source, R.id.ly_rank_type, "field 'ly_rank_type'", LinearLayout.class);
        target.tv_rank_end_date = Utils.findRequiredViewAsType(source, R.id.tv_rank_end_date, "field 'tv_rank_end_date'", TextView.class);
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    }

    @Override
    public void unbind() {
        RankFragment target = this.target;
        // Guards against a double unbind, which would otherwise dereference a cleared binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lyStartTime = null;
        target.tvStartTime = null;
        target.lyEndTime = null;
        target.tvEndTime = null;
        target.ly_rank_type = null;
        target.tv_rank_end_date = null;
        target.btnCommit = null;
    }
}
