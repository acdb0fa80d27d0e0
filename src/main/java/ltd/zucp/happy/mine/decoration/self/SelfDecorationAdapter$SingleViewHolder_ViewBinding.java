/*
 * Binds the views of the one-icon decoration row onto its holder fields with ButterKnife, and
 * clears them on unbind. The base binding fills the shared fields first. This class then fills six
 * more, and on unbind it nulls them before calling the base unbind.
 */
package ltd.zucp.happy.mine.decoration.self;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;

import ltd.zucp.happy.R;

public class SelfDecorationAdapter$SingleViewHolder_ViewBinding extends SelfDecorationAdapter$ViewHolder_ViewBinding {
    private SelfDecorationAdapter.SingleViewHolder target;

    public SelfDecorationAdapter$SingleViewHolder_ViewBinding(SelfDecorationAdapter.SingleViewHolder singleViewHolder, View view) {
        super(singleViewHolder, view);
        this.target = singleViewHolder;
        singleViewHolder.decorationIconIm = Utils.findRequiredViewAsType(view, R.id.decorationIconIm, "field 'decorationIconIm'", SVGAImageView.class);
        singleViewHolder.chatBgView = Utils.findRequiredViewAsType(view, R.id.chatBgView, "field 'chatBgView'", TextView.class);
        // The name field is looked up under the id tv, not goodNameTv, matching the holder's own
        // annotation. The two must change together.
        singleViewHolder.goodNameTv = Utils.findRequiredViewAsType(view, R.id.tv, "field 'goodNameTv'", TextView.class);
        singleViewHolder.saleIconIm = Utils.findRequiredViewAsType(view, R.id.saleIconIm, "field 'saleIconIm'", ImageView.class);
        singleViewHolder.salePriceTv = Utils.findRequiredViewAsType(view, R.id.salePriceTv, "field 'salePriceTv'", TextView.class);
        singleViewHolder.decoration_bg = Utils.findRequiredViewAsType(view, R.id.decoration_bg, "field 'decoration_bg'", ImageView.class);
    }

    @Override
    public void unbind() {
        SelfDecorationAdapter.SingleViewHolder singleViewHolder = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind falls
        // through to the exception below.
        if (singleViewHolder != null) {
            this.target = null;
            singleViewHolder.decorationIconIm = null;
            singleViewHolder.chatBgView = null;
            singleViewHolder.goodNameTv = null;
            singleViewHolder.saleIconIm = null;
            singleViewHolder.salePriceTv = null;
            singleViewHolder.decoration_bg = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
