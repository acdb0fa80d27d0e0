/*
 * Butter Knife binding that fills the six view fields of MainRecommendTopFragment from the source
 * view and clears them on unbind. The constructor needs a view that contains every listed id.
 */
package ltd.zucp.happy.room;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.banner.Banner;
import com.zhengsr.viewpagerlib.view.BannerViewPager;
import com.zhengsr.viewpagerlib.indicator.ZoomIndicator;

public class MainRecommendTopFragment_ViewBinding implements Unbinder {
    private MainRecommendTopFragment target;

    public MainRecommendTopFragment_ViewBinding(MainRecommendTopFragment target, View source) {
        this.target = target;
        // Each lookup is required: a missing id or a view of another type fails here instead of
        // leaving a null field.
        target.bannerViewTop = Utils.findRequiredViewAsType(source, R.id.bannerViewTop, "field 'bannerViewTop'", CardView.class);
        target.topBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'topBanner'", Banner.class);
        target.recommend_room_list = Utils.findRequiredViewAsType(source, R.id.recommend_room_list, "field 'recommend_room_list'", RecyclerView.class);
        target.rankBannerView = Utils.findRequiredViewAsType(source, R.id.rankBannerView, "field 'rankBannerView'", CardView.class);
        target.rankBannerViewPager = Utils.findRequiredViewAsType(source, R.id.rank_banner_viewpager, "field 'rankBannerViewPager'", BannerViewPager.class);
        target.rankBannerIndicator = Utils.findRequiredViewAsType(source, R.id.rank_banner_indicator, "field 'rankBannerIndicator'", ZoomIndicator.class);
    }

    @Override
    public void unbind() {
        MainRecommendTopFragment target = this.target;
        // target is set to null right after this check, so a repeated unbind throws here and does
        // not clear the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.bannerViewTop = null;
        target.topBanner = null;
        target.recommend_room_list = null;
        target.rankBannerView = null;
        target.rankBannerViewPager = null;
        target.rankBannerIndicator = null;
    }
}
