/*
 * Shows a list of room users from which the current user picks one to place on a given mic seat.
 * onViewCreated reads the room, seat, room type and guard type that newInstance stored as
 * arguments, then setupList wires pull-to-refresh and load-more and starts the first load.
 * loadList chooses between a paged online-user request and an unpaged guard-invite request, and
 * both answer into the shared listCallback, which builds or updates the adapter. Tapping a row
 * calls upMic, which asks the server to seat that user.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.adapter.OnLineUserAdapter;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.data.MicChange;
import ltd.zucp.happy.data.request.GuardInfoRequest;
import ltd.zucp.happy.data.request.LineMicUserRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.LineMicUserResponse;
import ltd.zucp.happy.data.response.SortMicListResponse;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.log.HappyLog;

public class LineMicUserDialog extends BindingDialogFragment {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvLoading)
    TextView tvLoading;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private long roomId;
    private int micIndex;
    /**
     * This is the next page to request. It is reset to 1 on refresh and advanced after every
     * successful response, so after a refresh loads page 1, the next load-more asks for page 2.
     */
    private int page = 1;
    private OnLineUserAdapter adapter;
    /**
     * Room type 1 selects the guard-invite list, fetched in one request without paging. Any other
     * value uses the paged online-user list.
     */
    private int roomType;
    // 是否为刷新操作
    private boolean isRefresh;

    private int guardType;

    private void setupList() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setItemAnimator(null);
        // Load-more starts disabled for room type 1 because that list has no pages. listCallback
        // recomputes this after each successful response.
        mRefreshLayout.setEnableLoadMore(roomType != 1);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadList(true);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadList(false);
            }
        });

        tvTitle.setText("抱上麦");
        // The first load counts as a refresh, so listCallback finishes the refresh indicator and
        // replaces rows rather than appending them.
        loadList(true);
    }

    private void upMic(long uid) {
        MicChange change = new MicChange();
        change.setPos(micIndex);
        change.setRid(roomId);
        change.setUid(uid);
        // The request carries the seat index, room id and chosen user. A failed business response
        // shows its message, while a transport error is only logged and leaves the dialog open.
        ApiClient.getApi().upRoomMic(change).enqueue(new HttpCallback<HttpResponse<Empty>>() {
            @Override
            public void onSuccess(HttpResponse<Empty> response) {
                // The response can arrive after the host activity is gone, and returning early
                // keeps dismiss from running against it.
                if (getActivity() == null || getActivity().isFinishing()) return;
                if (response.isSuccess()) {
                    dismiss();
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                HappyLog.logInfoTag("inviteUpRoomMic", "inviteUpRoomMic failed:" + e.getMessage());
            }
        });
    }

    public void loadList(boolean isRefresh) {
        // This flag is kept in a field because the shared listCallback reads it to pick which
        // indicator to finish and whether to replace or append rows.
        this.isRefresh = isRefresh;
        if (roomType == 1) {
            GuardInfoRequest infoRequest = new GuardInfoRequest();
            // The guard-invite list is requested for the current user, so toUid comes from
            // UserManager and not from an argument.
            infoRequest.setToUid(UserManager.getInstance().getUserId());
            infoRequest.setGuardType(guardType);
            infoRequest.setRid(roomId);
            ApiClient.getApi().getRoomGuardInviteMicList(infoRequest).enqueue(listCallback);
        } else {
            LineMicUserRequest request = new LineMicUserRequest();
            request.setLimit(10);
            request.setPage(page);
            request.setRid(roomId);
            request.setType(2);
            ApiClient.getApi().getOnlineUserMicList(request).enqueue(listCallback);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_line_mic_user;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelOnTouchOutside(true);
        // Without arguments every value stays 0, so roomType 0 selects the paged online-user list.
        if (getArguments() != null) {
            roomId = getArguments().getLong("roomId");
            micIndex = getArguments().getInt("micIndex");
            roomType = getArguments().getInt("roomType");
            guardType = getArguments().getInt("guardType");
        }
        // This must run after the arguments are read, because setupList uses roomType and its
        // first load uses roomId.
        setupList();
    }

    public static LineMicUserDialog newInstance(long roomId, int micIndex, int roomType, int guardType) {
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putInt("micIndex", micIndex);
        bundle.putInt("roomType", roomType);
        bundle.putInt("guardType", guardType);
        LineMicUserDialog fragment = new LineMicUserDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * As an instance field it is initialised at construction, so it exists before onViewCreated
     * triggers the first load.
     */
    private HttpCallback<HttpResponse<SortMicListResponse>> listCallback = new HttpCallback<HttpResponse<SortMicListResponse>>() {
        @Override
        public void onSuccess(HttpResponse<SortMicListResponse> response) {
            if (getActivity() == null || getActivity().isFinishing()) return;
            // The UI is touched only while isShowRequested() is true. Otherwise the whole response
            // is dropped, including the page increment.
            if (isShowRequested()) {
                tvLoading.setVisibility(View.GONE);
                if (isRefresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
                if (response.isSuccess()) {
                    page++;
                    List<LineMicUserResponse.UserBean> list = response.getData().getList();
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    if (adapter == null) {
                        adapter = new OnLineUserAdapter(getContext(), 1, list, false, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The adapter must tag each clicked view with the user id as a
                                // Long, because this cast unboxes the tag and fails on null or
                                // another type.
                                upMic((long) v.getTag());
                            }
                        }, null, roomType);
                        mRecyclerView.setAdapter(adapter);
                    } else {
                        if (isRefresh) {
                            adapter.setItemsAndNotify(list);
                        } else {
                            adapter.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // guard 例外
                    mRefreshLayout.setEnableLoadMore(roomType != 1 && list.size() > 0);
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Unlike onSuccess, there is no isShowRequested check here. This still stops whichever
            // indicator the last loadList started, so it does not keep spinning after a failure.
            if (getActivity() == null || getActivity().isFinishing()) return;
            tvLoading.setVisibility(View.GONE);
            if (isRefresh) {
                mRefreshLayout.finishRefresh();
            } else {
                mRefreshLayout.finishLoadMore();
            }
        }


    };

    @Override
    protected int getAnimationStyle() {
        return R.style.BottomAnimation;
    }
}
