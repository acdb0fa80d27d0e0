/*
 * Shows one achievement section as a row holding a nested RecyclerView, whose ItemAdapter lays out
 * the section's medals as a grid: four columns for type 0 sections, two for any other type. In a
 * collapsible list a type 0 section with more than 12 medals starts at a fixed height behind an
 * expand button. Tapping a medal icon opens a WearAchievementDialog shared within each adapter;
 * its listener either asks to confirm removing a medal in use or calls the fragment's wearMedal
 * directly. Tapping the special-medal title plays an SVGA animation in a full-window overlay, and
 * a static flag blocks new taps until it finishes.
 */
package ltd.zucp.happy.mine.achievement;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.PromptDialog;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.service.AnimationService;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.SvgaUtils;
import ltd.zucp.happy.utils.ViewUtils;
import ltd.zucp.happy.view.GridSpacingItemDecoration;

/**
 * A recycled holder is rebound to other sections; bind replaces the items, the grid layout manager
 * and the decoration each time and keeps only the ItemAdapter object.
 */
public class MineAchievementBaseViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.achievement_item_rc)
    RecyclerView achievement_item_rc;
    @BindView(R.id.tv_open_list)
    ImageView tv_open_list;

    private List<AchievementItemDataModel> items = new ArrayList<>();
    private ItemAdapter itemAdapter;
    private MineAchievementBaseFragment fragment;
    /**
     * When true, type 0 sections with more than 12 items start at a 264 dp height with
     * tv_open_list shown.
     */
    private boolean collapsible;

    public MineAchievementBaseViewHolder(View itemView, MineAchievementBaseFragment fragment, boolean collapsible) {
        super(itemView);
        this.fragment = fragment;
        this.collapsible = collapsible;
        ButterKnife.bind(this, itemView);
    }

    public void bind(AchievementDataModel dataModel) {
        // The section's item list is passed on to the adapter as is, not copied here.
        items = dataModel.getItems();
        // Removes decorations added by an earlier bind before a new one is added below, so spacing
        // does not pile up on a recycled holder.
        for (int i = 0; i < achievement_item_rc.getItemDecorationCount(); i++) {
            achievement_item_rc.removeItemDecorationAt(i);
        }

        // The first bind creates the adapter; later binds keep it, swap in this section's fragment
        // and items, and redraw every cell.
        if (itemAdapter == null) {
            itemAdapter = new ItemAdapter(items, fragment);
            achievement_item_rc.setAdapter(itemAdapter);
        } else {
            itemAdapter.setFragment(fragment);
            itemAdapter.setItems(items);
            itemAdapter.notifyDataSetChanged();
        }

        if (dataModel.getType() == 0) {
            ViewGroup.LayoutParams layoutParams = achievement_item_rc.getLayoutParams();
            // Example: in a collapsible list, a type 0 section with 13 items gets the 264 dp
            // height and the expand button, while one with 12 items wraps its content.
            if (items.size() > 12 && collapsible) {
                layoutParams.height = ScreenUtils.dpToPx(264);
                ViewUtils.setViewVisible(tv_open_list, true);
                // The listener captures this bind's params object; expanding sets wrap_content,
                // hides the button and re-applies the params so the list measures all its items,
                // and the row stays expanded until a later bind resets the height.
                tv_open_list.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        ViewUtils.setViewVisible(tv_open_list, false);
                        achievement_item_rc.setLayoutParams(layoutParams);
                    }
                });
            } else {
                // The height and button are reset explicitly because a recycled holder may still
                // carry the 264 dp height or the visible button from an earlier section.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                ViewUtils.setViewVisible(tv_open_list, false);
                achievement_item_rc.setLayoutParams(layoutParams);
            }
            // A new layout manager and decoration are created on each bind; type 0 uses four
            // columns and zero spacing.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 4);
            GridSpacingItemDecoration spacingItemDecoration = new GridSpacingItemDecoration(ScreenUtils.dpToPx(0), Color.parseColor("#fa3600"));
            spacingItemDecoration.setOtherRowTop(ScreenUtils.dpToPx(0));
            spacingItemDecoration.setFirstRowTop(ScreenUtils.dpToPx(0));
            achievement_item_rc.addItemDecoration(spacingItemDecoration);
            achievement_item_rc.setLayoutManager(gridLayoutManager);
        } else {
            // Other types use two columns with 10 dp spacing, 10 dp top spacing for later rows and
            // 10 dp bottom spacing; the collapse logic above is not run for them.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 2);
            GridSpacingItemDecoration spacingItemDecoration = new GridSpacingItemDecoration(ScreenUtils.dpToPx(10), Color.parseColor("#00FFFFFF"));
            spacingItemDecoration.setOtherRowTop(ScreenUtils.dpToPx(10));
            spacingItemDecoration.setBottomSpacing(ScreenUtils.dpToPx(10));
            achievement_item_rc.addItemDecoration(spacingItemDecoration);
            achievement_item_rc.setLayoutManager(gridLayoutManager);
        }
    }

    /**
     * One medal cell carries views for both the plain and the special-medal look; onBindViewHolder
     * shows one set and hides the other.
     */
    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.achievement_item_title_tv)
        TextView achievement_item_title_tv;
        @BindView(R.id.achievement_item_affection_icon_name_tv)
        TextView achievement_item_affection_icon_name_tv;
        @BindView(R.id.achievement_item_icon_im)
        ImageView achievement_item_icon_im;
        @BindView(R.id.achievement_item_icon_bg)
        ImageView achievement_item_icon_bg;
        @BindView(R.id.achievement_affection_item_title_tv)
        ImageView achievement_affection_item_title_tv;
        @BindView(R.id.achievement_item_affection_icon_im)
        ImageView achievement_item_affection_icon_im;

        public NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * setItems and setFragment swap the data and the owning fragment when the outer holder is
     * rebound, and the caller must notify the adapter afterwards.
     */
    public static class ItemAdapter extends RecyclerView.Adapter<NormalViewHolder> {
        private List<AchievementItemDataModel> items;
        private WearAchievementDialog wearDialog;
        MineAchievementBaseFragment fragment;

        public ItemAdapter(List<AchievementItemDataModel> items, MineAchievementBaseFragment fragment) {
            this.items = items;
            this.fragment = fragment;
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty instead of throwing.
            return items == null ? 0 : items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Special medals get view type 0 and others 1; onCreateViewHolder inflates the same
            // layout for both.
            if (!items.get(position).isSpecialMedal()) {
                return 1;
            }
            return 0;
        }

        /**
         * Created once per adapter and reused for every tap; the click handler sets the tapped
         * model on it before each show.
         */
        public WearAchievementDialog getWearDialog() {
            if (wearDialog == null) {
                wearDialog = new WearAchievementDialog();
                // The prompt text depends on the medal type, with its own text for 5 and for 10
                // and a default for the rest. A medal in use (getIsUse() == 1) gets a confirmation
                // PromptDialog whose click adapter is built from this ItemAdapter and the model;
                // any other medal is worn at once through the fragment.
                wearDialog.setListener(model -> {
                    String desc = "是否要摘掉当前勋章";
                    if (model.getMedalType() == 5) {
                        desc = "是否取消展示当前认证?";
                    }else if (model.getMedalType() == 10) {
                        desc = "是否取消展示当前进场特效?";
                    }
                    if (model.getIsUse() == 1) {
                        PromptDialog promptDialog = new PromptDialog();
                        promptDialog.setTitleText("提示");
                        promptDialog.setConfirmText("确定");
                        promptDialog.setCancelText("取消");
                        promptDialog.setClickAdapter(new AchievementHolderClickListener(this, model));
                        promptDialog.setMessageText(desc);
                        promptDialog.showDialog(fragment.getChildFragmentManager());
                    } else {
                        fragment.wearMedal(model.getMedalId(), model.getMedalType());
                    }
                });
            }
            return wearDialog;
        }

        @NonNull
        @Override
        public NormalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Listeners are attached once per created holder and read the position at click time,
            // so they stay correct after the holder is rebound to another item.
            NormalViewHolder holder = new NormalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_mine_achievement_item_v1, parent, false));
            View.OnClickListener onClickListener = view -> {
                int position = holder.getAdapterPosition();
                // getAdapterPosition returns NO_POSITION (-1) while the item is being removed or
                // awaiting a layout update; such taps are ignored.
                if (position < 0) return;
                // Showing the dialog needs the fragment's child manager, so taps are dropped when
                // there is no fragment or its activity is gone or finishing.
                if (fragment == null || fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                    return;
                }
                AchievementItemDataModel model = items.get(position);
                WearAchievementDialog dialog = getWearDialog();
                dialog.setAchievement(model);
                dialog.showDialog(fragment.getChildFragmentManager());
            };
            // Both icon views open the same wear dialog; onBindViewHolder makes only one of them
            // visible per cell.
            holder.achievement_item_icon_im.setOnClickListener(onClickListener);
            holder.achievement_item_affection_icon_im.setOnClickListener(onClickListener);
            holder.achievement_affection_item_title_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = holder.getAdapterPosition();
                    // clickBusy is static, so an animation started from any adapter blocks this
                    // tap until its onFinished runs.
                    if (clickBusy || position < 0) return;
                    if (fragment == null || fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                        return;
                    }
                    // The animation item is filled from the tapped medal plus the avatar and
                    // nickname of the user held by UserManager.
                    String animationUrl = items.get(position).getSpecialSvga();
                    String specialKey = items.get(position).getSpecialKey();
                    AnimationService.AnimationItem animationItem = new AnimationService.AnimationItem(items.get(position).getMedalId(), animationUrl);
                    animationItem.setTitle(specialKey);
                    animationItem.setUrl(UserManager.getInstance().getUser().getAvatarUrl());
                    animationItem.setText(UserManager.getInstance().getUser().getNickName());
                    animationItem.setTextColor(ScreenUtils.spToPx(9));
                    animationItem.setTextColor(Color.parseColor("#FFFFFF"));
                    // Without an SVGA url the built item is dropped, nothing plays and clickBusy
                    // stays false.
                    if (TextUtils.isEmpty(animationUrl)) {
                        return;
                    }
                    Context context = view.getContext();
                    // The overlay is added to an Activity window, so a tap from any other kind of
                    // context does nothing.
                    if (context instanceof Activity) {
                        // Set before playback starts, so taps made while the animation is still
                        // loading are also blocked.
                        clickBusy = true;
                        SVGAImageView svgaImageView = new SVGAImageView(context);
                        // Plays once and clears after stopping; the overlay fills the window's
                        // decor view, cast to FrameLayout, so it covers the whole screen content.
                        svgaImageView.setLoops(1);
                        svgaImageView.setClearsAfterStop(true);
                        FrameLayout frameLayout = (FrameLayout) ((Activity) context).getWindow().getDecorView();
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                        svgaImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        frameLayout.addView(svgaImageView, lp);
                        // The overlay is removed and clickBusy is cleared only inside the override
                        // onFinished() below.
                        SvgaUtils.playWithUserInfo(context,animationUrl, svgaImageView, animationItem, new com.opensource.svgaplayer.SVGACallback() {
                            @Override
                            public void onFinished() {
                                frameLayout.removeView(svgaImageView);
                                clickBusy = false;
                            }

                            @Override
                            public void onStep(int i, double v) {

                            }

                            @Override
                            public void onPause() {
                            }
                        });
                    }
                }
            });
            return holder;
        }

        // Shared across adapters so only one overlay animation plays at a time
        private static boolean clickBusy = false;

        /**
         * Called from bind when a recycled outer holder reuses this adapter for another section.
         */
        public void setFragment(MineAchievementBaseFragment fragment) {
            this.fragment = fragment;
        }

        public void setItems(List<AchievementItemDataModel> items) {
            this.items = items;
        }

        @Override
        public void onBindViewHolder(@NonNull NormalViewHolder holder, int position) {
            // Special items show the affection title, icon and name and hide the plain icon and
            // background, other items the reverse; each branch sets all five visibilities because
            // recycled holders switch between the two kinds.
            AchievementItemDataModel item = items.get(position);
            if (item.isSpecialMedal()) {
                holder.achievement_affection_item_title_tv.setVisibility(View.VISIBLE);
                holder.achievement_item_affection_icon_im.setVisibility(View.VISIBLE);
                holder.achievement_item_affection_icon_name_tv.setVisibility(View.VISIBLE);
                holder.achievement_item_icon_im.setVisibility(View.GONE);
                holder.achievement_item_icon_bg.setVisibility(View.GONE);
                // Expired medals go through loadRoundedImage and current ones through
                // loadGridImage, so how the two differ on screen is decided by GlideImageEngine.
                if (item.isExpired()) {
                    GlideImageEngine.getInstance().loadRoundedImage(holder.itemView.getContext(), item.getSmallImg(), holder.achievement_item_affection_icon_im);
                    GlideImageEngine.getInstance().loadRoundedImage(holder.itemView.getContext(), item.getSmallImg(), holder.achievement_item_affection_icon_im);
                } else {
                    GlideImageEngine.getInstance().loadGridImage(holder.itemView.getContext(), item.getSmallImg(), holder.achievement_item_affection_icon_im);
                }
                holder.achievement_item_affection_icon_name_tv.setText(item.getMedalName());
            } else {
                holder.achievement_affection_item_title_tv.setVisibility(View.GONE);
                holder.achievement_item_affection_icon_name_tv.setVisibility(View.GONE);
                holder.achievement_item_affection_icon_im.setVisibility(View.GONE);
                holder.achievement_item_icon_im.setVisibility(View.VISIBLE);
                holder.achievement_item_icon_bg.setVisibility(View.VISIBLE);
                if (item.isExpired()) {
                    GlideImageEngine.getInstance().loadRoundedImage(holder.itemView.getContext(), item.getSmallImg(), holder.achievement_item_icon_im);
                    // The plain cell's background is the same resource in both cases; only the
                    // loader changes with expiry.
                    GlideImageEngine.getInstance().loadRoundedResourceImage(holder.itemView.getContext(), R.mipmap.bg_half_a_background, holder.achievement_item_icon_bg);
                } else {
                    GlideImageEngine.getInstance().loadGridImage(holder.itemView.getContext(), item.getSmallImg(), holder.achievement_item_icon_im);
                    Glide.with(holder.itemView.getContext()).load(R.mipmap.bg_half_a_background).into(holder.achievement_item_icon_bg);
                }
            }
        }

    }
}
