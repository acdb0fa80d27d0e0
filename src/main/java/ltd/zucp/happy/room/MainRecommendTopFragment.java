/*
 * Abstract fragment base that declares the bound views of a recommend header: a top banner card, a
 * recommended-room list, and a rank banner pager with its indicator. The base getLayoutId and
 * initView throw AbstractMethodError, so a concrete subclass has to override both before the
 * fragment can be laid out.
 */
package ltd.zucp.happy.room;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.LifecycleFragment;
import ltd.zucp.happy.view.banner.Banner;
import com.zhengsr.viewpagerlib.view.BannerViewPager;
import com.zhengsr.viewpagerlib.indicator.ZoomIndicator;

public abstract class MainRecommendTopFragment extends LifecycleFragment implements RoomBaseView {

    @BindView(R.id.bannerViewTop)
    CardView bannerViewTop;
    @BindView(R.id.banner)
    Banner topBanner;
    @BindView(R.id.recommend_room_list)
    RecyclerView recommend_room_list;
    @BindView(R.id.rankBannerView)
    CardView rankBannerView;
    @BindView(R.id.rank_banner_viewpager)
    BannerViewPager rankBannerViewPager;
    @BindView(R.id.rank_banner_indicator)
    ZoomIndicator rankBannerIndicator;

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initView() {
        throw new AbstractMethodError();
    }
}
