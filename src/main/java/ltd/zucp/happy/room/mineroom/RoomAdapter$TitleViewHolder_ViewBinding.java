/*
 * Binds a TitleViewHolder's title field to the R.id.title view found in the item view and clears
 * it on unbind; a second unbind throws IllegalStateException because the target is already null.
 */
package ltd.zucp.happy.room.mineroom;

import android.view.View;
import android.widget.TextView;

import ltd.zucp.happy.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RoomAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private RoomAdapter.TitleViewHolder target;

  public RoomAdapter$TitleViewHolder_ViewBinding(RoomAdapter.TitleViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    RoomAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
