/*
 * ButterKnife binding for RoomAnimalBuyGrainDialog. The constructor assigns 13 view fields by id.
 * For the five clickable ids it stores the view and sets a listener that forwards to
 * target.onClick. unbind nulls every field, removes those five listeners and throws if it is
 * called twice.
 */
package ltd.zucp.happy.chatroom.roomanimal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class RoomAnimalBuyGrainDialog_ViewBinding implements Unbinder {
  private RoomAnimalBuyGrainDialog target;

  /**
   * The five clickable views are kept so that unbind can detach their listeners.
   */
  private View viewDimesBtn;

  private View viewNumAddBtn;

  private View viewNumReduceBtn;

  private View viewSureBtn;

  private View viewItemRoot;

  public RoomAnimalBuyGrainDialog_ViewBinding(final RoomAnimalBuyGrainDialog target, View source) {
    this.target = target;

    // This variable is reused for each clickable id in turn.
    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.giftNameTv = Utils.findRequiredViewAsType(source, R.id.giftName_tv, "field 'giftNameTv'", TextView.class);
    target.giftNameImg = Utils.findRequiredViewAsType(source, R.id.giftName_img, "field 'giftNameImg'", ImageView.class);
    // numBg is bound as a plain View, so no cast is needed.
    target.numBg = Utils.findRequiredView(source, R.id.num_bg, "field 'numBg'");
    // The view is looked up once and serves both as the numReduceBtn field and as the click
    // source. The description names both for the error message.
    view = Utils.findRequiredView(source, R.id.num_reduce_btn, "field 'numReduceBtn' and method 'onClick'");
    target.numReduceBtn = Utils.castView(view, R.id.num_reduce_btn, "field 'numReduceBtn'", ImageView.class);
    viewNumReduceBtn = view;
    // DebouncingOnClickListener ignores further clicks until it is re-enabled after the current one,
    // so a quick double tap counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick, which branches on the view id.
        target.onClick(p0);
      }
    });
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", EditText.class);
    target.hourTv = Utils.findRequiredViewAsType(source, R.id.hour_tv, "field 'hourTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.num_add_btn, "field 'numAddBtn' and method 'onClick'");
    target.numAddBtn = Utils.castView(view, R.id.num_add_btn, "field 'numAddBtn'", ImageView.class);
    viewNumAddBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.grainNumTv = Utils.findRequiredViewAsType(source, R.id.grain_num_tv, "field 'grainNumTv'", TextView.class);
    target.diamondsNumTv = Utils.findRequiredViewAsType(source, R.id.diamonds_num_tv, "field 'diamondsNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dimes_btn, "field 'dimesBtn' and method 'onClick'");
    target.dimesBtn = Utils.castView(view, R.id.dimes_btn, "field 'dimesBtn'", TextView.class);
    viewDimesBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onClick'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", TextView.class);
    viewSureBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.diamondsNumTvBottom = Utils.findRequiredViewAsType(source, R.id.diamonds_num_tv_bottom, "field 'diamondsNumTvBottom'", TextView.class);
    // item_root has a click binding only and no field.
    view = Utils.findRequiredView(source, R.id.item_root, "method 'onClick'");
    viewItemRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoomAnimalBuyGrainDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.giftNameTv = null;
    target.giftNameImg = null;
    target.numBg = null;
    target.numReduceBtn = null;
    target.numTv = null;
    target.hourTv = null;
    target.numAddBtn = null;
    target.grainNumTv = null;
    target.diamondsNumTv = null;
    target.dimesBtn = null;
    target.sureBtn = null;
    target.diamondsNumTvBottom = null;

    // Each listener captures target, so removing the listeners stops the views from keeping the
    // dialog reachable.
    viewNumReduceBtn.setOnClickListener(null);
    viewNumReduceBtn = null;
    viewNumAddBtn.setOnClickListener(null);
    viewNumAddBtn = null;
    viewDimesBtn.setOnClickListener(null);
    viewDimesBtn = null;
    viewSureBtn.setOnClickListener(null);
    viewSureBtn = null;
    viewItemRoot.setOnClickListener(null);
    viewItemRoot = null;
  }
}
