/*
 * Connects an expression cell's icon and name views to an EViewHolder, and later releases them.
 * The constructor looks each view up by id in the inflated cell and casts it. unbind clears the
 * fields so the holder no longer refers to those views.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import ltd.zucp.happy.R;

public class ChatRoomExpressionAdapter$EViewHolder_ViewBinding implements Unbinder {
   private ChatRoomExpressionAdapter.EViewHolder target;

   public ChatRoomExpressionAdapter$EViewHolder_ViewBinding(ChatRoomExpressionAdapter.EViewHolder target, View source) {
      this.target = target;
      target.iconIm = Utils.findRequiredViewAsType(source, R.id.icon_im, "field 'iconIm'", ImageView.class);
      target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
   }

   @Override
   public void unbind() {
      ChatRoomExpressionAdapter.EViewHolder target = this.target;
      // A second unbind call ends up here and throws, because the first call already nulled the
      // target reference.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.iconIm = null;
         target.nameTv = null;
      }
   }
}
