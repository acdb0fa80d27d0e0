/*
 * Shows decoration goods in a RecyclerView and tracks one selected item. Each item's goodsSubType
 * picks the holder: 1 gives a one-icon row, any other value gives a two-icon row for the user and
 * a partner. bindItemViewHolder restores the selection state, then hands the item to the holder's
 * bindData. The holders' onBind methods load icons through bindIcon and fill in the name and price
 * text. Clicks go through notifyItemClick into selectPosition. When a row is attached to the
 * window, any SVGA icon that is not already animating is started again.
 */
package ltd.zucp.happy.mine.decoration;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.List;
import java.util.Locale;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.SvgaUtils;

public class DecorationItemAdapter extends BaseRecyclerAdapter<DecorationModel, DecorationItemAdapter.ViewHolder> {

    // Shared across adapters so only one full-screen animation plays at a time
    private static boolean svgaPlaying = false;

    /**
     * Index of the selected item, -1 while nothing is selected; it is taken from the holder's
     * adapter position at selection time.
     */
    private int selectedPosition = -1;
    /**
     * Holder last marked selected, kept so its highlight can be switched off when a different row
     * is chosen.
     */
    private ViewHolder selectedHolder;

    /**
     * Returns null until some item has been selected, otherwise the item at the stored index.
     */
    public DecorationModel getSelectedItem() {
        if (selectedPosition < 0) {
            return null;
        } else {
            return getItem(selectedPosition);
        }
    }

    @Override
    public List<DecorationModel> getData() {
        return items;
    }

    /**
     * The model's goodsSubType is the view type as it stands, so createItemViewHolder receives
     * that raw code.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getGoodsSubType();
    }

    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ViewHolder clickHolder;
        // Only a view type of exactly 1 gets the single layout; every other value, e.g. 0 or 2,
        // falls through to the double layout.
        if (viewType == 1) {
            clickHolder = new SingleViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_decoration_icon_signle, parent, false));
        } else {
            clickHolder = new DoubleViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_decoration_icon_double, parent, false));
        }
        final ViewHolder holder = clickHolder;

        // The listener is set once per holder and reads holder.getData() at click time, so it acts
        // on whatever item that recycled holder currently shows.
        holder.playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores clicks with no bound item or no animation resource, and clicks made
                // while a full-screen animation is still playing.
                if (holder.getData() == null || svgaPlaying || TextUtils.isEmpty(holder.getData().getAnimationResource())) {
                    return;
                }
                Context context = holder.itemView.getContext();
                // The full-screen player needs an Activity; with any other context the click does
                // nothing and the flag stays false.
                if (context instanceof Activity) {
                    // Set before playback starts so that taps made during loading are ignored;
                    // only onFinished clears it.
                    svgaPlaying = true;
                    SvgaUtils.playFullScreen((Activity) context, holder.getData().getAnimationResource(), new SVGACallback() {
                        @Override
                        public void onFinished() {
                            svgaPlaying = false;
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

    /**
     * Highlights holder and un-highlights the previously selected holder if it is a different one.
     * It then records the new selection and reports the click to the base adapter. force lets a
     * rebind of the already selected position run all of this again. For example, when selected
     * item 4 scrolls back into view, position 4 equals selectedPosition, and force still
     * highlights the new holder.
     */
    protected void selectPosition(ViewHolder holder, int position, boolean force) {
        if (position == selectedPosition && !force) {
            return;
        }
        holder.setItemSelected(true);
        if (selectedHolder != null && holder != selectedHolder) {
            selectedHolder.setItemSelected(false);
        }
        selectedHolder = holder;
        // The stored index comes from getAdapterPosition rather than the position argument, so it
        // follows the holder's current place in the adapter.
        selectedPosition = holder.getAdapterPosition();

        // Calls the base implementation directly, because this class's own notifyItemClick would
        // route back into selectPosition; a forced call from a rebind therefore reports the click
        // to listeners again too.
        super.notifyItemClick(holder, position);
    }

    @Override
    protected void notifyItemClick(ViewHolder holder, int position) {
        // Clicks on the position that is already selected return early inside selectPosition
        // without notifying listeners.
        selectPosition(holder, position, false);
    }

    @Override
    protected void bindItemViewHolder(ViewHolder holder, DecorationModel data, int position) {
        // Recycled holders may still show another row's highlight, so every bind sets the state
        // explicitly: the selected row goes through selectPosition with force, and all other rows
        // are switched off.
        if (position == selectedPosition) {
            selectPosition(holder, position, true);
        } else {
            holder.setItemSelected(false);
        }

        holder.bindData(data, position);
        // The play button shows only for goodsType 2 items that have an animation resource; all
        // other items hide it.
        holder.playIcon.setVisibility(data.getGoodsType() == 2 && !TextUtils.isEmpty(data.getAnimationResource()) ?
                View.VISIBLE : View.GONE);
    }

    /**
     * Restarts an SVGA preview when a row comes back on screen if its icon view is not already
     * animating. The test lower-cases the name and checks for a trailing svga, so a URL ending in
     * .SVGA qualifies here. bindIcon instead compares the unchanged URL against .svga.
     */
    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof SingleViewHolder) {
            SingleViewHolder singleHolder = (SingleViewHolder) holder;
            int adapterPosition = holder.getAdapterPosition();
            // A holder with adapter position -1 is skipped because there is no item to read for
            // it.
            if (adapterPosition > -1) {
                DecorationModel data = getItem(adapterPosition);
                if (!singleHolder.decorationIconIm.isAnimating() && !TextUtils.isEmpty(data.getSmallImg())) {
                    if (data.getSmallImg().toLowerCase().endsWith("svga")) {
                        SvgaUtils.playWithText(singleHolder.decorationIconIm.getContext(), data.getSmallImg(), singleHolder.decorationIconIm,
                                "", null,0, 0, null);
                    }
                }
            }
        }
        if (holder instanceof DoubleViewHolder) {
            DoubleViewHolder doubleHolder = (DoubleViewHolder) holder;
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition > -1) {
                DecorationModel data = getItem(adapterPosition);
                if (!doubleHolder.decorationIconIm.isAnimating() && !TextUtils.isEmpty(data.getSmallImg())) {
                    if (data.getSmallImg().toLowerCase().endsWith("svga")) {
                        SvgaUtils.playWithText(doubleHolder.decorationIconIm.getContext(), data.getSmallImg(), doubleHolder.decorationIconIm,
                                "", null,0, 0, null);
                    }
                }
                // The partner icon is checked and started on its own, so either side may animate
                // while the other shows a still image.
                if (!doubleHolder.decorationIconImLove.isAnimating() && !TextUtils.isEmpty(data.getSmallImgLovers())) {
                    if (data.getSmallImgLovers().toLowerCase().endsWith("svga")) {
                        SvgaUtils.playWithText(doubleHolder.decorationIconImLove.getContext(), data.getSmallImgLovers(), doubleHolder.decorationIconImLove,
                                "", null,0, 0, null);
                    }
                }
            }
        }
    }

    /**
     * Base holder for both row types, carrying the views both layouts share and the icon loading
     * they both use.
     */
    public static abstract class ViewHolder extends BaseViewHolder<DecorationModel> {

        @BindView(R.id.selectTagGroup)
        Group selectTagGroup;

        @BindView(R.id.play_icon)
        ImageView playIcon;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Does nothing here; the row subclasses override it to change their background and name
         * colour.
         */
        public void setItemSelected(boolean selected) {

        }

        /**
         * Shows iconUrl in imageView; for chat bubbles it may instead set the image as a
         * background on chatBgView.
         */
        protected void bindIcon(SVGAImageView imageView, DecorationModel data, String iconUrl, TextView chatBgView) {
            // A recycled holder may still be playing the previous item's animation, so it is
            // stopped before any new content is loaded.
            if (imageView.isAnimating()) {
                imageView.stopAnimation(true);
            }

            // With an empty URL the method returns right after stopping, so both views keep the
            // visibility the previous bind gave them.
            if (TextUtils.isEmpty(iconUrl)) {
                return;
            }
            // Chat bubbles: png goes into the image view, anything else is a nine-patch background on the text view
            if (data.getGoodsType() == 3) {
                // The suffix test is case-sensitive, e.g. a URL ending in .PNG takes the
                // nine-patch branch.
                if (iconUrl.endsWith(".png")) {
                    chatBgView.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    GlideImageEngine.getInstance().loadGridImage(context, iconUrl, imageView);
                } else {
                    chatBgView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.INVISIBLE);
                    GlideImageEngine.getInstance().loadNinePatchImage(context, iconUrl, chatBgView);
                }
            } else {
                chatBgView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                // Non-bubble goods use the SVGA player only for URLs ending in lower-case .svga;
                // any other URL goes to Glide as a still image.
                if (iconUrl.endsWith(".svga")) {
                    SvgaUtils.playWithText(context, iconUrl, imageView, "","",
                            0, 0, null);
                } else {
                    GlideImageEngine.getInstance().loadGridImage(context, iconUrl, imageView);
                }
            }
        }
    }

    /**
     * Row for goods whose goodsSubType is 1, with one icon, a name and a price.
     */
    public static class SingleViewHolder extends ViewHolder {

        @BindView(R.id.decoration_icon_im)
        SVGAImageView decorationIconIm;
        @BindView(R.id.new_decoration_tag_im)
        ImageView newDecorationTagIm;
        @BindView(R.id.decoration_bg)
        ImageView decoration_bg;
        @BindView(R.id.tv_good_name)
        TextView goodNameTv;
        @BindView(R.id.sale_icon_im)
        ImageView saleIconIm;
        @BindView(R.id.sale_price_tv)
        TextView salePriceTv;
        @BindView(R.id.chat_bg_view)
        TextView chatBgView;

        public SingleViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void setItemSelected(boolean selected) {
            super.setItemSelected(selected);
            // Swaps the background drawable and the name colour between their selected and normal
            // variants.
            decoration_bg.setBackgroundResource(selected?R.drawable.decoration_selected:R.drawable.decoration_normal);
            goodNameTv.setTextColor(selected?context.getResources().getColor(R.color.white_alpha90):context.getResources().getColor(R.color.white_alpha60));
            // Set on every selection change so the icon keeps its content on screen after an
            // animation stops.
            decorationIconIm.setClearsAfterStop(false);
        }

        @Override
        protected void onBind(DecorationModel data, int position) {
            HappyLog.logErrorTag("svga", "doBindData: " + data.getSmallImg() + " pos = " + position);

            // Loads the single icon; for goodsType 3 bubbles the name is also written into the
            // bubble text view.
            bindIcon(decorationIconIm, data, data.getSmallImg(), chatBgView);
            if (data.getGoodsType() == 3) {
                chatBgView.setText(data.getGoodsName());
            }
            goodNameTv.setText(data.getGoodsName());
            // The default price label is price1, a slash, timeLimit1 and a day suffix, e.g. 30 and
            // 7 give 30/7天; the isNew branches below may overwrite it.
            salePriceTv.setText(String.format(Locale.getDefault(), "%d/%d天", data.getPrice1(), data.getTimeLimit1()));
            newDecorationTagIm.setVisibility(View.GONE);
            // isNew 1 shows the new badge and the sale icon. 3 and 4 show their own badge, replace
            // the price with a fixed label and hide the sale icon. Any other value hides the badge
            // and shows the sale icon.
            if (data.getIsNew() == 1) {
                newDecorationTagIm.setVisibility(View.VISIBLE);
                saleIconIm.setVisibility(View.VISIBLE);
                newDecorationTagIm.setImageResource(R.drawable.gift_new_goods_icon);
            } else if (data.getIsNew() == 3) {
                newDecorationTagIm.setImageResource(R.drawable.gift_huodong_goods_icon);
                newDecorationTagIm.setVisibility(View.VISIBLE);
                salePriceTv.setText("活动限定");
                saleIconIm.setVisibility(View.GONE);
            } else if (data.getIsNew() == 4) {
                newDecorationTagIm.setImageResource(R.drawable.gift_bumai_goods_icon);
                newDecorationTagIm.setVisibility(View.VISIBLE);
                salePriceTv.setText("不予出售");
                saleIconIm.setVisibility(View.GONE);
            } else {
                newDecorationTagIm.setVisibility(View.GONE);
                saleIconIm.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Row for any goodsSubType other than 1, showing the user's icon and the partner's icon side
     * by side.
     */
    public static class DoubleViewHolder extends ViewHolder {

        @BindView(R.id.decoration_bg)
        ImageView decoration_bg;
        @BindView(R.id.decoration_icon_im)
        SVGAImageView decorationIconIm;
        @BindView(R.id.decoration_icon_im_love)
        SVGAImageView decorationIconImLove;
        @BindView(R.id.new_decoration_tag_im)
        ImageView newDecorationTagIm;
        @BindView(R.id.name_tv)
        TextView goodNameTv;
        @BindView(R.id.sale_icon_im)
        ImageView saleIconIm1;
        @BindView(R.id.sale_price_tv)
        TextView salePriceTv;
        @BindView(R.id.self_chat_bg_view)
        TextView selfChatBgView;
        @BindView(R.id.cp_chat_bg_view)
        TextView cpChatBgView;

        public DoubleViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void setItemSelected(boolean selected) {
            super.setItemSelected(selected);
            decoration_bg.setBackgroundResource(selected?R.drawable.decoration_double_selected:R.drawable.decoration_double_norml);
            goodNameTv.setTextColor(selected?context.getResources().getColor(R.color.white_alpha90):context.getResources().getColor(R.color.white_alpha60));
        }

        @Override
        protected void onBind(DecorationModel data, int position) {

            // Each side is loaded separately: the user's image goes to the first icon and bubble,
            // the partner's to the second.
            bindIcon(decorationIconIm, data, data.getSmallImg(), selfChatBgView);
            bindIcon(decorationIconImLove, data, data.getSmallImgLovers(), cpChatBgView);
            if (data.getGoodsType() == 3) {
                if (!TextUtils.isEmpty(data.getGoodsName())) {
                    // Longer names are split in half across the two bubbles
                    String chatBgStr = data.getGoodsName();
                    if (chatBgStr.length() > 2) {
                        // Integer division puts the extra character on the partner side, e.g. a
                        // five-character name gives two characters and three characters; names of
                        // one or two characters appear whole in both bubbles.
                        int middle = chatBgStr.length() / 2;
                        selfChatBgView.setText(data.getGoodsName().substring(0, middle));
                        cpChatBgView.setText(data.getGoodsName().substring(middle, chatBgStr.length()));
                    } else {
                        selfChatBgView.setText(data.getGoodsName());
                        cpChatBgView.setText(data.getGoodsName());
                    }
                }
            }
            goodNameTv.setText(data.getGoodsName());
            // The sale icon is made visible first, so only isNew 3 and 4 hide it again below.
            saleIconIm1.setVisibility(View.VISIBLE);
            salePriceTv.setText(String.format(Locale.getDefault(), "%d/%d天", data.getPrice1(), data.getTimeLimit1()));
            // Unlike the single row, isNew 1 and the default case leave the sale icon as set
            // above.
            if (data.getIsNew() == 1) {
                newDecorationTagIm.setVisibility(View.VISIBLE);
                newDecorationTagIm.setImageResource(R.drawable.gift_new_goods_icon);
            } else if (data.getIsNew() == 3) {
                newDecorationTagIm.setImageResource(R.drawable.gift_huodong_goods_icon);
                newDecorationTagIm.setVisibility(View.VISIBLE);
                salePriceTv.setText("活动限定");
                saleIconIm1.setVisibility(View.GONE);
            } else if (data.getIsNew() == 4) {
                newDecorationTagIm.setImageResource(R.drawable.gift_bumai_goods_icon);
                newDecorationTagIm.setVisibility(View.VISIBLE);
                salePriceTv.setText("不予出售");
                saleIconIm1.setVisibility(View.GONE);
            } else {
                newDecorationTagIm.setVisibility(View.GONE);
            }
        }
    }
}
