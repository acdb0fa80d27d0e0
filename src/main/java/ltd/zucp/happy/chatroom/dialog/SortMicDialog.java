/*
 * Shows a paged queue of users waiting for a mic slot in a room. It lets the current user join or
 * leave the queue, and lets listed users be moved onto the mic or removed. The arguments read in
 * onViewCreated fix the room and its roomType, and that value routes every request. roomType 1
 * uses guard-info and guardHelpUpMic calls and hands applying to GuardSortMic; other types use the
 * sort-mic list, applySortMic, upRoomMic and applySortMicDel. Every list request reports to
 * listCallback, which sets the title and commit button and fills or extends the adapter. Each
 * successful action resets to page 1 and refreshes.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import ltd.zucp.happy.data.MicChange;
import ltd.zucp.happy.data.request.GuardHelpUpMicRequest;
import ltd.zucp.happy.data.request.GuardInfoRequest;
import ltd.zucp.happy.data.request.LineMicUserRequest;
import ltd.zucp.happy.data.request.RoomRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.SortMicListResponse;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.log.HappyLog;

public class SortMicDialog extends BindingDialogFragment {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_loading)
    TextView tvLoading;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Next page to request for rooms other than roomType 1. It starts at 1, is reset to 1 before
     * each refresh, and is incremented after every successful list response.
     */
    private int page = 1;
    private boolean isAdmin;
    private boolean isInMic;
    private long roomId;
    private int roomType;
    private long fmToUid;
    private String fmToUserName;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sort_mic;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.WindowAnimationFade;
    }

    /**
     * Missing keys fall back to 0, false or null, so a dialog built without newInstance uses room
     * 0 and the non-1 request path.
     */
    private void readArguments() {
        if (getArguments() != null) {
            roomId = getArguments().getLong("roomId");
            isAdmin = getArguments().getBoolean("isAdmin");
            isInMic = getArguments().getBoolean("isInMic");
            roomType = getArguments().getInt("roomType");
            fmToUid = getArguments().getLong("fmToUid");
            fmToUserName = getArguments().getString("fmToUserName");
        }
    }

    /**
     * Load-more is offered only outside roomType 1, whose guard-info request carries no page. The
     * commit button is hidden while the user is on the mic. Its tag, set by listCallback, picks
     * the action: a tag other than 1 cancels the user's own entry through cancelSortMic(0, -1),
     * while tag 1 or no tag yet applies.
     */
    private void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setItemAnimator(null);

        mRefreshLayout.setEnableLoadMore(roomType != 1);
        mRefreshLayout.setEnableRefresh(true);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData(true);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }
        });

        btnCommit.setVisibility(isInMic ? View.GONE : View.VISIBLE);

        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() != null && (int) v.getTag() != 1) {
                    cancelSortMic(0, -1);
                } else {
                    applyForMic();
                }
            }
        });

        // The first load counts as a refresh, so listCallback ends the refresh indicator and
        // builds the adapter.
        loadData(true);
    }

    /**
     * For roomType 1, applying is handed to a GuardSortMic dialog for the same room and target,
     * and this dialog closes at once. Otherwise the current user is queued, and on success the
     * list reloads from page 1. Network failures are only logged.
     */
    private void applyForMic() {
        if (roomType == 1) {
            GuardSortMic guardSortMic = GuardSortMic.newInstance(roomId, fmToUid, fmToUserName);
            guardSortMic.showDialog(getActivity().getSupportFragmentManager());
            dismissNow();
        } else {

            RoomRequest request = new RoomRequest();
            request.setId(roomId);
            request.setUid(UserManager.getInstance().getUserId());
            ApiClient.getApi().applySortMic(request).enqueue(new HttpCallback<HttpResponse<Empty>>() {
                @Override
                public void onSuccess(HttpResponse<Empty> data) {
                    if (getActivity() == null || getActivity().isFinishing() || !isShowRequested()) {
                        return;
                    }
                    if (data.isSuccess()) {
                        ToastUtils.showShort("申请成功!");
                        page = 1;
                        loadData(true);
                    } else {
                        ToastUtils.showShort(data.getMsg());
                    }
                }

                @Override
                public void onError(Throwable error) {
                    HappyLog.logInfoTag("applySortMic", "applySortMic failed:" + error.getMessage());
                }
            });
        }
    }

    /**
     * Mode of the latest loadData call. listCallback uses it to end the matching indicator and to
     * choose between replacing and appending rows.
     */
    private boolean isRefresh;

    /**
     * roomType 1 asks for guard info about fmToUid in this room with guard type 0 and no paging.
     * Other rooms ask for the current page of the queue, 10 per page, with type 2. Callers set
     * page to 1 before a refresh.
     */
    public void loadData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (roomType == 1) {
            GuardInfoRequest request = new GuardInfoRequest();
            request.setToUid(fmToUid);
            request.setGuardType(0);
            request.setRid(roomId);
            ApiClient.getApi().getGuardInfo(request).enqueue(listCallback);
        } else {
            LineMicUserRequest request = new LineMicUserRequest();
            request.setLimit(10);
            request.setPage(page);
            request.setRid(roomId);
            request.setType(2);
            ApiClient.getApi().getSortMicList(request).enqueue(listCallback);
        }
    }

    /**
     * The loading text is hidden and the indicator is ended before success is checked, so an error
     * response still stops the spinner. A positive current position means the user is queued: the
     * title shows that position and the button switches to cancel with tag 0. Otherwise the title
     * shows the applicant count and the button applies, with tag 1.
     */
    private HttpCallback<HttpResponse<SortMicListResponse>> listCallback = new HttpCallback<HttpResponse<SortMicListResponse>>() {
        @Override
        public void onSuccess(HttpResponse<SortMicListResponse> data) {
            if (getActivity() == null || getActivity().isFinishing() || !isShowRequested()) {
                return;
            }
            tvLoading.setVisibility(View.GONE);
            if (isRefresh) {
                mRefreshLayout.finishRefresh();
            } else {
                mRefreshLayout.finishLoadMore();
            }
            if (data.isSuccess()) {
                List userList = data.getData().getList();
                // A null list is treated as empty, so the adapter and the load-more check below
                // never get null.
                if (userList == null) {
                    userList = new ArrayList<>();
                }
                if (data.getData().getCurrentPos() > 0) {
                    tvTitle.setText(String.format("你排麦中的位置：%d", data.getData().getCurrentPos()));
                    btnCommit.setText("取消排麦");
                    btnCommit.setTag(0);
                } else {
                    tvTitle.setText(String.format("当前排麦人数：%d", data.getData().getApplyMicCount()));
                    btnCommit.setText("申请排麦");
                    btnCommit.setTag(1);
                }

                // Page advances on refreshes too: after a refresh of page 1, the next load-more
                // asks for page 2.
                page++;
                // The adapter is built on the first success with listeners for moving a row's user
                // up and cancelling their entry. Later, a refresh replaces its items and a
                // load-more appends and redraws every row.
                if (micUserAdapter == null) {
                    micUserAdapter = new OnLineUserAdapter(getContext(), 2, userList, isAdmin, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Item views carry their position and user id as tags.
                            int pos = (int) v.getTag(R.id.key_position);
                            long userId = (long) v.getTag(R.id.key_object);
                            upMic(userId, pos);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            long userId = (long) v.getTag(R.id.key_object);
                            int pos = (int) v.getTag(R.id.key_position);
                            cancelSortMic(userId, pos);
                        }
                    }, roomType);
                    mRecyclerView.setAdapter(micUserAdapter);
                } else {
                    if (isRefresh) {
                        micUserAdapter.setItemsAndNotify(userList);
                    } else {
                        micUserAdapter.addAll(userList);
                        micUserAdapter.notifyDataSetChanged();
                    }

                }
                // Load-more stays on only while the last page returned rows, and never for
                // roomType 1. A page of 10 rows keeps it on, while an empty page turns it off.
                mRefreshLayout.setEnableLoadMore(roomType != 1 ? userList.size() > 0 : false);
            } else {
                ToastUtils.showShort(data.getMsg());
            }
        }

        // Only the loading state is reset; page is unchanged, so the next load-more asks for the
        // same page again.
        @Override
        public void onError(Throwable error) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            tvLoading.setVisibility(View.GONE);
            if (isRefresh) {
                mRefreshLayout.finishRefresh();
            } else {
                mRefreshLayout.finishLoadMore();
            }
        }
    };
    private OnLineUserAdapter micUserAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelOnTouchOutside(true);
        readArguments();
        initViews();
    }

    /**
     * roomType 1 sends the row's id as a room guard id with mode 1; other rooms move the user onto
     * the mic with position -1. On success the list reloads from page 1, an error response shows
     * its message, and a network failure is only logged.
     */
    private void upMic(long userId, int pos) {
        if (roomType == 1) {
            GuardHelpUpMicRequest request = new GuardHelpUpMicRequest();
            request.setRid(roomId);
            request.setRoomGuardId(userId);
            request.setMode(1);
            ApiClient.getApi().guardHelpUpMic(request).enqueue(new HttpCallback<HttpResponse<Empty>>() {
                @Override
                public void onSuccess(HttpResponse<Empty> data) {
                    if (getActivity() == null || getActivity().isFinishing() || !isShowRequested()) {
                        return;
                    }
                    if (data.isSuccess()) {
                        page = 1;
                        loadData(true);
                    } else {
                        ToastUtils.showShort(data.getMsg());
                    }
                }

                @Override
                public void onError(Throwable error) {
                    HappyLog.logInfoTag("guardHelpUpMic", "guardHelpUpMic failed:" + error.getMessage());
                }
            });
        } else {
            MicChange change = new MicChange();
            change.setRid(roomId);
            change.setPos(-1);
            change.setUid(userId);
            ApiClient.getApi().upRoomMic(change).enqueue(new HttpCallback<HttpResponse<Empty>>() {
                @Override
                public void onSuccess(HttpResponse<Empty> data) {
                    if (getActivity() == null || getActivity().isFinishing() || !isShowRequested()) {
                        return;
                    }
                    if (data.isSuccess()) {
                        page = 1;
                        loadData(true);
                    } else {
                        ToastUtils.showShort(data.getMsg());
                    }
                }

                @Override
                public void onError(Throwable error) {
                    HappyLog.logInfoTag("upRoomMic", "upRoomMic failed:" + error.getMessage());
                }
            });
        }


    }

    /**
     * A userId of 0 stands for the current user. For roomType 1 it is replaced by the adapter's
     * guard id for the current user, a negative id stops with a toast, and the request uses mode
     * 2. Other rooms send the uid only when it is positive, so 0 leaves it unset and only the room
     * id goes out.
     */
    private void cancelSortMic(long userId, int pos) {
        if (roomType == 1) {
            if (userId == 0) {
                userId = micUserAdapter.getCurrentUserGuardId();
            }
            if (userId < 0) {
                ToastUtils.showShort("未找到数据!");
                return;
            }
            GuardHelpUpMicRequest request = new GuardHelpUpMicRequest();
            request.setRid(roomId);
            request.setRoomGuardId(userId);
            request.setMode(2);
            ApiClient.getApi().guardHelpUpMic(request).enqueue(new HttpCallback<HttpResponse<Empty>>() {
                @Override
                public void onSuccess(HttpResponse<Empty> data) {
                    if (getActivity() == null || getActivity().isFinishing() || !isShowRequested()) {
                        return;
                    }
                    if (data.isSuccess()) {
                        page = 1;
                        loadData(true);
                    } else {
                        ToastUtils.showShort(data.getMsg());
                    }
                }

                @Override
                public void onError(Throwable error) {
                    HappyLog.logInfoTag("guardHelpUpMic", "guardHelpUpMic failed:" + error.getMessage());
                }
            });
        } else {
            RoomRequest request = new RoomRequest();
            request.setId(roomId);
            if (userId > 0) {
                request.setUid(userId);
            }
            ApiClient.getApi().applySortMicDel(request).enqueue(new HttpCallback<HttpResponse<Empty>>() {
                @Override
                public void onSuccess(HttpResponse<Empty> data) {
                    if (getActivity() == null || getActivity().isFinishing() || !isShowRequested()) {
                        return;
                    }
                    if (data.isSuccess()) {
                        page = 1;
                        loadData(true);
                    } else {
                        ToastUtils.showShort(data.getMsg());
                    }
                }

                @Override
                public void onError(Throwable error) {
                    HappyLog.logInfoTag("applySortMicDel", "applySortMicDel failed:" + error.getMessage());
                }
            });
        }
    }

    /**
     * Stores each value under the key readArguments reads back. A dialog created without this
     * factory falls back to the defaults.
     */
    public static SortMicDialog newInstance(long roomId,
                                            boolean isAdmin, boolean isInMic,
                                            int roomType, long fmToUid, String fmToUserName) {
        Bundle args = new Bundle();
        args.putLong("roomId", roomId);
        args.putString("fmToUserName", fmToUserName);
        args.putBoolean("isAdmin", isAdmin);
        args.putBoolean("isInMic", isInMic);
        args.putInt("roomType", roomType);
        args.putLong("fmToUid", fmToUid);
        SortMicDialog fragment = new SortMicDialog();
        fragment.setArguments(args);
        return fragment;
    }
}
