/*
 * Connects MessageFragment's annotated fields and its click handler to views in the inflated
 * layout. The constructor finds each required view by id and fills the typed fields. It also gives
 * four views a debouncing click listener that forwards to onViewClicked. unbind undoes this and
 * can run once per instance.
 */
package ltd.zucp.happy.message;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private MessageFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view2131231165;

  private View view2131232333;

  private View view2131231401;

  private View view2131232451;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.room_list_rc = Utils.findRequiredViewAsType(source, R.id.room_list_rc, "field 'room_list_rc'", RecyclerView.class);
    target.chat_rc = Utils.findRequiredViewAsType(source, R.id.chat_rc, "field 'chat_rc'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ConstraintLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.top_room_view = Utils.findRequiredView(source, R.id.top_room_view, "field 'top_room_view'");
    // noNotificationView is both a field and a click target, so one lookup serves both before the
    // cast.
    view = Utils.findRequiredView(source, R.id.noNotificationView, "field 'noNotificationView' and method 'onViewClicked'");
    target.noNotificationView = Utils.castView(view, R.id.noNotificationView, "field 'noNotificationView'", LinearLayout.class);
    view2131232451 = view;
    // The debouncing listener drops repeated clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineGroupViewBtn, "method 'onViewClicked'");
    view2131232333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.markAsReadView, "method 'onViewClicked'");
    view2131231165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.helper_btn, "method 'onViewClicked'");
    view2131231401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after they are gone.
    target.smart_refresh_view = null;
    target.room_list_rc = null;
    target.chat_rc = null;
    target.titleView = null;
    target.line = null;
    target.top_room_view = null;
    target.noNotificationView = null;

    // Listeners are removed so the views no longer point back to the fragment.
    view2131232451.setOnClickListener(null);
    view2131232451 = null;
    view2131232333.setOnClickListener(null);
    view2131232333 = null;
    view2131231165.setOnClickListener(null);
    view2131231165 = null;
    view2131231401.setOnClickListener(null);
    view2131231401 = null;
  }
}
