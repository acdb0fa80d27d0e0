/*
 * Fills every view field of a MomentsAdapter.ViewHolder from its card layout and later clears them
 * again, following ButterKnife's Unbinder contract. The constructor looks up each field by
 * resource id under the given source view and casts it to the declared widget type where one is
 * given, so the holder's fields are usable as soon as construction returns. unbind releases the
 * same fields and drops the holder reference, which is the only state this class keeps. Each
 * instance can be unbound only once.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.AutoViewPagerIndicator;
import ltd.zucp.happy.view.SpreadView;
import ltd.zucp.happy.view.video.player.RecyclerViewGSYVideoPlayer;

public class MomentsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being populated; the constructor sets it and unbind nulls it, which is how a
     * second unbind is detected.
     */
    private MomentsAdapter.ViewHolder target;

    /**
     * source must contain every id looked up below. ButterKnife's required lookups throw
     * IllegalStateException quoting the field text when an id is absent, so a layout edit that
     * drops one of these ids fails when the holder is built rather than later through a null
     * field.
     */
    public MomentsAdapter$ViewHolder_ViewBinding(MomentsAdapter.ViewHolder target, View source) {
        this.target = target;

        // The untyped lookup keeps the result as a plain View; the typed lookups below also fail
        // if the found widget is not the stated class.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mPhotoView'", CircleImageView.class);
        target.mNameView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
        target.blackUserSexIm = Utils.findRequiredViewAsType(source, R.id.black_user_sex_im, "field 'blackUserSexIm'", ImageView.class);
        target.blackUserAgeTv = Utils.findRequiredViewAsType(source, R.id.black_user_age_tv, "field 'blackUserAgeTv'", TextView.class);
        target.blackUserSexAgeLl = Utils.findRequiredViewAsType(source, R.id.black_user_sex_age_ll, "field 'blackUserSexAgeLl'", LinearLayout.class);
        target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
        target.ivGoRoom = Utils.findRequiredViewAsType(source, R.id.iv_go_room, "field 'ivGoRoom'", ImageView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentView'", TextView.class);
        target.mPhotoViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_img, "field 'mPhotoViewpager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", AutoViewPagerIndicator.class);
        target.mVideoCover = Utils.findRequiredViewAsType(source, R.id.video_cover, "field 'mVideoCover'", ImageView.class);
        target.mTopicView = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'mTopicView'", TextView.class);
        target.ivLikeUser1 = Utils.findRequiredViewAsType(source, R.id.iv_like_user_1, "field 'ivLikeUser1'", CircleImageView.class);
        target.ivLikeUser2 = Utils.findRequiredViewAsType(source, R.id.iv_like_user_2, "field 'ivLikeUser2'", CircleImageView.class);
        target.ivLikeUser3 = Utils.findRequiredViewAsType(source, R.id.iv_like_user_3, "field 'ivLikeUser3'", CircleImageView.class);
        target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
        target.ivComments = Utils.findRequiredViewAsType(source, R.id.iv_comments, "field 'ivComments'", ImageView.class);
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        // mCommentsView, like view and mPoint, is declared as a plain View, so any widget type
        // with this id satisfies it.
        target.mCommentsView = Utils.findRequiredView(source, R.id.llCommentsView, "field 'mCommentsView'");
        target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLocation'", ImageView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_player_view, "field 'mVideoView'", RecyclerViewGSYVideoPlayer.class);
        target.mSpreadView = Utils.findRequiredViewAsType(source, R.id.spread_view, "field 'mSpreadView'", SpreadView.class);
        target.mPoint = Utils.findRequiredView(source, R.id.point_view, "field 'mPoint'");
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
        // Field name and id differ here: the layout must provide the id iNCloudVoiceID for
        // mDecorBG to be found.
        target.mDecorBG = Utils.findRequiredViewAsType(source, R.id.iNCloudVoiceID, "field 'mDecorBG'", LinearLayout.class);
        target.mPraiseNumber = Utils.findRequiredViewAsType(source, R.id.praiseNumberID, "field 'mPraiseNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        // The holder is copied to a local first so its fields can still be cleared after
        // this.target is nulled.
        MomentsAdapter.ViewHolder target = this.target;
        // A repeated call finds target already null and throws, so each binding must be unbound at
        // most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references into the view tree. The list mirrors
        // the constructor one for one, so a new field must be added in both places.
        target.view = null;
        target.mPhotoView = null;
        target.mNameView = null;
        target.blackUserSexIm = null;
        target.blackUserAgeTv = null;
        target.blackUserSexAgeLl = null;
        target.tvLastTime = null;
        target.ivGoRoom = null;
        target.ivMore = null;
        target.mContentView = null;
        target.mPhotoViewpager = null;
        target.indicator = null;
        target.mVideoCover = null;
        target.mTopicView = null;
        target.ivLikeUser1 = null;
        target.ivLikeUser2 = null;
        target.ivLikeUser3 = null;
        target.tvLikeNum = null;
        target.ivLike = null;
        target.ivComments = null;
        target.tvCommentCount = null;
        target.ivShare = null;
        target.mCommentsView = null;
        target.imgPlay = null;
        target.tvLocation = null;
        target.imgLocation = null;
        target.tvDistance = null;
        target.mVideoView = null;
        target.mSpreadView = null;
        target.mPoint = null;
        target.rootView = null;
        target.mDecorBG = null;
        target.mPraiseNumber = null;
    }
}
