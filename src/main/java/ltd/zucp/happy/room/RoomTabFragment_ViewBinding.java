/*
 * Binds RoomTabFragment's view pager, two indicator texts and two icon images from the inflated
 * layout, and routes clicks from six views to the fragment's onViewClick. The required lookups
 * throw when an id is missing or its view has another class, quoting the description string. Each
 * clickable view is also kept in a field of this binding so unbind can detach its listener. unbind
 * may run only once; a second call throws because target is already null.
 */
package ltd.zucp.happy.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.MainViewPager;

public class RoomTabFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private RoomTabFragment target;
    /**
     * Click views are kept separately because one_key_search and create_room have no field on the
     * fragment to reach them through.
     */
    private View viewSingleIndicator;
    private View viewLovesIndicator;
    private View viewSelectIcon;
    private View viewSearchIcon;
    private View viewOneKeySearch;
    private View viewCreateRoom;

    public RoomTabFragment_ViewBinding(final RoomTabFragment target, View source) {
        this.target = target;

        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MainViewPager.class);
        // The description names both the field and the method, so an error for a missing view says
        // which bindings need it.
        view = Utils.findRequiredView(source, R.id.single_indicator, "field 'single_indicator' and method 'onViewClick'");
        target.single_indicator = Utils.castView(view, R.id.single_indicator, "field 'single_indicator'", TextView.class);
        viewSingleIndicator = view;
        // All six listeners call the same onViewClick with the clicked view, so that method must
        // tell the sources apart by the view it gets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.loves_indicator, "field 'loves_indicator' and method 'onViewClick'");
        target.loves_indicator = Utils.castView(view, R.id.loves_indicator, "field 'loves_indicator'", TextView.class);
        viewLovesIndicator = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.selectIconIm, "field 'selectIconIm' and method 'onViewClick'");
        target.selectIconIm = Utils.castView(view, R.id.selectIconIm, "field 'selectIconIm'", ImageView.class);
        viewSelectIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.searchIconIm, "field 'searchIconIm' and method 'onViewClick'");
        target.searchIconIm = Utils.castView(view, R.id.searchIconIm, "field 'searchIconIm'", ImageView.class);
        viewSearchIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // This view and create_room are click-only: they are held here, but nothing is assigned on
        // the fragment.
        view = Utils.findRequiredView(source, R.id.one_key_search, "method 'onViewClick'");
        viewOneKeySearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.create_room, "method 'onViewClick'");
        viewCreateRoom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the fragment's fields be nulled after this.target is cleared.
        RoomTabFragment target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.mViewPager = null;
        target.single_indicator = null;
        target.loves_indicator = null;
        target.selectIconIm = null;
        target.searchIconIm = null;

        // Detaching listeners stops the retained views from calling onViewClick after unbind.
        viewSingleIndicator.setOnClickListener(null);
        viewSingleIndicator = null;
        viewLovesIndicator.setOnClickListener(null);
        viewLovesIndicator = null;
        viewSelectIcon.setOnClickListener(null);
        viewSelectIcon = null;
        viewSearchIcon.setOnClickListener(null);
        viewSearchIcon = null;
        viewOneKeySearch.setOnClickListener(null);
        viewOneKeySearch = null;
        viewCreateRoom.setOnClickListener(null);
        viewCreateRoom = null;
    }
}
