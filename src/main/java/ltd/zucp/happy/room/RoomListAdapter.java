/*
 * Shows a mixed list of BaseRoomModel items in a RecyclerView. Each item's getViewType picks a
 * holder type, createItemViewHolder inflates the matching layout, and bindItemViewHolder hands the
 * item to that holder's bindData. Banner, rank and recommendation rows wrap a nested pager or
 * list, and any view type not listed falls back to a default room item holder. Taps in the holders
 * either open a URL through WebUrlActionUtil or enter a chat room through ChatRoomManager.
 */
package ltd.zucp.happy.room;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zhengsr.viewpagerlib.bean.PageBean;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.BaseRoomModel;
import ltd.zucp.happy.data.RoomRecRankBean;
import ltd.zucp.happy.data.response.BannerResponse;
import ltd.zucp.happy.data.response.RoomLikeRecResponse;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.WebUrlActionUtil;
import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.view.RankHeadView;
import ltd.zucp.happy.view.banner.Banner;
import com.zhengsr.viewpagerlib.view.BannerViewPager;
import com.zhengsr.viewpagerlib.indicator.ZoomIndicator;

public class RoomListAdapter extends BaseRecyclerAdapter<BaseRoomModel, BaseViewHolder> {

    /**
     * The model chooses its own view type, so the switch below must handle every value the models
     * return. RoomListDataModel returns 1, which has no case and so reaches the default branch.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Types 6, 7 and 8 share RecRoomHolder but pass viewType along, because that holder picks
        // its layout manager and inner adapter from it. Inflating with attachToRoot false leaves
        // adding the view to RecyclerView.
        switch (viewType) {
            case 4:
                return new RankHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_room_list_022f, parent, false));
            case 5:
                return new RoomBannerHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_room_list_021f, parent, false));
            case 6:
                return new RecRoomHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_room_list_0228, parent, false), viewType);
            case 7:
                return new RecRoomHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_room_list_0232, parent, false), viewType);
            case 8:
                return new RecRoomHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_room_list_022a, parent, false), viewType);
            default:
                return new RoomDefaultItemAdapter.ItemDefaultHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_room_list_0224, parent, false));
        }
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, BaseRoomModel model, int position) {
        // Binding is left to the holder; the model at this position must be the class its view
        // type's holder was built for.
        holder.bindData(model, position);
    }

    /**
     * Shows a BannerResponse's list in a Banner; tapping a page opens the command URL of the entry
     * at that page's index.
     */
    public static class RoomBannerHolder extends BaseViewHolder<BannerResponse> {

        @BindView(R.id.banner)
        Banner banner;
        Banner.ImageLoader<BannerResponse.ListBean>
                bannerImageLoader;

        public RoomBannerHolder(View containerView) {
            super(containerView);
            banner.setOnBannerListener(new Banner.OnBannerListener() {
                @Override
                public void onBannerClick(int position) {
                    // data is not declared here, so it is inherited from BaseViewHolder. It is
                    // read at tap time, not at construction, and position indexes its list
                    // directly.
                    String url = data.getList().get(position).getCommandUrl();
                    WebUrlActionUtil.openUrl(url);
                }

            });
        }

        @Override
        protected void onBind(BannerResponse model, int position) {
            // The loader is created on the first bind and then reused. It skips loading when the
            // banner passes a null view.
            if (bannerImageLoader == null) {
                bannerImageLoader = (bean, view) -> {
                    if (view != null) {
                        GlideImageEngine.getInstance()
                                .loadImage(view.getContext(), bean.getBannerImg(),
                                        view);
                    }
                };
            }
            banner.setImages(model.getList(), bannerImageLoader, true, true);
        }
    }

    /**
     * Pages through the ranking entries of a RoomRecRankBean in a BannerViewPager, with a
     * ZoomIndicator tracking the current page.
     */
    public static class RankHolder extends BaseViewHolder<RoomRecRankBean> {

        private PageBean.Builder<RecommendRankModel> rankPagerAdapter;
        /**
         * Fills each inflated page. The head view gets the entry's ranking. rankType 1 selects the
         * first title and background, and every other value selects the second. The page tap opens
         * the entry's URL, casting the holder's context to Activity, so this list must run inside
         * an Activity.
         */
        private com.zhengsr.viewpagerlib.callback.PageHelperListener<RecommendRankModel> rankItemBinder =
                (view, recommendRankModel) -> {
                    TextView rankNameTv = view.findViewById(R.id.txt_rank_name);
                    RankHeadView rankHeadView = view.findViewById(R.id.rank_head);
                    rankHeadView.setDateInfo(recommendRankModel.getRanking());
                    if (recommendRankModel.getRankType() == 1) {
                        rankNameTv.setText("真爱榜");
                        view.setBackgroundResource(R.drawable.room_list_adapter_0705);
                    } else {
                        rankNameTv.setText("人气榜");
                        view.setBackgroundResource(R.drawable.room_list_adapter_0706);
                    }
                    view.setOnClickListener(
                            v -> WebUrlActionUtil.openUrl((Activity) context, recommendRankModel.getToUrl()));
                };
        @BindView(R.id.rank_banner_view_pager)
        BannerViewPager rankBannerViewPager;
        @BindView(R.id.rank_banner_indicator)
        ZoomIndicator rankBannerIndicator;

        public RankHolder(View containerView) {
            super(containerView);
        }

        @Override
        protected void onBind(RoomRecRankBean model, int position) {
            // The builder, page transformer and indicator are set up on the first bind only; later
            // binds reuse the same builder.
            if (rankPagerAdapter == null) {
                rankPagerAdapter = new PageBean.Builder<>();
                rankBannerViewPager.setPageTransformer(false, null);
                rankPagerAdapter.setIndicator(rankBannerIndicator);
            }

            // Every bind gives the builder the new list, builds a fresh PageBean and reinstalls
            // the page listener, so the pager shows the latest model.
            rankPagerAdapter.setDataObjects(model.getList());
            PageBean adapter = rankPagerAdapter.builder();
            rankBannerViewPager.setPageListener(adapter, R.layout.item_room_list_02fc, true,
                    rankItemBinder);
        }
    }

    /**
     * Hosts a nested list of rooms. viewType 6 scrolls horizontally with RoomHappyRecAdapter, 7
     * stacks vertically with RoomTopAdapter, and 8 lays out two columns with
     * RoomDefaultItemAdapter.
     */
    public static class RecRoomHolder extends BaseViewHolder<RoomLikeRecResponse> {

        @BindView(R.id.recy_rec_room)
        RecyclerView recyRecRoom;

        /**
         * Chosen once in the constructor and kept for the holder's life, so a recycled holder
         * reuses the same inner adapter and only swaps its items.
         */
        private BaseRecyclerAdapter adapter;

        public RecRoomHolder(View containerView, int viewType) {
            super(containerView);
            switch (viewType) {
                case 6:
                    recyRecRoom.setLayoutManager(
                            new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    adapter = new RoomHappyRecAdapter();
                    break;
                case 7:
                    recyRecRoom.setLayoutManager(new LinearLayoutManager(context));
                    adapter = new RoomTopAdapter();
                    break;
                case 8:
                    recyRecRoom.setLayoutManager(new GridLayoutManager(context, 2));
                    adapter = new RoomDefaultItemAdapter();
                    break;
                default:
                    break;
            }

            recyRecRoom.setAdapter(adapter);
            // Only types 6 and 7 get a click handler here, which enters the tapped room. It casts
            // the item to RoomListDataModel and context to Activity, so those inner adapters must
            // hold RoomListDataModel items.
            if (viewType != 8) {
                adapter.setOnItemClickListener((parent, view, position, id) -> {
                    RoomListDataModel dataModel = (RoomListDataModel) adapter.getItem(position);
                    ChatRoomManager.enterRoom((Activity) context, dataModel.getRid());
                });
            }
        }

        @Override
        protected void onBind(RoomLikeRecResponse model, int position) {
            // Replaces the inner list's items with the model's list and refreshes it in one call.
            adapter.setItemsAndNotify(model.getList());
        }
    }

    /**
     * Declares the view fields of a single room row, which RoomListAdapter$ViewHolder_ViewBinding
     * fills by id.
     */
    public static class ViewHolder extends BaseViewHolder<RoomListDataModel> {

        @BindView(R.id.room_type_tag_tv)
        TextView roomTypeTagTv;
        @BindView(R.id.rank_tag_tv)
        TextView rankTagTv;
        @BindView(R.id.img_gif_icon)
        ImageView imgGifIcon;
        @BindView(R.id.room_name_tv)
        TextView roomNameTv;
        @BindView(R.id.room_head_bg_im)
        CircleImageView roomHeadBgIm;
        @BindView(R.id.room_host_head_im)
        CircleImageView roomHostHeadIm;
        @BindView(R.id.room_host_name_tv)
        TextView roomHostNameTv;
        @BindView(R.id.img_tag)
        ImageView imgTag;

        @Override
        protected void onBind(RoomListDataModel data, int position) {
            throw new AbstractMethodError();
        }

        protected ViewHolder() {
            super(null);
        }
    }
}
