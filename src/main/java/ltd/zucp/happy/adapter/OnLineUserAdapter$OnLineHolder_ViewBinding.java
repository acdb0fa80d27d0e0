/*
 * Finds the seven child views of an online-user row by resource id and stores each in the matching
 * package-visible field of the holder. findRequiredViewAsType fails at construction if a view is
 * missing or has the wrong type. unbind then releases the holder and nulls those fields, and it
 * may run only once.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;

public class OnLineUserAdapter$OnLineHolder_ViewBinding implements Unbinder {
  private OnLineUserAdapter.OnLineHolder target;

  public OnLineUserAdapter$OnLineHolder_ViewBinding(OnLineUserAdapter.OnLineHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", CircleImageView.class);
    target.imgMall = Utils.findRequiredViewAsType(source, R.id.imgMall, "field 'imgMall'", SVGAImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // The field lyIcon is filled from the view with id ryIcon, so renaming that id in the layout
    // means changing it here and in the holder's @BindView.
    target.lyIcon = Utils.findRequiredViewAsType(source, R.id.ryIcon, "field 'lyIcon'", RecyclerView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tvOnline, "field 'tvOnline'", TextView.class);
    target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tvRefuse, "field 'tvRefuse'", TextView.class);
    target.tvGuardTime = Utils.findRequiredViewAsType(source, R.id.tv_guard_time, "field 'tvGuardTime'", TextView.class);
  }

  @Override
  public void unbind() {
    OnLineUserAdapter.OnLineHolder target = this.target;
    // A second unbind throws because target was nulled by the first, and clearing it first drops
    // this object's hold on the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imgMall = null;
    target.tvName = null;
    target.lyIcon = null;
    target.tvOnline = null;
    target.tvRefuse = null;
    target.tvGuardTime = null;
  }
}
