/*
 * Binds a MagicHolder to its item layout. The constructor finds each required child view by id,
 * stores it in the holder's matching field, and gives the title, box icon and avatar views
 * debounced click listeners that forward to the holder's onClick. Those three clickable views are
 * also kept here so unbind can detach their listeners later. unbind is meant to run once per
 * binding: it clears the holder's view fields and the listeners, and a second call throws
 * IllegalStateException.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;

public class MagicBoxAdapter$MagicHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. unbind sets it to null, which is how a repeated unbind call is
   * detected.
   */
  private MagicBoxAdapter.MagicHolder target;

  /**
   * The title, box icon and avatar views are kept only so unbind can remove the click listeners
   * set on them below.
   */
  private View viewTitle;

  private View viewBoxIcon;

  private View viewUserHead;

  public MagicBoxAdapter$MagicHolder_ViewBinding(final MagicBoxAdapter.MagicHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the source or the view has another
    // type, so item_magic_box must contain every id looked up here.
    target.cyFirst = Utils.findRequiredViewAsType(source, R.id.cy_first_hand, "field 'cyFirst'", ConstraintLayout.class);
    // The view is first fetched untyped so that the same reference can be both cast into the field
    // and given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTitle = view;
    // The debouncing listener filters rapid repeated clicks before calling the holder's onClick,
    // which then dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgTitleLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgTitleLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_box_icon, "field 'imgBoxIcon' and method 'onClick'");
    target.imgBoxIcon = Utils.castView(view, R.id.img_box_icon, "field 'imgBoxIcon'", ImageView.class);
    viewBoxIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgGiftIcon = Utils.findRequiredViewAsType(source, R.id.img_gift_icon, "field 'imgGiftIcon'", ImageView.class);
    target.tvGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_gift_count, "field 'tvGiftCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_open_head, "field 'imgUserHead' and method 'onClick'");
    target.imgUserHead = Utils.castView(view, R.id.img_open_head, "field 'imgUserHead'", CircleImageView.class);
    viewUserHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_special_effects, "field 'tvName'", TextView.class);
    target.stub_open = Utils.findRequiredViewAsType(source, R.id.stub_open, "field 'stub_open'", ViewStub.class);
  }

  @Override
  public void unbind() {
    MagicBoxAdapter.MagicHolder target = this.target;
    // Reading target and clearing it before any other work makes a second call fail here instead
    // of dereferencing fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cyFirst = null;
    target.tvTitle = null;
    target.imgTitleLeft = null;
    target.imgBoxIcon = null;
    target.imgGiftIcon = null;
    target.tvGiftCount = null;
    target.imgUserHead = null;
    target.tvName = null;
    target.stub_open = null;

    // Removing the listeners stops the views from keeping the holder reachable through the
    // anonymous click handlers after unbinding.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewBoxIcon.setOnClickListener(null);
    viewBoxIcon = null;
    viewUserHead.setOnClickListener(null);
    viewUserHead = null;
  }
}
