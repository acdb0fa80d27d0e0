/*
 * Abstract LazyLoadFragment that also implements VoiceResultView. It declares a room list, a
 * refresh layout, a filter label and a location view for its binding class to fill, and clicks on
 * back_view and imgFilter go to onViewClick.
 */
package ltd.zucp.happy.findfriend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.LazyLoadFragment;

public abstract class FindOnlineFriendFragment extends LazyLoadFragment implements VoiceResultView {

    @BindView(R.id.online_rc)
    RecyclerView online_rc;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.imgFilter)
    TextView imgFilter;
    @BindView(R.id.locationView)
    LinearLayout locationView;

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initView() {
        throw new AbstractMethodError();
    }

    @OnClick({R.id.back_view,R.id.imgFilter})
    public void onViewClick(View v){
        throw null;
    }
}
