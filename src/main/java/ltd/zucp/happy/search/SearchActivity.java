/*
 * Search screen that switches between a saved keyword history and a tabbed result pager. initView
 * fills tagModels from the "data" intent extra, builds the history grid and wires the search
 * field, then builds the pager and tab strip from that list. A search can start from the keyboard,
 * the confirm button or a history item; it swaps the history panel for the result panel and calls
 * finishRefresh on the current tab's fragment if that fragment is a RefreshView. historyKeywords
 * is read from PreferenceStore as JSON at start, updated by TextEvent posts over EventBus, and
 * written back on each event and in onPause.
 */
package ltd.zucp.happy.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.event.TextEvent;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.BaseFragmentStateAdapter;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.NormalTagModel;
import ltd.zucp.happy.utils.PreferenceStore;
import ltd.zucp.happy.utils.ScreenUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseActivity implements SearchResultView<Object> {

    /**
     * Created in initView and returned by getLifecycleListener; it stays null until initView runs.
     */
    private SearchPresenter presenter;


    @BindView(R.id.searchEd)
    EmojiconEditText searchEd;
    @BindView(R.id.cancelAndSearch)
    TextView cancelAndSearch;

    @BindView(R.id.historyRc)
    RecyclerView historyRc;
    @BindView(R.id.historyLayout)
    ConstraintLayout historyLayout;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.mViewPager)
    ViewPager2 mViewPager;
    @BindView(R.id.resultLayout)
    LinearLayout resultLayout;

    private HistoryAdapter historyAdapter;
    /**
     * Keyword history, most recent first; it is assigned in setupHistoryList, and clearHistory,
     * onPause and onReceiveMessage dereference it without a null check.
     */
    private List<String> historyKeywords;
    /**
     * Tab definitions; the pager adapter and the indicator both read this list, so it must be
     * filled before setupViewPager is called.
     */
    private List<NormalTagModel> tagModels = new ArrayList<>();
    private BaseFragmentStateAdapter<NormalTagModel> pagerAdapter;


    private List<String> loadSearchHistory() {
        List<String> historyKeywords = new ArrayList<>();
        if (historyKeywords.size() == 0) {
            // onPause and onReceiveMessage store an empty string when the list is empty, and that
            // string returns the empty list here without any parsing.
            String json = PreferenceStore.getInstance().getString("SEARCH_HISTORY_KEY");
            if (TextUtils.isEmpty(json)) return historyKeywords;
            // The TypeToken lets Gson deserialize into List<String> rather than a raw list; for
            // example ["cat","dog"] becomes a two-item list.
            historyKeywords.addAll(new Gson().fromJson(json, new TypeToken<List<String>>() {
            }.getType()));
            // Keeps at most the first 30 (newest) keywords by dropping entries from the end; for
            // example, 33 stored entries leave indices 0 to 29. The cap is applied only here, on
            // load.
            while (historyKeywords.size() > 30)
                historyKeywords.remove(historyKeywords.size() - 1);
        }
        return historyKeywords;
    }

    /**
     * Builds one page per tagModels entry, links the pager to the tab strip, and opens on the
     * second tab when there is more than one tab.
     */
    private void setupViewPager(){
        pagerAdapter = new BaseFragmentStateAdapter<NormalTagModel>(this,tagModels) {
            @Override
            protected Fragment newFragment(int position, NormalTagModel tagModel) {
                // Chooses the fragment by tag type: 2 and 5 give SearchFamilyFragment, 3 gives
                // SearchRoomFragment, 4 gives SearchSelfRoomFragment, and any other type,
                // including the default 1, gives SearchUserFragment with that type.
                switch (tagModel.getType()){
                    case 2:
                        return SearchFamilyFragment.newInstance(2);
                    case 3:
                        return SearchRoomFragment.newInstance(3);
                        case 4:
                            return SearchSelfRoomFragment.newInstance(4);
                    case 5:
                        return SearchFamilyFragment.newInstance(5);
                    default:return SearchUserFragment.newInstance(tagModel.getType());
                }
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        setupMagicIndicator();
        // Forwards each scroll, selection and scroll-state change to the indicator so its
        // underline and title colours follow swipes; no other code in this class moves the
        // indicator.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // With the four default tags this opens index 1, the 聊天室 tab (type 3), while a single-tag
        // screen stays on index 0. Passing false skips the scroll animation.
        if (tagModels.size() > 1){
            mViewPager.setCurrentItem(1,false);
        }
    }

    private void setupHistoryList() {
        historyKeywords = loadSearchHistory();
        historyAdapter = new HistoryAdapter();
        historyAdapter.setItemsAndNotify(historyKeywords);
        // A tapped keyword is copied into the field with the cursor at its end and then searched;
        // empty entries are ignored.
        historyAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes historyKeywords directly, so the clicked position must match the list
                // last handed to the adapter.
                String contentSearch = historyKeywords.get(position);
                if (!TextUtils.isEmpty(contentSearch)){
                    searchEd.setText(contentSearch);
                    searchEd.setSelection(contentSearch.length());
                    performSearch();
                }
            }
        });
        historyRc.setAdapter(historyAdapter);
        // Lays the keyword items out four per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        historyRc.setLayoutManager(layoutManager);

    }

    /**
     * Builds the tab strip from tagModels. Titles are grey #8a8a8a and fade to #FA3600 when
     * selected, tapping a title selects that page, and a short gradient underline marks the
     * current tab.
     */
    private void setupMagicIndicator(){

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tagModels == null ? 0 : tagModels.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#8a8a8a"));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#FA3600"));
                colorTransitionPagerTitleView.setText(tagModels.get(index).getName());
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the tab position, and it equals the pager position because both
                        // come from the same tagModels list.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed setLineWidth value rather than the
                // title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The gradient runs from x 0 to 10dp at half the 3dp line height, matching the
                // 10dp line width set below, so the line shows one full fade from #FF9F8C to
                // #FF4F45. CLAMP holds the end colours outside that span.
                indicator.getPaint().setShader(new LinearGradient(0f,ScreenUtils.dpToPx(3f)/2f, ScreenUtils.dpToPx(10f),ScreenUtils.dpToPx(3f)/2f,
                        Color.parseColor("#FF9F8C"),Color.parseColor("#FF4F45"), Shader.TileMode.CLAMP));
                indicator.setLineWidth(ScreenUtils.dpToPx(10f));
                indicator.setLineHeight(ScreenUtils.dpToPx(3f));
                indicator.setRoundRadius(ScreenUtils.dpToPx(2f));
                indicator.setYOffset(ScreenUtils.dpToPx(4f));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Does not read the keyword itself; it shows the result panel and asks the current tab's
     * fragment, if it implements RefreshView, to finish its refresh.
     */
    private void performSearch() {
        // The panels swap only while history is showing, so later searches leave the result panel
        // as it is.
        if (historyLayout.getVisibility() == View.VISIBLE){
            resultLayout.setVisibility(View.VISIBLE);
            historyLayout.setVisibility(View.GONE);
        }
        int currentTagIndex = mViewPager.getCurrentItem();
        // A fragment that is not a RefreshView, including a null one, fails the instanceof check
        // and is skipped.
        Fragment fragment = pagerAdapter.getFragment(currentTagIndex);
        if (fragment instanceof RefreshView){
            ((RefreshView) fragment).finishRefresh();
        }
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    @Override
    public void onSearchSuccess(int page, int searchType, String backKeywords, List<Object> items) {
    }

    @Override
    public void onSearchFailed(int page, int searchType, String backKeywords) {

    }

    /**
     * Returns the trimmed text of the search field, or an empty string when the field is unbound
     * or has no text; for example "  cat " gives "cat".
     */
    public String getKeyword() {
        if (searchEd != null && searchEd.getText() != null){
            return searchEd.getText().toString().trim();
        }else {
            return "";
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        presenter = new SearchPresenter(this);
        // A missing extra gives -1; any positive value limits the screen to that one search type.
        int type = getIntent().getIntExtra("data",-1);
        if (type > 0){
            // The empty name is never shown because the tab strip is hidden, and with one tag
            // setupViewPager keeps the pager on index 0.
            tagModels.add(new NormalTagModel(type,""));
            magicIndicator.setVisibility(View.GONE);
        }else {
            // Default order is 用户 (1), 聊天室 (3), 小屋 (4), 公会 (2); type 5 can only arrive through the
            // extra.
            tagModels.add(new NormalTagModel(1,"用户"));
            tagModels.add(new NormalTagModel(3,"聊天室"));
            tagModels.add(new NormalTagModel(4,"小屋"));
            tagModels.add(new NormalTagModel(2,"公会"));
        }
        setupHistoryList();
        searchEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Blank or whitespace-only text
                // starts no search, but the method still returns true so the action counts as
                // handled; every other action returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchEd.getText() != null && !TextUtils.isEmpty(searchEd.getText().toString().trim())) {
                        performSearch();
                    }
                    return true;
                }
                return false;
            }
        });
        searchEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button label doubles as state: it reads 取消 when the trimmed text is blank
                // (for example "  ") and 确定 otherwise. onViewClicked reads the label back to
                // choose between searching and closing.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    cancelAndSearch.setText("取消");
                }else {
                    cancelAndSearch.setText("确定");
                }
            }
        });
        // Runs after tagModels is filled, because the pager adapter and the indicator are built
        // from that list.
        setupViewPager();
        // Every launch starts on the history panel; performSearch later switches to results.
        historyLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
    }

    @OnClick({R.id.cancelAndSearch, R.id.clearHistory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clearHistory:
                clearHistory();
                break;
            case R.id.cancelAndSearch:
                // Compares against the label set in afterTextChanged, so changing only one of the
                // two strings breaks the button.
                if ("确定".equals(cancelAndSearch.getText().toString())) {
                    performSearch();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Clears only the in-memory list; PreferenceStore is updated when onPause next writes the
     * empty list as an empty string.
     */
    public void clearHistory() {
        historyKeywords.clear();
        if (historyAdapter != null) {
            historyAdapter.setItemsAndNotify(historyKeywords);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets onReceiveMessage receive TextEvent posts while the activity
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Writes the current history on every pause. An empty list is stored as an empty string,
        // which loadSearchHistory treats as no history.
        String jsonData = "";
        if (historyKeywords.size() > 0)
            jsonData = new Gson().toJson(historyKeywords);

        PreferenceStore.getInstance().putString("SEARCH_HISTORY_KEY", jsonData);
    }

    /**
     * MAIN delivery keeps the adapter update on the UI thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(TextEvent event) {
        // Removing first moves a repeated keyword to the front instead of duplicating it; for
        // example, ["a","b"] with event "b" gives ["b","a"]. No 30-entry cap is applied here.
        historyKeywords.remove(event.getText());
        historyKeywords.add(0, event.getText());
        if (historyAdapter != null) {
            historyAdapter.setItemsAndNotify(historyKeywords);
        }
        // Saves right away, in the same format onPause uses.
        String jsonData = "";
        if (historyKeywords.size() > 0)
            jsonData = new Gson().toJson(historyKeywords);

        PreferenceStore.getInstance().putString("SEARCH_HISTORY_KEY", jsonData);
    }
}
