/*
 * Fills DoubleViewHolder's nine view fields from an item view and clears them on unbind. The
 * superclass constructor runs first and binds the shared selection group and play icon. This class
 * then binds the paired icons, the two chat views and the labels. Every lookup is required, so the
 * double layout must hold all nine ids plus the two base ones.
 */
package ltd.zucp.happy.mine.decoration;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;

import ltd.zucp.happy.R;

public class DecorationItemAdapter$DoubleViewHolder_ViewBinding extends DecorationItemAdapter$ViewHolder_ViewBinding {
    private DecorationItemAdapter.DoubleViewHolder holder;

    public DecorationItemAdapter$DoubleViewHolder_ViewBinding(DecorationItemAdapter.DoubleViewHolder holder, View source) {
        super(holder, source);
        this.holder = holder;

        holder.decorationIconIm = Utils.findRequiredViewAsType(source, R.id.decoration_icon_im, "field 'decorationIconIm'", SVGAImageView.class);
        holder.decoration_bg = Utils.findRequiredViewAsType(source, R.id.decoration_bg, "field 'decoration_bg'", ImageView.class);
        holder.decorationIconImLove = Utils.findRequiredViewAsType(source, R.id.decoration_icon_im_love, "field 'decorationIconImLove'", SVGAImageView.class);
        holder.newDecorationTagIm = Utils.findRequiredViewAsType(source, R.id.new_decoration_tag_im, "field 'newDecorationTagIm'", ImageView.class);
        // The name label here comes from name_tv, whereas the single layout binds the same field
        // name to tv_good_name.
        holder.goodNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'goodNameTv'", TextView.class);
        holder.saleIconIm1 = Utils.findRequiredViewAsType(source, R.id.sale_icon_im, "field 'saleIconIm1'", ImageView.class);
        holder.salePriceTv = Utils.findRequiredViewAsType(source, R.id.sale_price_tv, "field 'salePriceTv'", TextView.class);
        holder.selfChatBgView = Utils.findRequiredViewAsType(source, R.id.self_chat_bg_view, "field 'selfChatBgView'", TextView.class);
        holder.cpChatBgView = Utils.findRequiredViewAsType(source, R.id.cp_chat_bg_view, "field 'cpChatBgView'", TextView.class);
    }

    @Override
    public void unbind() {
        DecorationItemAdapter.DoubleViewHolder holder = this.holder;
        // A second call finds holder null and throws before any field is touched.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.decorationIconIm = null;
        holder.decoration_bg = null;
        holder.decorationIconImLove = null;
        holder.newDecorationTagIm = null;
        holder.goodNameTv = null;
        holder.saleIconIm1 = null;
        holder.salePriceTv = null;
        holder.selfChatBgView = null;
        holder.cpChatBgView = null;

        // super.unbind runs after this class's fields are cleared and is what clears the two base
        // fields.
        super.unbind();
    }
}
