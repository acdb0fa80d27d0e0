/*
 * View binding for SelectMusicActivity. The constructor looks up four required views in source and
 * writes them into the activity's fields. It also attaches a debouncing click listener on add_all
 * that calls onViewClicked. unbind nulls those fields and detaches the listener, and it may run
 * only once; a second call throws IllegalStateException.
 */
package ltd.zucp.happy.chatroom;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ltd.zucp.happy.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.view.TitleView;

public class SelectMusicActivity_ViewBinding implements Unbinder {
  private SelectMusicActivity target;

  private View addAllView;

  public SelectMusicActivity_ViewBinding(final SelectMusicActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_all, "field 'addAll' and method 'onViewClicked'");
    target.addAll = Utils.castView(view, R.id.add_all, "field 'addAll'", TextView.class);
    // The add_all view is kept so that unbind can remove the click listener from the same view.
    addAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ry_root = Utils.findRequiredViewAsType(source, R.id.ry_root, "field 'ry_root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectMusicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeat unbind fail the null check above.
    this.target = null;

    target.title = null;
    target.recyclerview = null;
    target.addAll = null;
    target.ry_root = null;

    addAllView.setOnClickListener(null);
    addAllView = null;
  }
}
