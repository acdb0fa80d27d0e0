/*
 * Binds the activity's list and refresh-layout fields to views found in the inflated layout by id.
 * Each lookup is required, so a missing or wrongly typed view fails at bind time instead of
 * leaving a field null.
 */
package ltd.zucp.happy.chatroom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;

/**
 * Binds the two views by id into the activity. unbind() clears them and may run only once.
 */
public class BanWordLogActivity_ViewBinding implements Unbinder {
    private BanWordLogActivity target;

    public BanWordLogActivity_ViewBinding(BanWordLogActivity target, View source) {
        this.target = target;

        // The last argument is the expected view class. The string is used only in the error
        // raised when the id is absent.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BanWordLogActivity target = this.target;
        // Clearing target first is what makes a second unbind throw instead of writing into a
        // released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
