/*
 * Binds CpIconDetailDialog's five view fields to its layout with ButterKnife and clears them again
 * in unbind.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class CpIconDetailDialog_ViewBinding implements Unbinder {
  private CpIconDetailDialog target;

  /**
   * Each lookup throws, naming the field, if the id is absent or the view has another type.
   */
  public CpIconDetailDialog_ViewBinding(CpIconDetailDialog target, View source) {
    this.target = target;

    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.tvCpName = Utils.findRequiredViewAsType(source, R.id.tv_cp_name, "field 'tvCpName'", TextView.class);
    target.tvCpDesc = Utils.findRequiredViewAsType(source, R.id.tv_cp_condition, "field 'tvCpDesc'", TextView.class);
    target.tvCpStatus = Utils.findRequiredViewAsType(source, R.id.tv_cp_status, "field 'tvCpStatus'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
  }

  /**
   * Throws on a second call, since the first one sets target to null.
   */
  @Override
  public void unbind() {
    CpIconDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.tvCpName = null;
    target.tvCpDesc = null;
    target.tvCpStatus = null;
    target.btnCommit = null;
  }
}
