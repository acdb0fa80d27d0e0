/*
 * Binds AbortWebActivity's title and web view from the inflated layout, and unbind clears both
 * fields. A second unbind throws IllegalStateException because target is already null.
 */
package ltd.zucp.happy.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

import ltd.zucp.happy.view.FixWebView;
import ltd.zucp.happy.view.TitleView;

public class AbortWebActivity_ViewBinding implements Unbinder {
  private AbortWebActivity target;

  public AbortWebActivity_ViewBinding(AbortWebActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    // findRequiredViewAsType fails if the layout has no such id or if the view is not a
    // FixWebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", FixWebView.class);
  }

  @Override
  public void unbind() {
    AbortWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.webView = null;
  }
}
