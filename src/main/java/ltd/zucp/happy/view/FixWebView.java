/*
 * Subclasses WebView without adding any behaviour; both constructors pass straight through to the
 * platform view.
 */
package ltd.zucp.happy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The app's WebView (H5 pages, games, agreements). */
public class FixWebView extends WebView {

    public FixWebView(Context context) {
        super(context);
    }

    public FixWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
