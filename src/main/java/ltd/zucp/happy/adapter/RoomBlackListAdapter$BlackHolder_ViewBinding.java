/*
 * Wires and releases the four views of a room black-list row holder. The constructor finds the
 * avatar, name, operator text and more icon by resource id inside the row view and stores each one
 * in the holder's fields. unbind hands those fields back as null. Any lookup that finds no view,
 * or a view of another type, throws during construction with the field name in the message.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class RoomBlackListAdapter$BlackHolder_ViewBinding implements Unbinder {
  private RoomBlackListAdapter.BlackHolder target;

  public RoomBlackListAdapter$BlackHolder_ViewBinding(RoomBlackListAdapter.BlackHolder target,
      View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAdminType = Utils.findRequiredViewAsType(source, R.id.tvAdminType, "field 'tvAdminType'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'imgMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    RoomBlackListAdapter.BlackHolder target = this.target;
    // unbind works once per binding. A second call finds target already null and throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvAdminType = null;
    target.imgMore = null;
  }
}
