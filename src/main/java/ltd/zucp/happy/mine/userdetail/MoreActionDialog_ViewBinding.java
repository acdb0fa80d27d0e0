/*
 * Binds seven text views of a MoreActionDialog into its fields and sends every click on them to
 * the dialog's one onViewClicked handler, which tells them apart by view id. For each view, the
 * constructor looks it up in the source layout, casts it to TextView, keeps a private reference
 * and attaches a debouncing click listener. unbind undoes all of this. It must follow construction
 * and may run only once, because a second call finds target null and throws.
 */
package ltd.zucp.happy.mine.userdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ltd.zucp.happy.R;

public class MoreActionDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private MoreActionDialog target;

  /**
   * Each private View field keeps its view, so unbind can still remove the listener after the
   * dialog's own field has been set to null.
   */
  private View shareView;

  private View attentionView;

  private View fansView;

  private View blackView;

  private View reportView;

  private View cancelView;

  private View relationView;

  public MoreActionDialog_ViewBinding(final MoreActionDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.share_tv, "field 'shareTv' and method 'onViewClicked'");
    target.shareTv = Utils.castView(view, R.id.share_tv, "field 'shareTv'", TextView.class);
    shareView = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so the single handler can switch on its id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention_tv, "field 'attentionTv' and method 'onViewClicked'");
    target.attentionTv = Utils.castView(view, R.id.attention_tv, "field 'attentionTv'", TextView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_tv, "field 'fansTv' and method 'onViewClicked'");
    target.fansTv = Utils.castView(view, R.id.fans_tv, "field 'fansTv'", TextView.class);
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.black_tv, "field 'blackTv' and method 'onViewClicked'");
    target.blackTv = Utils.castView(view, R.id.black_tv, "field 'blackTv'", TextView.class);
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_tv, "field 'reportTv' and method 'onViewClicked'");
    target.reportTv = Utils.castView(view, R.id.report_tv, "field 'reportTv'", TextView.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.relation_tv, "field 'relationTv' and method 'onViewClicked'");
    target.relationTv = Utils.castView(view, R.id.relation_tv, "field 'relationTv'", TextView.class);
    relationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MoreActionDialog target = this.target;
    // Guards against a double unbind; without it the listener removal below would hit null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's fields are cleared first, so the dialog no longer holds views whose listeners
    // are being removed.
    target.shareTv = null;
    target.attentionTv = null;
    target.fansTv = null;
    target.blackTv = null;
    target.reportTv = null;
    target.cancelTv = null;
    target.relationTv = null;

    // The listener is removed before the reference is dropped, because the anonymous listener
    // captures target and would keep the dialog reachable from the view.
    shareView.setOnClickListener(null);
    shareView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    blackView.setOnClickListener(null);
    blackView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    relationView.setOnClickListener(null);
    relationView = null;
  }
}
