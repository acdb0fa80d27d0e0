/*
 * Shows a read-only map centred on a location passed in through the intent. onCreate reads the
 * "latitude", "longitude" and "address" extras, takes the map from the bound MapView and
 * configures it through initMap. When both coordinates were supplied, it centres the map there,
 * shows an info window with the address and adds a fixed marker. The activity's lifecycle
 * callbacks are forwarded to the MapView so it can pause, resume, save state and release itself.
 */
package ltd.zucp.happy.message.chooselocation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.utils.FileUtils;
import ltd.zucp.happy.utils.ScreenUtils;

public class WatchLocationActivity extends BaseActivity {
    @BindView(R.id.mapView)
    MapView mapView;
    private BaiduMap baiduMap;
    /**
     * -1 marks a coordinate that was not supplied; the intent reads use the same default, so a
     * coordinate equal to exactly -1 is treated as missing.
     */
    private double latitude = -1;
    private double longitude = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_watch_location;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    protected void initView() {

    }

    /**
     * Turns off tilt and rotate gestures and hides the zoom buttons. It then sets the my-location
     * icon, scaled to 22.5 by 28.5 dp, with translucent fill and stroke colours, and animates to
     * two levels below the maximum zoom, for example 19 when the maximum is 21.
     */
    private void initMap() {
        UiSettings uiSettings = baiduMap.getUiSettings();
        uiSettings.setOverlookingGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        mapView.showZoomControls(false);
        //设置地图为普通地图
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.map_icon_myl_default);
        Bitmap newBitmap = FileUtils.scaleBitmap(bitmap, ScreenUtils.dpToPx(22.5f), ScreenUtils.dpToPx(28.5f), true);
        MyLocationConfiguration locationConfiguration =
                new MyLocationConfiguration(
                        MyLocationConfiguration.LocationMode.NORMAL,
                        false,
                        BitmapDescriptorFactory
                                .fromBitmap(newBitmap), Color.parseColor("#33D7DFEB"), Color.parseColor("#7EAFF7"));
        baiduMap.setMyLocationConfiguration(locationConfiguration);
        //改变地图缩放的级别
        float max = baiduMap.getMaxZoomLevel();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(max - 2));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        latitude = getIntent().getDoubleExtra("latitude", -1);
        longitude = getIntent().getDoubleExtra("longitude", -1);
        String address = getIntent().getStringExtra("address");
        // mapView is read right after super.onCreate, so it must already be bound by then, or this
        // call fails.
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        initMap();
        if (latitude != -1 && longitude != -1) {
            new MyLocationData.Builder()
                    .latitude(latitude)
                    .longitude(longitude)
                    .build();
            LatLng latLng = new LatLng(latitude, longitude);
            // With an explicit coordinate, the my-location layer is switched off and the position
            // is marked by an overlay marker instead.
            baiduMap.setMyLocationEnabled(false);
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
            Button button = new Button(getApplicationContext());
            button.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            button.setText("当前查看位置 \n" + address);
            // The info window is anchored at the coordinate with a y offset of -100, so the button
            // sits apart from the marker drawn at the same point.
            InfoWindow mInfoWindow = new InfoWindow(button, latLng, -100);
            baiduMap.showInfoWindow(mInfoWindow);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.map_icon_myl_default);
            Bitmap newBitmap = FileUtils.scaleBitmap(bitmap, ScreenUtils.dpToPx(22.5f), ScreenUtils.dpToPx(28.5f), true);
            // The marker uses the same scaled icon as the my-location configuration and can be
            // neither dragged nor tapped.
            OverlayOptions option = new MarkerOptions()
                    .position(latLng)
                    .draggable(false)
                    .clickable(false)
                    .icon(BitmapDescriptorFactory
                            .fromBitmap(newBitmap));
            baiduMap.addOverlay(option);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map is released before the field is cleared; the MapView must not be used after this
        // point.
        mapView.onDestroy();
        mapView = null;
    }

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
}
