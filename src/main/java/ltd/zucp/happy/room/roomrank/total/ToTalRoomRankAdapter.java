/*
 * Drives a RecyclerView list of room rankings in which each RoomRankModel chooses its own row
 * layout through getHolderType. A value of 0 gives an ordinary ranked row, 3 gives a header with
 * three tappable rooms and a background chosen by rankType, and any other value gives a top-three
 * header with room ids, badges and difference counts. createItemViewHolder inflates the matching
 * layout and hands rankType to the header holders, or the adapter itself to the ordinary row,
 * which calls hasLastHeader to turn its list position into a rank. A header item is itself room
 * one and carries rooms two and three in slots 0 and 1 of getTopRooms. Tapping a cover or an
 * ordinary row calls ChatRoomManager.enterRoom with that room's rid.
 */
package ltd.zucp.happy.room.roomrank.total;

import android.app.Activity;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.text.NumberFormat;
import java.util.Locale;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.RoomRankModel;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.utils.GlideImageEngine;
import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.view.WidthLimitFilter;

public class ToTalRoomRankAdapter extends BaseRecyclerAdapter<RoomRankModel, BaseViewHolder<RoomRankModel>> {
    /**
     * Fixed in the constructor and read only when a header holder is created, so every header
     * holder from this adapter gets the same background or first-place label.
     */
    private int rankType;

    public ToTalRoomRankAdapter(int rankType) {
        this.rankType = rankType;
    }

    // Values from 10000 on are shown in units of 万 with at most one decimal.
    private static String formatCount(long value) {
        // Below 10000, including zero and negative values, the number is printed as is, so 9999
        // gives "9999". From 10000 up, 123456 becomes 12.3456, which NumberFormat rounds to
        // "12.3万", and 150000 gives "15万" because no trailing zero is forced.
        if (value < 10000) {
            return String.valueOf(value);
        }
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(1);
        // With grouping off, a large value such as 12345678900 prints as "1234567.9万" with no
        // separators; the decimal mark still follows the default locale used by getNumberInstance.
        numberFormat.setGroupingUsed(false);
        return String.format(Locale.getDefault(), "%s万", numberFormat.format(value / 10000d));
    }

    /**
     * Only the first item is checked, and an empty list returns false before items.get(0) is
     * reached.
     */
    private boolean hasLastHeader() {
        return items.size() > 0 && items.get(0).getHolderType() == 3;
    }

    @Override
    public int getItemViewType(int position) {
        // The model decides its own row type. In createItemViewHolder, any value other than 0 or 3
        // ends up as a NormalHeadViewHolder.
        return getItem(position).getHolderType();
    }

    @Override
    protected BaseViewHolder<RoomRankModel> createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Ordinary rows receive the adapter rather than rankType because their rank number
            // depends on whether the list begins with a type-3 header.
            return new NormalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_to_tal_room_rank_036a, parent, false), this);
        } else if (viewType == 3) {
            return new LastHeadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_to_tal_room_rank_036b, parent, false), rankType);
        }
        return new NormalHeadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_to_tal_room_rank_036c, parent, false), rankType);
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder<RoomRankModel> holder, RoomRankModel item, int position) {
        // All per-row work goes to the holder's bindData together with the position, which
        // NormalViewHolder's onBind needs to derive its rank.
        holder.bindData(item, position);
    }

    public static class LastHeadViewHolder extends BaseViewHolder<RoomRankModel> {
        @BindView(R.id.bgView)
        ImageView bgView;
        @BindView(R.id.rank_room_last_bg_yesterday)
        ImageView rank_room_last_bg_yesterday;
        @BindView(R.id.no1_head_im)
        CircleImageView no1HeadIm;
        @BindView(R.id.no1_name_tv)
        TextView no1NameTv;
        @BindView(R.id.no2_head_im)
        CircleImageView no2HeadIm;
        @BindView(R.id.no2_name_tv)
        TextView no2NameTv;
        @BindView(R.id.no3_head_im)
        CircleImageView no3HeadIm;
        @BindView(R.id.no3_name_tv)
        TextView no3NameTv;

        public LastHeadViewHolder(View itemView, int rankType) {
            super(itemView);
            // One filter instance is shared by all three name views.
            WidthLimitFilter widthLimitFilter = new WidthLimitFilter(8);
            no1NameTv.setFilters(new InputFilter[]{widthLimitFilter});
            no2NameTv.setFilters(new InputFilter[]{widthLimitFilter});
            no3NameTv.setFilters(new InputFilter[]{widthLimitFilter});
            // rankType 1 selects one background drawable and any other value selects the other;
            // this is set once per holder, not on each bind.
            if (rankType == 1) {
                rank_room_last_bg_yesterday.setImageResource(R.drawable.rank_room_last_bg_yesterday_0738);
            }else{
                rank_room_last_bg_yesterday.setImageResource(R.drawable.rank_room_last_bg_yesterday_0736);
            }
            // The listener reads the holder's data field when tapped, not when it is created, so
            // it follows whichever item was bound last. The cast requires context to be an
            // Activity.
            no1HeadIm.setOnClickListener(v -> ChatRoomManager.enterRoom((Activity) context, data.getRid()));
            // These taps repeat onBind's null and length checks on topRooms, so a missing top room
            // makes the tap do nothing instead of failing.
            no2HeadIm.setOnClickListener(v -> {
                RoomRankModel[] topRooms = data.getTopRooms();
                if (topRooms != null && topRooms.length > 0 && topRooms[0] != null) {
                    ChatRoomManager.enterRoom((Activity) context, topRooms[0].getRid());
                }
            });
            no3HeadIm.setOnClickListener(v -> {
                RoomRankModel[] topRooms = data.getTopRooms();
                if (topRooms != null && topRooms.length > 1 && topRooms[1] != null) {
                    ChatRoomManager.enterRoom((Activity) context, topRooms[1].getRid());
                }
            });
        }

        private void hideSecond() {
            // INVISIBLE rather than GONE keeps the slot's space in the layout, so the remaining
            // slots stay where they are.
            no2HeadIm.setVisibility(View.INVISIBLE);
            no2NameTv.setVisibility(View.INVISIBLE);
        }

        private void hideThird() {
            no3HeadIm.setVisibility(View.INVISIBLE);
            no3NameTv.setVisibility(View.INVISIBLE);
        }

        @Override
        protected void onBind(RoomRankModel data, int position) {
            GlideImageEngine.getInstance().loadGridImage(context, data.getRoomCover(), no1HeadIm);
            no1NameTv.setText(data.getRoomTitle());
            RoomRankModel[] topRooms = data.getTopRooms();
            // Slot three is filled only when slot two is, so an array such as {null, room} leaves
            // both hidden.
            if (topRooms != null && topRooms.length > 0 && topRooms[0] != null) {
                // Visibility is set back to VISIBLE on every filled bind because a recycled holder
                // may still have these slots hidden from an earlier item.
                no2HeadIm.setVisibility(View.VISIBLE);
                no2NameTv.setVisibility(View.VISIBLE);
                GlideImageEngine.getInstance().loadGridImage(context, topRooms[0].getRoomCover(), no2HeadIm);
                no2NameTv.setText(topRooms[0].getRoomTitle());
                if (topRooms.length > 1 && topRooms[1] != null) {
                    no3HeadIm.setVisibility(View.VISIBLE);
                    no3NameTv.setVisibility(View.VISIBLE);
                    GlideImageEngine.getInstance().loadGridImage(context, topRooms[1].getRoomCover(), no3HeadIm);
                    no3NameTv.setText(topRooms[1].getRoomTitle());
                } else {
                    hideThird();
                }
            } else {
                hideSecond();
                hideThird();
            }
        }
    }

    public static class NormalHeadViewHolder extends BaseViewHolder<RoomRankModel> {

        @BindView(R.id.no2_bg_im)
        CircleImageView no2BgIm;
        @BindView(R.id.no1_head_im)
        CircleImageView no1HeadIm;
        @BindView(R.id.no3_bg_im)
        CircleImageView no3BgIm;
        @BindView(R.id.no2_user_name_tv)
        TextView no2UserNameTv;
        @BindView(R.id.no1_user_name_tv)
        TextView no1UserNameTv;
        @BindView(R.id.no3_user_name_tv)
        TextView no3UserNameTv;
        @BindView(R.id.no2_id_tv)
        TextView no2IdTv;
        @BindView(R.id.no2_liang_user_im)
        ImageView no2LiangUserIm;
        @BindView(R.id.no1_id_tv)
        TextView no1IdTv;
        @BindView(R.id.no1_liang_user_im)
        ImageView no1LiangUserIm;
        @BindView(R.id.no3_id_tv)
        TextView no3IdTv;
        @BindView(R.id.no3_liang_user_im)
        ImageView no3LiangUserIm;
        @BindView(R.id.rank_margin_value_tv_2)
        ImageView rank_margin_value_tv_2;
        @BindView(R.id.rank_margin_value_tv_3)
        ImageView rank_margin_value_tv_3;
        @BindView(R.id.no2_margin_value_tv)
        TextView no2MarginValueTv;
        @BindView(R.id.no3_margin_value_tv)
        TextView no3MarginValueTv;
        @BindView(R.id.no2_margin_value_tv2)
        TextView no2MarginValueTv2;
        @BindView(R.id.no3_margin_value_tv2)
        TextView no3MarginValueTv2;
        @BindView(R.id.no1_margin_value_tv)
        TextView no1MarginValueTv;

        public NormalHeadViewHolder(View itemView, int rankType) {
            super(itemView);
            // Taps on slots two and three go through the *_BgIm covers, and the same checks as in
            // onBind make a tap on an empty slot do nothing.
            no1HeadIm.setOnClickListener(v -> ChatRoomManager.enterRoom((Activity) context, data.getRid()));
            no2BgIm.setOnClickListener(v -> {
                RoomRankModel[] topRooms = data.getTopRooms();
                if (topRooms != null && topRooms.length > 0 && topRooms[0] != null) {
                    ChatRoomManager.enterRoom((Activity) context, topRooms[0].getRid());
                }
            });
            no3BgIm.setOnClickListener(v -> {
                RoomRankModel[] topRooms = data.getTopRooms();
                if (topRooms != null && topRooms.length > 1 && topRooms[1] != null) {
                    ChatRoomManager.enterRoom((Activity) context, topRooms[1].getRid());
                }
            });

            // The first-place label depends on rankType: 2 and 3 each have their own text, and any
            // other value, including 1, uses the default text. onBind never changes it.
            switch (rankType){
                case 2:
                    no1MarginValueTv.setText("本周榜首");
                    break;
                case 3:
                    no1MarginValueTv.setText("本月榜首");
                    break;
                default:
                    no1MarginValueTv.setText("今日榜首");
                    break;
            }
        }

        /**
         * Resets slot two when there is no room for it. The name gets a placeholder text, the id
         * and difference texts are cleared, and the difference views and badge are set to GONE, so
         * nothing from a recycled item is left behind.
         */
        private void bindEmptySecond() {
            GlideImageEngine.getInstance().loadImage(context, "", no2BgIm);
            no2UserNameTv.setText("虚位以待");
            no2IdTv.setText("");
            no2MarginValueTv2.setText("");
            rank_margin_value_tv_2.setVisibility(View.GONE);
            no2MarginValueTv.setVisibility(View.GONE);
            no2LiangUserIm.setVisibility(View.GONE);
        }

        /**
         * Same reset for slot three; unlike LastHeadViewHolder, the views are set to GONE here
         * rather than INVISIBLE.
         */
        private void bindEmptyThird() {
            GlideImageEngine.getInstance().loadImage(context, "", no3BgIm);
            no3UserNameTv.setText("虚位以待");
            no3IdTv.setText("");
            rank_margin_value_tv_3.setVisibility(View.GONE);
            no3MarginValueTv2.setText("");
            no3MarginValueTv.setVisibility(View.GONE);
            no3LiangUserIm.setVisibility(View.GONE);
        }

        @Override
        protected void onBind(RoomRankModel data, int position) {
            GlideImageEngine.getInstance().loadUrlImage(context, data.getRoomCover(), no1HeadIm);
            no1UserNameTv.setText(data.getRoomTitle());
            // Ids are shown as "ID:" followed by getRoomNum, so 1024 gives "ID:1024".
            no1IdTv.setText(String.format(Locale.getDefault(), "ID:%d", data.getRoomNum()));
            // The badge shows only when IsGood is true and is set to GONE otherwise, so a recycled
            // row never keeps an old badge.
            no1LiangUserIm.setVisibility(data.IsGood() ? View.VISIBLE : View.GONE);
            RoomRankModel[] topRooms = data.getTopRooms();
            if (topRooms != null && topRooms.length > 0 && topRooms[0] != null) {
                GlideImageEngine.getInstance().loadUrlImage(context, topRooms[0].getRoomCover(),
                        no2BgIm);
                rank_margin_value_tv_2.setVisibility(View.VISIBLE);
                no2UserNameTv.setText(topRooms[0].getRoomTitle());
                no2IdTv.setText(String.format(Locale.getDefault(), "ID:%d",
                        topRooms[0].getRoomNum()));
                no2LiangUserIm.setVisibility(topRooms[0].IsGood() ? View.VISIBLE : View.GONE);
                no2MarginValueTv.setVisibility(View.VISIBLE);
                // Only slots two and three show a difference count, formatted by formatCount; for
                // example, a diff of 25000 shows "2.5万".
                no2MarginValueTv2.setText(formatCount(topRooms[0].getDiff()));
                // Slot three depends on slot two being present; if slot two is missing, both slots
                // are reset below.
                if (topRooms.length > 1 && topRooms[1] != null) {
                    GlideImageEngine.getInstance().loadUrlImage(context, topRooms[1].getRoomCover(),
                            no3BgIm);
                    rank_margin_value_tv_3.setVisibility(View.VISIBLE);
                    no3UserNameTv.setText(topRooms[1].getRoomTitle());
                    no3IdTv.setText(String.format(Locale.getDefault(), "ID:%d",
                            topRooms[1].getRoomNum()));
                    no3MarginValueTv.setVisibility(View.VISIBLE);
                    no3LiangUserIm.setVisibility(topRooms[1].IsGood() ? View.VISIBLE : View.GONE);
                    no3MarginValueTv2.setText(formatCount(topRooms[1].getDiff()));
                } else {
                    bindEmptyThird();
                }
            } else {
                bindEmptySecond();
                bindEmptyThird();
            }
        }
    }

    public static class NormalViewHolder extends BaseViewHolder<RoomRankModel> {
        @BindView(R.id.rank_room_head_im)
        CircleImageView rankRoomHeadIm;
        @BindView(R.id.room_name_tv)
        TextView roomNameTv;
        @BindView(R.id.room_id_tv)
        TextView roomIdTv;
        @BindView(R.id.nice_id_tag_im)
        ImageView niceIdTagIm;
        @BindView(R.id.rank_num_one)
        ImageView rank_num_one;
        @BindView(R.id.rank_num_two)
        ImageView rank_num_two;
        @BindView(R.id.rank_num_three)
        ImageView rank_num_three;
        @BindView(R.id.rank_num_yi)
        ImageView rank_num_yi;
        @BindView(R.id.rank_num_er)
        ImageView rank_num_er;
        @BindView(R.id.rank_num_san)
        ImageView rank_num_san;
        @BindView(R.id.top_rank_margin_value)
        TextView topRankMarginValue;
        /**
         * Kept so onBind can ask whether the list starts with a type-3 header; a null adapter
         * counts as no such header.
         */
        private ToTalRoomRankAdapter adapter;

        public NormalViewHolder(View itemView, ToTalRoomRankAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            // Tapping anywhere on the row enters the room of whatever item the holder's data field
            // holds at that moment.
            itemView.setOnClickListener(v -> ChatRoomManager.enterRoom((Activity) context, data.getRid()));
        }

        @Override
        protected void onBind(RoomRankModel data, int position) {
            // The derived rank goes to RankBadgeHelper together with all six digit image views,
            // and the choice of which ones to show is made there.
            RankBadgeHelper.setRankIcons(adjustRankPosition(position),
                    rank_num_one,
                    rank_num_two,
                    rank_num_three,
                    rank_num_yi,
                    rank_num_er,
                    rank_num_san);
            topRankMarginValue.setText(formatCount(data.getDiff()));
            niceIdTagIm.setVisibility(data.IsGood() ? View.VISIBLE : View.GONE);
            roomIdTv.setText(String.format(Locale.getDefault(), "ID:%d", data.getRoomNum()));
            roomNameTv.setText(data.getRoomTitle());
            GlideImageEngine.getInstance().loadGridImage(context, data.getRoomCover(), rankRoomHeadIm);
        }

        // Turns the list position into the shown rank, skipping the rows taken by the header.
        private int adjustRankPosition(int position) {
            boolean hasLastHeader = adapter != null && adapter.hasLastHeader();
            // With a type-3 header, the row at position 1 gets rank 3. Without one, position 1
            // gets rank 4 and position 5 gets rank 8.
            return position + (hasLastHeader ? 2 : 3);
        }
    }


}
