/*
 * Wires GetInToGroupChatActivity to its layout. The constructor finds the title bar, gift icon,
 * two gift labels and change button by id, assigns them to the activity, and hooks the button to
 * the activity's onClick. unbind reverses this once, nulling the fields and removing the listener.
 */
package ltd.zucp.happy.message.chat.groupchatsetting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.TitleView;

public class GetInToGroupChatActivity_ViewBinding implements Unbinder {
  private GetInToGroupChatActivity target;

  /**
   * Holds the button view separately, so the listener can still be detached after the activity's
   * changeGiftBtn field is cleared.
   */
  private View changeGiftClickView;

  public GetInToGroupChatActivity_ViewBinding(final GetInToGroupChatActivity target,
      View source) {
    this.target = target;

    target.titleViewTop = Utils.findRequiredViewAsType(source, R.id.titleViewTop, "field 'titleViewTop'", TitleView.class);
    target.giftIcon = Utils.findRequiredViewAsType(source, R.id.giftIcon, "field 'giftIcon'", ImageView.class);
    target.giftNameNum = Utils.findRequiredViewAsType(source, R.id.giftNameNum, "field 'giftNameNum'", TextView.class);
    target.giftNameNumNow = Utils.findRequiredViewAsType(source, R.id.giftNameNumNow, "field 'giftNameNumNow'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.changeGiftBtn, "field 'changeGiftBtn' and method 'onClick'");
    target.changeGiftBtn = Utils.castView(view, R.id.changeGiftBtn, "field 'changeGiftBtn'", Button.class);
    changeGiftClickView = view;
    // Clicks that arrive in quick succession are filtered out before they reach onClick, which
    // opens the gift dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GetInToGroupChatActivity target = this.target;
    // Throws on a second call, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewTop = null;
    target.giftIcon = null;
    target.giftNameNum = null;
    target.giftNameNumNow = null;
    target.changeGiftBtn = null;

    changeGiftClickView.setOnClickListener(null);
    changeGiftClickView = null;
  }
}
