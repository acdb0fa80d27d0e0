/*
 * Shows either a notice text or a paged list in a dialog, chosen by the "type" argument. Type 1
 * shows the notice with the list hidden and pull gestures off. Type 2 pages through the list from
 * loadMyPeakList. Any other value pages through the list from loadPeakTopList for aid.
 * onViewCreated reads the arguments and calls setupForType, which wires the matching adapter and a
 * refresh/load-more listener. Both list modes page the same way: a refresh asks for lastId 0 and
 * replaces the rows, and a load-more asks for the sid of the last row and appends, ten rows per
 * page.
 */
package ltd.zucp.happy.chatroom.roomanimal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.RoomAnimalMyPeakListModel;
import ltd.zucp.happy.data.RoomAnimalOnePeakTopModel;
import ltd.zucp.happy.data.request.AnimalMyPeakListRequest;
import ltd.zucp.happy.data.request.AnimalOnePeakTopRequest;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;

public class RoomAnimalOtherDialog extends BindingDialogFragment {

    @BindView(R.id.con_bg_four)
    ConstraintLayout conBgFour;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.gz_tv)
    TextView gzTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Only the adapter for the chosen type is created and the other stays null, so each listener
     * and loader must touch only its own adapter.
     */
    private RoomAnimalGrainItemAdapter grainAdapter;
    private RoomAnimalAdopttemAdapter adoptAdapter;
    /**
     * Set from the arguments in onViewCreated. It stays 0 when there are no arguments, which falls
     * into the adoption-list branch of setupForType.
     */
    private int type;
    /**
     * Read only by type 1, through showNoticeView.
     */
    private String notice;
    /**
     * Sent with every loadPeakTopList request; the other types never read it.
     */
    private int aid;

    @SuppressLint("SetTextI18n")
    private void setupForType() {
        // Type 1 has nothing to page, so refresh and load-more are switched off before the text is
        // shown.
        if (type == 1) {
            titleTv.setText("活动规则");
            smartRefreshLayout.setEnableRefresh(false);
            smartRefreshLayout.setEnableLoadMore(false);
            showNoticeView();
        } else if (type == 2) {
            titleTv.setText("投食记录");
            initGrainList();
        } else {
            titleTv.setText("领养记录");
            initAdoptList();
        }
    }

    private void showNoticeView() {
        gzTv.setText(notice);
        // GONE hides the list and also frees its space in the layout.
        listRv.setVisibility(View.GONE);
    }

    private void initAdoptList() {
        listRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adoptAdapter = new RoomAnimalAdopttemAdapter();
        listRv.setAdapter(adoptAdapter);
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load more, continuing after the sid of the last loaded item
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                List<RoomAnimalOnePeakTopModel.PeakTopList> items = adoptAdapter.getItems();
                if (items == null || items.size() <= 0) {
                    loadPeakTopList(0);
                } else {
                    int id = items.get(items.size() - 1).getSid();
                    // A last sid of 0 is treated like an empty list, so it requests lastId 0, and
                    // that reply replaces the rows instead of appending to them.
                    if (id != 0) {
                        loadPeakTopList(id);
                    } else {
                        loadPeakTopList(0);
                    }
                }
            }

            // Refresh from the first page
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadPeakTopList(0);
            }
        });
    }

    /**
     * Requests ten rows after lastId. When lastId is 0 the reply replaces the adapter items; any
     * other lastId appends them. Example: 10 rows are shown, the next page brings 10 more, so
     * addAll runs and then notifyItemRangeInserted(10, 10).
     */
    private void loadMyPeakList(int lastId) {
        AnimalMyPeakListRequest request = new AnimalMyPeakListRequest(lastId, 10);
        ApiClient.getApi().getRoomAnimalMyPeakList(request).enqueue(new HttpCallback2<RoomAnimalMyPeakListModel>() {
            @Override
            public void onData(RoomAnimalMyPeakListModel data) {
                // Views are used only while isAliveAndShowing() holds, so a reply that arrives
                // after the dialog is gone is dropped here.
                if (!isAliveAndShowing()) {
                    return;
                }
                // Both indicators are stopped because this one callback serves both refresh and
                // load-more.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                List<RoomAnimalMyPeakListModel.MyPeakList> items = data.getMyPeakList();
                if (lastId == 0) {
                    grainAdapter.setItemsAndNotify(items);
                } else {
                    // Read before addAll so that it equals the position of the first new row.
                    int startPosition = grainAdapter.getItemCount();
                    grainAdapter.addAll(items);
                    // A null page counts as zero inserted rows.
                    grainAdapter.notifyItemRangeInserted(startPosition, items == null ? 0 : items.size());
                }
            }

            @Override
            protected void onFinish() {
                // The indicators are stopped here as well as in onData, so any path that reaches
                // onFinish also ends them, under the same guard.
                if (!isAliveAndShowing()) {
                    return;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    private void initGrainList() {
        listRv.setLayoutManager(new LinearLayoutManager(getContext()));
        grainAdapter = new RoomAnimalGrainItemAdapter();
        listRv.setAdapter(grainAdapter);
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load more, continuing after the sid of the last loaded item
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                List<RoomAnimalMyPeakListModel.MyPeakList> items = grainAdapter.getItems();
                // With an empty or missing list there is nothing to continue from, so paging
                // starts again at page 0.
                if (items == null || items.size() <= 0) {
                    loadMyPeakList(0);
                } else {
                    int id = items.get(items.size() - 1).getSid();
                    if (id != 0) {
                        loadMyPeakList(id);
                    } else {
                        loadMyPeakList(0);
                    }
                }
            }

            // Refresh from the first page
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMyPeakList(0);
            }
        });
        // Tapping a row opens the prize number dialog for that record. peakId and peakIndex feed
        // its request, peakDisplayIndex feeds its header, and the gift name becomes its title. It
        // is shown as a child of this dialog.
        grainAdapter.setItemClickListener(new RoomAnimalGrainItemAdapter.OnGrainItemClickListener() {
            @Override
            public void onItemClick(RoomAnimalMyPeakListModel.MyPeakList model, int position) {
                RoomAnimalPrizeNumDialog.newInstance(model.getPeakId(), model.getPeakIndex(), model.getPeakDisplayIndex(),model.getGiftInfo().getGiftName())
                        .showDialog(getChildFragmentManager());
            }
        });
    }

    /**
     * Pages the same way as loadMyPeakList, but every request also carries aid and the rows go to
     * adoptAdapter.
     */
    private void loadPeakTopList(int lastId) {
        AnimalOnePeakTopRequest request = new AnimalOnePeakTopRequest(aid, lastId, 10);
        ApiClient.getApi().getRoomAnimalOnePeakTopList(request).enqueue(new HttpCallback2<RoomAnimalOnePeakTopModel>() {
            @Override
            public void onData(RoomAnimalOnePeakTopModel data) {
                if (!isAliveAndShowing()) {
                    return;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                List<RoomAnimalOnePeakTopModel.PeakTopList> items = data.getPeakTopList();
                if (lastId == 0) {
                    adoptAdapter.setItemsAndNotify(items);
                } else {
                    int startPosition = adoptAdapter.getItemCount();
                    adoptAdapter.addAll(items);
                    adoptAdapter.notifyItemRangeInserted(startPosition, items == null ? 0 : items.size());
                }
            }

            @Override
            protected void onFinish() {
                if (!isAliveAndShowing()) {
                    return;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_animal_other;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments are read before setupForType because that method branches on type and uses
        // notice and aid.
        if (null != getArguments()) {
            type = getArguments().getInt("type");
            aid = getArguments().getInt("aid");
            notice = getArguments().getString("notice");
        }
        setCancelOnTouchOutside(true);
        setupForType();
    }

    @OnClick
    public void onClick() {
    }

    /**
     * The keys written here must match the keys read in onViewCreated. type picks the mode, notice
     * is used only by type 1, and aid is used only by the adoption list.
     */
    public static RoomAnimalOtherDialog newInstance(int type, String notice, int aid) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("aid", aid);
        args.putString("notice", notice);
        RoomAnimalOtherDialog fragment = new RoomAnimalOtherDialog();
        fragment.setArguments(args);
        return fragment;
    }
}
