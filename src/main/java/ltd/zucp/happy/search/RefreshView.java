/*
 * Declares one callback that lets a screen end its refresh state.
 */
package ltd.zucp.happy.search;

public interface RefreshView {
    void finishRefresh();
}
