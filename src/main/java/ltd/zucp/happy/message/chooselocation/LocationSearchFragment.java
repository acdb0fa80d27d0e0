/*
 * Shows points of interest near a coordinate and lets the user search them by keyword. The host
 * sets the centre through newInstance arguments or the setters, can prefill the list with
 * setPoiList, and receives picks and cancels through SearchListener. Each change to the trimmed
 * search text starts a Baidu nearby search whose results replace the list. Tapping an item reports
 * it and then cancels.
 */
package ltd.zucp.happy.message.chooselocation;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import ltd.zucp.happy.R;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.base.BaseFragment;
import ltd.zucp.happy.log.HappyLog;

public class LocationSearchFragment extends BaseFragment {

    @BindView(R.id.ed_search_tv)
    EditText ed_search_tv;

    @BindView(R.id.poi_rc)
    RecyclerView poi_rc;

    @BindView(R.id.cancel_tv)
    TextView cancel_tv;

    private double latitude;
    private double longitude;

    /**
     * The last keyword searched; afterTextChanged compares new text against it to skip repeated
     * searches.
     */
    private String keyword = "";

    /**
     * Owned list handed to the adapter in initView. setPoiList refills it in place, so a list set
     * before the view exists is shown once the view is built.
     */
    private List<PoiInfo> poiList = new ArrayList<>();

    /**
     * Holds setCancelVisible's value until cancel_tv is bound.
     */
    private boolean cancelVisible;
    private boolean autoSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_location_search;
    }

    @Override
    protected void initView() {
        cancel_tv.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
        // Arguments are read here, after any earlier setLatitude or setLongitude calls, so they
        // replace those values when the view is built.
        if (getArguments() != null) {
            latitude = getArguments().getDouble("Latitude");
            longitude = getArguments().getDouble("Longitude");
            autoSearch = getArguments().getBoolean("auto", false);
        }
        poi_rc.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SearchPoiAdapter();
        adapter.setItemsAndNotify(poiList);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reports the pick and then cancels, so one tap both selects a point and closes
                // the panel.
                if (searchListener != null) {
                    searchListener.onPoiSelected((PoiInfo) adapter.getItem(position));
                    searchListener.onCancel();
                }
            }
        });
        poi_rc.setAdapter(adapter);

        ed_search_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank text is ignored, so clearing the box keeps the last results. Text equal to
                // the last keyword after trimming is also skipped: typing "cafe " after "cafe"
                // starts no new search.
                String keyword = s.toString().trim();
                if (TextUtils.isEmpty(keyword)) return;
                if (!TextUtils.isEmpty(LocationSearchFragment.this.keyword) && LocationSearchFragment.this.keyword.equals(keyword)) {
                    return;
                }
                LocationSearchFragment.this.keyword = keyword;
                searchPoi();
            }
        });
        // Set when newInstance is called with auto true; it searches with the current keyword,
        // which is empty unless setKeyword was called.
        if (autoSearch) {
            searchPoi();
        }
    }

    private SearchPoiAdapter adapter;
    private PoiSearch poiSearch;
    private LocationSearchFragment.SearchListener searchListener;

    /**
     * Destroys any previous PoiSearch before making a new one, so only one instance is held at a
     * time and onDestroy has just that one to release. The search covers 2000 metres around the
     * current centre, 30 results per page.
     */
    public void searchPoi() {
        LatLng latLng = new LatLng(latitude, longitude);
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        poiSearch = PoiSearch.newInstance();

        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                HappyLog.logErrorTag("search", "onGetPoiResult");

                List<PoiInfo> allPoi = poiResult.getAllPoi();
                // Results replace the adapter's items directly, not the poiList field.
                adapter.setItemsAndNotify(allPoi);
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
        // setKeyword can store null; in that case the listener is set up but no search is sent.
        if (keyword == null) return;
        poiSearch.searchNearby(new PoiNearbySearchOption()
                .location(latLng)
                .keyword(keyword)
                .radius(2000)
                .pageCapacity(30));
    }

    @Override
    public void onDestroy() {
        if (poiSearch != null) {
            poiSearch.destroy();
            poiSearch = null;
        }
        super.onDestroy();
    }

    public void setCity(String city){

    }
    /**
     * Copies the entries into the owned list instead of keeping the caller's list; the adapter is
     * refreshed only when the view already exists.
     */
    public void setPoiList(List<PoiInfo> poiList) {
        this.poiList.clear();
        this.poiList.addAll(poiList);
        if (adapter != null) {
            adapter.setItemsAndNotify(this.poiList);
        }

    }

    /**
     * Does not search by itself; the value is used by the next searchPoi call.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSearchListener(LocationSearchFragment.SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Before the view is bound, the value is stored and applied in initView. After that it is
     * applied directly.
     */
    public void setCancelVisible(boolean visible) {
        if (cancel_tv != null) {
            cancel_tv.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            cancelVisible = visible;
        }
    }

    @OnClick(R.id.cancel_tv)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                if (searchListener != null) {
                    searchListener.onCancel();
                }
                break;
        }
    }

    /**
     * Same as the three-argument form with auto false, so the panel waits for typed input.
     */
    public static LocationSearchFragment newInstance(double latitude, double longitude) {

        return LocationSearchFragment.newInstance(latitude, longitude, false);
    }

    /**
     * auto set to true makes initView run a search immediately.
     */
    public static LocationSearchFragment newInstance(double latitude, double longitude, boolean auto) {
        Bundle args = new Bundle();
        args.putDouble("Latitude", latitude);
        args.putDouble("Longitude", longitude);
        args.putBoolean("auto", auto);
        LocationSearchFragment fragment = new LocationSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The item-click handler calls onPoiSelected and then onCancel; the cancel button calls only
     * onCancel.
     */
    public interface SearchListener {
        void onPoiSelected(PoiInfo poi);

        void onCancel();
    }

}
