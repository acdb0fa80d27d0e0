/*
 * Fills the five bound views of HomeTopAdapter$HomeDmHolder from a root view, including the
 * DanMuView, and nulls them all again on unbind. A field added to the holder needs a matching
 * lookup here and a matching null assignment in unbind, or it stays unset or stays referenced.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.anbetter.danmuku.DanMuView;

import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.R;

public class HomeTopAdapter$HomeDmHolder_ViewBinding implements Unbinder {
    private HomeTopAdapter$HomeDmHolder target;
    
    public HomeTopAdapter$HomeDmHolder_ViewBinding(final HomeTopAdapter$HomeDmHolder target, final View view) {
        this.target = target;
        // Each lookup throws if its id is missing or the found view cannot be cast to the
        // requested class, so a layout without dmView fails as soon as the holder is bound.
        target.dmView = Utils.findRequiredViewAsType(view, R.id.dmView, "field 'dmView'", DanMuView.class);
        target.imgUserHead = Utils.findRequiredViewAsType(view, R.id.imgUserHead, "field 'imgUserHead'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(view, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.imgClick = Utils.findRequiredViewAsType(view, R.id.imgClick, "field 'imgClick'", ImageView.class);
        target.imgTopBg = Utils.findRequiredViewAsType(view, R.id.imgTopBg, "field 'imgTopBg'", ImageView.class);
    }
    
    @Override
    public void unbind() {
        final HomeTopAdapter$HomeDmHolder target = this.target;
        // target is set to null before the fields are cleared, so any second unbind arrives here
        // and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.dmView = null;
        target.imgUserHead = null;
        target.tvUserName = null;
        target.imgClick = null;
        target.imgTopBg = null;
    }
}
