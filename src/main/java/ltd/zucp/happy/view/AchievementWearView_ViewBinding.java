/*
 * Wires AchievementWearView to its inflated layout. The constructor looks up each of the three
 * required image views by id, casts it into the target's matching field, and installs a click
 * listener that forwards to the target's onViewClicked. The found views are kept here so that
 * unbind can detach their listeners. unbind works only once: it clears the target's fields,
 * removes the listeners and drops each held reference.
 */
package ltd.zucp.happy.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class AchievementWearView_ViewBinding implements Unbinder {
  private AchievementWearView target;

  private View wear1View;

  private View wear2View;

  private View wear3View;

  public AchievementWearView_ViewBinding(final AchievementWearView wearView, View view) {
    this.target = wearView;

    // findRequiredView fails if the id is absent from the inflated layout; the description string
    // names the field and method that need it.
    View view1 = Utils.findRequiredView(view, R.id.wear_1_im, "field 'wear1Im' and method 'onViewClicked'");
    wearView.wear1Im = Utils.castView(view1, R.id.wear_1_im, "field 'wear1Im'", ImageView.class);
    wear1View = view1;
    // onViewClicked receives the clicked view and picks the slot from its id, so all three
    // listeners can share the same call.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        wearView.onViewClicked(clickedView);
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.wear_2_im, "field 'wear2Im' and method 'onViewClicked'");
    wearView.wear2Im = Utils.castView(view2, R.id.wear_2_im, "field 'wear2Im'", ImageView.class);
    wear2View = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        wearView.onViewClicked(clickedView);
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.wear_3_im, "field 'wear3Im' and method 'onViewClicked'");
    wearView.wear3Im = Utils.castView(view3, R.id.wear_3_im, "field 'wear3Im'", ImageView.class);
    wear3View = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        wearView.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AchievementWearView wearView = target;
    // A null target means unbind has already run, so a second call throws instead of touching
    // views that were already cleared.
    if (wearView == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    wearView.wear1Im = null;
    wearView.wear2Im = null;
    wearView.wear3Im = null;

    wear1View.setOnClickListener(null);
    wear1View = null;
    wear2View.setOnClickListener(null);
    wear2View = null;
    wear3View.setOnClickListener(null);
    wear3View = null;
  }
}
