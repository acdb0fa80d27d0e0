/*
 * Callback interface with one success and one failure notification, neither carrying data.
 */
package ltd.zucp.happy.helper;

public interface ActionCallback {
    void onSuccess();

    void onFailure();
}
