package ltd.zucp.happy.message.chat.holder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class RelationDelegateFrom_ViewBinding implements Unbinder {
  private RelationDelegateFrom target;

  public RelationDelegateFrom_ViewBinding(RelationDelegateFrom target, View source) {
    this.target = target;

    target.chatBgView = Utils.findRequiredView(source, R.id.chatBgView, "field 'chatBgView'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", TextView.class);
    target.relationIconIm = Utils.findRequiredViewAsType(source, R.id.relationIconIm, "field 'relationIconIm'", CircleImageView.class);
    target.bottomGroup = Utils.findRequiredViewAsType(source, R.id.bottomGroup, "field 'bottomGroup'", Group.class);
  }

  @Override
  public void unbind() {
    RelationDelegateFrom target = this.target;
    // A second unbind throws. target is cleared before the fields, so that check keeps holding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the delegate's references to the views.
    target.chatBgView = null;
    target.titleTv = null;
    target.contentTv = null;
    target.btnCancel = null;
    target.btnOk = null;
    target.relationIconIm = null;
    target.bottomGroup = null;
  }
}
