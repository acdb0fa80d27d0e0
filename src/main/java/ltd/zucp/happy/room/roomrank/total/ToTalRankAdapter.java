/*
 * Feeds a ranking list built on BaseRecyclerAdapter, where each TotalRankModel's holder type picks
 * one of three row layouts: a last-period header with three avatars, a current top-three header,
 * or a plain ranked row. Theme and period are set only in the constructor. They pick a theme
 * color, a first-place label and background images, and are handed to each holder as it is
 * created. Header rows take first place from the model itself and second and third from its
 * top-users array. Plain rows derive their displayed rank from list position, shifted by whether
 * item 0 is a last-period header. Taps on users open a user detail screen through IntentNavigator.
 */
package ltd.zucp.happy.room.roomrank.total;

import android.app.Activity;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.NumberFormat;
import java.util.Locale;

import ltd.zucp.happy.R;
import ltd.zucp.happy.R2;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.TotalRankModel;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.view.WidthLimitFilter;

public class ToTalRankAdapter extends BaseRecyclerAdapter<TotalRankModel, BaseViewHolder<TotalRankModel>> {

    /**
     * 今日榜
     */
    public static final int TOTAL_DAY = 1;

    /**
     * 本周榜
     */
    public static final int TOTAL_WEEK = 2;

    /**
     * 本月榜
     */
    public static final int TOTAL_MONTH = 3;

    /**
     * 只显示 上期前三名
     */
    public static final int HEADER_LAST_HEADER = 3;

    /**
     * 本期 普通条目
     */
    public static final int HEADER_NORMAL = 0;

    /**
     * One of TOTAL_DAY, TOTAL_WEEK or TOTAL_MONTH. It picks themeColor and, in LastHeadViewHolder,
     * which background image set is used.
     */
    private int themeType;

    /**
     * Uses the same value set as themeType. It picks the first-place label in NormalHeadViewHolder
     * and the period banner image in LastHeadViewHolder.
     */
    private int periodType;

    /**
     * The initializer value is overwritten by applyThemeColor() in the constructor. Holders
     * receive whatever value this holds when they are created.
     */
    private int themeColor = Color.parseColor("#E49B08");

    /**
     * Values below 10000, negatives included, come back as plain digits. Larger values are divided
     * by 10000, shown with at most one fraction digit and no grouping, and suffixed with the
     * ten-thousand unit character. For example, 9999 gives "9999", 12345 gives "1.2" plus the
     * unit, and 20000 gives "2" plus the unit, since no fraction digits are forced. The decimal
     * separator follows the default locale.
     */
    private static String formatCount(long originValue) {
        if (originValue < 10000) {
            return String.valueOf(originValue);
        }
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(1);
        numberFormat.setGroupingUsed(false);
        double value = (double) originValue / 10000;
        return String.format(Locale.getDefault(), "%s万", numberFormat.format(value));
    }

    /**
     * applyThemeColor() must run after themeType is stored, because it switches on that field.
     */
    public ToTalRankAdapter(int themeType, int periodType) {
        this.themeType = themeType;
        this.periodType = periodType;
        applyThemeColor();
    }

    /**
     * True only when the list is non-empty and item 0 has holder type HEADER_LAST_HEADER. An empty
     * list returns false without reading any item.
     */
    private boolean hasLastHead() {
        boolean result = false;
        if (items.size() > 0) {
            TotalRankModel model = items.get(0);
            result = model.getHolderType() == HEADER_LAST_HEADER;
        }
        return result;
    }

    /**
     * Any theme value other than TOTAL_WEEK or TOTAL_MONTH gets the same color as TOTAL_DAY.
     */
    private void applyThemeColor() {
        switch (themeType) {
            case TOTAL_MONTH:
                themeColor = Color.parseColor("#9F51F1");
                break;
            case TOTAL_DAY:
                themeColor = Color.parseColor("#E49B08");
                break;
            case TOTAL_WEEK:
                themeColor = Color.parseColor("#FB5F5F");
                break;
            default:
                themeColor = Color.parseColor("#E49B08");
                break;
        }
    }

    /**
     * The model decides its own row type, so each model's holder type must match the layout wanted
     * at its position.
     */
    @Override
    public int getItemViewType(int position) {
        TotalRankModel model = getItem(position);
        return model.getHolderType();
    }

    /**
     * Holder type 0 gives a plain row and 3 a last-period header; any other value falls through to
     * a top-three header. The plain row also receives this adapter so it can work out its rank
     * number.
     */
    @Override
    protected BaseViewHolder<TotalRankModel> createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_NORMAL) {
            return new ToTalRankAdapter.NormalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_totalrank_layout, parent, false), themeColor, this);
        } else if (viewType == HEADER_LAST_HEADER){
            return new ToTalRankAdapter.LastHeadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_totalrank_last_header, parent, false), themeType, periodType);
        } else {
            return new ToTalRankAdapter.NormalHeadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_total_rank_header, parent, false), themeColor, periodType);
        }
    }

    /**
     * All per-row rendering lives in the holders; this passes the model and position through
     * unchanged.
     */
    @Override
    protected void bindItemViewHolder(BaseViewHolder<TotalRankModel> holder, TotalRankModel data, int position) {
        holder.bindData(data, position);
    }

    public static class NormalViewHolder extends BaseViewHolder<TotalRankModel> {


        /**
         * Used only to ask whether the list starts with a last-period header when computing the
         * rank number.
         */
        private ToTalRankAdapter adapter;

        @BindView(R2.id.rank_num_one)
        ImageView rank_num_one;

        @BindView(R2.id.rank_num_two)
        ImageView rank_num_two;

        @BindView(R2.id.rank_num_three)
        ImageView rank_num_three;

        @BindView(R2.id.rank_num_yi)
        ImageView rank_num_yi;

        @BindView(R2.id.rank_num_er)
        ImageView rank_num_er;

        @BindView(R2.id.rank_num_san)
        ImageView rank_num_san;

        @BindView(R2.id.rank_total_user_head_im)
        CircleImageView rankUserHeadIm;

        @BindView(R2.id.user_decoration_im)
        CircleImageView userDecorationIm;

        @BindView(R2.id.rank_total_user_name_tv)
        TextView rankUserNameTv;

        @BindView(R2.id.rank_total_sex_im)
        ImageView rankUserSexIm;

        @BindView(R2.id.rank_total_new_im)
        ImageView rankUserNewIm;

        @BindView(R2.id.liang_user_im)
        ImageView liangUserIm;

        @BindView(R2.id.top_rank_margin_value)
        TextView topRankMarginValue;

        @BindView(R2.id.top_rank_margin)
        TextView topRankMargin;

        @BindView(R2.id.user_id_tv)
        TextView userIdTv;

        public NormalViewHolder(View itemView, int themeColor, ToTalRankAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            // Both listeners read the holder's data field at tap time, not at construction, so a
            // reused holder opens whichever model it holds then. The holder's context must be an
            // Activity for the cast to succeed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentNavigator.openUserDetail((Activity) context, data.getUserId());
                }
            });
            rankUserHeadIm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentNavigator.openUserDetail((Activity) context, data.getUserId());
                }
            });
        }

        @Override
        protected void onBind(TotalRankModel data, int position) {
            // The badge helper gets the rank computed by offsetPosition, not the raw adapter
            // position.
            RankBadgeHelper.setRankIcons(offsetPosition(position), rank_num_one, rank_num_two, rank_num_three, rank_num_yi, rank_num_er, rank_num_san);
            GlideImageEngine.getInstance().loadUrlImage(context, data.getAvatarUrl(), rankUserHeadIm);
            loadDecoration(data);
            rankUserNameTv.setText(data.getNickName());
            // Unknown gender hides the icon. Otherwise the icon is made visible again, which
            // undoes a hide left over from an earlier bind of a reused row.
            if (data.getGender().isUnKnow()) {
                rankUserSexIm.setVisibility(View.GONE);
            } else {
                rankUserSexIm.setVisibility(View.VISIBLE);
                rankUserSexIm.setImageResource(data.getGender().isMen() ? R.drawable.profile_photo_icon_man : R.drawable.profile_photo_icon_lady);
            }
            rankUserNewIm.setVisibility(data.getIsNew() ? View.VISIBLE : View.GONE);
            // The difference goes through formatCount, so values of 10000 and above display in
            // units of ten thousand.
            topRankMarginValue.setText(ToTalRankAdapter.formatCount(data.getDiff()));
            liangUserIm.setVisibility(data.getIsLiang() == 1 ? View.VISIBLE : View.GONE);
            userIdTv.setText(String.format(Locale.getDefault(), "ID:%d", data.getDisplayId()));
        }

        /**
         * Maps adapter position to displayed rank. With item 0 a last-period header, position 2
         * gives 2 + 2 = 4; without it, position 1 gives 1 + 3 = 4. The offset shrinks by one to
         * absorb the extra header row, so plain rows number from 4 either way when the leading
         * rows are headers. A null adapter counts as having no last-period header.
         */
        private int offsetPosition(int position) {
            boolean hasLast = false;
            if (adapter != null) {
                hasLast = adapter.hasLastHead();
            }
            if (hasLast) {
                return position + 2;
            }
            return position + 3;
        }

        /**
         * A load into userDecorationIm is always issued, passing an empty URL when the model has
         * no mall head or its image is empty.
         */
        private void loadDecoration(TotalRankModel data) {
            String decoratorUrl = "";
            if (data.getMallHead() != null && !TextUtils.isEmpty(data.getMallHead().getImg())) {
                decoratorUrl = data.getMallHead().getImg();
            }
            GlideImageEngine.getInstance().loadUrlImage(context, decoratorUrl, userDecorationIm);
        }
    }

    /**
     * Top-three header row: the bound model itself is first place, and its top-users array
     * supplies second place (index 0) and third place (index 1).
     */
    public static class NormalHeadViewHolder extends BaseViewHolder<TotalRankModel> {

        @BindView(R2.id.no2_bg_im)
        CircleImageView no2BgIm;

        @BindView(R2.id.no1_head_im)
        CircleImageView no1HeadIm;

        @BindView(R2.id.no3_bg_im)
        CircleImageView no3BgIm;

        @BindView(R2.id.no2_user_name_tv)
        TextView no2UserNameTv;

        @BindView(R2.id.no1_user_name_tv)
        TextView no1UserNameTv;

        @BindView(R2.id.no3_user_name_tv)
        TextView no3UserNameTv;

        @BindView(R2.id.no3_sex_icon_im)
        ImageView no3SexIconIm;

        @BindView(R2.id.no2_sex_icon_im)
        ImageView no2SexIconIm;

        @BindView(R2.id.no1_sex_icon_im)
        ImageView no1SexIconIm;

        @BindView(R2.id.no2_id_tv)
        TextView no2IdTv;

        @BindView(R2.id.no2_liang_user_im)
        ImageView no2LiangUserIm;

        @BindView(R2.id.no1_id_tv)
        TextView no1IdTv;

        @BindView(R2.id.no1_liang_user_im)
        ImageView no1LiangUserIm;

        @BindView(R2.id.no3_id_tv)
        TextView no3IdTv;

        @BindView(R2.id.no3_liang_user_im)
        ImageView no3LiangUserIm;

        @BindView(R2.id.no2_margin_value_tv)
        TextView no2MarginValueTv;

        @BindView(R2.id.no3_margin_value_tv)
        TextView no3MarginValueTv;

        @BindView(R2.id.no2_margin_value_tv_2)
        TextView no2MarginValueTv2;

        @BindView(R2.id.no3_margin_value_tv_2)
        TextView no3MarginValueTv2;

        @BindView(R2.id.no1_margin_value_tv)
        TextView no1MarginValueTv;

        @BindView(R2.id.rank_margin_value_tv_2)
        ImageView rank_margin_value_tv_2;

        @BindView(R2.id.rank_margin_value_tv_3)
        ImageView rank_margin_value_tv_3;

        /**
         * The first-place label depends only on periodType, so it is set once here rather than on
         * every bind. TOTAL_DAY and any unrecognized period share the daily label.
         */
        public NormalHeadViewHolder(View itemView, int themeColor, int periodType) {
            super(itemView);

            switch (periodType) {
                case TOTAL_WEEK:
                    no1MarginValueTv.setText("本周榜首");
                    break;
                case TOTAL_MONTH:
                    no1MarginValueTv.setText("本月榜首");
                    break;
                case TOTAL_DAY:
                default:
                    no1MarginValueTv.setText("今日榜首");
                    break;
            }
        }

        @Override
        protected void onBind(TotalRankModel data, int position) {
            GlideImageEngine.getInstance().loadUrlImage(context, data.getAvatarUrl(), no1HeadIm);
            no1UserNameTv.setText(data.getNickName());
            no1IdTv.setText(String.format(Locale.getDefault(), "ID:%d", data.getDisplayId()));
            if (data.getGender().isUnKnow()) {
                no1SexIconIm.setVisibility(View.GONE);
            } else {
                no1SexIconIm.setVisibility(View.VISIBLE);
                no1SexIconIm.setImageResource(data.getGender().isMen() ? R.drawable.profile_photo_icon_man : R.drawable.profile_photo_icon_lady);
            }
            no1LiangUserIm.setVisibility(data.getIsLiang() == 1 ? View.VISIBLE : View.GONE);
            // Slots fill in order: third place is filled only when second place exists. Each
            // missing or null entry falls back to the placeholder filler.
            TotalRankModel[] topUsers = data.getTopUsers();
            if (topUsers != null && topUsers.length > 0 && topUsers[0] != null) {
                GlideImageEngine.getInstance().loadUrlImage(context, topUsers[0].getAvatarUrl(), no2BgIm);
                no2UserNameTv.setText(topUsers[0].getNickName());
                no2IdTv.setText(String.format(Locale.getDefault(), "ID:%d", topUsers[0].getDisplayId()));
                // Visibilities are set explicitly here to undo what fillNo2Empty hid on an earlier
                // bind of this reused holder; the third-place branch does the same.
                rank_margin_value_tv_2.setVisibility(View.VISIBLE);
                if (topUsers[0].getGender().isUnKnow()) {
                    no2SexIconIm.setVisibility(View.GONE);
                } else {
                    no2SexIconIm.setVisibility(View.VISIBLE);
                    no2SexIconIm.setImageResource(topUsers[0].getGender().isMen() ? R.drawable.profile_photo_icon_man : R.drawable.profile_photo_icon_lady);
                }
                no2MarginValueTv.setVisibility(View.VISIBLE);
                no2MarginValueTv2.setText(ToTalRankAdapter.formatCount(topUsers[0].getDiff()));
                no2LiangUserIm.setVisibility(topUsers[0].getIsLiang() == 1 ? View.VISIBLE : View.GONE);
                if (topUsers.length > 1 && topUsers[1] != null) {
                    GlideImageEngine.getInstance().loadUrlImage(context, topUsers[1].getAvatarUrl(), no3BgIm);
                    no3UserNameTv.setText(topUsers[1].getNickName());
                    rank_margin_value_tv_3.setVisibility(View.VISIBLE);
                    no3IdTv.setText(String.format(Locale.getDefault(), "ID:%d", topUsers[1].getDisplayId()));
                    if (topUsers[1].getGender().isUnKnow()) {
                        no3SexIconIm.setVisibility(View.GONE);
                    } else {
                        no3SexIconIm.setVisibility(View.VISIBLE);
                        no3SexIconIm.setImageResource(topUsers[1].getGender().isMen() ? R.drawable.profile_photo_icon_man : R.drawable.profile_photo_icon_lady);
                    }
                    no3MarginValueTv.setVisibility(View.VISIBLE);
                    no3MarginValueTv2.setText(ToTalRankAdapter.formatCount(topUsers[1].getDiff()));
                    no3LiangUserIm.setVisibility(topUsers[1].getIsLiang() == 1 ? View.VISIBLE : View.GONE);
                } else {
                    fillNo3Empty();
                }
            } else {
                // No usable top users, so both lower slots show the placeholder.
                fillNo2Empty();
                fillNo3Empty();
            }
        }

        /**
         * Resets every view the filled second-place branch sets. It replaces the name with
         * placeholder text, clears the ID and score text, and hides the icons and score labels.
         */
        private void fillNo2Empty() {
            GlideImageEngine.getInstance().loadImage(context, "", no2BgIm);
            no2UserNameTv.setText("虚位以待");
            no2SexIconIm.setVisibility(View.GONE);
            no2IdTv.setText("");
            no2MarginValueTv2.setText("");
            rank_margin_value_tv_2.setVisibility(View.GONE);
            no2MarginValueTv.setVisibility(View.GONE);
            no2LiangUserIm.setVisibility(View.GONE);
        }

        /**
         * Same reset as fillNo2Empty, applied to the third-place views.
         */
        private void fillNo3Empty() {
            GlideImageEngine.getInstance().loadImage(context, "", no3BgIm);
            no3UserNameTv.setText("虚位以待");
            no3IdTv.setText("");
            no3SexIconIm.setVisibility(View.GONE);
            no3MarginValueTv2.setText("");
            rank_margin_value_tv_3.setVisibility(View.GONE);
            no3MarginValueTv.setVisibility(View.GONE);
            no3LiangUserIm.setVisibility(View.GONE);
        }

        /**
         * no1_bg_im opens the bound model's own user. The other two repeat onBind's null and
         * length checks, so a tap on a placeholder slot does nothing.
         */
        @OnClick({R2.id.no1_bg_im, R2.id.no2_bg_im, R2.id.no3_bg_im})
        public void onViewClicked(View view) {
            int id = view.getId();
            if (id == R.id.no1_bg_im) {
                IntentNavigator.openUserDetail((Activity) context, data.getUserId());
            } else if (id == R.id.no2_bg_im) {
                TotalRankModel[] topUsers = data.getTopUsers();
                if (topUsers != null && topUsers.length > 0 && topUsers[0] != null) {
                    IntentNavigator.openUserDetail((Activity) context, topUsers[0].getUserId());
                }
            } else if (id == R.id.no3_bg_im) {
                TotalRankModel[] topUsers = data.getTopUsers();
                if (topUsers != null && topUsers.length > 1 && topUsers[1] != null) {
                    IntentNavigator.openUserDetail((Activity) context, topUsers[1].getUserId());
                }
            }
        }
    }

    /**
     * Last-period header: three avatars and names over a background picked by theme. First place
     * comes from the model and the other two from its top-users array.
     */
    public static class LastHeadViewHolder extends BaseViewHolder<TotalRankModel> {

        @BindView(R2.id.slot_3_bg_iv)
        ImageView bgView;

        @BindView(R2.id.no1_head_im)
        CircleImageView no1HeadIm;

        @BindView(R2.id.no1_name_tv)
        TextView no1NameTv;

        @BindView(R2.id.no2_head_im)
        CircleImageView no2HeadIm;

        @BindView(R2.id.no2_name_tv)
        TextView no2NameTv;

        @BindView(R2.id.no3_head_im)
        CircleImageView no3HeadIm;

        @BindView(R2.id.no3_name_tv)
        TextView no3NameTv;

        @BindView(R2.id.rank_room_last_bg_yesterday)
        ImageView rank_room_last_bg_yesterday;

        public LastHeadViewHolder(View itemView, int themeType, int periodType) {
            super(itemView);
            // Compares against the literal 1, the value of TOTAL_DAY. Any other theme uses the
            // images with _red and _r suffixes, and any other period uses the second banner image.
            if (themeType == 1) {
                bgView.setImageResource(R.drawable.rank_room_last_bg_live);
                if (periodType == 1) {
                    rank_room_last_bg_yesterday.setImageResource(R.drawable.rank_room_last_bg_yesterday);
                } else {
                    rank_room_last_bg_yesterday.setImageResource(R.drawable.rank_room_last_bg_yesterday2);
                }
            } else {
                bgView.setImageResource(R.drawable.rank_room_last_bg_live_red);
                if (periodType == 1) {
                    rank_room_last_bg_yesterday.setImageResource(R.drawable.rank_room_last_bg_yesterday_r);
                } else {
                    rank_room_last_bg_yesterday.setImageResource(R.drawable.rank_room_last_bg_yesterday2_r);
                }
            }

            // One filter instance is shared by the three name views. TextView applies it to text
            // passed to setText, so nicknames set in onBind go through WidthLimitFilter with
            // argument 8.
            InputFilter lengthLimitFilter = new WidthLimitFilter( 8);
            no1NameTv.setFilters(new InputFilter[] { lengthLimitFilter });
            no2NameTv.setFilters(new InputFilter[] { lengthLimitFilter });
            no3NameTv.setFilters(new InputFilter[] { lengthLimitFilter });
        }

        @Override
        protected void onBind(TotalRankModel data, int position) {
            GlideImageEngine.getInstance().loadGridImage(context, data.getAvatarUrl(), no1HeadIm);
            no1NameTv.setText(data.getNickName());
            TotalRankModel[] topUsers = data.getTopUsers();
            // Empty slots are hidden with INVISIBLE, which keeps their space in the layout. The
            // filled branches set VISIBLE again for reused holders.
            if (topUsers != null && topUsers.length > 0 && topUsers[0] != null) {
                no2HeadIm.setVisibility(View.VISIBLE);
                no2NameTv.setVisibility(View.VISIBLE);
                GlideImageEngine.getInstance().loadGridImage(context, topUsers[0].getAvatarUrl(), no2HeadIm);
                no2NameTv.setText(topUsers[0].getNickName());
                if (topUsers.length > 1 && topUsers[1] != null) {
                    no3HeadIm.setVisibility(View.VISIBLE);
                    no3NameTv.setVisibility(View.VISIBLE);
                    GlideImageEngine.getInstance().loadGridImage(context, topUsers[1].getAvatarUrl(), no3HeadIm);
                    no3NameTv.setText(topUsers[1].getNickName());
                } else {
                    hideNo3Slot();
                }
            } else {
                hideNo2Slot();
                hideNo3Slot();
            }
        }

        private void hideNo2Slot() {
            no2HeadIm.setVisibility(View.INVISIBLE);
            no2NameTv.setVisibility(View.INVISIBLE);
        }

        private void hideNo3Slot() {
            no3HeadIm.setVisibility(View.INVISIBLE);
            no3NameTv.setVisibility(View.INVISIBLE);
        }

        /**
         * Uses the same null and length checks as onBind, so a tap on an unfilled slot is ignored.
         */
        @OnClick({R2.id.no1_head_im, R2.id.no2_head_im, R2.id.no3_head_im})
        public void onViewClicked(View view) {
            int id = view.getId();
            if (id == R.id.no1_head_im) {
                IntentNavigator.openUserDetail((Activity) context, data.getUserId());
            } else if (id == R.id.no2_head_im) {
                TotalRankModel[] topUsers = data.getTopUsers();
                if (topUsers != null && topUsers.length > 0 && topUsers[0] != null) {
                    IntentNavigator.openUserDetail((Activity) context, topUsers[0].getUserId());
                }
            } else if (id == R.id.no3_head_im) {
                TotalRankModel[] topUsers = data.getTopUsers();
                if (topUsers != null && topUsers.length > 1 && topUsers[1] != null) {
                    IntentNavigator.openUserDetail((Activity) context, topUsers[1].getUserId());
                }
            }
        }
    }
}
