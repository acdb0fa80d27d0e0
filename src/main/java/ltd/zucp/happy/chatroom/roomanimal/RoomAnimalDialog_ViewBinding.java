package ltd.zucp.happy.chatroom.roomanimal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.AutoPollRecyclerView;

/**
 * Butter Knife binding for RoomAnimalDialog. It looks up the required views and routes clicks
 * from refresh_btn, recored_btn, rood_btn and grain_num_btn to onClick.
 */
public class RoomAnimalDialog_ViewBinding implements Unbinder {
  private RoomAnimalDialog target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View viewRefreshBtn;

  private View viewRecoredBtn;

  private View viewRoodBtn;

  private View viewGrainNumBtn;

  public RoomAnimalDialog_ViewBinding(final RoomAnimalDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.refresh_btn, "field 'refreshBtn' and method 'onClick'");
    target.refreshBtn = Utils.castView(view, R.id.refresh_btn, "field 'refreshBtn'", ImageView.class);
    viewRefreshBtn = view;
    // DebouncingOnClickListener ignores further clicks until it is re-enabled after the current one,
    // so a quick double tap counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.animalRv = Utils.findRequiredViewAsType(source, R.id.animal_rv, "field 'animalRv'", RecyclerView.class);
    target.runLineRv = Utils.findRequiredViewAsType(source, R.id.run_line_rv, "field 'runLineRv'", AutoPollRecyclerView.class);
    target.grainNumBtn = Utils.findRequiredViewAsType(source, R.id.grain_num_tv, "field 'grainNumBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recored_btn, "field 'recordBtn' and method 'onClick'");
    target.recordBtn = Utils.castView(view, R.id.recored_btn, "field 'recordBtn'", TextView.class);
    viewRecoredBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rood_btn, "field 'ruleBtn' and method 'onClick'");
    target.ruleBtn = Utils.castView(view, R.id.rood_btn, "field 'ruleBtn'", TextView.class);
    viewRoodBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // grain_num_btn has no field of its own, only a click route, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.grain_num_btn, "method 'onClick'");
    viewGrainNumBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoomAnimalDialog target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshBtn = null;
    target.animalRv = null;
    target.runLineRv = null;
    target.grainNumBtn = null;
    target.recordBtn = null;
    target.ruleBtn = null;

    // Removing the listeners stops the views from holding the dialog through their click
    // callbacks.
    viewRefreshBtn.setOnClickListener(null);
    viewRefreshBtn = null;
    viewRecoredBtn.setOnClickListener(null);
    viewRecoredBtn = null;
    viewRoodBtn.setOnClickListener(null);
    viewRoodBtn = null;
    viewGrainNumBtn.setOnClickListener(null);
    viewGrainNumBtn = null;
  }
}
