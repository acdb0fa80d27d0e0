/*
 * Binds ReportActivity's views: the constructor finds each required view in the source layout and
 * assigns it to the activity's field. It wires the report button to onViewClicked, and the back
 * button and add tile to onClick, through debouncing listeners. The clickable views are also kept
 * here so unbind can detach their listeners. unbind clears every field and listener, and it throws
 * if called a second time.
 */
package ltd.zucp.happy.mine.userdetail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ltd.zucp.happy.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View btnReportView;

  private View backBtnView;

  private View imageAddView;

  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    View view;
    // A view that has a click handler is found once, cast for its field, and kept in a member so
    // unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.btn_report, "field 'btnReport' and method 'onViewClicked'");
    target.btnReport = Utils.castView(view, R.id.btn_report, "field 'btnReport'", ImageView.class);
    btnReportView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.title_bg = Utils.findRequiredViewAsType(source, R.id.title_bg, "field 'title_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'reportBackBtn' and method 'onClick'");
    target.reportBackBtn = Utils.castView(view, R.id.back, "field 'reportBackBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.reportImRc = Utils.findRequiredViewAsType(source, R.id.report_im_rc, "field 'reportImRc'", RecyclerView.class);
    target.reportOtherTitle = Utils.findRequiredViewAsType(source, R.id.report_other_title, "field 'reportOtherTitle'", TextView.class);
    target.ed_desc = Utils.findRequiredViewAsType(source, R.id.ed_desc, "field 'ed_desc'", EditText.class);
    target.photoNumTv = Utils.findRequiredViewAsType(source, R.id.photoNumTv, "field 'photoNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageAdd, "field 'imageAdd' and method 'onClick'");
    target.imageAdd = Utils.castView(view, R.id.imageAdd, "field 'imageAdd'", CircleImageView.class);
    imageAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // The target is nulled first, so a second unbind fails at once instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc = null;
    target.btnReport = null;
    target.title_bg = null;
    target.reportBackBtn = null;
    target.reportImRc = null;
    target.reportOtherTitle = null;
    target.ed_desc = null;
    target.photoNumTv = null;
    target.imageAdd = null;
    target.title = null;

    // Removing the listeners drops the references to the activity that each anonymous listener
    // holds through the captured target.
    btnReportView.setOnClickListener(null);
    btnReportView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    imageAddView.setOnClickListener(null);
    imageAddView = null;
  }
}
