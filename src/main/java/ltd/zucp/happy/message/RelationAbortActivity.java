/*
 * Shows one of two layouts chosen by the int extra "action". A tap on either action button opens
 * the level page with a type derived from that extra. initView must run before any click, because
 * onViewClicked reads the relationType that initView sets.
 */
package ltd.zucp.happy.message;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.utils.IntentNavigator;

public class RelationAbortActivity extends BaseActivity {

    @BindView(R.id.normal_view)
    LinearLayout normalView;
    @BindView(R.id.cp_view)
    LinearLayout cpView;

    private int relationType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relation_abort;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    protected void initView() {
        // A missing extra defaults to 1, which shows the cp layout; any other value shows the
        // normal layout.
        relationType = getIntent().getIntExtra("action", 1);
        if (relationType == 1) {
            normalView.setVisibility(View.GONE);
            cpView.setVisibility(View.VISIBLE);
        } else {
            normalView.setVisibility(View.VISIBLE);
            cpView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.first_action_view, R.id.second_action_view})
    public void onViewClicked(View view) {
        // Mapping from relationType to type: 1 gives 3, 3 gives 4, 2 gives 5, and any other value
        // keeps 1. Both buttons make the same call, so which view was tapped is not used.
        int type = 1;
        if (relationType == 1) {
            type = 3;
        } else if (relationType == 3) {
            type = 4;
        } else if (relationType == 2) {
            type = 5;
        }
        IntentNavigator.openLevel(this, type);
    }
}
