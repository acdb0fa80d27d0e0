/*
 * Shows one host ranking page. setupRecyclerView builds 34 new User objects, passes them to
 * HostRankAdapter, and attaches a vertical layout with thin light-gray dividers. HostRankActivity
 * creates one instance per tab through newInstance.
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

public class HostRankFragment extends BaseFragment {

    @BindView(R.id.host_rank_rc)
    RecyclerView host_rank_rc;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_host_rank;
    }

    @Override
    protected void initView() {
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        List<User> userList = new ArrayList<>();

        // Ten passes of three additions, plus the four below, give 10 × 3 + 4 = 34 rows, at
        // positions 0 to 33.
        for (int i = 0; i < 10; i++) {
            userList.add(new User());
            userList.add(new User());
            userList.add(new User());
        }

        userList.add(new User());
        userList.add(new User());
        userList.add(new User());
        userList.add(new User());

        HostRankAdapter rankAdapter = new HostRankAdapter(userList);
        // A LinearLayoutManager with its default vertical orientation lays the rows out in a
        // single column.
        host_rank_rc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The divider thickness is 0.5dp converted to pixels.
        host_rank_rc.addItemDecoration(new ListDividerItemDecoration(getActivity()
                , 1, ScreenUtils.dpToPx(.5f)
                , Color.parseColor("#E5E5E5")));
        host_rank_rc.setAdapter(rankAdapter);
    }

    public static HostRankFragment newInstance() {
        // The arguments Bundle stays empty; nothing in this fragment reads it.
        Bundle args = new Bundle();
        HostRankFragment fragment = new HostRankFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
