/*
 * Connects a LookBigImageActivity to its layout. The constructor finds the back icon and the
 * PhotoView in the source view, stores them in the activity's fields and routes back-icon clicks
 * to onViewClicked. unbind reverses all of this and may run only once.
 */
package ltd.zucp.happy.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.photoview.PhotoView;

import ltd.zucp.happy.R;

public class LookBigImageActivity_ViewBinding implements Unbinder {
  private LookBigImageActivity target;

  private View backView;

  public LookBigImageActivity_ViewBinding(final LookBigImageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ic_back_im, "field 'icBackIm' and method 'onViewClicked'");
    target.icBackIm = Utils.castView(view, R.id.ic_back_im, "field 'icBackIm'", ImageView.class);
    backView = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", PhotoView.class);
  }

  @Override
  public void unbind() {
    LookBigImageActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBackIm = null;
    target.image = null;

    // backView is kept only so that its click listener can be removed here.
    backView.setOnClickListener(null);
    backView = null;
  }
}
