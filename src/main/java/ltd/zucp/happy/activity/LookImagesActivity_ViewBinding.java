/*
 * Binds LookImagesActivity to its layout. The pager and the text indicator are found by id and
 * stored in the activity. The back icon has no field; it only gets a debounced click listener that
 * calls onViewClicked. unbind clears the fields and that listener, and throws if it is called a
 * second time.
 */
package ltd.zucp.happy.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

import com.zhengsr.viewpagerlib.view.BannerViewPager;
import com.zhengsr.viewpagerlib.indicator.TextIndicator;

public class LookImagesActivity_ViewBinding implements Unbinder {
  private LookImagesActivity target;

  private View backView;

  public LookImagesActivity_ViewBinding(final LookImagesActivity target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", BannerViewPager.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", TextIndicator.class);
    // The back icon is looked up only for its click handler, so it is kept in backView rather than
    // on the activity.
    view = Utils.findRequiredView(source, R.id.ic_back_im, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LookImagesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.indicatorView = null;

    // The anonymous listener captured target, so removing it drops that reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
