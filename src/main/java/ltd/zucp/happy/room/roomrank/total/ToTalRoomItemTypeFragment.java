/*
 * Shows a paged leaderboard for one rankType/dataType pair, with a strip above it for the
 * logged-in user's avatar, name, badges, ID and rank. initView reads the arguments, binds the user
 * strip and starts an auto-refresh. The refresh asks RoomRankPresenter for page 1 and, if none is
 * held yet, for the user's own entry. The presenter answers through showTotalRanks,
 * showTotalRankList, showMineRankPos and onLoadError. Those callbacks all edit the one shared
 * rankList, which can begin with a holderType 3 self header and a holderType 2 item holding the
 * top three. maxItemCount caps how far the list grows and whether load-more stays on.
 */
package ltd.zucp.happy.room.roomrank.total;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.LifecycleFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.RoomRankModel;
import ltd.zucp.happy.data.TotalRankModel;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.room.roomrank.RoomRankPresenter;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ListUtils;
import de.hdodenhof.circleimageview.CircleImageView;

public class ToTalRoomItemTypeFragment extends LifecycleFragment implements RoomRankView {

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    private ToTalRankAdapter adapter;

    @BindView(R.id.smartRefreshView)
    SmartRefreshLayout smartRefreshView;

    @BindView(R.id.rank_num_tv)
    TextView rankNumTv;
    @BindView(R.id.rank_user_head_im)
    CircleImageView rankUserHeadIm;
    @BindView(R.id.rank_user_name_tv)
    TextView rankUserNameTv;
    @BindView(R.id.rank_user_sex_im)
    ImageView rankUserSexIm;
    @BindView(R.id.rank_user_new_im)
    ImageView rankUserNewIm;
    @BindView(R.id.rank_user_liang_im)
    ImageView rankUserLiangIm;
    @BindView(R.id.user_id_tv)
    TextView userIdTv;
    @BindView(R.id.top_rank_margin)
    TextView  topRankMargin;
    private RoomRankPresenter presenter;
    /**
     * Zero means no rank is known yet, and updateRankNumView then shows "?".
     */
    private int myRankNum = 0;
    /**
     * Single backing list given to the adapter; every change is pushed with setItemsAndNotify.
     * Index 0 may hold the holderType 3 self header, and the first-page item with holderType 2
     * carries the top three.
     */
    private List<TotalRankModel> rankList = new ArrayList<>();
    private int rankType = 2;
    private int dataType = 1;
    /**
     * One-based page counter; it is moved back after a failed or empty page so the next load-more
     * asks for the same page again.
     */
    private int pageIndex = 1;
    /**
     * List size cap: 97 when dataType is 3, else 47, raised by one once a self header takes a
     * slot. Load-more is enabled only while the list is non-empty and no longer than this.
     */
    private int maxItemCount;
    /**
     * Cached self header. Once set, later first pages put it back at index 0 and refreshes stop
     * asking for it.
     */
    private TotalRankModel selfRankModel = null;
    private int rankColor = Color.parseColor("#E49B08");

    @Override
    protected int getLayoutId() {
        return R.layout.room_rank_item_layout;
    }

    @Override
    protected void initView() {
        presenter = new RoomRankPresenter(this);
        if (getArguments() != null) {
            rankType = getArguments().getInt("rankType", 2);
            dataType = getArguments().getInt("dataType", 1);
        }
        switch (rankType) {
            case 2:
                rankColor = Color.parseColor("#FB5F5F");
                break;
            case 3:
                rankColor = Color.parseColor("#9F51F1");
                break;
            default:
                rankColor = Color.parseColor("#E49B08");
                break;
        }
        bindUserInfo();
        maxItemCount = dataType == 3 ? 97 : 47;
        // rankList is still empty here, so load-more starts off and is only turned on by
        // showTotalRanks.
        smartRefreshView.setEnableLoadMore((rankList.size() > 0 && maxItemCount >= rankList.size()));
        smartRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (presenter != null && rankList.size() > 0 && maxItemCount >= rankList.size()) {
                    pageIndex++;
                    HappyLog.logErrorTag("zfl","去刷新："+dataType);
                    // The score of the last loaded entry is sent with the next page number, so the
                    // presenter can continue from where the list ends.
                    presenter.loadTotalRankList(pageIndex, rankType, dataType, rankList.get(rankList.size() - 1).getScore());
                } else {
                    // Nothing to load, so the footer is closed after a 1000 ms delay instead of
                    // waiting for a callback.
                    refreshLayout.finishLoadMore(1000);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (presenter != null) {
                    pageIndex = 1;
                    // A refresh restarts at page 1 with a score of 0 in place of a last-entry
                    // score; showTotalRanks then clears the list.
                    presenter.loadTotalRankList(pageIndex, rankType, dataType, 0);
                    // The self entry is fetched only while none is cached; an empty answer resets
                    // it to null, so it is asked for again on the next refresh.
                    if (selfRankModel == null) {
                        presenter.loadLastRankList(rankType, dataType);
                    }
                } else {
                    refreshLayout.finishRefresh(1000);
                }
            }
        });
        // The listener must already be set, because this triggers onRefresh and the first load.
        // The adapter is created after this line, so the callbacks check it for null.
        smartRefreshView.autoRefresh();
        HappyLog.logErrorTag("zfl","刷新："+dataType);
        adapter = new ToTalRankAdapter(rankType, dataType);
        adapter.setItemsAndNotify(rankList);
        recycle_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle_view.setAdapter(adapter);
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    @Override
    public void onLoadError(int page) {
        if (smartRefreshView != null) {
            if (page == 1) {
                smartRefreshView.finishRefresh();
            } else {
                // Rolls the counter back to the failed page's predecessor, e.g. a failed page 3
                // leaves pageIndex at 2, never below 1.
                pageIndex = Math.max(page - 1, 1);
                smartRefreshView.finishLoadMore();
            }
        }
    }

    @Override
    public void showTopRank(List<RoomRankModel> roomRankList) {

    }

    @Override
    public void showTotalRanks(List<TotalRankModel> totalRankList, int page) {
        if (smartRefreshView != null) {
            if (page == 1) {
                smartRefreshView.finishRefresh();
            } else {
                // An empty later page means the end was reached: the counter is rolled back and
                // the footer shows no more data.
                if (totalRankList.size() == 0) {
                    pageIndex = Math.max(page - 1, 1);
                    smartRefreshView.finishLoadMoreWithNoMoreData();
                } else {
                    smartRefreshView.finishLoadMore();
                }
            }
        }
        if (page == 1) {
            rankList.clear();
        }
        if (totalRankList.size() > 0) {
            if (rankList.size() == 0) { // 第一页增加 头数据
                // Folds the first three entries into one item. For [a,b,c,d], i=2 moves c to
                // topUsers[1] and i=1 moves b to topUsers[0], leaving [a,d] with a holding [b,c].
                // With one entry the loop does not run and both slots stay null.
                TotalRankModel[] topUsers = new TotalRankModel[2];
                int size = Math.min(totalRankList.size(), 3);
                // Removing from the highest index first keeps the lower indices still to be read
                // valid.
                for (int i = size - 1; i > 0; i--) {
                    TotalRankModel tempModel = totalRankList.remove(i);
                    topUsers[i - 1] = tempModel;
                }
                totalRankList.get(0).setTopUsers(topUsers);
                totalRankList.get(0).setHolderType(2);
                //判断自己的 分数是否 需要加 header
                if (selfRankModel != null){
                    // One extra slot for the self header inserted at index 0 below.
                    maxItemCount = (dataType == 3 ? 97 : 47) + 1;
                    totalRankList.add(0,selfRankModel);
                }
            }
            //要去重
            HashSet<Long> userIds = new HashSet<>();
            for (TotalRankModel model : rankList) {
                if (model.getHolderType() == 0) {
                    userIds.add(model.getUserId());
                }
            }
            for (TotalRankModel model : totalRankList) {
                // The check runs before each add, so the list stops at maxItemCount + 1 entries,
                // e.g. 48 when the cap is 47, and the rest of the page is dropped.
                if(maxItemCount < rankList.size()){
                  continue;
                }
                if (model.getHolderType() == 0) {
                    // HashSet.add returns false for an ID already present, so a user repeated
                    // across page boundaries is kept only once.
                    if (userIds.add(model.getUserId())) {
                        rankList.add(model);
                    }
                } else {
                    rankList.add(model);
                }

            }
            userIds.clear();
        }
        if (adapter != null) {
            adapter.setItemsAndNotify(rankList);
        }
        HappyLog.logErrorTag("zfl","刷新成功："+dataType+"--->"+rankList.size());
        if (smartRefreshView != null) {
            // Turns load-more off once the list passes the cap or stays empty.
            smartRefreshView.setEnableLoadMore((maxItemCount >= rankList.size() && rankList.size() > 0));
        }
    }

    @Override
    public void showTotalRankList(List<TotalRankModel> totalRankList) {
        // No self entry: the cached header is dropped and any holderType 3 item at index 0 is
        // taken out of the list.
        if (ListUtils.isListEmpty(totalRankList)) {
            selfRankModel = null;
            removeSelfRankHeader();
            return;
        }
        // A header already cached is replaced, so any old holderType 3 item at index 0 is removed
        // before the new one goes in.
        if (selfRankModel != null) { //如果已经包含 头数据 则移除
            if (!ListUtils.isListEmpty(rankList)) {
                if(rankList.size() > 0 && rankList.get(0).getHolderType() == 3){
                    rankList.remove(0);
                }
            }
        }
        // Same top-three fold as in showTotalRanks. It edits the list passed in, and its first
        // element becomes the self header.
        TotalRankModel[] topUsers = new TotalRankModel[2];
        int size = Math.min(totalRankList.size(), 3);
        for (int i = size - 1; i > 0; i--) {
            TotalRankModel tempModel = totalRankList.remove(i);
            topUsers[i - 1] = tempModel;
        }
        totalRankList.get(0).setTopUsers(topUsers);
        totalRankList.get(0).setHolderType(3);
        selfRankModel = totalRankList.get(0);
        maxItemCount = (dataType == 3 ? 97 : 47) + 1;
        if (smartRefreshView != null) {
            // Evaluated before the header is inserted, so the size checked here is one entry short
            // of the list's size after the insert.
            smartRefreshView.setEnableLoadMore((maxItemCount >= rankList.size() && rankList.size() > 0));
        }
        // If rankList is still empty, this header is lost on the next page-1 clear, but
        // showTotalRanks puts selfRankModel back.
        rankList.add(0, totalRankList.get(0)); //插入头数据
        if (adapter != null) {
            adapter.setItemsAndNotify(rankList);
        }
    }


    @Override
    public void showRooms(List<RoomRankModel> roomRankModelList, int page) {

    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void showMineRankPos(int myRankNum) {
        this.myRankNum = myRankNum;
        updateRankNumView();
    }

    private void removeSelfRankHeader() { //移除头数据源
        if (!ListUtils.isListEmpty(rankList)) {
             // Only a holderType 3 item at the front is removed; a list with no header is left as
             // it is.
             if (rankList.size() >0 && rankList.get(0).getHolderType() == 3) {
                rankList.remove(0);
            }
            if (adapter != null) {
              adapter.setItemsAndNotify(rankList);
            }
        }
    }

    /**
     * These keys must match the ones read in initView. Missing values fall back to rankType 2 and
     * dataType 1.
     */
    public static ToTalRoomItemTypeFragment newInstance(int rankType, int dataType) {
        Bundle args = new Bundle();
        args.putInt("rankType", rankType);
        args.putInt("dataType", dataType);
        ToTalRoomItemTypeFragment fragment = new ToTalRoomItemTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void updateRankNumView() {
        // The rank is shown only inside the capped range. For example, with maxItemCount 47, rank
        // 12 is shown and rank 60 reads "?" with the margin view visible.
        if (myRankNum > 0 && myRankNum <= maxItemCount) {
            rankNumTv.setText(String.valueOf(myRankNum));
            topRankMargin.setVisibility(View.GONE);
        } else {
            rankNumTv.setText("?");
            topRankMargin.setVisibility(View.VISIBLE);
        }
    }

    private void bindUserInfo() {
        // On first setup myRankNum is still 0, so the rank reads "?" until showMineRankPos supplies a
        // value.
        updateRankNumView();
        User user = UserManager.getInstance().getUser();
        GlideImageEngine.getInstance().loadUrlImage(getActivity(), user.getAvatarUrl(), rankUserHeadIm);
        rankUserNameTv.setText(user.getNickName());
        if (user.getGenderEnum().isUnKnow()) {
            rankUserSexIm.setVisibility(View.GONE);
        } else {
            rankUserSexIm.setVisibility(View.VISIBLE);
            rankUserSexIm.setImageResource(user.getGenderEnum().isMen() ? R.drawable.upload_man : R.drawable.upload_woman);
        }
        rankUserNewIm.setVisibility(user.isNew() ? View.VISIBLE : View.GONE);
        rankUserLiangIm.setVisibility(user.isLiang() ? View.VISIBLE : View.GONE);
        userIdTv.setText(String.format(Locale.getDefault(), "ID:%d", user.getDisplayId()));
    }
}
