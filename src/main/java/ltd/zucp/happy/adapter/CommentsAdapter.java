/*
 * Drives a moment detail list that treats position 0 as the moment header and the last position as
 * one row hosting a nested list of comments. The adapter owns the comments list and hands that
 * same list object to the comment row. As a result, addComments, insertComment and updateLikeState
 * change it in place and then only need to notify the last row. Partial refreshes travel as
 * payloads: an int code for the header, and a Bundle holding a comment index and a type string
 * that the comment row forwards to its nested adapter. Each comment shows up to three reply
 * previews, built as colored spans.
 */
package ltd.zucp.happy.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.Moment;
import ltd.zucp.happy.data.response.AddCommentResponse;
import ltd.zucp.happy.data.response.CommentResponse;
import ltd.zucp.happy.discover.MomentDetailPresenter;
import ltd.zucp.happy.discover.MomentPublishListener;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ViewUtils;

public class CommentsAdapter extends BaseRecyclerAdapter<Moment, BaseViewHolder> {

    MomentDetailPresenter likeListener;
    MomentPublishListener replyListener;
    DiscoverAdapter.ItemActionListener discoverListener;
    /**
     * The comment row holds this same list object, so whatever is changed here is what the nested
     * adapter reads on its next bind.
     */
    ArrayList<CommentResponse.ListBean> comments;


    public CommentsAdapter(MomentDetailPresenter likeListener, MomentPublishListener replyListener, ArrayList<Moment> items, DiscoverAdapter.ItemActionListener discoverListener) {
        this.likeListener = likeListener;
        this.replyListener = replyListener;
        this.items = items;
        this.comments = new ArrayList<>();
        this.discoverListener = discoverListener;
    }

    /**
     * Builds one reply preview line. It holds the author's name, or the self label from
     * displayName, in blueColor, followed by the content in white. Without an accepted user, a
     * full-width colon is appended to the name and colored with it. With one, the four-character
     * separator " 回复 " (space, two characters, space) sits in grayColor between name and content,
     * which is why the offsets step by 4. Example: a name of length 3 gives a name span of 0–3, a
     * separator of 3–7, and content from 7.
     */
    private static SpannableString buildCommentText(CommentResponse.ListBean item, Context context) {
        int blueColor = Color.parseColor("#FF7C1ED4");
        int grayColor = Color.parseColor("#FFEFEFEF");
        SpannableString s;
        if (item.getAcceptUser() == null) {
            String userName = displayName(item.getUserId(), item.getUser().getNickName()) + "：";
            int blueLength = userName.length();
            s = new SpannableString(userName
                    + item.getContent());
            s.setSpan(new ForegroundColorSpan(blueColor), 0, blueLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            s.setSpan(new ForegroundColorSpan(Color.WHITE), blueLength, blueLength + item.getContent().length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            String userName = displayName(item.getUserId(), item.getUser().getNickName());
            int blueLength = userName.length();
            s = new SpannableString(userName
                    + " 回复 "
                    + item.getContent());
            s.setSpan(new ForegroundColorSpan(blueColor), 0, blueLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            s.setSpan(new ForegroundColorSpan(grayColor), blueLength, blueLength + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            s.setSpan(new ForegroundColorSpan(Color.WHITE), blueLength + 4, blueLength + 4 + item.getContent().length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    /**
     * Raises the header moment's comment count and repaints only that figure. Payload 2 is routed
     * by onBindViewHolder to bindCommentCount. The moment must be at position 0.
     */
    public void incrementCommentCount() {
        Moment trends = getItem(0);
        trends.setCommentCount(trends.getCommentCount() + 1);
        notifyItemChanged(0, 2);
    }

    /**
     * Payload 1 makes the header rebind only its like state.
     */
    public void refreshTopMoment() {
        notifyItemChanged(0, 1);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the data itself, and createItemViewHolder handles the values 0
        // and 6.
        return getItem(position).getDataType();
    }

    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            // moment header
            case 0:
                DiscoverAdapter.DiscoverHolder moment = new DiscoverAdapter.DiscoverHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comments_0066, parent, false));
                moment.setListener(discoverListener);
                // Lets the header show up to 100 lines of moment text.
                moment.tvContent.setMaxLines(100);
                holder = moment;
                break;
            // comment list
            case 6:
                // The holder receives the adapter's own comments list, not a copy, together with
                // both listeners.
                holder = new CommentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comments_0207, parent, false), comments, replyListener, likeListener);
        }
        return holder;
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, Moment moment, int position) {
        holder.bindData(moment, position);
    }

    /**
     * A refresh replaces the list, and otherwise the new page is appended. Either way the comment
     * row in the last position is rebound without a payload, so refreshReplies rebuilds the whole
     * nested list.
     */
    public void addComments(List<CommentResponse.ListBean> list, boolean isRefresh) {
        if (isRefresh) {
            comments.clear();
        }
        comments.addAll(list);
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Sets one comment's like state and count, where status 1 means liked and any other value
     * means not liked. It then sends a Bundle payload with type "0" so that only that nested row's
     * like view is redrawn. index must be a valid index into comments.
     */
    public void updateLikeState(int index, int status, int count) {
        CommentResponse.ListBean comment = comments.get(index);
        comment.setIsLike(status == 1);
        comment.setLikeCount(count);
        Bundle data = new Bundle();
        data.putInt("position", index);
        data.putString("type", "0");
        notifyItemChanged(getItemCount() - 1, data);
    }

    /**
     * The header's comment count rises in both branches. A negative position means a new top-level
     * comment, which is prepended and followed by a full rebind of the comment row. Otherwise the
     * comment is prepended to the reply list of the comment at that index, and a type "1" payload
     * redraws only that row's reply previews.
     */
    public void insertComment(AddCommentResponse response, int position) {
        incrementCommentCount();
        if (position < 0) {
            comments.add(0, response.getComment());
            notifyItemChanged(getItemCount() - 1);
        } else {
            comments.get(position).getReplyList().add(0, response.getComment());
            Bundle data = new Bundle();
            data.putInt("position", position);
            data.putString("type", "1");
            notifyItemChanged(getItemCount() - 1, data);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            // With no payload, the base adapter performs a full bind through bindItemViewHolder.
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only the first payload is read. Payloads for the comment row are Bundles: "position"
            // picks the nested row, and "type" is passed on as that row's own payload.
            if (holder instanceof CommentHolder) {
                RecyclerView list = ((CommentHolder) holder).recy_comment;
                Bundle data = (Bundle) payloads.get(0);
                int index = data.getInt("position");
                list.getAdapter().notifyItemChanged(index, data.getString("type"));
            } else if (holder instanceof DiscoverAdapter.DiscoverHolder) {
                // Header payloads are int codes: 1 rebinds likes, 2 rebinds the comment count, and
                // any other code changes nothing.
                int code = (int) payloads.get(0);
                if (code == 1) {
                    ((DiscoverAdapter.DiscoverHolder) holder).bindLike(getItem(0));
                } else if (code == 2) {
                    ((DiscoverAdapter.DiscoverHolder) holder).bindCommentCount(getItem(0));
                }
            }
        }
    }


    /**
     * A single list row that shows either an empty placeholder or a nested RecyclerView over the
     * shared comments list.
     */
    public static class CommentHolder extends BaseViewHolder<Moment> {

        MomentPublishListener replyListener;
        MomentDetailPresenter likeListener;
        @BindView(R.id.ll_empty)
        LinearLayout ll_empty;

        @BindView(R.id.recy_comment)
        RecyclerView recy_comment;
        ArrayList<CommentResponse.ListBean> comments;

        public CommentHolder(@NonNull View itemView, ArrayList<CommentResponse.ListBean> comments, MomentPublishListener replyListener, MomentDetailPresenter likeListener) {
            super(itemView);
            this.replyListener = replyListener;
            this.comments = comments;
            this.likeListener = likeListener;
        }

        @Override
        protected void onBind(Moment moment, int position) {
            refreshReplies(this);
        }


        /**
         * Chooses between the placeholder and the nested list from the current size of comments.
         * When the list is non-empty, it installs a new layout manager and anonymous adapter on
         * every call, so any full rebind of this row rebuilds the whole nested list. The adapter
         * reads comments live, so in-place changes appear after a notify.
         */
        private void refreshReplies(CommentHolder holder) {
            RecyclerView recyclerView = holder.recy_comment;
            Context mContext = context;
            if (comments.size() == 0) {
                //空数据
                holder.ll_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                holder.ll_empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setAdapter(new RecyclerView.Adapter() {
                    @Override
                    public int getItemCount() {
                        return comments.size();
                    }

                    @Override
                    public void onBindViewHolder(RecyclerView.ViewHolder holder1, @SuppressLint("RecyclerView") int position) {
                        CommentInfoViewHolder itemViewHolder = (CommentInfoViewHolder) holder1;
                        CommentResponse.ListBean commentInfo = comments.get(position);
                        // Tapping a comment row starts a reply to that comment. It passes the
                        // comment's ids, the text "回复 " plus the author's nickname, and the row
                        // position.
                        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (replyListener != null) {
                                    replyListener.onReplyToComment(commentInfo.getTrendsId(), commentInfo.getCommentId(), commentInfo.getUserId(), "回复 " + commentInfo.getUser().getNickName(), "0", "0", position);
                                }
                            }
                        });
                        GlideImageEngine.getInstance().loadUrlImage(mContext, commentInfo.getUser().getAvatarUrl(), itemViewHolder.imgUserHead);
                        itemViewHolder.imgUserHead.setOnClickListener(view -> {
                            IntentNavigator.openUserDetailByContext(mContext, commentInfo.getUser().getUserId());
                        });
                        itemViewHolder.tvName.setText(commentInfo.getUser().getNickName());
                        bindAge(itemViewHolder.tvAge, commentInfo.getUser());
                        itemViewHolder.tvLikeNum.setText(String.valueOf(commentInfo.getLikeCount()));
                        // liked / not liked icon
                        itemViewHolder.tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(commentInfo.isIsLike() ? R.drawable.comments_adapter_021a : R.drawable.comments_adapter_0223), null);
                        itemViewHolder.tvLikeNum.setOnClickListener(v -> {
                            // Requests the opposite of the current state: 1 to like when not
                            // liked, 0 to unlike. This handler does not redraw anything itself;
                            // the like view changes when a type "0" payload arrives from
                            // updateLikeState.
                            likeListener.likeComment(commentInfo.getCommentId(), position, !commentInfo.isIsLike() ? 1 : 0);
                        });
                        itemViewHolder.tvContent.setText(commentInfo.getContent());
                        // The preview lines come from the reply list, while getReplyCount supplies
                        // the total shown in the overflow label.
                        bindReplies(itemViewHolder, commentInfo, commentInfo.getReplyCount());
                        itemViewHolder.tvCreateTime.setText(DateUtils.formatTime(commentInfo.getCreated_at()));
                    }

                    @Override
                    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position, List payloads) {
                        // Partial rebinds read only the first payload. "0" redraws the like count
                        // and icon, and any other value redraws the reply previews.
                        if (payloads.isEmpty()) {
                            super.onBindViewHolder(holder1, position, payloads);
                        } else {
                            CommentResponse.ListBean comment = comments.get(position);
                            CommentInfoViewHolder view = (CommentInfoViewHolder) holder1;
                            if (payloads.get(0).toString().equals("0")) {
                                view.tvLikeNum.setText(String.valueOf(comment.getLikeCount()));
                                view.tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(comment.isIsLike() ? R.drawable.comments_adapter_021a : R.drawable.comments_adapter_0223), null);
                            } else {
                                bindReplies(view, comment, comment.getReplyCount());
                            }
                        }
                    }

                    @Override
                    public CommentInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comments_0208, parent, false);
                        return new CommentInfoViewHolder(view);
                    }
                });
            }
        }

        private void bindAge(TextView tvAge, CommentResponse.ListBean.UserBean user) {
            int bg = -1;
            Drawable leftDrawable = null;
            // 1 and 2 are the two genders, each with its own background and icon
            switch (user.getGender()) {
                case 1:
                    leftDrawable = context.getResources().getDrawable(R.drawable.left_drawable_023e);
                    bg = R.drawable.bg_023c;
                    break;
                case 2:
                    leftDrawable = context.getResources().getDrawable(R.drawable.left_drawable_023f);
                    bg = R.drawable.bg_023d;
                    break;
            }

            // Any gender other than 1 or 2 leaves bg at -1, which hides the badge.
            if (bg > -1) {
                ViewUtils.setViewVisible(tvAge, true);
                tvAge.setBackgroundResource(bg);
                tvAge.setCompoundDrawablesRelativeWithIntrinsicBounds(leftDrawable, null, null, null);
                // The birthday is in seconds, and multiplying by 1000L gives milliseconds for
                // Date. The multiplication is done as long, so large values cannot overflow int.
                tvAge.setText(String.valueOf(DateUtils.getAge(new Date(user.getBirthdayUnix() * 1000L))));
            } else {
                ViewUtils.setViewVisible(tvAge, false);
            }
        }

        /**
         * Shows up to three reply previews from the comment's reply list, plus an overflow label
         * when the total count exceeds three. A null or empty reply list hides the whole preview
         * block.
         */
        private void bindReplies(CommentInfoViewHolder holder, CommentResponse.ListBean data, int totalReplyCount) {
            int replyCount = data.getReplyList() != null ? data.getReplyList().size() : 0;
            if (replyCount > 0) {
                holder.lyLikeBg.setVisibility(View.VISIBLE);
                // Example: 5 total replies with 3 in the preview list shows all three lines plus
                // the label with 5. Exactly 3 total shows no label.
                if (totalReplyCount > 3) {
                    holder.tvMaxCount.setVisibility(View.VISIBLE);
                    holder.tvMaxCount.setText(String.format("共有%s条评论 >", totalReplyCount));
                } else {
                    holder.tvMaxCount.setVisibility(View.GONE);
                }

                // Tapping the preview block opens the comment detail with this comment's fields
                // and this row's adapter position.
                holder.lyLikeBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentNavigator.openCommentDetail((Activity) view.getContext(), data.getCommentId(), data.getUser().getAvatarUrl(), data.getUser().getNickName(), data.getContent(), data.getUser().getUserId(), data.isIsLike(), data.getLikeCount(), data.getUser().getGender(), data.getCreated_at(), data.getTrendsId(), holder.getAdapterPosition(),data.getUser().getBirthdayUnix());
                    }
                });

                switch (replyCount) {
                    case 1:
                        holder.tvInfo1.setVisibility(View.VISIBLE);
                        holder.tvInfo2.setVisibility(View.GONE);
                        holder.tvInfo3.setVisibility(View.GONE);
                        holder.tvInfo1.setText(buildCommentText(data.getReplyList().get(0), context));
                        break;
                    case 2:
                        holder.tvInfo1.setVisibility(View.VISIBLE);
                        holder.tvInfo2.setVisibility(View.VISIBLE);
                        holder.tvInfo3.setVisibility(View.GONE);

                        holder.tvInfo1.setText(buildCommentText(data.getReplyList().get(0), context));
                        holder.tvInfo2.setText(buildCommentText(data.getReplyList().get(1), context));

                        break;
                    // Reached for three or more previews, and only the first three are shown.
                    default:
                        holder.tvInfo1.setVisibility(View.VISIBLE);
                        holder.tvInfo2.setVisibility(View.VISIBLE);
                        holder.tvInfo3.setVisibility(View.VISIBLE);

                        holder.tvInfo1.setText(buildCommentText(data.getReplyList().get(0), context));
                        holder.tvInfo2.setText(buildCommentText(data.getReplyList().get(1), context));
                        holder.tvInfo3.setText(buildCommentText(data.getReplyList().get(2), context));
                }
            } else {
                holder.lyLikeBg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns "我" when the id matches the logged-in user's id from UserManager, and otherwise the
     * given nickname.
     */
    private static String displayName(long myId, String nickName) {
        return UserManager.getInstance().getUserId() == myId ? "我" : nickName;
    }

    /**
     * Row view for one comment in the nested list. Its fields are filled by
     * CommentsAdapter$CommentInfoViewHolder_ViewBinding when the constructor calls
     * ButterKnife.bind.
     */
    public static class CommentInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user_head)
        ImageView imgUserHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ly_like_bg)
        LinearLayout lyLikeBg;
        @BindView(R.id.tv_info1)
        TextView tvInfo1;
        @BindView(R.id.tv_info2)
        TextView tvInfo2;
        @BindView(R.id.tv_info3)
        TextView tvInfo3;
        @BindView(R.id.tv_max_count)
        TextView tvMaxCount;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;

        public CommentInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
