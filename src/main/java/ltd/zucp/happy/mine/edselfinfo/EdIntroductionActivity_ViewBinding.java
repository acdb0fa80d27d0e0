package ltd.zucp.happy.mine.edselfinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.TitleView;

public class EdIntroductionActivity_ViewBinding implements Unbinder {
  private EdIntroductionActivity target;

  private View clearClickView;

  public EdIntroductionActivity_ViewBinding(final EdIntroductionActivity target, View source) {
    this.target = target;

    View view;
    target.title_view = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TitleView.class);
    // The same view serves as the clear_ed_text field and the click source. It is kept in
    // clearClickView so unbind() can detach the listener.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.clear_ed_text, "field 'clear_ed_text' and method 'onViewClick'");
    target.clear_ed_text = butterknife.internal.Utils.castView(view, R.id.clear_ed_text, "field 'clear_ed_text'", ImageView.class);
    clearClickView = view;
    // The listener captures target, so unbind() must remove it to drop the reference to the activity.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ed_introduction = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ed_introduction, "field 'ed_introduction'", EditText.class);
  }

  /**
   * Runs once. target is cleared first so a second call throws IllegalStateException. Then the
   * views are nulled and the click listener is removed.
   */
  @Override
  public void unbind() {
    EdIntroductionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_view = null;
    target.clear_ed_text = null;
    target.ed_introduction = null;

    clearClickView.setOnClickListener(null);
    clearClickView = null;
  }
}
