/*
 * Abstract lazy-loading fragment that holds a reply list and a refresh layout bound from its
 * layout. Its layout id and view setup throw unless a subclass overrides them.
 */
package ltd.zucp.happy.discover;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.LazyLoadFragment;

public abstract class DiscoverAllFragment extends LazyLoadFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Throws AbstractMethodError at runtime, so any subclass shown on screen must override this
     * and getLayoutId.
     */
    protected void initView(){
        throw new AbstractMethodError();
    }

    protected int getLayoutId() {
        throw new AbstractMethodError();
    }


}
