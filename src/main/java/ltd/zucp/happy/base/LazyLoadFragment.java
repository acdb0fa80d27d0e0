/*
 * Calls lazyLoad once per view, on the first resume while the fragment is not hidden; destroying
 * the view resets the flag so a new view loads again.
 */
package ltd.zucp.happy.base;

import java.util.HashMap;

public abstract class LazyLoadFragment extends LifecycleFragment {

    private HashMap cache;
    private boolean loaded;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loaded = false;
        clearCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        //已经加载过 或当前处于隐藏状态
        if (loaded || isHidden()) {
            return;
        }
        lazyLoad();
        loaded = true;
    }

    public abstract void lazyLoad();

    public void clearCache() {
        if (cache != null) {
            cache.clear();
        }
    }


}
