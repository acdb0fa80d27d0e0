/*
 * Binds EdNameActivity's annotated fields to views found by id under the given root view. It also
 * sends clicks on the clear button to onViewClick through a debouncing listener. unbind undoes
 * this: it nulls the activity's fields, detaches the click listener and drops its own references.
 * Calling unbind a second time throws IllegalStateException.
 */
package ltd.zucp.happy.mine.edselfinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.TitleView;

public class EdNameActivity_ViewBinding implements Unbinder {
  private EdNameActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after the activity's field has
   * been nulled.
   */
  private View clearTextView;

  public EdNameActivity_ViewBinding(final EdNameActivity target, View source) {
    this.target = target;

    View view;
    target.name_ed = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'name_ed'", EditText.class);
    target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TitleView.class);
    // Looked up once as a plain View because both the field and the click binding use it; castView
    // then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.clear_ed_text, "field 'clear_ed_text' and method 'onViewClick'");
    target.clear_ed_text = Utils.castView(view, R.id.clear_ed_text, "field 'clear_ed_text'", ImageView.class);
    clearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tips_name = Utils.findRequiredViewAsType(source, R.id.tips_name, "field 'tips_name'", TextView.class);
  }

  @Override
  public void unbind() {
    EdNameActivity target = this.target;
    // A null target marks the bindings as already released, so a second unbind fails here instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_ed = null;
    target.title_view = null;
    target.clear_ed_text = null;
    target.tips_name = null;

    clearTextView.setOnClickListener(null);
    clearTextView = null;
  }
}
