/*
 * Binds BoxGiftPopWindow's annotated fields to views in its inflated layout. The constructor finds
 * each view by id and assigns it to the matching field, failing with the given field description
 * if a view is missing or has the wrong type. unbind clears those fields again.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.BoxView;

public class BoxGiftPopWindow_ViewBinding implements Unbinder {
    private BoxGiftPopWindow target;

    /**
     * Every field is set here, during ButterKnife.bind in initView, before initView fills
     * boxViews, so each slot is non-null when it is added.
     */
    public BoxGiftPopWindow_ViewBinding(BoxGiftPopWindow target, View source) {
        this.target = target;

        target.boxView1 = Utils.findRequiredViewAsType(source, R.id.boxView1, "field 'boxView1'", BoxView.class);
        target.boxView2 = Utils.findRequiredViewAsType(source, R.id.boxView2, "field 'boxView2'", BoxView.class);
        target.boxView3 = Utils.findRequiredViewAsType(source, R.id.boxView3, "field 'boxView3'", BoxView.class);
        target.boxView4 = Utils.findRequiredViewAsType(source, R.id.boxView4, "field 'boxView4'", BoxView.class);
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
        target.boxView5 = Utils.findRequiredViewAsType(source, R.id.boxView5, "field 'boxView5'", BoxView.class);
        target.boxView6 = Utils.findRequiredViewAsType(source, R.id.boxView6, "field 'boxView6'", BoxView.class);
        target.boxView7 = Utils.findRequiredViewAsType(source, R.id.boxView7, "field 'boxView7'", BoxView.class);
        target.boxView8 = Utils.findRequiredViewAsType(source, R.id.boxView8, "field 'boxView8'", BoxView.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
        // rootView is looked up without a type check because its field is a plain View.
        target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.imgSvgaAnim = Utils.findRequiredViewAsType(source, R.id.img_svga_anim, "field 'imgSvgaAnim'",
                SVGAImageView.class);
    }

    @Override
    public void unbind() {
        BoxGiftPopWindow target = this.target;
        // A second unbind throws IllegalStateException because the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears every field set in the constructor; the window must not use its views after
        // unbinding.
        target.boxView1 = null;
        target.boxView2 = null;
        target.boxView3 = null;
        target.boxView4 = null;
        target.ll1 = null;
        target.boxView5 = null;
        target.boxView6 = null;
        target.boxView7 = null;
        target.boxView8 = null;
        target.ll2 = null;
        target.rootView = null;
        target.imgSvgaAnim = null;
    }
}
