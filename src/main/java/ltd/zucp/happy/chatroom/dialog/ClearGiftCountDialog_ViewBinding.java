/*
 * Looks up the clear-gift dialog's mic list, commit button and clear-all text by id when
 * constructed, and fails at once if any is missing or has the wrong type. The dialog sets its own
 * click handling, so unbind only nulls the three fields; calling it twice throws.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import ltd.zucp.happy.R;

public class ClearGiftCountDialog_ViewBinding implements Unbinder {
   private ClearGiftCountDialog target;

   public ClearGiftCountDialog_ViewBinding(ClearGiftCountDialog target, View source) {
      this.target = target;
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_mic, "field 'recyclerView'", RecyclerView.class);
      target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
      target.tvClearAll = Utils.findRequiredViewAsType(source, R.id.tvClearAll, "field 'tvClearAll'", TextView.class);
   }

   @Override
   public void unbind() {
      ClearGiftCountDialog target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.recyclerView = null;
         target.btnCommit = null;
         target.tvClearAll = null;
      }
   }
}
