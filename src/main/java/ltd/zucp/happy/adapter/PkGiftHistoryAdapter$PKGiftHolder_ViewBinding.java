/*
 * Wires the four views of a PKGiftHolder row to the holder's fields by looking up each id in the
 * given source view, and nulls them again in unbind. The constructor fills the fields that
 * PkGiftHistoryAdapter's onBind later writes to. Each binding can be unbound only once.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class PkGiftHistoryAdapter$PKGiftHolder_ViewBinding implements Unbinder {
  private PkGiftHistoryAdapter.PKGiftHolder target;

  public PkGiftHistoryAdapter$PKGiftHolder_ViewBinding(PkGiftHistoryAdapter.PKGiftHolder target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvGiftCount = Utils.findRequiredViewAsType(source, R.id.tvGiftCount, "field 'tvGiftCount'", TextView.class);
  }

  @Override
  public void unbind() {
    PkGiftHistoryAdapter.PKGiftHolder target = this.target;
    // Catches a second unbind: target is cleared just below, so a repeated call finds null and
    // fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvGiftCount = null;
  }
}
