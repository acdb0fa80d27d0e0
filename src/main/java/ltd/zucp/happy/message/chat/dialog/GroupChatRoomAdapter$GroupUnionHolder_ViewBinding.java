/*
 * Connects a GroupChatRoomAdapter.GroupUnionHolder to the views of its item layout. The
 * constructor looks up the tag label, room name, union head image and room-open image by id and
 * stores them in the holder's fields, and unbind sets those fields back to null.
 */
package ltd.zucp.happy.message.chat.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class GroupChatRoomAdapter$GroupUnionHolder_ViewBinding implements Unbinder {
  private GroupChatRoomAdapter.GroupUnionHolder target;

  public GroupChatRoomAdapter$GroupUnionHolder_ViewBinding(GroupChatRoomAdapter.GroupUnionHolder target,
      View source) {
    this.target = target;

    target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tvTagName, "field 'tvTagName'", TextView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tvRoomName, "field 'tvRoomName'", TextView.class);
    target.imgUnionHead = Utils.findRequiredViewAsType(source, R.id.imgUnionHead, "field 'imgUnionHead'", CircleImageView.class);
    target.imgRoomOpen = Utils.findRequiredViewAsType(source, R.id.imgRoomOpen, "field 'imgRoomOpen'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupChatRoomAdapter.GroupUnionHolder target = this.target;
    // Clearing target before the fields are nulled makes unbind single-use, since a second call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTagName = null;
    target.tvRoomName = null;
    target.imgUnionHead = null;
    target.imgRoomOpen = null;
  }
}
