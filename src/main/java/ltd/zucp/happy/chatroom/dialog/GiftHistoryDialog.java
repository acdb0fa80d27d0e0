/*
 * A dialog that shows gift history for a room and a user, with pull-to-refresh and no paging.
 * newInstance stores both ids in the arguments. onViewCreated reads them, builds the list and its
 * adapter, and starts an automatic refresh. The refresh listener calls loadGiftHistory, which
 * replaces the adapter's items with the response list.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ltd.zucp.happy.R;
import ltd.zucp.happy.adapter.GiftHistoryAdapter;
import ltd.zucp.happy.data.request.GiftHistoryRequest;
import ltd.zucp.happy.data.response.GiftHistoryResponse;
import ltd.zucp.happy.data.response.HttpListResponse;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.log.HappyLog;

public class GiftHistoryDialog extends BindingDialogFragment {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    GiftHistoryAdapter adapter;

    private long roomId, userId;

    /**
     * Sends a single request built from the room id, the user id and the fixed values 10 and 1.
     * Every refresh asks for the same data again rather than the next page.
     */
    private void loadGiftHistory() {
        GiftHistoryRequest request = new GiftHistoryRequest(10, roomId, 1, userId);
        ApiClient.getApi().getGiftHistoryList(request).enqueue(new HttpCallback<HttpListResponse<GiftHistoryResponse>>() {
            @Override
            public void onSuccess(HttpListResponse<GiftHistoryResponse> response) {
                if (response.isSuccess()) {
                    // This guard runs only on a successful response. It skips the update when the
                    // activity is gone or the dialog is not requested to be shown.
                    if (getActivity() == null || getActivity().isFinishing() || !isShowRequested()) {
                        return;
                    }
                    smartRefreshLayout.finishRefresh();
                    // Replaces all items with the returned list; nothing is appended.
                    adapter.setItemsAndNotify(response.getData().getList());
                } else {
                    ToastUtils.showShort(response.getMsg());
                    // The null check covers a callback that arrives after the views have been
                    // cleared. finishRefresh(false) ends the refresh as failed.
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh(false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                HappyLog.logErrorTag("GiftHistoryDialog", "Load data failed:" + e.getMessage());
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh(false);
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelOnTouchOutside(true);
        // Only pull-to-refresh is enabled, because the request has no paging cursor.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadGiftHistory();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter must exist before autoRefresh below, because onSuccess uses it without a
        // null check.
        adapter = new GiftHistoryAdapter();
        recyclerView.setAdapter(adapter);
        // The ids are read before autoRefresh so that the first request carries them. Without
        // arguments both stay 0.
        if (getArguments() != null) {
            roomId = getArguments().getLong("rid");
            userId = getArguments().getLong("userId");
        }
        // Starts the refresh animation and fires the refresh listener, which makes the first load.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Stores the room id under "rid", the key that onViewCreated reads.
     */
    public static GiftHistoryDialog newInstance(long roomId, long userId) {
        GiftHistoryDialog historyDialog = new GiftHistoryDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("rid", roomId);
        bundle.putLong("userId", userId);
        historyDialog.setArguments(bundle);
        return historyDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_history;
    }
}
