/*
 * Hosts a two-page relation ranking screen whose pages and radio buttons stay in step. newInstance
 * stores the relation type in the arguments, and initView reads it back and passes it, with the
 * page position, to each page's RelationRankFragment. Page 0 matches rbRankFamily and page 1
 * matches rbRankPersonal: swiping checks the matching button, and checking a button moves the
 * pager.
 */
package ltd.zucp.happy.home.relationrank;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseFragmentStateAdapter;
import ltd.zucp.happy.base.LifecycleFragment;
import ltd.zucp.happy.base.LifecycleListener;

public class RelationBaseFragment extends LifecycleFragment {
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.viewpager)
    ViewPager2 viewpager;
    /**
     * Stays 1 when the fragment has no arguments or the arguments have no type key.
     */
    private int relationType = 1;
    public static RelationBaseFragment newInstance(int type){
        RelationBaseFragment relationBaseFragment = new RelationBaseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        relationBaseFragment.setArguments(bundle);
        return relationBaseFragment;
    }
    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (null != bundle){
            relationType = bundle.getInt("type", 1);
        }
        // The strings only set the page count at two; newFragment uses the position, not the item
        // value.
        List<String> data = new ArrayList<>();
        data.add("0");
        data.add("1");
        BaseFragmentStateAdapter<String> adapter = new BaseFragmentStateAdapter<String>(this, data) {
            @Override
            protected Fragment newFragment(int position, String data) {
                return RelationRankFragment.Factory.newInstance(relationType, position);
            }
        };
        viewpager.setAdapter(adapter);
        viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                radioGroup.check(position == 0 ? R.id.rbRankFamily : R.id.rbRankPersonal);

            }
        });
        // Any checked id other than rbRankFamily selects page 1. Checking the button that is
        // already checked, or selecting the current page, fires no further callback, so the two
        // listeners do not loop.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> viewpager.setCurrentItem(checkedId == R.id.rbRankFamily ? 0 : 1));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_relation_base;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }
}
