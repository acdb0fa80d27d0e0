/*
 * Shows a leaderboard of TotalRankModel users whose score line depends on rankType, which the
 * constructor takes and passes on to every holder. onBind fills each row from the model: avatar
 * and mall head frame, role tag, score line, top-three badges and avatar borders, gender, new-user
 * badge and a nested horizontal list of current medals. onViewAttachedToWindow restarts an SVGA
 * mall head when a row comes back on screen with its animation stopped.
 */
package ltd.zucp.happy.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.chatroom.ChatRoomMsgAdapter;
import ltd.zucp.happy.data.TotalRankModel;
import ltd.zucp.happy.mine.achievement.AchievementItemDataModel;
import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.SvgaUtils;
import ltd.zucp.happy.utils.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;

public class RankBaseAdapter extends BaseRecyclerAdapter<TotalRankModel, RankBaseAdapter.RankHolder> {

    /**
     * Used to inflate rows; holders use their own context from BaseViewHolder, as RankHolder is a
     * static class.
     */
    private Context context;
    /**
     * Selects each holder's score line: 0 guard seats, 1 contribution, 2 charm; any other value
     * leaves the line empty.
     */
    private int rankType;

    public RankBaseAdapter(Context context, int rankType) {
        this.context = context;
        this.rankType = rankType;
    }

    @Override
    protected RankHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than parent's, and hands rankType to the
        // holder for formatting the score line.
        return new RankHolder(LayoutInflater.from(context).inflate(R.layout.item_rank_base_022d, parent, false), rankType);
    }

    @Override
    protected void bindItemViewHolder(RankHolder holder, TotalRankModel totalRankModel, int position) {
        holder.bindData(totalRankModel, position);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RankHolder holder) {
        super.onViewAttachedToWindow(holder);
        // getAdapterPosition gives -1 (RecyclerView.NO_POSITION) when the holder has no valid
        // position, such as during a pending update; the check skips such holders.
        int position=holder.getAdapterPosition();
        if(position>-1){
            TotalRankModel totalRankModel=getItem(position);
            // Restarts the SVGA frame on reattach when imgMall.isAnimating() is false. This suffix test
            // ignores case, unlike the ".png" test in bindData.
            if (!holder.imgMall.isAnimating() && totalRankModel.getMallHead() != null
                    && !TextUtils.isEmpty(totalRankModel.getMallHead().getImg()) && totalRankModel.getMallHead().getImg().toLowerCase().endsWith("svga")) {
                // Replays the frame from the same URL with empty text and the same other arguments
                // as the SVGA call in onBind.
                SvgaUtils.playWithText(holder.imgMall.getContext(),
                        totalRankModel.getMallHead().getImg(), holder.imgMall, "",
                        null, 0, 0f, null);


            }
        }
    }

    public static class RankHolder extends BaseViewHolder<TotalRankModel> {
        @BindView(R.id.image_view)
        CircleImageView imageView;

        @BindView(R.id.img_mall)
        SVGAImageView imgMall;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.ly_icon)
        RecyclerView lyIcon;

        @BindView(R.id.tv_gift_count)
        TextView tvGiftCount;

        @BindView(R.id.tv_tag_name)
        TextView tvTagName;

        @BindView(R.id.tv_number)
        TextView tvNumber;

        @BindView(R.id.img_sex)
        ImageView imgSex;

        @BindView(R.id.img_new_user)
        ImageView imgNewUser;

        @BindView(R.id.img_gold_icon)
        ImageView imgGoldIcon;

        @BindView(R.id.img_silver_icon)
        ImageView imgSilverIcon;

        @BindView(R.id.img_bronze_icon)
        ImageView imgBronzeIcon;

        /**
         * Copied from the adapter when the holder is created, so every row of one adapter formats
         * its score the same way.
         */
        private int rankType;

        public RankHolder(@NonNull View itemView, int rankType) {
            super(itemView);
            this.rankType = rankType;
            // Set once per holder; it reads data at click time rather than capturing a model here.
            // The cast to Activity throws ClassCastException if context is not an Activity.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentNavigator.openUserDetail((Activity) context, data.getUserId());
                }
            });
        }

        @Override
        @SuppressLint("ResourceAsColor")
        protected void onBind(final TotalRankModel totalRankModel, int position) {
            GlideImageEngine.getInstance().loadUrlImage(context, totalRankModel.getAvatarUrl(), imageView);
            // A mall head URL ending in ".png" (case-sensitive) loads as a still image; any other
            // non-empty URL is played as SVGA.
            if (totalRankModel.getMallHead() != null && !TextUtils.isEmpty(totalRankModel.getMallHead().getImg())) {
                if (totalRankModel.getMallHead().getImg().endsWith(".png")) {
                    GlideImageEngine.getInstance().loadImage(context, totalRankModel.getMallHead().getImg(), imgMall);
                } else {
                    SvgaUtils.playWithText(context, totalRankModel.getMallHead().getImg(), imgMall, "",
                            null, 0, 0f, null);
                }
            }else{
                // No mall head: stop any animation left over from a recycled row and clear its
                // frame, so the previous user's frame does not show.
                if (imgMall.isAnimating()) {
                    imgMall.stopAnimation();
                }

                imgMall.setImageDrawable(null);
            }
            tvName.setText(totalRankModel.getNickName());
            // role tag background
            switch (totalRankModel.getRole().getRole()) {
                case 0:
                    tvTagName.setVisibility(View.GONE);
                    break;
                case 1:
                    tvTagName.setVisibility(View.VISIBLE);
                    tvTagName.setText("");
                    tvTagName.setBackgroundResource(R.drawable.tv_tag_name_060f);
                    break;
                case 2:
                    tvTagName.setVisibility(View.VISIBLE);
                    tvTagName.setText("");
                    tvTagName.setBackgroundResource(R.drawable.tv_tag_name_060d);
                    break;
                case 3:
                    tvTagName.setVisibility(View.VISIBLE);
                    tvTagName.setText("");
                    tvTagName.setBackgroundResource(R.drawable.tv_tag_name_060e);
                    break;
                case 4:
                    tvTagName.setVisibility(View.GONE);
                    break;
            }
            String giftCount = "";
            switch (rankType) {
                case 0:
                    //守护
                    if (totalRankModel.getGuardBeans() != null && totalRankModel.getGuardBeans().size() > 0) {
                        TotalRankModel.GuardBean topGuardBean = totalRankModel.getGuardBeans().get(0);
                        String guardName = "";
                        if (topGuardBean.getGuardType() == 3) {
                            guardName = "黄金守护位：";
                        } else if (topGuardBean.getGuardType() == 2) {
                            guardName = "白银守护位：";
                        } else {
                            guardName = "青铜守护位：";
                        }
                        giftCount = guardName + DateUtils.formatDate(topGuardBean.getExpireTmp());
                        // All three icons are hidden first, then each bean shows the icon for its
                        // type, so beans of types 3 and 1 show gold and bronze; types other than 1
                        // to 3 show nothing.
                        imgBronzeIcon.setVisibility(View.GONE);
                        imgSilverIcon.setVisibility(View.GONE);
                        imgGoldIcon.setVisibility(View.GONE);
                        for (TotalRankModel.GuardBean guardBean : totalRankModel.getGuardBeans()) {
                            switch (guardBean.getGuardType()) {
                                case 3:
                                    imgGoldIcon.setVisibility(View.VISIBLE);
                                    break;
                                case 2:
                                    imgSilverIcon.setVisibility(View.VISIBLE);
                                    break;
                                case 1:
                                    imgBronzeIcon.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                    } else {
                        // No guard beans, or a null list, give the not-opened text and hide all
                        // three icons.
                        giftCount = "未开通守护";
                        imgBronzeIcon.setVisibility(View.GONE);
                        imgSilverIcon.setVisibility(View.GONE);
                        imgGoldIcon.setVisibility(View.GONE);
                    }

                    break;
                case 1:
                    //贡献
                    giftCount = String.format("贡献值：%d", totalRankModel.getScore());
                    break;
                case 2:
                    //魅力
                    giftCount = String.format("魅力值：%d", totalRankModel.getScore());
                    break;
            }
            tvGiftCount.setText(giftCount);

            // Positions 0 to 2 get an empty-text badge background and a border of width 3 in a
            // position-specific colour.
            switch (position) {
                case 0:
                    tvNumber.setText("");
                    tvNumber.setBackgroundResource(R.drawable.tv_number_0847);
                    imageView.setBorderWidth(3);
                    imageView.setBorderColor(Color.parseColor("#F0D625"));
                    break;
                case 1:
                    tvNumber.setText("");
                    tvNumber.setBackgroundResource(R.drawable.tv_number_0849);

                    imageView.setBorderWidth(3);

                    imageView.setBorderColor(Color.parseColor("#D8D8D8"));
                    //二等奖
                    break;
                case 2:
                    tvNumber.setText("");
                    tvNumber.setBackgroundResource(R.drawable.tv_number_084b);
                    //三等奖
                    imageView.setBorderWidth(3);
                    imageView.setBorderColor(Color.parseColor("#EEC17E"));
                    break;
                default:
                    // From position 3 on, the rank is shown as text, e.g. position 3 shows "4";
                    // removing the background and border undoes top-three styling on a recycled
                    // row.
                    tvNumber.setText((position + 1) + "");
                    tvNumber.setBackground(null);
                    imageView.setBorderWidth(0);
                    break;
            }
            // Unknown gender hides the icon; otherwise isMen picks one drawable and any other
            // gender the other.
            if (totalRankModel.getGender().isUnKnow()) {
                imgSex.setVisibility(View.GONE);
            } else {
                if (totalRankModel.getGender().isMen()) {
                    imgSex.setVisibility(View.VISIBLE);
                    imgSex.setImageResource(R.drawable.img_sex_0220);
                } else {
                    imgSex.setVisibility(View.VISIBLE);
                    imgSex.setImageResource(R.drawable.img_sex_0221);
                }
            }
            ViewUtils.setViewVisible(imgNewUser, totalRankModel.getIsNew());

            // Keeps medals with level above 0 and type neither 10 nor 5, that either have no
            // expiry (0 or less) or have not yet expired.
            if (totalRankModel.getMedalList() != null && totalRankModel.getMedalList().size() > 0) {
                List<AchievementItemDataModel> medals = new ArrayList<>();
                for (AchievementItemDataModel item : totalRankModel.getMedalList()) {
                    if (item.getMedalLevel() > 0 && item.getMedalType() != 10 && item.getMedalType() != 5) {
                        // skip medals whose expiry time (seconds) has passed
                        if (item.getExprieTimeUnix() > 0) {
                            // The test is strictly less-than, so a medal whose expiry equals the
                            // current second is still kept.
                            if (item.getExprieTimeUnix() < System.currentTimeMillis() / 1000)
                                continue;
                        }
                        medals.add(item);
                    }
                }
                // When every medal was filtered out the list is hidden, yet it still gets a fresh
                // adapter below, which reports zero items.
                if (medals.size() > 0 ) {
                    ViewUtils.setViewVisible(lyIcon, true);
                } else {
                    ViewUtils.setViewVisible(lyIcon, false);
                }
                // A new layout manager and adapter are built on every bind; the adapter captures
                // this bind's medals list, so a recycled row shows the medals of the user it was
                // last bound to.
                lyIcon.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                lyIcon.setAdapter(new RecyclerView.Adapter<OnLineUserAdapter.MedalViewHolder>() {
                    @Override
                    public OnLineUserAdapter.MedalViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                        return new OnLineUserAdapter.MedalViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rank_base_0216, viewGroup, false));
                    }

                    @Override
                    public int getItemCount() {
                        return medals.size();
                    }

                    @Override
                    public void onBindViewHolder(OnLineUserAdapter.MedalViewHolder medalViewHolder, int position) {
                        // Tapping a medal opens the same profile as tapping the avatar, using the
                        // holder's data at click time.
                        medalViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IntentNavigator.openUserDetail((Activity) context, data.getUserId());
                            }
                        });
                        AchievementItemDataModel item = medals.get(position);
                        if (item.getMedalWidth() > 0 && item.getMedalHeight() > 0) {
                            // The width is scaled as if the height were
                            // ChatRoomMsgAdapter.MEDIUM_PADDING, keeping the medal's aspect ratio;
                            // e.g. a 200×100 medal gets 2 × MEDIUM_PADDING. Multiplying before
                            // dividing limits the integer truncation. Without a size the width
                            // falls back to 132.
                            medalViewHolder.icon.getLayoutParams().width = item.getMedalWidth() * ChatRoomMsgAdapter.MEDIUM_PADDING / item.getMedalHeight();
                        } else {
                            medalViewHolder.icon.getLayoutParams().width = 44 * 3;
                        }
                        GlideImageEngine.getInstance().loadUrlImage(context, medals.get(position).getDisplayImg(), medalViewHolder.icon);
                    }
                });
            } else {

                // No medal list: hide it and drop its adapter, so a recycled row does not keep an
                // earlier user's medals.
                ViewUtils.setViewVisible(lyIcon, false);
                lyIcon.setAdapter(null);

            }

        }
    }
}
