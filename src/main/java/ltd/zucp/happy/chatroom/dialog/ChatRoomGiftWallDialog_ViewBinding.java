/*
 * Wires the gift wall dialog's back button and gift list fields to their views. The back button is
 * looked up once, cast into its field and given a debouncing click listener that calls onClick.
 * unbind, allowed once, clears both fields and removes that listener.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ltd.zucp.happy.R;

public class ChatRoomGiftWallDialog_ViewBinding implements Unbinder {
   private ChatRoomGiftWallDialog target;
   private View backView;

   public ChatRoomGiftWallDialog_ViewBinding(final ChatRoomGiftWallDialog target, View source) {
      this.target = target;
      // The description names both the field and the method, and it appears in the error if the
      // view is missing.
      View view = Utils.findRequiredView(source, R.id.gift_back_btn, "field 'giftBackBtn' and method 'onClick'");
      target.giftBackBtn = Utils.castView(view, R.id.gift_back_btn, "field 'giftBackBtn'", ImageView.class);
      // Kept so that unbind can take the listener off this same view after the field has been
      // cleared.
      this.backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick();
         }
      });
      target.giftListRv = Utils.findRequiredViewAsType(source, R.id.gift_list_rv, "field 'giftListRv'", RecyclerView.class);
   }

   @Override
   public void unbind() {
      ChatRoomGiftWallDialog target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.giftBackBtn = null;
         target.giftListRv = null;
         this.backView.setOnClickListener(null);
         this.backView = null;
      }
   }
}
