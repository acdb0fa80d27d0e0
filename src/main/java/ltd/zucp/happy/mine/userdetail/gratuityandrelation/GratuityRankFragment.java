/*
 * Shows one ranking page. setupRecyclerView fills a list with 154 new User objects, hands it to
 * GratuityRankAdapter, and attaches a vertical layout with thin light-gray dividers.
 * GratuityRankActivity creates an instance for each tab through newInstance.
 */
package ltd.zucp.happy.mine.userdetail.gratuityandrelation;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseFragment;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.view.ListDividerItemDecoration;

public class GratuityRankFragment extends BaseFragment {

    @BindView(R.id.rank_rc)
    RecyclerView rank_rc;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gratuity_rank;
    }

    @Override
    protected void initView() {
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        List<User> userList = new ArrayList<>();

        // Fifty passes of three additions, plus the four below, give 50 × 3 + 4 = 154 rows, at
        // positions 0 to 153.
        for (int i = 0; i < 50; i++) {
            userList.add(new User());
            userList.add(new User());
            userList.add(new User());
        }


        userList.add(new User());
        userList.add(new User());
        userList.add(new User());
        userList.add(new User());

        GratuityRankAdapter rankAdapter = new GratuityRankAdapter(userList);
        rank_rc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The divider thickness is 0.5dp converted to pixels.
        rank_rc.addItemDecoration(new ListDividerItemDecoration(getActivity()
                , 1, ScreenUtils.dpToPx(.5f)
                , Color.parseColor("#E5E5E5")));
        rank_rc.setAdapter(rankAdapter);
    }

    public static GratuityRankFragment newInstance() {
        // An empty Bundle is attached as the arguments; nothing in this fragment reads it.
        Bundle args = new Bundle();
        GratuityRankFragment fragment = new GratuityRankFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
