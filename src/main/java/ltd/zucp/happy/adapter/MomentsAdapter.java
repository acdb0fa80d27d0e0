/*
 * Feeds a RecyclerView of moment cards from Moment items and wires each card's taps to routing,
 * dialogs and server calls. createHolder inflates layout_moments_card into the inner ViewHolder.
 * Its onBind sizes the media area, then shows a video player, a single image or an image pager,
 * and fills the text, topic, likes, comment count and location. A like tap goes through sendLike,
 * which patches the cached Moment on success and requests a payload refresh; onBindViewHolder
 * answers that refresh by running only bindLikes. Video playback is coordinated through the host
 * fragment's currentPlayer field, which the adapter reads and replaces when a card starts playing.
 */
package ltd.zucp.happy.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.MiniUser;
import ltd.zucp.happy.data.Moment;
import ltd.zucp.happy.data.TopicBean;
import ltd.zucp.happy.data.request.LikeTrendsRequest;
import ltd.zucp.happy.data.request.RoomUserToDetailRequest;
import ltd.zucp.happy.data.response.AddLikeResponse;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.RoomUserToDetailResponse;
import ltd.zucp.happy.dialog.NormalMoreActionDialog;
import ltd.zucp.happy.discover.DiscoverAllFragment;
import ltd.zucp.happy.discover.FocusFragment;
import ltd.zucp.happy.discover.RecommendFragment;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiCallback;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.ResponseCallback;
import ltd.zucp.happy.mine.userdetail.UserDetailDynamicFragment;
import ltd.zucp.happy.service.RoomJoiner;
import ltd.zucp.happy.share.BaseShareFactory;
import ltd.zucp.happy.share.ShareNormalDialog;
import ltd.zucp.happy.utils.DeviceUtils;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.SizeUtils;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ViewUtils;
import ltd.zucp.happy.view.AutoViewPagerIndicator;
import ltd.zucp.happy.view.SpreadView;
import ltd.zucp.happy.view.video.player.RecyclerViewGSYVideoPlayer;

/**
 * The seek bar listener callbacks below have empty bodies, so registering this adapter on a seek
 * bar has no effect.
 */
public class MomentsAdapter extends BaseRecyclerAdapter<Moment, MomentsAdapter.ViewHolder> implements SeekBar
        .OnSeekBarChangeListener {

    /**
     * The host fragment supplies the context for inflation and Glide and the activity for routing.
     * Its concrete type picks the tab label and which fragment's currentPlayer field is used.
     */
    Fragment fragment;
    /**
     * likeEnabled and compact are read only in createHolder, so changing them affects holders
     * created afterwards, not ones already on screen.
     */
    private boolean likeEnabled = false;
    private boolean compact = false;

    public MomentsAdapter(Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * The flag reaches ViewHolder as its hideTopic argument, where it both hides the topic label
     * and stops the video cover from getting a tap-to-play listener.
     */
    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    /**
     * Asks the server for the user's room. A reply with room id 0 opens the user's home page; any
     * other id joins that room through RoomJoiner with a fixed source label. A null reply, null
     * data or a network failure ends without any visible effect.
     */
    private void openUserProfile(final long uid) {
        ApiClient api = ApiClient.getInstance();
        RoomUserToDetailRequest request = new RoomUserToDetailRequest(uid);
        api.queryRoomUserToDetail(request).enqueue(new ResponseCallback<HttpResponse<RoomUserToDetailResponse>>() {
            @Override
            public void onSuccess(HttpResponse<RoomUserToDetailResponse> response) {

                if (null == response) return;
                if (null == response.getData()) return;

                // The reply can arrive after the fragment has left its activity, so routing is
                // skipped when there is no live activity to start from.
                if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                    return;
                }
                if (!response.isSuccess()) {
                    ToastUtils.showLong(response.getMsg());
                    return;
                } else {
                    // A room id of 0 is taken as no room, so the tap falls back to the profile
                    // page instead of a join.
                    if (0L == response.getData().getRid()) {
                        UserRouter.openUserHome(fragment.getActivity(), uid);
                        return;
                    }

                    RoomJoiner.join(fragment.getActivity(), response.getData().getRid(), "动态推荐");
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Adds a heart ImageView on top of the card's root FrameLayout. Over 2000 ms it grows fivefold
     * on both axes, fades from alpha 1 to 0 and shifts toward an offset computed from mDecorBG's
     * bottom edge and the screen width.
     */
    public void playLikeAnimation(ViewHolder holder) {
        ImageView img = new ImageView(fragment.getContext());
        img.setImageResource(R.drawable.next2_icon_love);
        holder.rootView.addView(img);

        ObjectAnimator animator = ObjectAnimator.ofFloat(img, "scaleX", 1f, 5);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(img, "scaleY", 1f, 5);
        // The offset is half the space left after a 60dp margin and the image's scaled height,
        // negated so the heart moves up. For example, a bottom of 900px, 60dp = 180px and a height
        // of 60px give -(900 - 180 - 300) / 2 = -210px.
        float translationY = -(holder.mDecorBG.getBottom() - SizeUtils.dpToPx(60) - img.getHeight() * 5.0F) / 2.0F;
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(img, "translationY", 0, translationY);
        float translationX = -(DeviceUtils.getScreenWidth(fragment.getContext()) - SizeUtils.dpToPx(188) - img.getWidth() * 5.0F) / 2.0F;
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(img, "translationX", 0, translationX);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(img, "alpha", 1, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        // play().with() chains all five animators to start together, and the set's duration
        // applies 2000 ms to each of them.
        animatorSet.play(animator2).with(animator4).with(animator3).with(animator).with(animator1);
        animatorSet.setDuration(2000);
        animatorSet.start();
    }

    public void setLikeEnabled(boolean enabled) {
        this.likeEnabled = enabled;
    }

    @Override
    protected ViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the card to parent;
        // the flags are captured into the holder at this point.
        View itemView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.layout_moments_card, parent,
                false);
        return new ViewHolder(this, fragment, itemView, likeEnabled, compact);
    }

    @Override
    protected void bindItemViewHolder(ViewHolder holder, Moment data, int position) {
        holder.bindData(data, position);
    }

    public void setAnimating(boolean anim) {
    }

    /**
     * Maps the host fragment type to the tab label passed to the moment detail screen. Any other
     * host, such as UserDetailDynamicFragment, yields an empty string.
     */
    private String getTabName(Fragment fragment) {
        if (fragment instanceof RecommendFragment) {
            return "推荐";
        }
        if (fragment instanceof FocusFragment) {
            return "关注";
        }
        if (fragment instanceof DiscoverAllFragment) {
            return "全部";
        }
        return "";
    }

    /**
     * Only the first card of the list is handled, and only when it holds a type 2 moment with at
     * least one resource URL. Such a card claims the host's currentPlayer if none is held.
     * Recommend and focus hosts start playback at once, while discover-all and user-detail hosts
     * only show the player and set its play position to 0. If the player is already claimed, this
     * card's player is hidden. Other host types leave the card unchanged.
     */
    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder == null) {
            return;
        }

        //只处理列表的第一项
        if (holder.getAdapterPosition() != 0) {
            return;
        }
        if (holder.mVideoView == null) {
            return;
        }
        if (((Moment) holder.getData()).getResourceUrl() != null && ((Moment) holder.getData())
                .getResourceUrl().size() > 0 && holder.getData().getType() == 2) {
            if (fragment instanceof RecommendFragment) {
                if (((RecommendFragment) fragment).currentPlayer == null && holder.getData().getType() == 2) {
                    ((RecommendFragment) fragment).currentPlayer = holder.mVideoView;
                    holder.mVideoView.setVisibility(View.VISIBLE);
                    holder.mVideoView.startPlayLogic();
                } else {
                    holder.mVideoView.setVisibility(View.GONE);
                }
            } else if (fragment instanceof FocusFragment) {
                if (((FocusFragment) fragment).currentPlayer == null && holder.getData().getType() == 2) {
                    ((FocusFragment) fragment).currentPlayer = holder.mVideoView;
                    holder.mVideoView.setVisibility(View.VISIBLE);
                    holder.mVideoView.startPlayLogic();
                } else {
                    holder.mVideoView.setVisibility(View.GONE);
                }
            } else if (fragment instanceof DiscoverAllFragment) {
                if (((DiscoverAllFragment) fragment).currentPlayer == null && holder.getData().getType() == 2) {
                    ((DiscoverAllFragment) fragment).currentPlayer = holder.mVideoView;
                    holder.mVideoView.setVisibility(View.VISIBLE);
                    holder.mVideoView.setPlayPosition(0);
                } else {
                    holder.mVideoView.setVisibility(View.GONE);
                }
            } else if (fragment instanceof UserDetailDynamicFragment) {
                if (((UserDetailDynamicFragment) fragment).currentPlayer == null && holder.getData().getType() == 2) {
                    ((UserDetailDynamicFragment) fragment).currentPlayer = holder.mVideoView;
                    holder.mVideoView.setVisibility(View.VISIBLE);
                    holder.mVideoView.setPlayPosition(0);
                } else {
                    holder.mVideoView.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Holds one card's views, whose field names match those filled by
     * MomentsAdapter$ViewHolder_ViewBinding, and shows a Moment in them. Being an inner class, its
     * listeners reach the adapter's fragment, getTabName, openUserProfile and bindLikes.
     */
    public class ViewHolder extends BaseViewHolder<Moment> {
        /**
         * Set from the adapter's fragment in createHolder; onBind's listeners use
         * MomentsAdapter.this.fragment instead, which is the same object for holders made there.
         */
        Fragment fragment;

        View view;
        CircleImageView mPhotoView;
        TextView mNameView;
        ImageView blackUserSexIm;
        TextView blackUserAgeTv;
        LinearLayout blackUserSexAgeLl;
        TextView tvLastTime;
        ImageView ivGoRoom;
        ImageView ivMore;
        TextView mContentView;
        ViewPager mPhotoViewpager;
        AutoViewPagerIndicator indicator;
        ImageView mVideoCover;
        TextView mTopicView;
        CircleImageView ivLikeUser1;
        CircleImageView ivLikeUser2;
        CircleImageView ivLikeUser3;
        TextView tvLikeNum;
        ImageView ivLike;
        ImageView ivComments;
        TextView tvCommentCount;
        ImageView ivShare;
        View mCommentsView;
        ImageView imgPlay;
        TextView tvLocation;
        ImageView imgLocation;
        TextView tvDistance;
        RecyclerViewGSYVideoPlayer mVideoView;
        SpreadView mSpreadView;
        View mPoint;
        FrameLayout rootView;
        LinearLayout mDecorBG;
        TextView mPraiseNumber;

        /**
         * Both flags receive the constructor's hideTopic argument, which createHolder fills from
         * the adapter's compact flag.
         */
        private boolean hideTopic;
        private boolean compact;

        MomentsAdapter parentAdapter;

        /**
         * Listeners are attached once here and read the data field when clicked, so after
         * recycling they act on the Moment bound last, not on the one present at construction.
         */
        public ViewHolder(MomentsAdapter parentAdapter, Fragment fragment, View itemView, boolean enableLike,
                          boolean hideTopic) {
            super(itemView);
            this.fragment = fragment;
            this.compact = hideTopic;
            this.hideTopic = hideTopic;

            // Only the first topic opens, matching onBind, which displays only topics.get(0).
            mTopicView.setOnClickListener(v -> {
                if (data != null && data.getTopics() != null && data.getTopics().size() > 0) {
                    UserRouter.openTopic(this.fragment.getActivity(), data.getTopics().get(0));
                }
            });

            itemView.setOnClickListener(v -> {
                // Moments whose isStateOk is false show a toast instead of opening; the same check
                // guards comments, share and like.
                if (!data.isStateOk()) {
                    ToastUtils.showShort("暂未通过审核，无法查看");
                    return;
                }
                UserRouter.openMomentDetail(this.fragment, data.getTrendsId(), getTabName
                        (fragment));
            });

            mCommentsView.setOnClickListener(v -> {
                if (!data.isStateOk()) {
                    ToastUtils.showShort("暂未通过审核，无法操作");
                    return;
                }
                // The extra true argument is the only difference between the comment entry and a
                // plain card tap.
                UserRouter.openMomentDetail(this.fragment, data.getTrendsId(), getTabName
                        (fragment), true);
            });

            ivShare.setOnClickListener(v -> {

                if (!data.isStateOk()) {
                    ToastUtils.showShort("暂未通过审核，无法操作");
                    return;
                }
                BaseShareFactory shareFactory = new BaseShareFactory();
                // The cover falls back to the author's avatar when the moment has no resource
                // cover. The shared user name is the current UserManager user's nickname, not the
                // author's.
                shareFactory.builder().setTitle(data.getUser().getNickName())
                        .setContent(data.getContent())
                        .setMomentUserName(UserManager.getInstance().getUser().getNickName())
                        .setResourceCover(TextUtils.isEmpty(data.getResourceCover()) ?
                                data.getUser().getAvatarUrl() : data.getResourceCover())
                        .setTrendsId(data.getTrendsId())
                        .build();
                ShareNormalDialog dialog = new ShareNormalDialog();
                dialog.setFactory(shareFactory);
                // context is cast to FragmentActivity here and to AppCompatActivity in the more
                // menu, so the card's context must be an AppCompatActivity for both to work.
                dialog.showDialog(((FragmentActivity) context).getSupportFragmentManager());
            });
            ivMore.setOnClickListener(v -> {
                ArrayList<NormalMoreActionDialog.ActionItem> items = new ArrayList<>();
                // The author sees only a delete action with id 1, and anyone else only a report
                // action with id 2. MoreActionClickListener gets this holder so it can act on the
                // chosen id.
                if (data.getUserId() == UserManager.getInstance().getUserId()) {
                    items.add(new NormalMoreActionDialog.ActionItem("删除", 1));
                } else {
                    items.add(new NormalMoreActionDialog.ActionItem("举报", 2));
                }
                NormalMoreActionDialog moreDialog = new NormalMoreActionDialog();
                moreDialog.setActions(items);
                moreDialog.setListener(new MoreActionClickListener(this));
                moreDialog.showDialog(((AppCompatActivity) context).getSupportFragmentManager());
            });
        }

        /**
         * Sets the width to width, or to the view's current width when width is not positive, and
         * the height to sp * width / spx in integer math. For example, 1080 with ratio 4:3 gives 3
         * * 1080 / 4 = 810. Nothing changes if the view has no layout params yet.
         */
        public void applyWidthRatio(View view, int width, int spx, int sp) {
            int usableSize = width > 0 ? width : view.getWidth();
            int targetSize = (sp * usableSize) / spx;
            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = targetSize;
                layoutParams.width = usableSize;
                view.setLayoutParams(layoutParams);
            }
        }

        /**
         * Keeps the given height and derives the width as px * height / py. For example, a height
         * of 1500 with ratio 3:4 gives 3 * 1500 / 4 = 1125.
         */
        public void applyAspectSize(View view, int height, int px, int py) {
            int usableSize = height;
            int targetSize = (px * usableSize) / py;
            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = usableSize;
                layoutParams.width = targetSize;
                view.setLayoutParams(layoutParams);
            }
        }

        /**
         * Every branch sets the visibility of each view it touches, because a recycled holder may
         * still show the layout of a different moment type.
         */
        @Override
        protected void onBind(Moment data, int position) {
            itemView.setTag(data.getType());
            //视频内容按1：1显示
            String ratio = data.getRatio();
            // Type 2 is shown square at screen width whatever the ratio says. An empty ratio falls
            // to the last branch with 1:1, which is also square.
            if (!TextUtils.isEmpty(ratio) && data.getType() == 2) {
                applyWidthRatio(view, ScreenUtils.getWidth(), 1, 1);
            } else if (!TextUtils.isEmpty(ratio) && data.getType() == 3) {
                int w = 1;
                int h = 1;
                if (!TextUtils.isEmpty(ratio)) {
                    // The ratio is read as "w:h". If parsing fails, the values already parsed
                    // stay: "16" sets w to 16, then sp[1] throws and h stays 1.
                    String[] sp = ratio.split(":");
                    try {
                        w = Integer.parseInt(sp[0]);
                        h = Integer.parseInt(sp[1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                applyAspectSize(view, SizeUtils.dpToPx(500), w, h);

            } else {
                int w = 1;
                int h = 1;
                if (!TextUtils.isEmpty(ratio)) {
                    String[] sp = ratio.split(":");
                    try {
                        w = Integer.parseInt(sp[0]);
                        h = Integer.parseInt(sp[1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Other types span the screen width, with height from the ratio; an empty ratio
                // keeps 1:1.
                applyWidthRatio(view, ScreenUtils.getWidth(), w, h);
            }

            MiniUser user = data.getUser();
            Glide.with(context).load(user.getAvatarUrl()).into(mPhotoView);
            mNameView.setText(user.getNickName());
            blackUserSexIm.setImageResource(user.getGender() == 1 ? R.drawable.user_icon_boy_normal : R.drawable
                    .user_icon_girl_normal);
            // Gender 1 selects the first icon and colour, and any other value selects the second
            // pair.
            blackUserAgeTv.setTextColor(user.getGender() == 1 ? 0xFF729BF8 : 0xFFEF8A98);
            blackUserAgeTv.setText(String.valueOf(user.getAge()));

            final List<String> resourceUrl = data.getResourceUrl();
            if (data.getType() == 2) {

                // The player is set up only when the first URL is non-empty, but the visibility
                // changes below apply to every type 2 moment.
                if (data.getResourceUrl() != null && data.getResourceUrl().size() > 0 && !TextUtils.isEmpty(data.getResourceUrl().get(0))) {
                    mVideoView.loadCoverImage(data.getResourceCover(), 0);
                    mVideoView.setUp(data.getResourceUrl().get(0),
                            true, null, null, null);
                    mVideoView.setReleaseWhenLossAudio(true);
                    mVideoView.setContainer(data.getResourceCover());
                    mVideoView.setLooping(true);
                }
                view.setVisibility(View.VISIBLE);
                indicator.setVisibility(View.GONE);
                mVideoCover.setVisibility(View.VISIBLE);
                mPhotoViewpager.setVisibility(View.GONE);
                imgPlay.setVisibility(View.VISIBLE);

                GlideImageEngine.getInstance().loadImage(context, data.getResourceCover(), mVideoCover);
                // Compact holders never receive a cover listener here, so tapping the cover does
                // not start playback in them.
                if (!compact) {
                    mVideoCover.setOnClickListener(v -> {
                        // The tap releases and hides the player the host currently holds, then
                        // shows and starts this card's player. currentPlayer is reassigned only
                        // inside the non-null check, so when nothing is held this player starts
                        // without being recorded.
                        if (resourceUrl != null && resourceUrl.size() > 0 && data.getType() == 2) {
                            if (MomentsAdapter.this.fragment instanceof RecommendFragment) {
                                if (((RecommendFragment) MomentsAdapter.this.fragment).currentPlayer != null) {
                                    ((RecommendFragment) MomentsAdapter.this.fragment).currentPlayer.release();
                                    ((RecommendFragment) MomentsAdapter.this.fragment).currentPlayer.setVisibility(View.GONE);
                                    ((RecommendFragment) MomentsAdapter.this.fragment).currentPlayer = mVideoView;
                                }
                            } else if (MomentsAdapter.this.fragment instanceof FocusFragment) {
                                if (((FocusFragment) MomentsAdapter.this.fragment).currentPlayer != null) {
                                    ((FocusFragment) MomentsAdapter.this.fragment).currentPlayer.release();
                                    ((FocusFragment) MomentsAdapter.this.fragment).currentPlayer.setVisibility(View.GONE);
                                    ((FocusFragment) MomentsAdapter.this.fragment).currentPlayer = mVideoView;
                                }
                            } else if (MomentsAdapter.this.fragment instanceof DiscoverAllFragment) {
                                if (((DiscoverAllFragment) MomentsAdapter.this.fragment).currentPlayer != null) {
                                    ((DiscoverAllFragment) MomentsAdapter.this.fragment).currentPlayer.release();
                                    ((DiscoverAllFragment) MomentsAdapter.this.fragment).currentPlayer.setVisibility(View.GONE);
                                    ((DiscoverAllFragment) MomentsAdapter.this.fragment).currentPlayer = mVideoView;
                                }
                            }
                            mVideoView.setVisibility(View.VISIBLE);
                            mVideoView.startPlayLogic();
                        }

                    });
                }
            } else {
                mVideoView.setVisibility(View.GONE);
                imgPlay.setVisibility(View.GONE);
                // These types require a non-null resource URL list, since its size is read without
                // a check.
                int urlSize = resourceUrl.size();
                // Clears a play listener left on the cover by an earlier video bind of this
                // recycled holder.
                mVideoCover.setOnClickListener(null);

                // With 0 URLs the media area is hidden, with 1 the image goes into the cover view,
                // and with 2 or more a pager with an indicator is used.
                if (urlSize == 0) {
                    view.setVisibility(View.GONE);
                } else if (urlSize == 1) {
                    view.setVisibility(View.VISIBLE);
                    indicator.setVisibility(View.GONE);
                    mVideoCover.setVisibility(View.VISIBLE);
                    mPhotoViewpager.setVisibility(View.GONE);
                    Glide.with(context).load(resourceUrl.get(0)).into(mVideoCover);
                } else {
                    view.setVisibility(View.VISIBLE);
                    indicator.setVisibility(View.VISIBLE);
                    mVideoCover.setVisibility(View.GONE);
                    mPhotoViewpager.setVisibility(View.VISIBLE);
                    indicator.bindViewPager(mPhotoViewpager, resourceUrl.size());
                    //多张图片时用ViewPager展示
                    PagerAdapter pagerAdapter = new PagerAdapter() {
                        @Override
                        public int getCount() {
                            return resourceUrl.size();
                        }

                        @Override
                        public boolean isViewFromObject(View view, Object object) {
                            return view == object;
                        }

                        @Override
                        public Object instantiateItem(ViewGroup container, int position) {
                            // The root of layout_single_img_item must be an ImageView. The page
                            // view itself is returned as the key, so isViewFromObject compares by
                            // identity and destroyItem removes that same view.
                            ImageView imageView = (ImageView) View.inflate(context, R.layout.layout_single_img_item, null);
                            Glide.with(context).load(resourceUrl.get(position)).into(imageView);
                            container.addView(imageView);
                            return imageView;
                        }

                        @Override
                        public void destroyItem(ViewGroup container, int position, Object object) {
                            container.removeView((View) object);
                        }

                    };

                    mPhotoViewpager.setAdapter(pagerAdapter);
                }

            }

            if (TextUtils.isEmpty(data.getContent())) {
                mContentView.setVisibility(View.GONE);
            } else {
                mContentView.setVisibility(View.VISIBLE);
                mContentView.setText(data.getContent());
            }
            final List<TopicBean> topics = data.getTopics();
            // hideTopic suppresses the label even when topics exist.
            if (topics == null || topics.size() <= 0 || hideTopic) {
                mTopicView.setVisibility(View.GONE);
            } else {
                mTopicView.setVisibility(View.VISIBLE);
                mTopicView.setText(topics.get(0).getName());
            }
            // bindLikes is shared with the payload path in onBindViewHolder.
            bindLikes(data, this, position);

            //评论数
            if (data.getCommentCount() == 0) {
                // INVISIBLE rather than GONE keeps the count's space, so the row layout does not
                // shift between 0 and other counts.
                tvCommentCount.setVisibility(View.INVISIBLE);
            } else {
                tvCommentCount.setVisibility(View.VISIBLE);
                tvCommentCount.setText(String.valueOf(data.getCommentCount()));
            }
            // A location name takes precedence over distance. A positive distance is shown with
            // two decimals, so 3.456 becomes "3.46km"; otherwise all three views are hidden.
            if (!TextUtils.isEmpty(data.getLocation())) {
                ViewUtils.setVisible(imgLocation, true);
                ViewUtils.setVisible(tvLocation, true);
                ViewUtils.setVisible(tvDistance, false);
                tvLocation.setText(data.getLocation());
            } else if (data.getUser().getDistance() > 0) {
                ViewUtils.setVisible(imgLocation, false);
                ViewUtils.setVisible(tvLocation, false);
                ViewUtils.setVisible(tvDistance, true);
                tvDistance.setText(String.format("%.2fkm", data.getUser().getDistance()));
            } else {
                ViewUtils.setVisible(imgLocation, false);
                ViewUtils.setVisible(tvLocation, false);
                ViewUtils.setVisible(tvDistance, false);
            }
            // Avatar taps are wired only for these three host types; other hosts get no avatar
            // listener here.
            if (MomentsAdapter.this.fragment instanceof RecommendFragment || MomentsAdapter.this.fragment instanceof FocusFragment || MomentsAdapter.this.fragment instanceof DiscoverAllFragment) {
                //用户在房间中时显示扩散动画
                if (data.getUser().getInRoom() == 0) {
                    mSpreadView.stopSpread();
                    mPhotoView.setOnClickListener(v -> UserRouter.openUserHome(MomentsAdapter.this.fragment.getActivity(), data.getUser().getUserId()));
                } else {
                    mSpreadView.startSpread();
                    //进入用户所在的房间
                    mPhotoView.setOnClickListener(v -> openUserProfile(data.getUser().getUserId()));
                }
            }
        }
    }

    /**
     * Removes the first item whose trendsId matches and notifies one removal at that index. If
     * nothing matches, the list is left unchanged.
     */
    private void removeMomentById(long momentId) {
        for (int i = 0; i < items.size(); i++) {
            Moment m = items.get(i);
            if (momentId == m.getTrendsId()) {
                items.remove(i);
                notifyItemRangeRemoved(i, 1);
                break;
            }
        }
    }

    /**
     * Fills up to three liker avatars in list order and hides the slots beyond the count. A null
     * like list leaves the avatar slots as the previous bind set them.
     */
    private void bindLikes(final Moment data, final ViewHolder holder, final int position) {
        List<MiniUser> likeUsers = data.getLikeUsers();
        if (likeUsers != null) {
            int count = likeUsers.size();
            if (count > 0) {
                MiniUser likeUser = likeUsers.get(0);
                holder.ivLikeUser1.setVisibility(View.VISIBLE);
                Glide.with(fragment).load(likeUser.getAvatarUrl()).into(holder.ivLikeUser1);
            } else {
                holder.ivLikeUser1.setVisibility(View.GONE);
            }

            if (count > 1) {
                MiniUser likeUser = likeUsers.get(1);
                holder.ivLikeUser2.setVisibility(View.VISIBLE);
                Glide.with(fragment).load(likeUser.getAvatarUrl()).into(holder.ivLikeUser2);
            } else {
                holder.ivLikeUser2.setVisibility(View.GONE);
            }

            if (count > 2) {
                MiniUser likeUser = likeUsers.get(2);
                holder.ivLikeUser3.setVisibility(View.VISIBLE);
                Glide.with(fragment).load(likeUser.getAvatarUrl()).into(holder.ivLikeUser3);
            } else {
                holder.ivLikeUser3.setVisibility(View.GONE);
            }
        }

        //显示点赞数
        if (data.getLikeCount() > 0) {
            holder.tvLikeNum.setVisibility(View.VISIBLE);
            holder.mPraiseNumber.setVisibility(View.VISIBLE);
            holder.tvLikeNum.setText(String.format("%s人点赞", String.valueOf(data.getLikeCount())));
            holder.mPraiseNumber.setText(String.valueOf(data.getLikeCount()));
        } else {
            holder.tvLikeNum.setVisibility(View.INVISIBLE);
            holder.mPraiseNumber.setVisibility(View.INVISIBLE);
        }
        //自己是否喜欢
        holder.ivLike.setImageResource(data.isLike() ? R.drawable.next2_icon_love : R.drawable
                .new_praise_icon);
        holder.ivLike.setOnClickListener(v -> {
            if (!data.isStateOk()) {
                ToastUtils.showShort("暂未通过审核，无法操作");
                return;
            }
            // Sends 0 to unlike when the moment is already liked and 1 otherwise. The position is
            // the one captured at bind time.
            sendLike(holder, data.getTrendsId(), position, data.isLike() ? 0 : 1);
        });
    }

    /**
     * Any non-empty payload, such as the 0 sent by sendLike, refreshes only the likes. The video
     * player, image pager and other views are then not rebound. An empty payload list runs the
     * full bind.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            Moment moment = getItem(position);
            bindLikes(moment, holder, position);
        }
    }

    /**
     * On success, the item at position gets the new like flag and the server's like count. An
     * unlike removes the current user's first entry from the like list. A like appends a local
     * MiniUser built from UserManager and plays the heart animation on holders. Then a payload
     * refresh redraws only the likes.
     */
    public void sendLike(final ViewHolder holders, long trendsId, final int position, final int isLike) {
        LikeTrendsRequest request = new LikeTrendsRequest();
        request.setIsLike(isLike);
        request.setTrendsId(trendsId);
        ApiClient.getInstance().addLike(request).enqueue(new ApiCallback<AddLikeResponse>() {

            @Override
            public void onSuccess(AddLikeResponse response) {
                // The list may be gone when the reply arrives, so nothing is updated without a
                // live activity.
                Activity activity = fragment.getActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                Moment m = getItem(position);
                m.setIslike(isLike == 1);
                m.setLikeCount(response.getLikeCount());

                if (isLike == 0) {
                    MiniUser removeUser = null;
                    for (MiniUser user : m.getLikeUsers()) {
                        if (user.getUserId() == UserManager.getInstance().getUserId()) {
                            removeUser = user;
                            break;
                        }
                    }
                    if (removeUser != null) {
                        m.getLikeUsers().remove(removeUser);
                    }
                } else {

                    // The entry is added only while fewer than 3 likers are cached, matching the
                    // three avatar slots bindLikes can show.
                    if (m.getLikeUsers() != null && m.getLikeUsers().size() < 3) {
                        MiniUser addUser = new MiniUser();
                        addUser.setAvatarUrl(UserManager.getInstance().getUser().getAvatarUrl());
                        addUser.setGender(UserManager.getInstance().getUser().getGenderEnum().getValue());
                        addUser.setUserId(UserManager.getInstance().getUserId());
                        addUser.setNickName(UserManager.getInstance().getUser().getNickName());
                        m.getLikeUsers().add(addUser);
                    }
                    playLikeAnimation(holders);
                }
                // The payload 0 sends this refresh through the likes-only branch of
                // onBindViewHolder.
                notifyItemChanged(position, 0);
            }

            @Override
            protected void onComplete() {
            }


        });
    }
}
