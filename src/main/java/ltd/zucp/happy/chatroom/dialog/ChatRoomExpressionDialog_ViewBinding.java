/*
 * Wires the expression dialog's pager and indicator fields to their views, and routes clicks on
 * root_rl to onViewClicked through a debouncing listener. unbind undoes both steps, and it may run
 * only once; a second call throws IllegalStateException.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.AutoViewPagerIndicator;

public class ChatRoomExpressionDialog_ViewBinding implements Unbinder {
   private ChatRoomExpressionDialog target;
   private View closeView;

   public ChatRoomExpressionDialog_ViewBinding(final ChatRoomExpressionDialog target, View source) {
      this.target = target;
      target.viewpager = Utils.findRequiredViewAsType(source, R.id.expression_viewpager, "field 'viewpager'", ViewPager.class);
      target.indicator = Utils.findRequiredViewAsType(source, R.id.expression_viewpager_indicator, "field 'indicator'", AutoViewPagerIndicator.class);
      // The root_rl view is kept in closeView so that unbind can remove the click listener from
      // this same view.
      View view = Utils.findRequiredView(source, R.id.root_rl, "method 'onViewClicked'");
      this.closeView = view;
      // DebouncingOnClickListener ignores taps that come right after one it has just handled, so a
      // quick double tap dismisses only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
   }

   @Override
   public void unbind() {
      ChatRoomExpressionDialog target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.viewpager = null;
         target.indicator = null;
         this.closeView.setOnClickListener(null);
         this.closeView = null;
      }
   }
}
