/*
 * View holder for HomeAction items whose only bound view is a RecyclerView with id recy_root; the
 * matching _ViewBinding class fills and clears that field.
 */
package ltd.zucp.happy.adapter;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.home.HomeAction;

public class HomeTopAdapter$HomeActionHolder extends BaseViewHolder<HomeAction> {
    
    @BindView(R.id.recy_root)
    RecyclerView recyclerView;
    
    protected void onBind(final Object data, final int position) {
        throw new AbstractMethodError();
    }

    protected HomeTopAdapter$HomeActionHolder() {
        super(null);
    }
}
