/*
 * Fills SingleViewHolder's seven view fields from an item view and clears them on unbind, after
 * the base binding has taken the selection group and play icon. Every lookup is required, so a
 * single-row view lacking any of these ids raises an exception at construction.
 */
package ltd.zucp.happy.mine.decoration;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;

import ltd.zucp.happy.R;

public class DecorationItemAdapter$SingleViewHolder_ViewBinding extends DecorationItemAdapter$ViewHolder_ViewBinding {
    private DecorationItemAdapter.SingleViewHolder holder;

    public DecorationItemAdapter$SingleViewHolder_ViewBinding(DecorationItemAdapter.SingleViewHolder holder, View source) {
        super(holder, source);
        this.holder = holder;

        holder.decorationIconIm = Utils.findRequiredViewAsType(source, R.id.decoration_icon_im, "field 'decorationIconIm'", SVGAImageView.class);
        holder.newDecorationTagIm = Utils.findRequiredViewAsType(source, R.id.new_decoration_tag_im, "field 'newDecorationTagIm'", ImageView.class);
        holder.decoration_bg = Utils.findRequiredViewAsType(source, R.id.decoration_bg, "field 'decoration_bg'", ImageView.class);
        // tv_good_name is used for the name label here; the double layout binds the same field to
        // name_tv.
        holder.goodNameTv = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'goodNameTv'", TextView.class);
        holder.saleIconIm = Utils.findRequiredViewAsType(source, R.id.sale_icon_im, "field 'saleIconIm'", ImageView.class);
        holder.salePriceTv = Utils.findRequiredViewAsType(source, R.id.sale_price_tv, "field 'salePriceTv'", TextView.class);
        holder.chatBgView = Utils.findRequiredViewAsType(source, R.id.chat_bg_view, "field 'chatBgView'", TextView.class);
    }

    @Override
    public void unbind() {
        DecorationItemAdapter.SingleViewHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.decorationIconIm = null;
        holder.newDecorationTagIm = null;
        holder.decoration_bg = null;
        holder.goodNameTv = null;
        holder.saleIconIm = null;
        holder.salePriceTv = null;
        holder.chatBgView = null;

        // super.unbind runs last, after this class's own fields are cleared, and clears the two
        // base fields.
        super.unbind();
    }
}
