/*
 * Shows a paged list of invited users inside a pull-to-refresh layout, fetching twenty records per
 * page from the invite-list API. initView connects refresh and load-more to loadInviteList and
 * then triggers an automatic refresh, so the first request runs as soon as the view is set up.
 * pageIndex is shared by the listener and the response callback. A refresh resets it to 1 and each
 * successful response advances it. Its value when a response arrives decides whether the list is
 * replaced or appended, and which spinner is closed. An empty first page hides the list and
 * inflates a placeholder from the ViewStub instead.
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

import ltd.zucp.happy.adapter.InviteUserListAdapter;
import ltd.zucp.happy.base.LifecycleFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.request.GiftLogRequest;
import ltd.zucp.happy.data.response.HttpListResponse;
import ltd.zucp.happy.data.response.InviteUserList;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.utils.ViewUtils;

public class FragmentInviteList extends LifecycleFragment {

    /**
     * Placeholder inflated from empty_stub. It stays null until the first empty first page
     * arrives, and it is hidden again once data comes in.
     */
    View emptyView;

    @BindView(R.id.recyData)
    RecyclerView recyData;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.empty_stub)
    ViewStub empty_stub;

    /**
     * Next page to request, counting from 1. A refresh resets it to 1, and it is incremented only
     * after a successful response, so a failed load-more retries the same page.
     */
    private int pageIndex = 1;
    private InviteUserListAdapter adapter;

    /**
     * Requests the page at pageIndex and updates the list when the asynchronous callback fires.
     * Callers must set pageIndex before calling.
     */
    private void loadInviteList(){
        GiftLogRequest request = new GiftLogRequest(pageIndex, 20, 0, 0);
        ApiClient.getApi().getUserInviteList(request).enqueue(new HttpCallback<HttpListResponse<InviteUserList>>() {
            @Override
            public void onError(Throwable t) {
                Log.e("FragmentInviteList", "get data failed:" + t.getMessage());
                // The callback can arrive after the screen is gone. Touching views then would act
                // on a finishing activity or a detached fragment, so the method returns early.
                if(getActivity() == null || getActivity().isFinishing() || isDetached()){
                    return;
                }
                // pageIndex has not advanced on failure. A value of 1 therefore still means this
                // was a refresh, so the refresh spinner is stopped; any other value stops the
                // load-more footer.
                if(pageIndex == 1){
                    refresh_layout.finishRefresh(false);
                }else{
                    refresh_layout.finishLoadMore(false);
                }
            }

            @Override
            public void onSuccess(HttpListResponse<InviteUserList> data) {
                if(getActivity() == null || getActivity().isFinishing() || isDetached()){
                    return;
                }
                // Only an empty first page shows the placeholder. An empty later page falls
                // through and appends nothing. Returning here leaves pageIndex at 1.
                if(pageIndex == 1 && data.getData().getList().size() == 0){
                    ViewUtils.setViewVisible(refresh_layout, false);
                    // A ViewStub loses its parent once inflated, so this check inflates it at most
                    // once.
                    if(empty_stub != null && empty_stub.getParent() != null){
                        emptyView = empty_stub.inflate();
                        TextView textView = emptyView.findViewById(R.id.tv_empty_msg);
                        textView.setText("暂无邀请成功的记录～");
                    }
                    return;
                }
                // Data arrived, so any earlier empty state is undone.
                ViewUtils.setViewVisible(refresh_layout, true);
                ViewUtils.setViewVisible(emptyView, false);

                // The adapter and layout manager are created on the first non-empty result.
                if(adapter == null){
                    adapter = new InviteUserListAdapter();
                    recyData.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyData.setAdapter(adapter);
                }
                // Example: after a refresh, pageIndex is 1, so the items replace the list and
                // pageIndex becomes 2. The next load-more then requests page 2 and appends it.
                if(pageIndex == 1){
                    refresh_layout.finishRefresh();
                    adapter.setItemsAndNotify(data.getData().getList());
                }else{
                    refresh_layout.finishLoadMore();
                    adapter.addAll(data.getData().getList());
                    adapter.notifyDataSetChanged();
                }
                pageIndex ++;
            }
        });
    }

    public static FragmentInviteList newInstance(){
        FragmentInviteList fragment = new FragmentInviteList();
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invitelist;
    }

    @Override
    protected void initView() {
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener(){

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadInviteList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before loading so that the response replaces the list instead of appending
                // to it.
                pageIndex = 1;
                loadInviteList();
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
