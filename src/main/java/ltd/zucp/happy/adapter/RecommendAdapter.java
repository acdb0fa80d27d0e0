/*
 * Shows a list of Moment items as cards built from the adapter_recommend layout. Each card is
 * sized by the moment's ratio, and Glide loads its cover and the author's avatar. The base adapter
 * hands each item to bindItemViewHolder, which passes it on to the holder's onBind, where texts,
 * visibility and the like button are set. Tapping a row opens the moment's detail page. Tapping an
 * unliked moment's like group calls sendLike, and a successful reply updates that Moment in place
 * and redraws the list.
 */
package ltd.zucp.happy.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import ltd.zucp.happy.log.HappyLog;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.Moment;
import ltd.zucp.happy.data.request.LikeRequest;
import ltd.zucp.happy.data.response.ApiResponse;
import ltd.zucp.happy.data.response.LikeResponse;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.ResponseCallback;
import ltd.zucp.happy.utils.MomentRouter;

public class RecommendAdapter extends BaseRecyclerAdapter<Moment, RecommendAdapter.ViewHolder> {

    /**
     * Serves as the Glide lifecycle owner, as the context for inflating rows and as the source for
     * opening detail pages, so it must be attached when rows are created.
     */
    private Fragment fragment;

    public RecommendAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(fragment, View.inflate(fragment.getContext(), R.layout.adapter_recommend, null));
    }

    @Override
    protected void bindItemViewHolder(ViewHolder holder, Moment momentsBean, int position) {
        holder.bindData(momentsBean, position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class ViewHolder extends BaseViewHolder<Moment> {

        ImageView mImageView;

        TextView mContextView;

        CircleImageView mPhotoView;

        TextView mLikeNum;

        ImageView mLikeIcon;

        LinearLayout mLikeGroup;

        TextView mNameView;

        TextView mRoomTag;

        CardView cardView;

        Fragment fragment;

        public ViewHolder(Fragment fragment, View itemView) {
            super(itemView);
            this.fragment = fragment;
            ButterKnife.bind(this, itemView);
        }

        /**
         * The cast needs ConstraintLayout params, so the view must sit inside a ConstraintLayout
         * or it throws.
         */
        public void setDimensionRatio(View view, String dimension) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            if (lp != null) {
                lp.dimensionRatio = dimension;
                view.setLayoutParams(lp);
            }
        }

        @Override
        protected void onBind(final Moment moment, final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MomentRouter.openMomentDetail(fragment, moment.getTrendsId());
                }
            });
            // The "h," prefix makes the height follow the width. A ratio of "3:4" gives "h,3:4",
            // and a null or empty ratio falls back to a square card, "h,1:1".
            String dimension = "h,";
            if (TextUtils.isEmpty(moment.getRatio())) {
                dimension = dimension + "1:1";
            } else {
                dimension = dimension + moment.getRatio();
            }
            setDimensionRatio(cardView, dimension);
            Glide.with(fragment).load(moment.getResourceCover())
                    .into(mImageView);
            Glide.with(fragment).load(moment.getUser().getAvatarUrl()).into(mPhotoView);
            if (TextUtils.isEmpty(moment.getContent())) {
                mContextView.setVisibility(View.GONE);
            } else {
                mContextView.setVisibility(View.VISIBLE);
                mContextView.setText(moment.getContent());
            }
            // Only the first topic is shown, wrapped in hashes, so topics ["music", "game"] give
            // "#music#".
            if (moment.getTopicName() == null || moment.getTopicName().size() == 0) {
                mRoomTag.setVisibility(View.GONE);
            } else {
                mRoomTag.setVisibility(View.VISIBLE);
                mRoomTag.setText("#" + moment.getTopicName().get(0) + "#");
            }
            mNameView.setText(moment.getUser().getNickName());
            // A liked moment gets the red style and no click handler, so tapping its like group
            // does nothing. An unliked one gets the grey style and a handler that sends a like.
            if (moment.isLike()) {
                mLikeGroup.setBackgroundResource(R.drawable.shape_f65b52_8dp);
                mLikeIcon.setImageResource(R.drawable.icon_red_like);
                mLikeNum.setTextColor(0xFFF65B52);
                mLikeGroup.setOnClickListener(null);
            } else {
                mLikeIcon.setImageResource(R.drawable.icon_gary_unlike);
                mLikeGroup.setBackgroundResource(R.drawable.shape_f5f5f5_8dp);
                mLikeNum.setTextColor(0xFF8A8A8A);
                mLikeGroup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendLike(1, position, moment);
                    }
                });
            }
            mLikeNum.setText(String.valueOf(moment.getLikeCount()));
        }
    }

    /**
     * Sends isLike and the moment's trendsId to addLike asynchronously. The row changes only when
     * the server reports success: the Moment then takes the new flag and the server's like count,
     * and notifyDataSetChanged rebinds all rows. A failed call or an unsuccessful reply is only
     * logged, and the row keeps its old state.
     */
    private void sendLike(int isLike, final int position, final Moment moment) {
        LikeRequest likeRequest = new LikeRequest();
        likeRequest.setIsLike(isLike);
        likeRequest.setTrendsId(moment.getTrendsId());
        ApiClient.getService().addLike(likeRequest).enqueue(new ResponseCallback<ApiResponse<LikeResponse>>() {
            @Override
            public void onFailure(Throwable throwable) {
                HappyLog.logErrorTag("addLike", "addLike failed:" + throwable.getMessage());
            }

            @Override
            public void onSuccess(ApiResponse<LikeResponse> response) {
                if (response.isSuccess()) {
                    moment.setIslike(isLike);
                    moment.setLikeCount(response.getData().getLikeCount());
                    notifyDataSetChanged();
                } else {
                    HappyLog.logErrorTag("addLike", "addLike failed:" + response.getMsg());
                }
            }
        });
    }
}
