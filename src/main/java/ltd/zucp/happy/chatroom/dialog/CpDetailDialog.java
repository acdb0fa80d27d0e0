/*
 * Shows a dialog for one target id with two tabs, CP relation levels and CP relation glory items,
 * each laid out as pages of five icons in a ViewPager. onViewCreated reads the id, creates the
 * presenter and asks it for data. The presenter answers through showCpGlory, which stores the
 * response, builds the pager adapter and only then wires the tab and level-detail click listeners.
 * Tapping an icon opens CpIconDetailDialog; if that dialog closes with its commit flag set, the
 * item is marked worn in the shared response, the others are cleared, the choice goes to
 * OnCpSelectedListener and the pages are rebuilt. tabType, pageCount and gloryResponse are shared
 * by the tab switcher, the adapter and resetUsage.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.chatroom.contract.CpGloryView;
import ltd.zucp.happy.chatroom.presenter.CpGloryPresenter;
import ltd.zucp.happy.data.response.CpGloryResponse;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.helper.ActionCallback;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ViewUtils;
import ltd.zucp.happy.view.AutoViewPagerIndicator;

public class CpDetailDialog extends BindingDialogFragment implements CpGloryView, View.OnClickListener {
    /**
     * Null until showCpGlory receives a response; after that it is edited in place when an item is
     * worn, so the pages always draw from it.
     */
    private CpGloryResponse gloryResponse;
    /**
     * Page count for the current tab at five items a page; updatePageCount must run whenever
     * tabType or gloryResponse changes, before the pager is refreshed.
     */
    private int pageCount;
    /**
     * Built in showCpGlory; switchTab uses it, and switchTab can only be reached through listeners
     * that are attached after the adapter exists.
     */
    private PagerAdapter pagerAdapter;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.img_user)
    ImageView imgUser;
    @BindView(R.id.ad_viewpager)
    ViewPager viewPager;
    @BindView(R.id.viewPagerIndicator)
    AutoViewPagerIndicator indicator;
    @BindView(R.id.img_level_detail)
    ImageView imgLevelDetail;
    @BindView(R.id.tv_relation_level_type)
    TextView tvLevelType;
    @BindView(R.id.tv_relation_glory_type)
    TextView tvGloryType;
    @BindView(R.id.tv_empty_data)
    TextView tvEmptyData;

    /**
     * Read from the "id" argument and passed to the presenter's loadCpInfo; stays 0 when no
     * arguments are set.
     */
    private long targetId;

    private int tabType = 0;        // 0:关系等级, 1:关系荣耀

    private CpGloryPresenter presenter;

    private int selectedType = 1;           // 1. CP关系等级，2. CP关系荣耀
    private String selectedItemName;        // 选择的CP关系荣耀名称
    /**
     * Stays -1 until an item is worn; then holds the item id modulo 1000, as set in onDismissed.
     */
    private int selectedItemId = -1;             // 选择的CP关系荣耀id

    /**
     * May be null, in which case a worn item is not reported.
     */
    private CpDetailDialog.OnCpSelectedListener cpSelectedListener;

    /**
     * type carries selectedType, the id is already reduced modulo 1000, and imgUrl is the item's
     * colored icon rather than the gray one.
     */
    public interface OnCpSelectedListener {
        void onCpSelected(int type, int selectedItemId, String selectedItemName, String imgUrl);
    }

    /**
     * The id is stored under the "id" key, which onViewCreated reads back.
     */
    public static CpDetailDialog newInstance(long targetId) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", targetId);

        CpDetailDialog dialog = new CpDetailDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cp_detail;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public Activity getActivity2() {
        return getActivity();
    }

    /**
     * Tab taps pass the tab index to switchTab. The level icon calls IntentNavigator.openLevel
     * with 3 and closes this dialog at once.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_level_detail: {
                IntentNavigator.openLevel(getActivity(), 3);
                dismissNow();
                break;
            }
            case R.id.tv_relation_glory_type: {
                switchTab(1);
                break;
            }
            case R.id.tv_relation_level_type: {
                switchTab(0);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelOnTouchOutside(true);
        if (getArguments() != null) {
            targetId = getArguments().getLong("id");
        }

        // The presenter must exist before loadData, which calls it.
        presenter = new CpGloryPresenter(this);
        loadData();
    }

    /**
     * Pages are ceil(size / 5) of the current tab's list: 7 items give ceil(1.4) = 2, 5 give 1,
     * and an empty or missing list gives 0. Dividing by 5f keeps the fraction so ceil can round
     * up.
     */
    private void updatePageCount() {
        //计算出页面的数量
        if (tabType == 0) {
            pageCount = gloryResponse == null || gloryResponse.getCp_list() == null ? 0 : (int) Math.ceil(gloryResponse.getCp_list().size() / 5f);
        } else {
            pageCount = gloryResponse == null || gloryResponse.getItem_list() == null ? 0 : (int) Math.ceil(gloryResponse.getItem_list().size() / 5f);
        }
    }

    private void loadData() {
        // Starts a refresh of the current user's info; the dialog does not wait for it.
        UserManager.getInstance().refreshUserInfo(true, new ActionCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure() {
            }
        });

        // Without an activity, Glide cannot load here, and the presenter is never asked for data.
        if (getActivity() == null) {
            return;
        }

        Glide.with(getActivity()).load(R.drawable.icon_bluebg).into(imgBg);
        Glide.with(getActivity()).load(R.drawable.icon_cp_lightning).into(imgUser);

        // The result comes back through showCpGlory.
        presenter.loadCpInfo(targetId);
    }

    /**
     * Choosing the tab already shown returns early, so the pager is not rebuilt. Otherwise tabType
     * is set first, because updatePageCount and the adapter's getPageItems both read it.
     */
    private void switchTab(int tabType) {
        if (this.tabType == tabType) {
            return;
        }

        this.tabType = tabType;
        updatePageCount();
        // selectedType follows the tab: tab 0 reports 1 and tab 1 reports 2.
        switch (tabType) {
            case 0: {
                selectedType = 1;

                // The level tab never shows the empty notice, even when cp_list is empty.
                ViewUtils.setViewVisible(tvEmptyData, false);
                setTabStyle(tvLevelType, true);
                setTabStyle(tvGloryType, false);
                break;
            }
            case 1: {
                selectedType = 2;
                // The glory tab shows the empty notice when item_list is null or has no entries.
                if (gloryResponse == null || gloryResponse.getItem_list() == null || gloryResponse.getItem_list().size() <= 0) {
                    ViewUtils.setViewVisible(tvEmptyData, true);
                } else {
                    ViewUtils.setViewVisible(tvEmptyData, false);
                }
                setTabStyle(tvLevelType, false);
                setTabStyle(tvGloryType, true);
                break;
            }
        }

        // The indicator gets the new page count. notifyDataSetChanged then makes the pager drop
        // and re-inflate every page, because getItemPosition returns POSITION_NONE.
        indicator.setViewPager(viewPager, pageCount);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * A selected tab gets the filled background and 18sp bold text; an unselected one gets no
     * background and 16sp normal text.
     */
    private void setTabStyle(TextView tvTab, boolean isSelected) {
        if (isSelected) {
            tvTab.setBackgroundResource(R.drawable.shape_a471ff_radius_25);
            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvTab.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        } else {
            tvTab.setBackground(null);
            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvTab.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        }
    }

    /**
     * Keeps one item worn across both lists. On tab 0 it clears every item_list entry and every
     * cp_list entry whose id differs from itemId; tab 1 does the reverse. Example on tab 1 with
     * itemId 12: all cp_list items get is_use 0, and in item_list only entries with id 12 keep
     * their value. The caller sets the chosen item's is_use to 1 before calling this.
     */
    private void resetUsage(long itemId) {
        if (gloryResponse == null) {
            return;
        }

        if (tabType == 0) {
            if (gloryResponse.getItem_list() != null) {
                for (CpGloryResponse.CpItem item : gloryResponse.getItem_list()) {
                    item.setIs_use(0);
                }
            }

            if (gloryResponse.getCp_list() != null) {
                for (CpGloryResponse.CpItem item : gloryResponse.getCp_list()) {
                    if (item.getItem_id() != itemId) {
                        item.setIs_use(0);
                    }
                }
            }
        } else {
            if (gloryResponse.getCp_list() != null) {
                for (CpGloryResponse.CpItem item : gloryResponse.getCp_list()) {
                    item.setIs_use(0);
                }
            }

            if (gloryResponse.getItem_list() != null) {
                for (CpGloryResponse.CpItem item : gloryResponse.getItem_list()) {
                    if (item.getItem_id() != itemId) {
                        item.setIs_use(0);
                    }
                }
            }
        }
    }

    @Override
    public CpGloryPresenter getPresenter() {
        return presenter;
    }

    /**
     * 添加回调、通知界面刷新
     */
    public void setOnCpSelectedListener(CpDetailDialog.OnCpSelectedListener cpSelectedListener) {
        this.cpSelectedListener = cpSelectedListener;
    }

    /**
     * A null response shows a toast and closes the dialog. Otherwise the response is stored, the
     * pages are counted and the adapter is built over the shared fields. After that the pager,
     * indicator, page transition and click listeners are set up in that order.
     */
    @Override
    public void showCpGlory(CpGloryResponse response) {
        if (response == null) {
            ToastUtils.showLong("未获取到CP数据!");
            dismissNow();
            return;
        }

        gloryResponse = response;
        updatePageCount();
        pagerAdapter = new PagerAdapter() {
            // Returns up to five items: the window ends at 5 * (position + 1), capped at the list
            // size, and starts five earlier but not below 0. With 7 items, page 0 holds indices 0
            // to 4 and page 1 holds indices 2 to 6. The list is read without a null check;
            // getCount is 0 when it is null, so no page is requested.
            private List<CpGloryResponse.CpItem> getPageItems(int position) {
                List<CpGloryResponse.CpItem> items = new ArrayList<CpGloryResponse.CpItem>(5);

                List<CpGloryResponse.CpItem> cpItems;
                int end = 5 * (position + 1);

                if (tabType == 0) {
                    cpItems = gloryResponse.getCp_list();
                } else {
                    cpItems = gloryResponse.getItem_list();
                }

                int size = cpItems.size();
                if (size < end) {
                    end = size;
                }

                int start = end - 5;
                start = start >= 0 ? start : 0;
                for (int i = start; i < end; i++) {
                    items.add(cpItems.get(i));
                }
                return items;
            }

            // Binds one inflated page of five icon slots and handles taps on them. Each page gets
            // a new holder, so items matches what that page shows.
            class CpItemRowHolder implements View.OnClickListener {
                ImageView imgItem1, imgItem2, imgItem3, imgItem4, imgItem5;
                TextView tvItem1, tvItem2, tvItem3, tvItem4, tvItem5;
                ImageView[] imgItems;
                TextView[] tvItems;
                List<CpGloryResponse.CpItem> items;

                CpItemRowHolder(View view) {
                    imgItem1 = view.findViewById(R.id.img_item_one);
                    tvItem1 = view.findViewById(R.id.tv_item_one);

                    imgItem2 = view.findViewById(R.id.img_item_two);
                    tvItem2 = view.findViewById(R.id.tv_item_two);

                    imgItem3 = view.findViewById(R.id.img_item_three);
                    tvItem3 = view.findViewById(R.id.tv_item_three);

                    imgItem4 = view.findViewById(R.id.img_item_four);
                    tvItem4 = view.findViewById(R.id.tv_item_four);

                    imgItem5 = view.findViewById(R.id.img_item_five);
                    tvItem5 = view.findViewById(R.id.tv_item_five);

                    // The arrays let bindItems and onClick reach slot i by index.
                    imgItems = new ImageView[] {imgItem1, imgItem2, imgItem3, imgItem4, imgItem5};
                    tvItems = new TextView[] {tvItem1, tvItem2, tvItem3, tvItem4, tvItem5};

                }

                /**
                 * Fills slot i with item i. is_use 1 counts as worn and shows the label, a
                 * positive user_id counts as obtained, and anything else counts as not obtained
                 * and loads the gray icon. Slots past the list size are hidden; each page view is
                 * freshly inflated, so hidden slots never need to be shown again.
                 */
                public void bindItems(List<CpGloryResponse.CpItem> ci_list) {
                    items = ci_list;
                    int size = ci_list.size();
                    for (int i = 0; i < 5; i++) {
                        if (size > i) {
                            CpGloryResponse.CpItem item = ci_list.get(i);
                            // 0:未获得，1：已获得，2：已佩戴
                            int state;
                            if (item.getIs_use() == 1) {
                                state = 2;
                                tvItems[i].setText("已佩戴");
                                tvItems[i].setVisibility(View.VISIBLE);
                            } else if (item.getUser_id() > 0) {
                                state = 1;
                                tvItems[i].setVisibility(View.INVISIBLE);
                            } else {
                                state = 0;
                                tvItems[i].setVisibility(View.INVISIBLE);
                            }
                            Glide.with(getActivity()).load(state == 0 ? item.getItem_gray_icon() : item.getItem_icon()).into(imgItems[i]);
                            imgItems[i].setBackgroundResource(R.drawable.shape_stroke_waistband);
                            // Only filled slots get the listener, so the index in onClick always
                            // falls within items.
                            imgItems[i].setOnClickListener(this);
                        } else {
                            imgItems[i].setVisibility(View.INVISIBLE);
                            tvItems[i].setVisibility(View.INVISIBLE);
                        }
                    }
                }

                @Override
                public void onClick(View v) {
                    // The slot id picks the index; img_item_one keeps the default 0.
                    int selectedindex = 0;
                    switch (v.getId()) {
                        case R.id.img_item_one: {
                            break;
                        }
                        case R.id.img_item_two: {
                            selectedindex = 1;
                            break;
                        }
                        case R.id.img_item_three: {
                            selectedindex = 2;
                            break;
                        }
                        case R.id.img_item_four: {
                            selectedindex = 3;
                            break;
                        }
                        case R.id.img_item_five: {
                            selectedindex = 4;
                            break;
                        }
                    }

                    CpGloryResponse.CpItem item = items.get(selectedindex);
                    String state;
                    int type;

                    // Uses the same state rules as bindItems, so the detail dialog shows the state
                    // drawn on the icon.
                    if (item.getIs_use() == 1) {
                        type = 2;
                        state = "已佩戴";
                    } else if (item.getUser_id() > 0) {
                        type = 1;
                        state = "已获得";
                    } else {
                        type = 0;
                        state = "未获得";
                    }

                    CpIconDetailDialog detailDialog = CpIconDetailDialog.newInstance(item.getItem_icon(),
                            item.getItem_name(), item.getItem_condition(), type, state, item.getItem_id());
                    // Runs when the detail dialog closes. Only when its committed flag is set is
                    // the item marked worn locally, the other items cleared and the choice
                    // reported.
                    detailDialog.setOnDismissListener(new BindingDialogFragment.OnDismissListener() {
                        @Override
                        public void onDismissed(BindingDialogFragment dialog) {
                            if (detailDialog.committed) {
                                item.setIs_use(1);
                                resetUsage(item.getItem_id());
                                // Only the item id modulo 1000 is kept and reported, e.g. 2003
                                // becomes 3; the modulo runs before the int cast, so the value
                                // fits.
                                selectedItemId = (int) (item.getItem_id() % 1000);
                                selectedItemName = item.getItem_name();
                                if (cpSelectedListener != null) {
                                    cpSelectedListener.onCpSelected(selectedType, selectedItemId, selectedItemName, item.getItem_icon());
                                }
                                // Rebuilds every page so the worn label moves to the new item.
                                notifyDataSetChanged();
                            }
                        }
                    });
                    // The child fragment manager ties the detail dialog to this dialog's
                    // lifecycle.
                    detailDialog.showDialog(getChildFragmentManager());
                }
            }

            @Override
            public int getCount() {
                // Zero pages when the current tab's list is empty or missing.
                return pageCount;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View view;
                // Inflating with attachToRoot false and then calling addView lets this method
                // return the view itself, which isViewFromObject compares by identity.
                view = LayoutInflater.from(getActivity()).inflate(R.layout.pagerview_cp_item, container, false);

                new CpItemRowHolder(view).bindItems(getPageItems(position));

                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The page object is the same view that instantiateItem added.
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page; tab
                // switches and wearing an item rely on this.
                return POSITION_NONE;
            }
        };

        viewPager.setAdapter(pagerAdapter);
        indicator.setDrawableRes(R.drawable.indicator_cp_web);
        indicator.setViewPager(viewPager, pageCount);

        // Cancels the normal slide by shifting each page back by offset times its width, so pages
        // change in place. A page less than half a page from centre shrinks and fades by |offset|;
        // offset 0.2 gives scale and alpha 0.8. A page farther than half a page away is made
        // transparent and hidden.
        viewPager.setPageTransformer(true, (page, offset) -> {
            page.setTranslationX(-offset * page.getWidth());

            float offset2 = Math.abs(offset);
            if (offset2 < 0.5) {
                ViewUtils.setViewVisible(page, true);

                page.setScaleX(1 - offset2);
                page.setScaleY(1 - offset2);
                page.setAlpha(1 - offset2);
            } else if (offset2 > 0.5) {
                page.setAlpha(0);
                ViewUtils.setViewVisible(page, false);
            }
        });

        // Attached here, after the adapter exists, because switchTab uses pagerAdapter.
        imgLevelDetail.setOnClickListener(this);
        tvGloryType.setOnClickListener(this);
        tvLevelType.setOnClickListener(this);
    }
}
