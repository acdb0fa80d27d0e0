/*
 * Fills the activity's six view fields from the given source view and wires the submit button to
 * onViewClicked. The constructor sets up both the fields and the click listener, and unbind()
 * reverses both; unbind() may run only once per binding.
 */
package ltd.zucp.happy.mine.setting.certification;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ltd.zucp.happy.R;

/**
 * Binds the certification screen's views and the submit click. unbind() undoes the binding.
 */
public class UserCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind(), and that is how a second call is detected.
   */
  private UserCertificationActivity target;

  /**
   * Kept only so unbind() can remove the click listener.
   */
  private View btnCertificationView;

  public UserCertificationActivity_ViewBinding(final UserCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup names its field in the message, so a missing or wrongly typed view reports which
    // binding failed.
    target.certificationTagIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.certification_tag_icon, "field 'certificationTagIcon'", ImageView.class);
    target.certificationTagTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.certification_tag_title, "field 'certificationTagTitle'", TextView.class);
    target.certificationTagTitleTips = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.certification_tag_title_tips, "field 'certificationTagTitleTips'", TextView.class);
    target.nameEd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'nameEd'", EditText.class);
    target.idNoEd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_no_ed, "field 'idNoEd'", EditText.class);
    // The button view is looked up once. It serves both as the field and as the click target, and
    // it is kept so unbind() can detach the listener.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_certification, "field 'btnCertification' and method 'onViewClicked'");
    target.btnCertification = butterknife.internal.Utils.castView(view, R.id.btn_certification, "field 'btnCertification'", Button.class);
    btnCertificationView = view;
    // DebouncingOnClickListener drops clicks that follow too closely and forwards the rest to
    // onViewClicked.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserCertificationActivity target = this.target;
    // A second unbind() call throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.certificationTagIcon = null;
    target.certificationTagTitle = null;
    target.certificationTagTitleTips = null;
    target.nameEd = null;
    target.idNoEd = null;
    target.btnCertification = null;

    // Detaches the listener so the button no longer calls back into the activity.
    btnCertificationView.setOnClickListener(null);
    btnCertificationView = null;
  }
}
