/*
 * Wires EdBirthDayActivity to its layout: age_tv, constellation_tv and title_view are looked up by
 * id and assigned. A debounced click listener on the birthday_ly row forwards to onViewClick.
 * unbind() nulls the three fields and removes that listener. target is cleared first, so unbind
 * may run only once.
 */
package ltd.zucp.happy.mine.edselfinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.TitleView;

public class EdBirthDayActivity_ViewBinding implements Unbinder {
  private EdBirthDayActivity target;

  /**
   * Kept only so unbind() can detach the click listener, because the activity has no field for
   * this view.
   */
  private View onViewClickSource;

  public EdBirthDayActivity_ViewBinding(final EdBirthDayActivity target, View source) {
    this.target = target;

    View view;
    target.age_tv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'age_tv'", TextView.class);
    target.constellation_tv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.constellation_tv, "field 'constellation_tv'", TextView.class);
    target.title_view = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TitleView.class);
    // The description names the method, not a field; ButterKnife uses it in the error raised when
    // the view is missing.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.birthday_ly, "method 'onViewClick'");
    onViewClickSource = view;
    // The listener captures target, so the view holds the activity until unbind() removes the listener.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EdBirthDayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.age_tv = null;
    target.constellation_tv = null;
    target.title_view = null;

    // Detaching the listener is what releases the activity; nulling the fields alone would leave
    // the view holding it.
    onViewClickSource.setOnClickListener(null);
    onViewClickSource = null;
  }
}
