/*
 * View holder for HomeLove items whose single bound view is the RecyclerView with id recyLove,
 * which is set by the matching _ViewBinding class.
 */
package ltd.zucp.happy.adapter;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.home.HomeLove;

public class HomeTopAdapter$HomeLoveHolder extends BaseViewHolder<HomeLove> {
    @BindView(R.id.recyLove)
    RecyclerView recyLove;

    protected void onBind(final Object data, final int position) {
        throw new AbstractMethodError();
    }

    protected HomeTopAdapter$HomeLoveHolder() {
        super(null);
    }
}
