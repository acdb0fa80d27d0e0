/*
 * Lets the user pick a location on a Baidu map and returns it to the caller along with a cropped
 * map snapshot. onCreate sets up the map and asks for location permission. Once permission is
 * granted, startLocating takes one fix, centres the map on it, fills the address label, prefetches
 * nearby points of interest and arms the title bar's save action. Tapping the address label opens
 * LocationSearchFragment, seeded with the fix and the prefetched list; a point picked there
 * overrides the fix. Saving recentres the map on the chosen point, sets the result intent and
 * snapshots the map, then writes a 408x240 image on a worker thread and finishes on the main
 * thread.
 */
package ltd.zucp.happy.message.chooselocation;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import ltd.zucp.happy.R;

import java.io.File;
import java.io.IOException;
import java.util.List;

import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.LatLonPoint;
import ltd.zucp.happy.dialog.TipsDialog;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.FileUtils;
import ltd.zucp.happy.utils.PermissionHelper;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.ThreadUtils;
import ltd.zucp.happy.view.TitleView;

public class ChooseLocationActivity extends BaseActivity {

    @BindView(R.id.select_location_view)
    MapView mapView;

    @BindView(R.id.title_view)
    TitleView title_view;

    @BindView(R.id.select_content_ll)
    LinearLayout select_content_ll;

    @BindView(R.id.select_location_tv)
    TextView select_location_tv;

    private BaiduMap baiduMap;

    private LocationClient locationClient;

    /**
     * Set by the location callback. It is used on save when nothing was picked in the search
     * panel, and it must be set before the address label is tapped, because its coordinates seed
     * the search panel.
     */
    private LatLonPoint currentLocation = null;
    /**
     * Set only when a point is chosen in the search panel; when non-null it takes precedence over
     * currentLocation on save.
     */
    private LatLonPoint selectedLocation = null;

    private LocationSearchFragment locationSearchFragment;

    private PoiSearch poiSearch;
    /**
     * Nearby search result prefetched around the first fix; it is copied into the search panel so
     * the panel opens with a list before the user types.
     */
    private PoiResult poiResult;
    /**
     * City from the location fix; when it is empty, the search panel gets the city of the first
     * prefetched point instead.
     */
    private String city;


    /**
     * Starts locating only from the granted callback, so the location client and the title bar's
     * save action are never set up while permission is missing; a denial only shows a short toast.
     */
    private void requestLocationPermission() {
        String appName = getString(R.string.app_name);
        String tips = PermissionHelper.INSTANCE.getPermissionTip(Manifest.permission_group.LOCATION, appName);
        String guideTips = "为了您能正常使用定位相关功能，" + appName + "需要获取的您的手机位置信息";

        PermissionHelper.INSTANCE.requestPermissions(getSupportFragmentManager(), tips, guideTips
                , new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                // 同意授权处理
                ChooseLocationActivity.this.startLocating();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                if (!permissionsDeniedForever.isEmpty() || !permissionsDenied.isEmpty()) {
                    ToastUtils.showShort("请开启定位权限");
                }
            }
        }, Manifest.permission_group.LOCATION);
    }

    /**
     * Configures a Baidu location request, registers its callback and starts it, then installs the
     * save handler; everything set up here assumes permission has already been granted.
     */
    private void startLocating() {

        locationClient = new LocationClient(this);

        //设置定位参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // Requests coordinates in the bd09ll system used by the Baidu map, so the fix lines up
        // with the map and with the nearby search.
        option.setCoorType("bd09ll");
        //获取当前位置描述
        option.setIsNeedLocationDescribe(true);
        //获取周边POI信息
        option.setIsNeedLocationPoiList(true);
        option.setEnableSimulateGps(false);
        option.setScanSpan(0);
        locationClient.setLocOption(option);

        //设置回调
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // onDestroy sets mapView to null, so a fix that arrives after the activity is
                // destroyed is dropped here.
                if (bdLocation == null || mapView == null) {
                    return;
                }

                // Stops after the first usable fix, so later updates cannot move the map away from
                // it or overwrite the label.
                locationClient.stop();
                //地点信息
                String locationDescribe = bdLocation.getLocationDescribe();
                select_location_tv.setVisibility(View.VISIBLE);
                select_location_tv.setText(locationDescribe);

                city = bdLocation.getCity();

                currentLocation = new LatLonPoint();
                currentLocation.setLatitude(bdLocation.getLatitude());
                currentLocation.setLongitude(bdLocation.getLongitude());

                // 更新定位信息
                MyLocationData data = new MyLocationData.Builder()
                        // 此处设置的是百度定位的精度
                        .accuracy(bdLocation.getRadius())
                        .direction(bdLocation.getDirection())
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude()).build();

                LatLng latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());

                // Draws the location marker with the fix's accuracy and direction, then centres
                // the map on it; newLatLng keeps the zoom level set in onCreate.
                baiduMap.setMyLocationData(data);
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));

                // The first POI near the fix seeds a keyword and tag search within 2000 metres, up
                // to 30 results. The result is only stored here and is shown when the search panel
                // opens.
                if (bdLocation.getPoiList() != null && !bdLocation.getPoiList().isEmpty()) {

                    Poi poi = bdLocation.getPoiList().get(0);

                    // Kept in a field so onDestroy can release it.
                    poiSearch = PoiSearch.newInstance();

                    poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
                        @Override
                        public void onGetPoiResult(PoiResult poiResult) {
                            HappyLog.logErrorTag("search", "onGetPoiResult");

                            List<PoiInfo> allPoi = poiResult.getAllPoi();
                            ChooseLocationActivity.this.poiResult = poiResult;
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
                    poiSearch.searchNearby(new PoiNearbySearchOption()
                            .location(latLng)
                            .radius(2000)
                            .tag(poi.getTags())
                            .keyword(poi.getName())
                            .pageCapacity(30));
                }

            }
        });

        locationClient.start();

        // 保存位置并截取地图快照
        title_view.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The file name combines the user id with the current time in milliseconds, so
                // each save targets a new file in a per-user folder.
                File dir = FileUtils.getTempDir(ChooseLocationActivity.this);
                File image = new File(dir + "location_shot" + File.separator + UserManager.getInstance().getUserId() + File.separator + System.currentTimeMillis() + ".png");


                // If the delete, mkdirs or createNewFile call returns false, the handler returns
                // before any result is set, and the activity stays open.
                if (image.exists()) {
                    boolean delete = image.delete();
                    if (!delete) return;
                }
                try {
                    if (image.getParentFile() != null) {
                        if (!image.getParentFile().exists()) {
                            boolean mkdirs = image.getParentFile().mkdirs();
                            if (!mkdirs) return;
                        }
                        boolean newFile = image.createNewFile();
                        if (!newFile) return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent();
                // The address is whatever the label shows: either the fix's description or the
                // name of the point picked in the search panel.
                intent.putExtra("Address", select_location_tv.getText().toString());

                // Result code 1000 carries the coordinates and the image URI. The image itself is
                // written later, by the snapshot callback.
                if (selectedLocation != null) {
                    intent.putExtra("Latitude", selectedLocation.getLatitude());
                    intent.putExtra("Longitude", selectedLocation.getLongitude());
                    intent.putExtra("file_path", Uri.fromFile(image));
                    setResult(1000, intent);

                    // Recentres the marker and the map on the chosen point before the snapshot, so
                    // the image shows that point.
                    MyLocationData data = new MyLocationData.Builder()
                            .latitude(selectedLocation.getLatitude())
                            .longitude(selectedLocation.getLongitude()).build();


                    baiduMap.setMyLocationData(data);

                    LatLng latLng = new LatLng(selectedLocation.getLatitude(), selectedLocation.getLongitude());
                    baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));

                } else {
                    // With neither a pick nor a fix there is nothing to return: result code 1002
                    // carries only the address, and the activity closes without a snapshot.
                    if (currentLocation == null) {
                        setResult(1002, intent);
                        finish();
                        return;
                    }
                    intent.putExtra("Latitude", currentLocation.getLatitude());
                    intent.putExtra("Longitude", currentLocation.getLongitude());
                    intent.putExtra("file_path", Uri.fromFile(image));
                    setResult(1000, intent);

                    MyLocationData data = new MyLocationData.Builder()
                            .latitude(currentLocation.getLatitude())
                            .longitude(currentLocation.getLongitude()).build();


                    baiduMap.setMyLocationData(data);

                    LatLng latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                    baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));

                }


                // The snapshot arrives through a callback; cropping and encoding run on a
                // ThreadUtils worker.
                baiduMap.snapshot(new BaiduMap.SnapshotReadyCallback() {
                    //屏幕快照处理
                    @Override
                    public void onSnapshotReady(final Bitmap bitmap) {
                        ThreadUtils.execute(new Runnable() {
                            @Override
                            public void run() {
                                if (bitmap == null || bitmap.getHeight() == 0 || bitmap.getWidth() == 0) {
                                    return;
                                }
                                int height = bitmap.getHeight();
                                int width = bitmap.getWidth();

                                int targetWidth = width;
                                // Crops a full-width band with a 408:240 aspect ratio, centred
                                // vertically. For a 1080x1920 snapshot, targetHeight =
                                // min(1080*240/408, 1920) = 635 and y = 960 - 317 = 643. A
                                // 1080x500 snapshot is shorter than the band, so targetHeight =
                                // 500 and y = 0.
                                int targetHeight = Math.min(targetWidth * 240 / 408, height);
                                int y = targetHeight < height ? height / 2 - targetHeight / 2 : 0;
                                Bitmap resultBitmap = Bitmap.createBitmap(bitmap, 0, y, targetWidth, targetHeight);

                                // Scales the band to exactly 408x240, then encodes it with
                                // saveBitmapAsWebp into the same file whose URI is already in the
                                // result intent.
                                resultBitmap = FileUtils.scaleBitmap(resultBitmap, 408, 240, true);
                                FileUtils.saveBitmapAsWebp(resultBitmap, image);

                                // This runs on a ThreadUtils worker, so the dismissal and finish
                                // are posted to the main thread.
                                getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        getTipsDialog3().dismissNow();
                                        finish();
                                    }
                                });

                            }
                        });

                    }
                });

                // Shown after the snapshot is requested; the runnable posted by the worker
                // dismisses it once the image is saved.
                TipsDialog tipsDialog = getTipsDialog3();
                tipsDialog.setIconState(1);
                tipsDialog.setMessage("保存位置。。。");
                tipsDialog.showDialog(getSupportFragmentManager());
            }
        });

    }

    /**
     * Created lazily by getTipsDialog3, so the save handler and the snapshot completion share one
     * instance.
     */
    private TipsDialog tipsDialog3;

    public TipsDialog getTipsDialog3() {
        if (tipsDialog3 == null) {
            tipsDialog3 = new TipsDialog();
        }
        return tipsDialog3;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Configures the map before the permission request, so the first fix is drawn with the
        // custom marker and the zoom set here.
        if (baiduMap == null) {
            baiduMap = mapView.getMap();
            baiduMap.setMyLocationEnabled(true);

            // 禁止地图旋转与3d及俯视
            UiSettings settings = baiduMap.getUiSettings();
            settings.setOverlookingGesturesEnabled(false);
            settings.setRotateGesturesEnabled(false);
            mapView.showZoomControls(false);
            // 普通地图
            baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);


            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.location_mark);
            bitmap = FileUtils.scaleBitmap(bitmap, ScreenUtils.dpToPx(22.5f), ScreenUtils.dpToPx(28.5f), true);
            // NORMAL mode does not move the map by itself, which is why the location callback
            // centres it explicitly. The two colours are the fill and the outline of the accuracy
            // circle.
            MyLocationConfiguration config = new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.NORMAL, false,
                    BitmapDescriptorFactory.fromBitmap(bitmap),
                    Color.parseColor("#33D7DFEB"), Color.parseColor("#7EAFF7"));

            baiduMap.setMyLocationConfiguration(config);

            // Zooms to two levels below the maximum.
            float maxLevel = baiduMap.getMaxZoomLevel();
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(maxLevel-2));//适当的放大地图

        }

        requestLocationPermission();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_location;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    /**
     * Releases the location client, the map view and the prefetch search. Setting mapView to null
     * makes late location callbacks return early.
     */
    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.stop();
        }
        mapView.onDestroy();
        mapView = null;
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        super.onDestroy();
    }

    /**
     * The MapView lifecycle calls mirror the activity's, so the map pauses, resumes and saves its
     * state along with it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Switches between the address label and the search panel; this cancel button and the panel's
     * own cancel both restore the label.
     */
    @OnClick({R.id.cancel_select_tv, R.id.select_location_tv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_select_tv:
                select_location_tv.setVisibility(View.VISIBLE);
                select_content_ll.setVisibility(View.GONE);
                break;

            case R.id.select_location_tv:
                // The panel is created once and kept. The listener and the fragment transaction
                // run only on the first tap, while the coordinate and list updates below run on
                // every tap.
                if (locationSearchFragment == null) {

                    // currentLocation must already be set here, because its coordinates become the
                    // fragment's arguments.
                    locationSearchFragment = LocationSearchFragment.newInstance(currentLocation.getLatitude(), currentLocation.getLongitude());
                    locationSearchFragment.setSearchListener(new LocationSearchFragment.SearchListener() {
                        @Override
                        public void onPoiSelected(PoiInfo poi) {

                            LatLng location = poi.getLocation();

                            selectedLocation = new LatLonPoint(location.latitude, location.longitude);

                            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(location));
                            select_location_tv.setText(poi.getName());

                        }

                        @Override
                        public void onCancel() {
                            select_location_tv.setVisibility(View.VISIBLE);
                            select_content_ll.setVisibility(View.GONE);
                        }
                    });
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.replace(R.id.fl_container, locationSearchFragment);
                    // commitAllowingStateLoss lets the transaction commit even after state has
                    // been saved, at the cost of losing it on restore.
                    transaction.commitAllowingStateLoss();


                }

                // Refreshes the panel's search centre on every tap, so it matches currentLocation
                // at the moment of the tap.
                locationSearchFragment.setLatitude(currentLocation.getLatitude());
                locationSearchFragment.setLongitude(currentLocation.getLongitude());
                // Only a non-empty prefetch replaces the panel's list. The city comes from the fix
                // when available and otherwise from the first prefetched point.
                if (poiResult != null && poiResult.getAllPoi() != null && poiResult.getAllPoi().size() > 0) {
                    if (TextUtils.isEmpty(city)) {
                        locationSearchFragment.setCity(poiResult.getAllPoi().get(0).getCity());
                    } else {
                        locationSearchFragment.setCity(city);
                    }
                    locationSearchFragment.setPoiList(poiResult.getAllPoi());
                }

                select_location_tv.setVisibility(View.GONE);
                select_content_ll.setVisibility(View.VISIBLE);
                break;
        }
    }

}
