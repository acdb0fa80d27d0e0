/*
 * View contract that receives one nearby response to display.
 */
package ltd.zucp.happy.home.view;

import ltd.zucp.happy.base.FragmentProvider;
import ltd.zucp.happy.data.response.NearByResponse;

public interface NearByView extends FragmentProvider {
    void showNearBy(NearByResponse nearByResponse);
}
