/*
 * Shows a paged list of income records in a pull-to-refresh layout. It fetches twenty records per
 * page from the daily bill API, with the third request value set to 30. A refresh resets pageIndex
 * to 1, and load-more requests the current pageIndex. A successful response replaces or appends
 * the items and then advances the page. An empty or null first page swaps the list for a
 * placeholder inflated from the ViewStub. A null payload on a later page is tolerated.
 */
package ltd.zucp.happy.mine.invitationcode;

import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import ltd.zucp.happy.R;

import ltd.zucp.happy.adapter.MyIncomeAdapter;
import ltd.zucp.happy.base.LifecycleFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.request.BillRequest;
import ltd.zucp.happy.data.response.Data;
import ltd.zucp.happy.data.response.IncomeResponse;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpListCallback;
import ltd.zucp.happy.utils.ViewUtils;

/**
 * 我的收益
 */
public class FragmentMyIncome extends LifecycleFragment {

    /**
     * Placeholder inflated from empty_stub; it is null until an empty first page arrives.
     */
    View emptyView;

    @BindView(R.id.recyData)
    RecyclerView recyData;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.empty_stub)
    ViewStub empty_stub;

    /**
     * Page to fetch next, counting from 1. It advances only after data has been applied.
     */
    private int pageIndex = 1;
    private MyIncomeAdapter adapter;

    public static FragmentMyIncome newInstance(){
        FragmentMyIncome fragment = new FragmentMyIncome();
        return fragment;
    }

    /**
     * Sends the request for pageIndex. The results arrive in onFinish or onData.
     */
    private void loadIncomeList(){
        BillRequest request = new BillRequest(pageIndex, 20, 30);
        ApiClient.getApi().getBillDayList(request).enqueue(new HttpListCallback<IncomeResponse>() {
            @Override
            protected void onFinish() {
                Log.e("FragmentMyIncome", "load data failed");
                if(getActivity() == null || getActivity().isFinishing() || isDetached()){
                    return;
                }
                if(pageIndex == 1){
                    refresh_layout.finishRefresh(false);
                }else{
                    refresh_layout.finishLoadMore(false);
                }
            }

            @Override
            public void onData(Data<IncomeResponse> data) {
                if(getActivity() == null || getActivity().isFinishing() || isDetached()){
                    return;
                }
                // A null payload or an empty list on the first page shows the placeholder, and
                // pageIndex stays at 1.
                if(pageIndex == 1 && (data == null || data.getList().size() == 0)){
                    ViewUtils.setViewVisible(refresh_layout, false);
                    // The stub loses its parent after inflation, which limits inflation to a
                    // single time.
                    if(empty_stub != null && empty_stub.getParent() != null){
                        emptyView = empty_stub.inflate();
                        TextView textView = emptyView.findViewById(R.id.tv_empty_msg);
                        textView.setText("暂无收益记录，先去邀请吧～");
                    }
                    return;
                }
                ViewUtils.setViewVisible(refresh_layout, true);
                ViewUtils.setViewVisible(emptyView, false);

                // The adapter and layout manager are created on the first non-empty result.
                if(adapter == null){
                    adapter = new MyIncomeAdapter();
                    recyData.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyData.setAdapter(adapter);
                }
                // Page 1 replaces the list and later pages append. Example: with pageIndex 3, the
                // third page is appended and pageIndex becomes 4.
                if(pageIndex == 1){
                    refresh_layout.finishRefresh();
                    adapter.setItemsAndNotify(data.getList());
                }else{
                    refresh_layout.finishLoadMore();
                    // A null payload on a later page returns after closing the footer. pageIndex
                    // is left unchanged, so the next load-more asks for the same page.
                    if(data == null){
                        return;
                    }
                    adapter.addAll(data.getList());
                    adapter.notifyDataSetChanged();
                }
                pageIndex ++;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Reuses the invite-list layout, which supplies the same three view ids.
        return R.layout.fragment_invitelist;
    }

    @Override
    protected void initView() {
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener(){

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadIncomeList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before loading so that the response replaces the list instead of appending
                // to it.
                pageIndex = 1;
                loadIncomeList();
            }
        });
        // Starts the refresh animation, which calls onRefresh and so issues the first load.
        refresh_layout.autoRefresh();
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }
}
