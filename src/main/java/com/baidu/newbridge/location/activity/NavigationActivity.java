/*
 * Shows one location on an embedded map and lets the user hand it off to an external navigation
 * app. The location comes in as a JSON string parameter "location". initActivity parses it into a
 * GeoInfoItem, then initLocation sets up the map, and drawFlagInMap places a marker, centers on it
 * and opens an info window. Tapping that window opens a bottom dialog that lists only the map apps
 * whose packages are installed; picking one builds a deep-link URI from the item's lat, lng and
 * address and starts it. The MapView must get the activity's pause, resume and destroy calls.
 */
package com.baidu.newbridge.location.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.xin.aiqicha.R;

/**
 * 地图导航
 */
public class NavigationActivity extends LoadingBaseActivity {

    public MapView mapView;
    public BaiduMap mBaiDuMap;
    public GeoCoder geoCoder;
    public BitmapDescriptor defaultIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_openmap_focuse_mark);
    /**
     * Stays null when the parameter is empty or does not parse. The info window, the chooser
     * dialog and the go-to methods read this without a null check; they are reachable only through
     * the info window, which is created only when this is non-null.
     */
    public CompanyInfoModel.GeoInfoItem infoItem;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_navigation;
    }

    @Override
    public String getUBCPageName() {
        return "map";
    }

    @Override
    public void initActivity() {
        // Recreates the marker icon in case the field initializer returned null.
        if (null == defaultIcon) {
            defaultIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_openmap_focuse_mark);
        }
        setTitleRightImg(R.drawable.title_logo, 59, 19);
        mapView = findViewById(R.id.navigation_map_view);
        String location = getStringParam("location");
        // An empty parameter leaves infoItem null, so the title keeps its default and no marker or
        // info window is drawn.
        if (!TextUtils.isEmpty(location)) {
            infoItem = GsonUtils.fromJson(location, CompanyInfoModel.GeoInfoItem.class);
            if (null != infoItem) {
                setTitleText(infoItem.getAddress());
            }
        }
        // Must run last, because initLocation reads both mapView and the parsed infoItem.
        initLocation();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
        if (geoCoder != null) {
            geoCoder.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 在activity执行onPause时执行mapView.onPause()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 在activity执行onResume时执行mapView.onResume()，实现地图生命周期管理
        mapView.onResume();
    }

    private void drawFlagInMap(CompanyInfoModel.GeoInfoItem infoItem) {
        if (null != infoItem) {
            // Lat and lng are stored as strings. A null or non-numeric value throws here, and
            // nothing in this class catches it, so the exception leaves initActivity.
            LatLng latLng = new LatLng(Double.parseDouble(infoItem.getLat()), Double.parseDouble(infoItem.getLng()));
            MarkerOptions option = new MarkerOptions().position(latLng).icon(defaultIcon);
            mBaiDuMap.addOverlay(option);
            // newLatLng only moves the center, so the zoom set earlier in initLocation is kept.
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
            mBaiDuMap.setMapStatus(mapStatusUpdate);
            showPopView(latLng, infoItem.getAddress());
        }
    }

    private void initLocation() {
        mapView.showZoomControls(false);
        geoCoder = GeoCoder.newInstance();
        mBaiDuMap = mapView.getMap();
        mBaiDuMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiDuMap.setMyLocationEnabled(true);
        // The zoom is applied before drawFlagInMap, so the later center-only update keeps this
        // level.
        float zoom = 14.5f;
        MapStatusUpdate mapStatus = MapStatusUpdateFactory.zoomTo(zoom);
        mBaiDuMap.setMapStatus(mapStatus);
        drawFlagInMap(infoItem);
    }


    private void goToBdMap() {
        Intent intent = new Intent();
        StringBuilder msg = new StringBuilder();
        msg.append("baidumap://map/direction?destination=latlng:");
        msg.append(infoItem.getLat()).append(",");
        msg.append(infoItem.getLng()).append("|name:");
        msg.append(infoItem.getAddress());
        msg.append("&mode=driving&src=").append(getPackageName());
        intent.setData(Uri.parse(msg.toString()));
        // If no app handles the URI, startActivity throws; the exception is printed and the tap
        // has no other effect.
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void goToGdMap() {
        // The coordinates go through double and back to text, so "39.90" is written as 39.9.
        LatLng point = new LatLng(Double.parseDouble(infoItem.getLat()), Double.parseDouble(infoItem.getLng()));
        StringBuffer buffer = new StringBuffer();
        buffer.append("androidamap://navi?sourceApplication=").append("amap");
        buffer.append("&lat=").append(point.latitude);
        buffer.append("&lon=").append(point.longitude);
        buffer.append("&keywords=" + infoItem.getAddress());
        buffer.append("&dev=").append(0);
        buffer.append("&style=").append(2);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(buffer.toString()));
        // Limits the intent to the package that selectMapDialog checks for this entry.
        intent.setPackage("com.autonavi.minimap");
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void goToTcMap() {
        LatLng point = new LatLng(Double.parseDouble(infoItem.getLat()), Double.parseDouble(infoItem.getLng()));
        StringBuffer buffer = new StringBuffer();
        buffer.append("qqmap://map/routeplan?type=drive");
        buffer.append("&tocoord=").append(point.latitude).append(",").append(point.longitude);
        buffer.append("&to=" + infoItem.getAddress());
        // No package is set, so any app that handles the qqmap scheme can receive this intent.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(buffer.toString()));
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent; that case maps to
     * false.
     */
    private boolean isInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    private void bdMapDialogClick(CustomAlertDialog alertDialog, View view) {
        goToBdMap();
        alertDialog.dismiss();
    }

    private void gdMapDialogClick(CustomAlertDialog alertDialog, View view) {
        goToGdMap();
        alertDialog.dismiss();
    }

    private void tcMapDialogClick(CustomAlertDialog alertDialog, View view) {
        goToTcMap();
        alertDialog.dismiss();
    }

    private void selectMapDialog() {
        // Declared final so the click lambdas below can capture it and dismiss it.
        final CustomAlertDialog alertDialog = new CustomAlertDialog(this);
        alertDialog.setBackground(com.baidu.crm.te.scan.R.color.transparent);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_selected_map, null);
        TextView cancel = view.findViewById(com.baidu.swan.apps.R.id.cancel);
        TextView address = view.findViewById(R.id.address);
        TextView bd = view.findViewById(R.id.map_bd);
        View bd_line = view.findViewById(R.id.line_bd);
        TextView gd = view.findViewById(R.id.map_gd);
        View gd_line = view.findViewById(R.id.line_gd);
        TextView tc = view.findViewById(R.id.map_tc);
        View tc_line = view.findViewById(R.id.line_tc);
        address.setText(infoItem.getAddress());
        // Each app's row and its divider line are hidden when its package is not installed.
        boolean haveBdMap = isInstalled("com.baidu.BaiduMap");
        boolean haveGdMap = isInstalled("com.autonavi.minimap");
        boolean haveTcMap = isInstalled("com.tencent.map");
        if (!haveBdMap) {
            bd.setVisibility(View.GONE);
            bd_line.setVisibility(View.GONE);
        }
        if (!haveGdMap) {
            gd.setVisibility(View.GONE);
            gd_line.setVisibility(View.GONE);
        }
        if (!haveTcMap) {
            tc.setVisibility(View.GONE);
            tc_line.setVisibility(View.GONE);
        }
        // Each choice launches its app first and then dismisses the dialog.
        bd.setOnClickListener(v -> bdMapDialogClick(alertDialog, v));
        gd.setOnClickListener(v -> gdMapDialogClick(alertDialog, v));
        tc.setOnClickListener(v -> tcMapDialogClick(alertDialog, v));
        cancel.setOnClickListener(v -> dismissMapDialog(alertDialog, v));
        alertDialog.setView(view);
        alertDialog.setGravity(Gravity.BOTTOM);
        // The dialog is shown only when at least one app is installed; otherwise only a centered
        // toast appears.
        if (haveBdMap || haveGdMap || haveTcMap) {
            alertDialog.show();
            // The width is widened to MATCH_PARENT after show(), once the dialog's window exists.
            // If getWindow returns null, the dialog keeps its default width.
            Window window = alertDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
            }
        } else {
            ToastUtil.showToastCenter("请安装一个地图应用!");
        }
    }

    private static void dismissMapDialog(CustomAlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    private void showPopView(LatLng latLng, String address) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_navigation_pop_view, null, false);
        TextView location = view.findViewById(R.id.location_tv);
        location.setText(address);
        // The third argument is the library's vertical offset of the window from the given point.
        InfoWindow mInfoWindow = new InfoWindow(view, latLng, -110);
        mBaiDuMap.showInfoWindow(mInfoWindow);
        // The listener is attached to the inflated content view, so tapping the window opens the
        // map chooser.
        view.setOnClickListener(v -> popViewClick(v));
    }

    private void popViewClick(View view) {
        selectMapDialog();
    }

}
