/*
 * Butter Knife view binding for a mic-seat ViewHolder. The constructor looks up eleven child views
 * of the seat item by id, checks each against its expected type and assigns it to the matching
 * holder field. unbind() releases them all by nulling the fields and dropping the target, so a
 * second unbind() call throws.
 */
package ltd.zucp.happy.chatroom;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.R;
import ltd.zucp.happy.view.SpreadView;

/**
 * Keeps the holder only so that unbind() can clear its fields later. A null target marks the
 * binding as already cleared.
 */
public class ChatRoomMicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatRoomMicAdapter.ViewHolder target;
  
  /**
   * Utils.findRequiredViewAsType throws when an id is missing from source or the view has the
   * wrong class. The quoted field name only appears in that error message.
   */
  public ChatRoomMicAdapter$ViewHolder_ViewBinding(ChatRoomMicAdapter.ViewHolder target, View source) {
    this.target = target;
    target.mMicIcon = Utils.findRequiredViewAsType(source, R.id.main_avatar, "field 'mMicIcon'", CircleImageView.class);
    target.imgHeadMall = Utils.findRequiredViewAsType(source, R.id.imgHeadMall, "field 'imgHeadMall'", SVGAImageView.class);
    target.tvUserRole = Utils.findRequiredViewAsType(source, R.id.tvUserRole, "field 'tvUserRole'", TextView.class);
    target.imgGiftHighPrice = Utils.findRequiredViewAsType(source, R.id.imgGiftHighPrice, "field 'imgGiftHighPrice'", ImageView.class);
    target.imgMicClose = Utils.findRequiredViewAsType(source, R.id.imgMicClose, "field 'imgMicClose'", ImageView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
    target.mGiftNumber = Utils.findRequiredViewAsType(source, R.id.mGiftNumber, "field 'mGiftNumber'", TextView.class);
    target.imgAnim = Utils.findRequiredViewAsType(source, R.id.imgAnim, "field 'imgAnim'", SVGAImageView.class);
    target.imageSpeak = Utils.findRequiredViewAsType(source, R.id.imgVolumeAnim, "field 'imageSpeak'", SpreadView.class);
    target.imgUserV = Utils.findRequiredViewAsType(source, R.id.imgUserV, "field 'imgUserV'", ImageView.class);
    target.fyRootMic = Utils.findRequiredViewAsType(source, R.id.fy_root_mic, "field 'fyRootMic'", FrameLayout.class);
  }
  
  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before the views are released. Any
    // later unbind() call then reaches the IllegalStateException.
    ChatRoomMicAdapter.ViewHolder viewHolder = this.target;
    if (viewHolder != null) {
      this.target = null;
      viewHolder.mMicIcon = null;
      viewHolder.imgHeadMall = null;
      viewHolder.tvUserRole = null;
      viewHolder.imgGiftHighPrice = null;
      viewHolder.imgMicClose = null;
      viewHolder.mNameView = null;
      viewHolder.mGiftNumber = null;
      viewHolder.imgAnim = null;
      viewHolder.imageSpeak = null;
      viewHolder.imgUserV = null;
      viewHolder.fyRootMic = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
