/*
 * Adds the hosting Fragment to the Activity so fragment presenters can check both.
 */
package ltd.zucp.happy.base;

import androidx.fragment.app.Fragment;

public interface FragmentProvider extends ActivityProvider {
    Fragment getFragment();
}
