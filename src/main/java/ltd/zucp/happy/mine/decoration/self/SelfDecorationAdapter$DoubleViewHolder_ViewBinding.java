/*
 * Binds the views of the two-icon decoration row onto its holder fields with ButterKnife, and
 * clears them again on unbind. The constructor first lets the base binding fill the shared
 * selection group, equipped mark and play icon. It then looks up this row's eight fields by id and
 * type. unbind nulls this row's fields before handing off to the base unbind, and a second call
 * throws because the target is already gone.
 */
package ltd.zucp.happy.mine.decoration.self;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;

import ltd.zucp.happy.R;

public class SelfDecorationAdapter$DoubleViewHolder_ViewBinding extends SelfDecorationAdapter$ViewHolder_ViewBinding {
    private SelfDecorationAdapter.DoubleViewHolder target;

    /**
     * Each lookup throws if the layout lacks the id or if the view has another type. The row
     * layout must therefore hold both SVGA icons and both chat bubble text views.
     */
    public SelfDecorationAdapter$DoubleViewHolder_ViewBinding(SelfDecorationAdapter.DoubleViewHolder doubleViewHolder, View view) {
        super(doubleViewHolder, view);
        this.target = doubleViewHolder;
        doubleViewHolder.decorationIconIm = Utils.findRequiredViewAsType(view, R.id.decorationIconIm, "field 'decorationIconIm'", SVGAImageView.class);
        doubleViewHolder.decorationIconImLove = Utils.findRequiredViewAsType(view, R.id.decorationIconImLove, "field 'decorationIconImLove'", SVGAImageView.class);
        doubleViewHolder.decoration_bg = Utils.findRequiredViewAsType(view, R.id.decoration_bg, "field 'decoration_bg'", ImageView.class);
        doubleViewHolder.goodNameTv = Utils.findRequiredViewAsType(view, R.id.goodNameTv, "field 'goodNameTv'", TextView.class);
        doubleViewHolder.saleIconIm = Utils.findRequiredViewAsType(view, R.id.saleIconIm, "field 'saleIconIm'", ImageView.class);
        doubleViewHolder.salePriceTv = Utils.findRequiredViewAsType(view, R.id.salePriceTv, "field 'salePriceTv'", TextView.class);
        doubleViewHolder.selfChatBgView = Utils.findRequiredViewAsType(view, R.id.selfChatBgView, "field 'selfChatBgView'", TextView.class);
        doubleViewHolder.cpChatBgView = Utils.findRequiredViewAsType(view, R.id.cpChatBgView, "field 'cpChatBgView'", TextView.class);
    }

    @Override
    public void unbind() {
        SelfDecorationAdapter.DoubleViewHolder doubleViewHolder = this.target;
        if (doubleViewHolder != null) {
            this.target = null;
            doubleViewHolder.decorationIconIm = null;
            doubleViewHolder.decorationIconImLove = null;
            doubleViewHolder.decoration_bg = null;
            doubleViewHolder.goodNameTv = null;
            doubleViewHolder.saleIconIm = null;
            doubleViewHolder.salePriceTv = null;
            doubleViewHolder.selfChatBgView = null;
            doubleViewHolder.cpChatBgView = null;
            super.unbind();
            return;
        }
        // This is reached only when unbind runs after the target was already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
