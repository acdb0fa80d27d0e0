/*
 * Attaches the grid RecyclerView of one expression page to a page ViewHolder when constructed and
 * detaches it in unbind. unbind may run only once, because it nulls its own target before it
 * clears the field.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import ltd.zucp.happy.R;

public class ChatRoomExpressionAdapter$ViewHolder_ViewBinding implements Unbinder {
   private ChatRoomExpressionAdapter.ViewHolder target;

   public ChatRoomExpressionAdapter$ViewHolder_ViewBinding(ChatRoomExpressionAdapter.ViewHolder target, View source) {
      this.target = target;
      // Fails at once if the inflated page layout has no view with this id, or if that view is not
      // a RecyclerView.
      target.chatRoomGiftItem = Utils.findRequiredViewAsType(source, R.id.chatRoomGiftItem, "field 'chatRoomGiftItem'", RecyclerView.class);
   }

   @Override
   public void unbind() {
      ChatRoomExpressionAdapter.ViewHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.chatRoomGiftItem = null;
      }
   }
}
