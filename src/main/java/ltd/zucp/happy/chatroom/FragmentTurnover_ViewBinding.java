/*
 * Connects FragmentTurnover's view fields to the views in its layout and clears them again. The
 * constructor looks up each id in the source view and assigns it to the matching field with a type
 * check. unbind nulls those fields and the stored target.
 */
package ltd.zucp.happy.chatroom;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class FragmentTurnover_ViewBinding implements Unbinder {
    private FragmentTurnover target;

    public FragmentTurnover_ViewBinding(FragmentTurnover target, View source) {
        this.target = target;

        target.lyStartTime = Utils.findRequiredViewAsType(source, R.id.ly_start_time, "field 'lyStartTime'", LinearLayout.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.lyEndTime = Utils.findRequiredViewAsType(source, R.id.ly_end_time, "field 'lyEndTime'", LinearLayout.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    }

    @Override
    public void unbind() {
        FragmentTurnover target = this.target;
        // A second unbind finds target already null and throws, so the fields are released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lyStartTime = null;
        target.tvStartTime = null;
        target.lyEndTime = null;
        target.tvEndTime = null;
        target.btnCommit = null;
    }
}
