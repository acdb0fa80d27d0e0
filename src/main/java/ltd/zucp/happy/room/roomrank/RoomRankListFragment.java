/*
 * Shows a vertical list through RoomRankAdapter. initView fills the list with 30 empty
 * RoomRankModel items, so each row shows only its position-based rank badge. newInstance stores
 * rankType and dataType in the arguments bundle.
 */
package ltd.zucp.happy.room.roomrank;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseFragment;

/**
 * @className: RoomRankListFragment
 * @classDescription: 榜单列表
 */
public class RoomRankListFragment extends BaseFragment {

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    private RoomRankAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_rank_list_page;
    }

    @Override
    protected void initView() {
        List<RoomRankModel> list = new ArrayList<>();
        // Thirty items give rows at positions 0 to 29: three image badges, then the numbers 4 to
        // 30.
        for (int i = 0; i < 30; i++) {
            list.add(new RoomRankModel());
        }
        adapter = new RoomRankAdapter();
        adapter.setItemsAndNotify(list);
        recycle_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle_view.setAdapter(adapter);
    }

    public static RoomRankListFragment newInstance(int rankType, int dataType) {
        Bundle args = new Bundle();
        args.putInt("rankType", rankType);
        args.putInt("dataType", dataType);// 0 日榜；1 周榜；
        RoomRankListFragment fragment = new RoomRankListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
