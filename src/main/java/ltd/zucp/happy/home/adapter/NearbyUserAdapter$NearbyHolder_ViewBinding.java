/*
 * Looks up the seven user-row views of a NearbyHolder in the item view and assigns them to the
 * holder's fields; unbind drops those references and marks the binding as spent. NearbyHolder2's
 * binding calls this constructor as well. As a result, every id looked up here must exist in both
 * item_nearby_user_0214 and item_nearby_user_0213, or binding that row type throws.
 */
package ltd.zucp.happy.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.R;

public class NearbyUserAdapter$NearbyHolder_ViewBinding implements Unbinder {
  private NearbyUserAdapter.NearbyHolder target;

  public NearbyUserAdapter$NearbyHolder_ViewBinding(NearbyUserAdapter.NearbyHolder target, View source) {
    this.target = target;
    // The field is named userHead, but the view id is imgUserHead.
    target.userHead = Utils.findRequiredViewAsType(source, R.id.imgUserHead, "field 'userHead'", CircleImageView.class);
    target.tvRoomType = Utils.findRequiredViewAsType(source, R.id.tvRoomType, "field 'tvRoomType'", TextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.tvUserDesc = Utils.findRequiredViewAsType(source, R.id.tvUserDesc, "field 'tvUserDesc'", TextView.class);
    target.tvUserLocation = Utils.findRequiredViewAsType(source, R.id.tvUserLocation, "field 'tvUserLocation'", TextView.class);
    target.imgSendMsg = Utils.findRequiredViewAsType(source, R.id.imgSendMsg, "field 'imgSendMsg'", ImageView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.imgSex, "field 'imgSex'", ImageView.class);
  }

  @Override
  public void unbind() {
    NearbyUserAdapter.NearbyHolder target = this.target;
    if (target != null) {
      this.target = null;
      target.userHead = null;
      target.tvRoomType = null;
      target.txtUserName = null;
      target.tvUserDesc = null;
      target.tvUserLocation = null;
      target.imgSendMsg = null;
      target.imgSex = null;
      return;
    }
    // Thrown when unbind runs again after target has been nulled.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
