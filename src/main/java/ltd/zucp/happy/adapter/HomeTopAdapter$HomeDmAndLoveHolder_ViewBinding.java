/*
 * Looks up the six image views of HomeTopAdapter$HomeDmAndLoveHolder in a root view and stores
 * them in the holder's package-private fields. unbind nulls the same six fields so the holder no
 * longer keeps the view tree alive. The constructor and unbind must be kept in step: a field bound
 * here but not cleared in unbind would keep its view referenced.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.R;

public class HomeTopAdapter$HomeDmAndLoveHolder_ViewBinding implements Unbinder {
    private HomeTopAdapter$HomeDmAndLoveHolder target;
    
    public HomeTopAdapter$HomeDmAndLoveHolder_ViewBinding(final HomeTopAdapter$HomeDmAndLoveHolder target, final View view) {
        this.target = target;
        // Each lookup fails at once if its id is absent or the view has another type, so the
        // layout must contain all six ids.
        target.imgUserHead = Utils.findRequiredViewAsType(view, R.id.imgUserHead, "field 'imgUserHead'", CircleImageView.class);
        target.imgTopBg = Utils.findRequiredViewAsType(view, R.id.imgTopBg, "field 'imgTopBg'", ImageView.class);
        target.imgUser1 = Utils.findRequiredViewAsType(view, R.id.imgUser1, "field 'imgUser1'", CircleImageView.class);
        target.imgUser2 = Utils.findRequiredViewAsType(view, R.id.imgUser2, "field 'imgUser2'", CircleImageView.class);
        target.imgBg1 = Utils.findRequiredViewAsType(view, R.id.imgBg1, "field 'imgBg1'", ImageView.class);
        target.imgBg2 = Utils.findRequiredViewAsType(view, R.id.imgBg2, "field 'imgBg2'", ImageView.class);
    }
    
    @Override
    public void unbind() {
        final HomeTopAdapter$HomeDmAndLoveHolder target = this.target;
        // The target is cleared before the fields, so a repeated unbind always reaches this check
        // and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imgUserHead = null;
        target.imgTopBg = null;
        target.imgUser1 = null;
        target.imgUser2 = null;
        target.imgBg1 = null;
        target.imgBg2 = null;
    }
}
