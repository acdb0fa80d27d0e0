/*
 * Looks up FragmentMyIncome's list, refresh layout and empty-state stub by id and type when the
 * view is created, and sets those fields back to null on unbind. The target reference is dropped
 * as well, so the binding keeps nothing alive.
 */
package ltd.zucp.happy.mine.invitationcode;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import ltd.zucp.happy.R;

public class FragmentMyIncome_ViewBinding implements Unbinder {
    private FragmentMyIncome target;


    public FragmentMyIncome_ViewBinding(FragmentMyIncome target, View source) {
        this.target = target;

        target.recyData = Utils.findRequiredViewAsType(source, R.id.recyData, "field 'recyData'", RecyclerView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.empty_stub = Utils.findRequiredViewAsType(source, R.id.empty_stub, "field 'empty_stub'", ViewStub.class);
    }

    @Override
    public void unbind() {
        FragmentMyIncome target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyData = null;
        target.refresh_layout = null;
        target.empty_stub = null;
    }
}
