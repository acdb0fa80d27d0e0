package ltd.zucp.happy.message.chat.holder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class RelationDelegateSelf_ViewBinding implements Unbinder {
  private RelationDelegateSelf target;

  public RelationDelegateSelf_ViewBinding(RelationDelegateSelf target, View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.relationIconIm = Utils.findRequiredViewAsType(source, R.id.relationIconIm, "field 'relationIconIm'", CircleImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tipsTv, "field 'tipsTv'", TextView.class);
    target.dismissGroup = Utils.findRequiredViewAsType(source, R.id.dismissGroup, "field 'dismissGroup'", Group.class);
  }

  @Override
  public void unbind() {
    RelationDelegateSelf target = this.target;
    // Calling unbind twice throws, because target is nulled before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the references so the views are not held after unbind.
    target.contentTv = null;
    target.relationIconIm = null;
    target.titleTv = null;
    target.tipsTv = null;
    target.dismissGroup = null;
  }
}
