/*
 * Base for fragments: inflates the subclass layout, binds views with ButterKnife, and calls
 * initView in onCreateView and initData once the view exists. The page name defaults to the simple
 * class name and can be replaced with setPageName. It survives recreation by being saved under the
 * class-name key in onSaveInstanceState and read back in onCreate. The host Activity is captured
 * in onActivityCreated for getActivity2. The view binding is released and the tips dialog dropped
 * in onDestroyView.
 */
package ltd.zucp.happy.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ltd.zucp.happy.dialog.TipsDialog;

public abstract class BaseFragment extends Fragment implements ActivityProvider {

    /**
     * Defaults to the simple class name, e.g. "HomeFragment" for a class of that name.
     */
    public String pageName = getClass().getSimpleName();
    protected Unbinder unbinder;
    /**
     * Null until onActivityCreated, and never cleared in this class.
     */
    private Activity activity;
    protected TipsDialog tipsDialog;

    public String getPageName() {
        return pageName;
    }

    protected abstract int getLayoutId();

    protected TipsDialog getTipsDialog() {
        if (tipsDialog == null) {
            tipsDialog = new TipsDialog();
        }
        return tipsDialog;
    }

    protected abstract void initView();

    protected void initData() {

    }

    /**
     * Uses the view's window token; does nothing when the fragment has no Activity or the view is
     * null.
     */
    protected void hideSoftInput(View view) {
        if (getActivity() == null ||
                view == null) {
            return;
        }
        Object systemService = getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (systemService instanceof InputMethodManager) {
            InputMethodManager manager = (InputMethodManager) systemService;
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void showSoftInput(View view) {
        if (getActivity() == null ||
                view == null) {
            return;
        }
        Object systemService = getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (systemService instanceof InputMethodManager) {
            InputMethodManager manager = (InputMethodManager) systemService;
            manager.showSoftInput(view, 0);
        }
    }

    @Nullable
    @Override
    public Activity getActivity2() {
        return activity;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Captured here so getActivity2 can return it.
        activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Reads back the name saved under the class-name key, and keeps the current name if
            // the key is missing.
            pageName = savedInstanceState.getString(getClass().getSimpleName(), pageName);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves attaching the view to the fragment framework.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binds before initView, so bound fields are set when it runs.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // The dialog is recreated lazily by getTipsDialog if the view comes back.
        if (tipsDialog != null) {
            tipsDialog = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The key is the simple class name, the same key onCreate reads.
        outState.putString(getClass().getSimpleName(), pageName);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs after initView, because onViewCreated follows the return of onCreateView.
        initData();
    }

    /**
     * Returns this for chaining, e.g. new SomeFragment().setPageName("home").
     */
    public BaseFragment setPageName(String pageName) {
        this.pageName = pageName;
        return this;
    }
}
