/*
 * Lets the user pick a place near their current position and returns it to the caller. initView
 * first asks for the location permission group; only when it is granted does initTitleBar make the
 * title's right text close the screen and start a single location request. The first non-null fix
 * builds a search fragment seeded with that position's coordinates, city and a starting keyword,
 * and shows it in the content layout. A place picked in the fragment becomes the activity result
 * as its coordinates and name.
 */
package ltd.zucp.happy.message.chooselocation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.AppInitializer;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.utils.PermissionHelper;
import ltd.zucp.happy.view.TitleView;

public class SearchLocationActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView title_view;
    /**
     * Created only in startLocation, after the permission is granted, so it stays null when
     * permission is denied; onDestroy relies on that null check.
     */
    private LocationClient locationClient = null;
    private LocationSearchFragment locationSearchFragment;
    /**
     * Shared by every location callback, but the fragment is built only while it is still null, so
     * the first non-null fix sets up the screen and any later fix changes nothing.
     */
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(final BDLocation location) {
            if (null != location) {
                if (locationSearchFragment == null) {
                    locationSearchFragment = LocationSearchFragment.newInstance(location.getLatitude(), location.getLongitude(), true);
                    // The starting keyword is the name of the first nearby POI when the list has
                    // at least one entry; with a null or empty list the location's description
                    // text is used instead.
                    if (location.getPoiList() != null && location.getPoiList().size() > 0) {
                        locationSearchFragment.setKeyword(location.getPoiList().get(0).getName());
                    } else {
                        locationSearchFragment.setKeyword(location.getLocationDescribe());
                    }
                    locationSearchFragment.setLatitude(location.getLatitude());
                    locationSearchFragment.setLongitude(location.getLongitude());
                    locationSearchFragment.setCity(location.getCity());
                    // Hides the fragment's own cancel control; the title bar's right text is the
                    // way out of this screen.
                    locationSearchFragment.setCancelVisible(false);
                    locationSearchFragment.setSearchListener(new LocationSearchFragment.SearchListener() {
                        @Override
                        public void onPoiSelected(PoiInfo poiInfo) {
                            Intent i = new Intent();
                            LatLng latLng = poiInfo.getLocation();
                            i.putExtra("Latitude", latLng.latitude);
                            i.putExtra("Longitude", latLng.longitude);
                            i.putExtra("Address", poiInfo.getName());
                            i.putExtra("title", poiInfo.getName());
                            setResult(Activity.RESULT_OK, i);

                        }

                        @Override
                        public void onCancel() {
                            // Closes the screen without setting a result of its own.
                            finish();
                        }
                    });
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.content_layout, locationSearchFragment);
                    // The location callback can arrive after the activity has saved its state,
                    // where a plain commit would throw IllegalStateException, so state loss is
                    // allowed here.
                    ft.commitAllowingStateLoss();
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_location;
    }

    @Override
    protected void initView() {
        // Nothing else on the screen is set up until permission is resolved; if it is denied, no
        // listener is attached and location never starts.
        requestLocationPermission();
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    private void requestLocationPermission() {
        final String appName = getString(R.string.app_name);
        // Passes a tip built from the location group and app name, a rationale message and a
        // callback that receives both the granted and the denied permissions.
        PermissionHelper.INSTANCE.requestPermissions(
                getSupportFragmentManager(),
                PermissionHelper.INSTANCE.getPermissionTip(Manifest.permission_group.LOCATION, appName),
                "为了您能正常使用搜索相关功能，" + appName + "需要获取的您的手机位置信息",
                new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        initTitleBar();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever,
                                         List<String> permissionsDenied) {
                        // Shows the reminder toast only when at least one permission was refused,
                        // whether once or for good.
                        if (!permissionsDeniedForever.isEmpty() || !permissionsDenied.isEmpty()) {
                            ToastUtils.showShort("请开启定位权限");
                        }
                    }
                }, Manifest.permission_group.LOCATION);
    }

    private void initTitleBar() {
        title_view.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        startLocation();
    }

    /**
     * Configures a single request that asks for GPS, bd09ll coordinates, an address description
     * and a nearby POI list, while filtering out simulated GPS results.
     */
    private void startLocation() {
        // Uses the application context, so the client holds no reference to this activity.
        locationClient = new LocationClient(AppInitializer.getAppContext());
        // The listener is registered before start, so the first result is delivered to it.
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系为bd09ll
        option.setIsNeedLocationDescribe(true);//设置需要地址描述
        option.setIsNeedLocationPoiList(true);//设置需要周边POI列表
        option.setEnableSimulateGps(false);//设置过滤GPS仿真结果
        // A scan span of 0 asks for one location instead of periodic updates, which matches the
        // listener building the fragment only once.
        option.setScanSpan(0);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != locationClient) {
            locationClient.stop();
        }
    }
}
