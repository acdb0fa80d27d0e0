/*
 * Adapter for a grid of owned decorations that picks a one-icon or two-icon row by each item's
 * sub-type, tracks one selected row and marks the equipped item. Clicks go through notifyItemClick
 * into selectHolder, which moves the highlight and records the position before passing the click
 * on. bindItemViewHolder reapplies the highlight and the equipped mark each time a recycled holder
 * is bound. Holders show icons as SVGA animations, plain images or nine-patch chat bubbles, and
 * onViewAttachedToWindow restarts SVGA icons that are not animating. The play icon starts a
 * full-screen animation, guarded by a lock that every adapter instance shares.
 */
package ltd.zucp.happy.mine.decoration.self;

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

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGACallback;

import java.text.MessageFormat;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.mine.decoration.DecorationModel;
import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.SvgaUtils;

public class SelfDecorationAdapter extends BaseRecyclerAdapter<DecorationModel, SelfDecorationAdapter.ViewHolder> {

    /**
     * Index of the selected row, or -1 when nothing is selected; getSelectedItem returns null in
     * that case.
     */
    private int selectedPosition = -1;
    /**
     * Holder currently drawn highlighted, kept so that its highlight can be removed when another
     * row is chosen.
     */
    private ViewHolder selectedHolder;
    /**
     * Static, so only one full-screen animation can be started across all adapters. It is set
     * before play starts and reset by the animation callback.
     */
    private static boolean playLocked;
    /**
     * Goods id of the row that shows the equipped mark; -1 until the fragment sets it.
     */
    private long equippedId = -1L;

    @Override
    public List<DecorationModel> getData() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        // The sub-type doubles as the view type: createItemViewHolder treats 1 as the single-icon
        // row and any other value, such as 2, as the two-icon row.
        DecorationModel model = getItem(position);
        //这里返回item的类型
        return model.getGoodsSubType();//1个人装扮 2CP装扮
    }

    public void setEquippedId(long equippedId) {
        this.equippedId = equippedId;
    }

    public DecorationModel getSelectedItem() {
        if (selectedPosition < 0) {
            return null;
        }
        // The position is not range-checked here, so selectedPosition must still point into the
        // current data.
        return getItem(selectedPosition);
    }

    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        // viewType 1 inflates the single layout; every other value falls through to the double
        // layout.
        if (viewType == 1) {
            viewHolder = new SingleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_self_decoration_033e, parent, false));
        } else {
            viewHolder = new DoubleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_self_decoration_033c, parent, false));
        }

        viewHolder.playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Playback needs holder data, no other full-screen animation running, and an
                // animation resource on the item. A repeat tap while the lock is held is ignored.
                if (viewHolder.getData() != null && !playLocked && !TextUtils.isEmpty(viewHolder.getData().getAnimationResource())) {
                    Context context = viewHolder.itemView.getContext();
                    // A full-screen play needs an Activity, so with any other context the lock is
                    // never taken.
                    if (context instanceof Activity) {
                        playLocked = true;
                        SvgaUtils.playFullScreen((Activity) context, viewHolder.getData().getAnimationResource(),
                                new SVGACallback() {
                                    @Override
                                    public void onFinished() {
                                        playLocked = false;
                                    }

                                    @Override
                                    public void onStep(int i, double v) {
                                        playLocked = false;
                                    }

                                    @Override
                                    public void onPause() {

                                    }
                                });
                    }
                }
            }
        });

        return viewHolder;
    }

    /**
     * Moves the single highlight to holder. isBind false means a user click, and clicking the
     * already selected position returns early, so the listener is not told again. isBind true
     * comes from binding, where the selected position must be re-highlighted on a recycled holder.
     */
    protected void selectHolder(ViewHolder holder, int position, boolean isBind) {

        if (position == selectedPosition && !isBind) {
            return;
        }

        holder.setHighlighted(true);

        // The old holder is un-highlighted only when it is a different object. Clearing the same
        // holder would undo the highlight just set.
        if (selectedHolder != null) {
            if (holder != selectedHolder) {
                selectedHolder.setHighlighted(false);
            }
        }
        selectedHolder = holder;
        // Stores the holder's adapter position rather than the position passed in.
        selectedPosition = holder.getAdapterPosition();
        // Calls the base notifyItemClick directly, so the click is passed on without recursing
        // into this class's override.
        super.notifyItemClick(holder, position);
    }

    @Override
    protected void notifyItemClick(ViewHolder holder, int position) {
        // Every click goes through selectHolder, so the highlight and selectedPosition are updated
        // before the click is passed on.
        selectHolder(holder, position, false);
    }

    @Override
    protected void bindItemViewHolder(ViewHolder holder, DecorationModel item, int position) {
        // Holders are reused, so a row not at the selected position must be explicitly
        // un-highlighted. Otherwise it would keep the highlight from its previous item.
        if (position == selectedPosition) {
            selectHolder(holder, position, true);
        } else {
            holder.setHighlighted(false);
        }
        holder.bindData(item, position);

        // Example: after setEquippedId(7), only the item whose goods id is 7 shows the mark.
        holder.decoration_select_icon_im.setVisibility(item.getGoodsId() == equippedId ? View.VISIBLE : View.GONE);
        // The play icon appears only for goods type 2 items with an animation resource, which is
        // also what the click handler needs to start playing.
        holder.playIcon.setVisibility(item.getGoodsType() == 2 && !TextUtils.isEmpty(item.getAnimationResource()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof SingleViewHolder) {
            SingleViewHolder singleViewHolder = (SingleViewHolder) holder;
            int position = singleViewHolder.getAdapterPosition();
            // getAdapterPosition returns -1 when the holder is not tied to an item, and no item is
            // looked up then.
            if (position > -1) {
                DecorationModel item = getItem(position);
                // Only an icon that is not animating is restarted. The extension check ignores
                // case, so a name ending in SVGA also plays, while other images are left as bound.
                if (!singleViewHolder.decorationIconIm.isAnimating()) {
                    if (!TextUtils.isEmpty(item.getSmallImg())) {
                        if (item.getSmallImg().toLowerCase().endsWith("svga"))
                            SvgaUtils.playWithText(singleViewHolder.decorationIconIm.getContext(), item.getSmallImg(), singleViewHolder.decorationIconIm, "", null, 0, 0.0F, null);
                    }
                }
            }
        }
        if (holder instanceof DoubleViewHolder) {
            DoubleViewHolder singleViewHolder = (DoubleViewHolder) holder;
            int position = singleViewHolder.getAdapterPosition();
            if (position > -1) {
                DecorationModel item = getItem(position);
                if (!singleViewHolder.decorationIconIm.isAnimating()) {
                    if (!TextUtils.isEmpty(item.getSmallImg())) {
                        if (item.getSmallImg().toLowerCase().endsWith("svga"))
                            SvgaUtils.playWithText(singleViewHolder.decorationIconIm.getContext(), item.getSmallImg(), singleViewHolder.decorationIconIm, "", null, 0, 0.0F, null);
                    }
                }
                // The lovers' icon is checked on its own, so either icon can restart without the
                // other.
                if (!singleViewHolder.decorationIconImLove.isAnimating()) {
                    if (!TextUtils.isEmpty(item.getSmallImgLovers())) {
                        if (item.getSmallImgLovers().toLowerCase().endsWith("svga"))
                            SvgaUtils.playWithText(singleViewHolder.decorationIconImLove.getContext(), item.getSmallImgLovers(), singleViewHolder.decorationIconImLove, "", null, 0, 0.0F, null);
                    }
                }
            }
        }
    }

    /**
     * Base holder for both row kinds, holding the fields the two layouts share. setHighlighted
     * does nothing here; each subclass restyles its own background and name.
     */
    public static abstract class ViewHolder extends BaseViewHolder<DecorationModel> {

        @BindView(R.id.selectTagGroup)
        Group selectTagGroup;//选中标识
        @BindView(R.id.decoration_select_icon_im)
        ImageView decoration_select_icon_im;//商品是否使用状态
        @BindView(R.id.playIcon)
        ImageView playIcon;

        public ViewHolder(View view) {
            super(view);
        }

        public void setHighlighted(boolean isHighlighted) {
        }

        /**
         * Shows source either in iconView or as a nine-patch background on chatBgView. For goods
         * type 3 the extension decides: .png goes to the icon and hides the bubble, while anything
         * else fills the bubble and makes the icon INVISIBLE so it keeps its space. Other goods
         * types always show the icon, playing .svga files and loading anything else as an image.
         */
        protected void bindDecorationIcon(SVGAImageView iconView, DecorationModel model, String source, TextView chatBgView) {
            // A recycled holder may still be animating, so the previous item's animation is
            // stopped before anything new loads.
            if (iconView.isAnimating()) {
                iconView.stopAnimation(true);
            }
            // With an empty source only the stop happens, and visibility stays as the previous
            // item left it.
            if (!TextUtils.isEmpty(source)) {
                if (model.getGoodsType() == 3) {
                    if (source.endsWith(".png")) {
                        chatBgView.setVisibility(View.GONE);
                        iconView.setVisibility(View.VISIBLE);
                        GlideImageEngine.getInstance().loadGridImage(context, source, iconView);
                    } else {
                        chatBgView.setVisibility(View.VISIBLE);
                        iconView.setVisibility(View.INVISIBLE);
                        GlideImageEngine.getInstance().loadNinePatchImage(context, source, chatBgView);
                    }
                } else {
                    chatBgView.setVisibility(View.GONE);
                    iconView.setVisibility(View.VISIBLE);

                    if (source.endsWith(".svga")) {
                        SvgaUtils.playWithText(context, source, iconView, "", "", 0, 0.0F, null);
                    } else {
                        GlideImageEngine.getInstance().loadGridImage(context, source, iconView);
                    }
                }
            }
        }
    }

    public static class SingleViewHolder extends ViewHolder {

        @BindView(R.id.decorationIconIm)
        SVGAImageView decorationIconIm;
        @BindView(R.id.chatBgView)
        TextView chatBgView;
        @BindView(R.id.tv)
        TextView goodNameTv;
        @BindView(R.id.saleIconIm)
        ImageView saleIconIm;
        @BindView(R.id.salePriceTv)
        TextView salePriceTv;
        @BindView(R.id.decoration_bg)
        ImageView decoration_bg;

        public SingleViewHolder(View view) {
            super(view);
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void setHighlighted(boolean isHighlighted) {
            super.setHighlighted(isHighlighted);
            // Highlighted rows use the selected background and name color; other rows use the
            // normal pair.
            decoration_bg.setBackgroundResource(isHighlighted ? R.drawable.decoration_adapter_01e7 : R.drawable.decoration_adapter_01e5);
            goodNameTv.setTextColor(isHighlighted ? context.getResources().getColor(R.color.decoration_name_selected) : context.getResources().getColor(R.color.decoration_name_normal));
        }

        @Override
        protected void onBind(DecorationModel model, final int position) {
            bindDecorationIcon(decorationIconIm, model, model.getSmallImg(), chatBgView);
            // For goods type 3 the name is also written into the chat bubble.
            if (model.getGoodsType() == 3) {
                chatBgView.setText(model.getGoodsName());
            }
            goodNameTv.setText(model.getGoodsName());
            // The end time is in seconds and is multiplied by 1000 for the millisecond argument.
            // The long literal keeps the product in long arithmetic.
            salePriceTv.setText(MessageFormat.format("剩余{0}", DateUtils.formatRemainingTime(model.getEndTimeUnix() * 1000L)));//拼接时间
        }
    }

    public static class DoubleViewHolder extends ViewHolder {

        @BindView(R.id.decorationIconIm)
        SVGAImageView decorationIconIm;
        @BindView(R.id.decoration_bg)
        ImageView decoration_bg;
        @BindView(R.id.goodNameTv)
        TextView goodNameTv;
        @BindView(R.id.saleIconIm)
        ImageView saleIconIm;
        @BindView(R.id.salePriceTv)
        TextView salePriceTv;
        @BindView(R.id.decorationIconImLove)
        SVGAImageView decorationIconImLove;
        @BindView(R.id.selfChatBgView)
        TextView selfChatBgView;
        @BindView(R.id.cpChatBgView)
        TextView cpChatBgView;

        public DoubleViewHolder(View view) {
            super(view);
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void setHighlighted(boolean isHighlighted) {
            super.setHighlighted(isHighlighted);
            decoration_bg.setBackgroundResource(isHighlighted ? R.drawable.decoration_bg_01e8 : R.drawable.decoration_bg_01e6);
            goodNameTv.setTextColor(isHighlighted ? context.getResources().getColor(R.color.decoration_name_selected) : context.getResources().getColor(R.color.decoration_name_normal));
        }

        @Override
        protected void onBind(DecorationModel model, final int position) {
            // Each icon and bubble pair is bound separately: the self pair from the small image
            // and the CP pair from the lovers' image.
            bindDecorationIcon(decorationIconIm, model, model.getSmallImg(), selfChatBgView);
            bindDecorationIcon(decorationIconImLove, model, model.getSmallImgLovers(), cpChatBgView);
            if (model.getGoodsType() == 3) {
                if (!TextUtils.isEmpty(model.getGoodsName())) {
                    // split the name across both chat bubbles
                    if (model.getGoodsName().length() > 2) {
                        // Example: a five-character name gives i = 2, so the self bubble shows the
                        // first two characters and the CP bubble the last three.
                        int i = model.getGoodsName().length() / 2;
                        selfChatBgView.setText(model.getGoodsName().substring(0, i));
                        cpChatBgView.setText(model.getGoodsName().substring(i, model.getGoodsName().length()));
                    } else {
                        selfChatBgView.setText(model.getGoodsName());
                        cpChatBgView.setText(model.getGoodsName());
                    }
                }
            }
            goodNameTv.setText(model.getGoodsName());
            salePriceTv.setText(MessageFormat.format("剩余{0}", DateUtils.formatRemainingTime(model.getEndTimeUnix() * 1000L)));//拼接时间
        }
    }
}
