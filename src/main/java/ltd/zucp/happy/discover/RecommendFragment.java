/*
 * Abstract lazy-loading fragment with a bound RecyclerView and SmartRefreshLayout; getLayoutId and
 * initView throw AbstractMethodError unless a subclass overrides them.
 */
package ltd.zucp.happy.discover;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.LazyLoadFragment;

public abstract class RecommendFragment extends LazyLoadFragment {
  @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
  @BindView(R.id.refreshLayout) SmartRefreshLayout mRefreshLayout;

  protected int getLayoutId() {
    throw new AbstractMethodError();
  }

  protected void initView() {
    throw new AbstractMethodError();
  }
}
