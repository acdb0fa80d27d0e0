/*
 * Activity-side view contract whose only callback shows a numeric sign status.
 */
package ltd.zucp.happy.activity;

import ltd.zucp.happy.base.ActivityProvider;

public interface SignActivityView extends ActivityProvider {
    void showSignStatus(int status);
}
