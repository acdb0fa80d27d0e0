/*
 * Callbacks for a props screen: a props list, an empty state, or a load failure.
 */
package ltd.zucp.happy.mine.decoration;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.PropModel;

public interface PropView extends ActivityProvider {
    void showProps(List<PropModel> props);

    void showEmpty();

    void onLoadFailed();
}
