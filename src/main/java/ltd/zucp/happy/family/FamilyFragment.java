/*
 * Fragment that shows the fragment_family layout with no extra view setup, and empties its view
 * cache map each time its view is destroyed.
 */
package ltd.zucp.happy.family;

import java.util.HashMap;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseFragment;

public final class FamilyFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_family;
    }

    @Override
    protected void initView() {

    }

    private HashMap viewCache;

    public void clearViewCache() {
        // The map may be null, and clearing is then skipped.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

}
