/*
 * Wires JSWebViewActivity's title bar and WebView fields to the views with ids title and webView
 * in the given source view, and nulls them again on unbind. A second unbind throws, because the
 * first one clears target.
 */
package ltd.zucp.happy.activity;

import android.view.View;

import ltd.zucp.happy.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.view.FixWebView;
import ltd.zucp.happy.view.TitleView;

public class JSWebViewActivity_ViewBinding implements Unbinder {
    private JSWebViewActivity target;

    public JSWebViewActivity_ViewBinding(JSWebViewActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", FixWebView.class);
    }

    @Override
    public void unbind() {
        JSWebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.webView = null;
    }
}
