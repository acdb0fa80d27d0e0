/*
 * Shows the daily sign-in rewards in a recycler list, one row per day, and reports which reward
 * belongs to the current day. The owner sets currentDay and todaySigned before rows are created,
 * because createItemViewHolder copies both into each new holder. Each holder's onBind paints its
 * row as reached or not reached, fills up to two reward slots from the day's jackpot in a fixed
 * order, and writes the chosen icon, title and a gift flag back into the item. getCurrentItem and
 * hasCurrentGift then read the item for the current day.
 */
package ltd.zucp.happy.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.opensource.svgaplayer.SVGAImageView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.response.Jackpot;
import ltd.zucp.happy.data.response.SignGiftResponse;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.SvgaUtils;
import ltd.zucp.happy.utils.ViewUtils;

public class SignAdapter extends BaseRecyclerAdapter<SignGiftResponse, SignAdapter.SignHolder> {

    /**
     * 1-based number of today's day; rows for days up to and including it are drawn as reached.
     */
    int currentDay;

    /**
     * Whether today's sign-in is already done; it decides whether today's row shows the finished
     * overlay.
     */
    boolean todaySigned = false;

    /**
     * Only holders created after this call see the new value, since each holder keeps its own
     * copy.
     */
    public void setCurrentDay(int currentDay) {
        this.currentDay = currentDay;
    }

    /**
     * Maps the 1-based currentDay to index currentDay - 1, clamped at 0: with 7 items, day 3 gives
     * index 2, day 0 gives index 0 (the first item), and day 8 fails the first check and returns
     * null. An empty list also returns null.
     */
    public SignGiftResponse getCurrentItem() {
        SignGiftResponse response = null;
        if (currentDay <= getItemCount()) {
            int index = Math.max(currentDay - 1, 0);
            if (index >= 0 && index < getItemCount()) {
                response = items.get(index);
            }
        }
        return response;
    }

    /**
     * Uses the same index rule as getCurrentItem; onBind sets the gift flag to true when that
     * day's jackpot holds at least one gift.
     */
    public boolean hasCurrentGift() {
        if (currentDay <= getItemCount()) {
            int index = Math.max(currentDay - 1, 0);
            if (index >= 0 && index < getItemCount()) {
                return items.get(index).isGift();
            }
        }
        return false;
    }

    public void setTodaySigned(boolean todaySigned) {
        this.todaySigned = todaySigned;
    }

    /**
     * Holders receive the adapter's current day and signed state at creation; a holder reused for
     * another position keeps the values it was created with.
     */
    @Override
    protected SignHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new SignHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sign_gift, parent, false), currentDay, todaySigned);
    }

    @Override
    protected void bindItemViewHolder(SignHolder holder, SignGiftResponse data, int position) {
        holder.bindData(data, position);
    }

    public static class SignHolder extends BaseViewHolder<SignGiftResponse> {

        /**
         * Copies taken when the holder was created; onBind reads these, not the adapter's fields.
         */
        int currentDay;

        boolean todaySigned;

        @BindView(R.id.tv_day_title)
        TextView tvDayTitle;

        @BindView(R.id.ly_gift_1)
        LinearLayout lyGift1;

        @BindView(R.id.img_gift_icon_1)
        SVGAImageView imgGiftIcon1;

        @BindView(R.id.tv_gift_title_1)
        TextView tvGiftTitle1;

        @BindView(R.id.ly_gift_2)
        LinearLayout lyGift2;

        @BindView(R.id.img_gift_icon_2)
        SVGAImageView imgGiftIcon2;

        @BindView(R.id.tv_gift_title_2)
        TextView tvGiftTitle2;

        @BindView(R.id.sign_finish_bg)
        FrameLayout signFinishBg;

        public SignHolder(View itemView, int currentDay, boolean todaySigned) {
            super(itemView);
            this.currentDay = currentDay;
            this.todaySigned = todaySigned;
        }

        @Override
        protected void onBind(SignGiftResponse data, int position) {
            // Rows are 1-based days: position 0 is day 1.
            int day = position + 1;
            tvDayTitle.setText("第" + day + "天");
            // With currentDay 3, rows for days 1 to 3 use the checked style and days 4 onward the
            // unchecked one.
            if (day <= currentDay) {
                itemView.setBackgroundResource(R.drawable.bg_sign_checked);
                tvDayTitle.setBackgroundResource(R.drawable.checked_day);
                tvGiftTitle1.setTextColor(context.getResources().getColor(R.color.font_day_sign));
                // The second title is recoloured only when the jackpot shows two columns, the same
                // test that makes lyGift2 visible below.
                if (data.getJackpot().getColumnCount() > 1) {
                    tvGiftTitle2.setTextColor(context.getResources().getColor(R.color.font_day_sign));
                }
                // The finished overlay covers every past day, and today's row only once
                // todaySigned is true: with currentDay 3 and todaySigned false, days 1 and 2 show
                // it and day 3 does not.
                ViewUtils.setViewVisible(signFinishBg, todaySigned || day < currentDay);
            } else {
                itemView.setBackgroundResource(R.drawable.bg_sign_unchecked);
                tvDayTitle.setBackgroundResource(R.drawable.unchecked_day);
                tvGiftTitle1.setTextColor(Color.parseColor("#666666"));
                if (data.getJackpot().getColumnCount() > 1) {
                    tvGiftTitle2.setTextColor(Color.parseColor("#666666"));
                }
                // Rows are recycled, so the overlay is hidden explicitly for future days.
                ViewUtils.setViewVisible(signFinishBg, false);
            }
            // icon1/title1 and icon2/title2 are the two reward slots; gift_title ends as whichever
            // title was written last, in either slot.
            String icon1 = null;
            String icon2 = null;
            String title1 = null;
            String title2 = null;
            Jackpot jackpot = data.getJackpot();
            String gift_title = null;

            // Fill the two reward slots in order: gifts, gold, goods, medals, rings.
            if (jackpot.getGifts() != null && jackpot.getGifts().size() > 0) {
                // Marks the item as a gift day; this is the flag hasCurrentGift reads.
                data.setGift(true);
                // Gifts are tried first, so they always win both slots: two or more gifts fill
                // slot 1 and slot 2 with the first two, and a single gift fills slot 1 only.
                if (jackpot.getGifts().size() > 1) {
                    icon1 = jackpot.getGifts().get(0).getCover();
                    icon2 = jackpot.getGifts().get(1).getCover();
                    title1 = jackpot.getGifts().get(0).getName() + "X" + jackpot.getGifts().get(0).getCount();
                    gift_title = title2 = jackpot.getGifts().get(1).getName() + "X" + jackpot.getGifts().get(1).getCount();
                } else {
                    icon1 = jackpot.getGifts().get(0).getCover();
                    gift_title = title1 = jackpot.getGifts().get(0).getName() + "X" + jackpot.getGifts().get(0).getCount();
                }
            }

            // Gold takes slot 1 if it is empty, otherwise slot 2 if that is empty, otherwise it is
            // not shown; a single gift plus gold gives slot 1 the gift and slot 2 the gold.
            if (jackpot.getGold() != null) {
                // Slots are tested by icon, so a source whose cover is empty leaves the slot open
                // and a later source overwrites its title.
                if (TextUtils.isEmpty(icon1)) {
                    icon1 = jackpot.getGold().getCover();
                    gift_title = title1 = jackpot.getGold().getName() + "X" + jackpot.getGold().getCount();
                } else if (TextUtils.isEmpty(icon2)) {
                    icon2 = jackpot.getGold().getCover();
                    gift_title = title2 = jackpot.getGold().getName() + "X" + jackpot.getGold().getCount();
                }
            }

            // Goods are titled in days, as name X days. With two or more goods, item 0 fills an
            // empty slot 1 and item 1 fills an empty slot 2 independently, so when only slot 2 is
            // free it gets goods item 1, not item 0.
            if (jackpot.getGoods() != null && jackpot.getGoods().size() > 0) {
                if (jackpot.getGoods().size() > 1) {
                    if (TextUtils.isEmpty(icon1)) {
                        icon1 = jackpot.getGoods().get(0).getCover();
                        gift_title = title1 = jackpot.getGoods().get(0).getName() + "X" + jackpot.getGoods().get(0).getDay() + "天";
                    }
                    if (TextUtils.isEmpty(icon2)) {
                        icon2 = jackpot.getGoods().get(1).getCover();
                        gift_title = title2 = jackpot.getGoods().get(1).getName() + "X" + jackpot.getGoods().get(1).getDay() + "天";
                    }
                } else {
                    // A single goods item takes the first empty slot.
                    if (TextUtils.isEmpty(icon1)) {
                        icon1 = jackpot.getGoods().get(0).getCover();
                        gift_title = title1 = jackpot.getGoods().get(0).getName() + "X" + jackpot.getGoods().get(0).getDay() + "天";
                    } else if (TextUtils.isEmpty(icon2)) {
                        icon2 = jackpot.getGoods().get(0).getCover();
                        gift_title = title2 = jackpot.getGoods().get(0).getName() + "X" + jackpot.getGoods().get(0).getDay() + "天";
                    }
                }
            }

            // Medals follow the same slot rules as goods and are also titled in days.
            if (jackpot.getMedals() != null && jackpot.getMedals().size() > 0) {
                if (jackpot.getMedals().size() > 1) {
                    if (TextUtils.isEmpty(icon1)) {
                        icon1 = jackpot.getMedals().get(0).getCover();
                        gift_title = title1 = jackpot.getMedals().get(0).getName() + "X" + jackpot.getMedals().get(0).getDay() + "天";
                    }
                    if (TextUtils.isEmpty(icon2)) {
                        icon2 = jackpot.getMedals().get(1).getCover();
                        gift_title = title2 = jackpot.getMedals().get(1).getName() + "X" + jackpot.getMedals().get(1).getDay() + "天";
                    }
                } else {
                    if (TextUtils.isEmpty(icon1)) {
                        icon1 = jackpot.getMedals().get(0).getCover();
                        gift_title = title1 = jackpot.getMedals().get(0).getName() + "X" + jackpot.getMedals().get(0).getDay() + "天";
                    } else if (TextUtils.isEmpty(icon2)) {
                        icon2 = jackpot.getMedals().get(0).getCover();
                        gift_title = title2 = jackpot.getMedals().get(0).getName() + "X" + jackpot.getMedals().get(0).getDay() + "天";
                    }
                }
            }

            // Rings follow the same slot rules, but their titles use a count rather than days.
            if (jackpot.getRings() != null && jackpot.getRings().size() > 0) {
                if (jackpot.getRings().size() > 1) {
                    if (TextUtils.isEmpty(icon1)) {
                        icon1 = jackpot.getRings().get(0).getCover();
                        gift_title = title1 = jackpot.getRings().get(0).getName() + "X" + jackpot.getRings().get(0).getCount();
                    }
                    if (TextUtils.isEmpty(icon2)) {
                        icon2 = jackpot.getRings().get(1).getCover();
                        gift_title = title2 = jackpot.getRings().get(1).getName() + "X" + jackpot.getRings().get(1).getCount();
                    }
                } else {
                    if (TextUtils.isEmpty(icon1)) {
                        icon1 = jackpot.getRings().get(0).getCover();
                        gift_title = title1 = jackpot.getRings().get(0).getName() + "X" + jackpot.getRings().get(0).getCount();
                    } else if (TextUtils.isEmpty(icon2)) {
                        icon2 = jackpot.getRings().get(0).getCover();
                        gift_title = title2 = jackpot.getRings().get(0).getName() + "X" + jackpot.getRings().get(0).getCount();
                    }
                }
            }


            // The column count alone decides whether the second slot is shown; with one column a
            // filled icon2 is not displayed. currentGift keeps the last icon shown, so with two
            // filled columns it ends as icon2.
            if (jackpot.getColumnCount() > 1) {
                ViewUtils.setViewVisible(lyGift2, true);
                if (!TextUtils.isEmpty(icon1)) {
                    showGift(icon1, title1, imgGiftIcon1, tvGiftTitle1);
                    data.setCurrentGift(icon1);
                }
                if (!TextUtils.isEmpty(icon2)) {
                    showGift(icon2, title2, imgGiftIcon2, tvGiftTitle2);
                    data.setCurrentGift(icon2);
                }
            } else {
                ViewUtils.setViewVisible(lyGift2, false);
                if (!TextUtils.isEmpty(icon1)) {
                    showGift(icon1, title1, imgGiftIcon1, tvGiftTitle1);
                    data.setCurrentGift(icon1);
                }
            }
            // Stores the title written last while filling slots; a gift followed by gold leaves
            // the gold title here.
            data.setCurrentTitle(gift_title);
        }

        /**
         * Plays a URL ending in .svga as an SVGA animation with empty text arguments, and loads
         * any other URL as an image through the shared image engine, then sets the caption.
         */
        private void showGift(String gift, String title, SVGAImageView imageView, TextView textView) {
            if (gift.endsWith(".svga")) {
                SvgaUtils.playWithText(context, gift, imageView, "", "", 0, 0.0F, null);
            } else {
                GlideImageEngine.getInstance().loadGridImage(context, gift, imageView);
            }
            textView.setText(title);
        }
    }
}
