/*
 * Fragment that inflates fragment_user_load with a bound title view and does no further setup in
 * initView.
 */
package ltd.zucp.happy.mine.userdetail;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseFragment;
import ltd.zucp.happy.view.TitleView;

public class UserLoadFragment extends BaseFragment {
    @BindView(R.id.forbid_title_view)
    TitleView forbid_title_view;

    @Override
    protected void initView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_load;
    }

}
