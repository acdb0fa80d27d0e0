/*
 * Empty generic interface with no methods, so implementing it requires nothing.
 */
package ltd.zucp.happy.view.game_webview;

public interface WebViewCallback<T> {
}
