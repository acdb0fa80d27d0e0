/*
 * View contract through which the love wall list is handed to the screen that shows it.
 */
package ltd.zucp.happy.home.view;

import java.util.List;

import ltd.zucp.happy.base.FragmentProvider;
import ltd.zucp.happy.data.home.LoveWallResponse;

public interface LoveWallView extends FragmentProvider {
    void showLoveWall(List<LoveWallResponse> loveWallResponses);
}
