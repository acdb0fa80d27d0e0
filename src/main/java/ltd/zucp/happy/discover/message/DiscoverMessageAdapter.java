/*
 * Renders interaction notices as list rows and handles taps on them. createItemViewHolder attaches
 * the listeners once per holder: a row tap opens the moment, an avatar tap opens the operator's
 * profile, and the like button marks the comment liked and sends a like request. Each listener
 * reads the holder's current item through getData when clicked. onBind picks the row layout from
 * notice_type, then picks the right-hand preview from is_delete and commentType.
 */
package ltd.zucp.happy.discover.message;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.R2;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.TrendNoticeModel;
import ltd.zucp.happy.data.UserGender;
import ltd.zucp.happy.data.request.CommentLikeRequest;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ScreenUtils;
import de.hdodenhof.circleimageview.CircleImageView;

public class DiscoverMessageAdapter extends BaseRecyclerAdapter<TrendNoticeModel, DiscoverMessageAdapter.ViewHolder> {


    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but does not attach, since RecyclerView adds
        // the item view itself.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dyn_notice_layout, parent, false));
        // Listeners are set once per holder but fetch the item when tapped, so they stay correct
        // after the holder is recycled for another row.
        viewHolder.itemView.setOnClickListener(view -> {
            TrendNoticeModel data = viewHolder.getData();
            IntentNavigator.openMoment((Activity) view.getContext(), data.getTrends_id());
        });
        viewHolder.userHeadIm.setOnClickListener(view -> {
            TrendNoticeModel data = viewHolder.getData();
            TrendNoticeModel.Operator operator = data.getOperator();
            IntentNavigator.openUserDetail((Activity) view.getContext(), operator.getUserId());
        });
        viewHolder.actionZanTv.setOnClickListener(view -> {
            TrendNoticeModel data = viewHolder.getData();
            // A tap on an already liked comment does nothing; this adapter has no unlike path.
            if (data.getIs_like() == 1) {
                return;
            }
            // Sets the flag and redraws the row before the request, so the red icon shows at once.
            data.setIs_like(1);
            notifyItemChanged(viewHolder.getAdapterPosition());
            CommentLikeRequest request = new CommentLikeRequest();
            request.setIsLike(1);
            request.setCommentId(data.getCommentId());
            // The callback gets this same model object and adapter, so its changes to the flag
            // show on the next redraw.
            ApiClient.getApi().addCommentLike(request).enqueue(new LikeCallback(this, data));
        });
        return viewHolder;
    }

    @Override
    protected void bindItemViewHolder(ViewHolder holder, TrendNoticeModel data, int position) {
        holder.bindData(data, position);
    }

    public static final class ViewHolder extends BaseViewHolder<TrendNoticeModel> {
        @BindView(R2.id.user_head_im)
        CircleImageView userHeadIm;
        @BindView(R2.id.user_sex_im)
        ImageView userSexIm;
        @BindView(R2.id.action_name_tv)
        TextView actionNameTv;
        @BindView(R2.id.action_text_tv)
        TextView actionTextTv;
        @BindView(R2.id.action_content_tv)
        TextView actionContentTv;
        @BindView(R2.id.zan_content_im)
        ImageView zanContentIm;
        @BindView(R2.id.date_tv)
        TextView dateTv;
        @BindView(R2.id.action_zan_tv)
        TextView actionZanTv;
        @BindView(R2.id.replay_zan_group)
        Group replayZanGroup;
        @BindView(R2.id.image_im)
        CircleImageView imageIm;
        @BindView(R2.id.play_icon)
        ImageView playIcon;
        @BindView(R2.id.text_content)
        TextView textContent;
        @BindView(R2.id.delete_tv)
        TextView deleteTv;

        /**
         * Each holder gets its own icon instances with fixed 15×13 dp bounds, because
         * setCompoundDrawables draws with the drawable's existing bounds and does not size it.
         */
        private Drawable likedIcon;
        private Drawable unlikedIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            likedIcon = context.getResources().getDrawable(R.drawable.zanred_ic);
            unlikedIcon = context.getResources().getDrawable(R.drawable.zan_ic);
            int width = ScreenUtils.dpToPx(15);
            int height = ScreenUtils.dpToPx(13);
            likedIcon.setBounds(0, 0, width, height);
            unlikedIcon.setBounds(0, 0, width, height);
        }


        @Override
        protected void onBind(TrendNoticeModel data, int position) {
            TrendNoticeModel.Operator operator = data.getOperator();
            GlideImageEngine.getInstance().loadUrlImage(context, operator.getAvatar_url(), userHeadIm);
            // An unknown gender hides the icon with INVISIBLE, which keeps the icon's space in the
            // layout; a known one picks the male or female icon.
            UserGender sex = UserGender.getSexByValue(operator.getGender());
            if (sex.isUnKnow()) {
                userSexIm.setVisibility(View.INVISIBLE);
            } else {
                userSexIm.setVisibility(View.VISIBLE);
                userSexIm.setImageResource(sex.isMen() ? R.drawable.men_ic : R.drawable.women_ic);
            }
            actionNameTv.setText(operator.getNickName());
            // Type 1 ("commented on you") and type 2 ("replied to you") show the comment text and
            // the reply/like group with the like state. Any other type is rendered as "liked you"
            // with the like image and no group.
            if (data.getNotice_type() == 1 || data.getNotice_type() == 2) {
                zanContentIm.setVisibility(View.GONE);
                actionContentTv.setVisibility(View.VISIBLE);
                replayZanGroup.setVisibility(View.VISIBLE);
                actionTextTv.setText(data.getNotice_type() == 1 ? "评论了你" : "回复了你");
                actionContentTv.setText(data.getOperation_comment());
                // The like icon sits on the right side of the button, red when is_like is 1.
                actionZanTv.setCompoundDrawables(null, null, data.getIs_like() == 1 ? likedIcon : unlikedIcon, null);
            } else {
                zanContentIm.setVisibility(View.VISIBLE);
                actionContentTv.setVisibility(View.GONE);
                replayZanGroup.setVisibility(View.GONE);
                actionTextTv.setText("赞了你");
            }
            // createdAtUnix is multiplied into milliseconds in long arithmetic. For example,
            // 1,700,000,000 becomes 1,700,000,000,000 without int overflow.
            dateTv.setText(DateUtils.formatDate(data.getCreatedAtUnix() * 1000L));

            // Every branch below sets the visibility of all four preview views, so a recycled
            // holder never keeps a previous row's preview.
            if (data.getIs_delete() == 1) {
                imageIm.setVisibility(View.GONE);
                playIcon.setVisibility(View.GONE);
                textContent.setVisibility(View.GONE);
                deleteTv.setVisibility(View.VISIBLE);
                // Types 1 and 3 report the moment as deleted, and any other type reports the
                // comment as deleted; each message has its own background.
                if (data.getNotice_type() == 1 || data.getNotice_type() == 3) {
                    deleteTv.setBackgroundResource(R.drawable.bg_dyn_delete);
                    deleteTv.setText("动态已\n删除");
                } else {
                    deleteTv.setBackgroundResource(R.drawable.bg_dyn_comment);
                    deleteTv.setText("评论已\n删除");
                }
            } else {
                deleteTv.setVisibility(View.GONE);
                // commentType 0 shows the content as text. Any other value loads the content as an
                // image, and every value except 1 also shows the play icon over it.
                if (data.getCommentType() == 0) {
                    imageIm.setVisibility(View.GONE);
                    playIcon.setVisibility(View.GONE);
                    textContent.setVisibility(View.VISIBLE);
                    textContent.setText(data.getContent());
                } else {
                    imageIm.setVisibility(View.VISIBLE);
                    playIcon.setVisibility(data.getCommentType() == 1 ? View.GONE : View.VISIBLE);
                    textContent.setVisibility(View.GONE);
                    GlideImageEngine.getInstance().loadGridImage(context, data.getContent(), imageIm);
                }
            }
        }
    }
}
