/*
 * Callback for the location-permission request made by SupplierListActivity. When access is
 * granted it shows the header spinner and has the presenter start location updates, which then
 * come back to the activity through mapLocationSuccess. A denial does nothing.
 */
package com.baidu.newbridge.search.supplier.activity;

import com.baidu.crm.utils.permission.PermissionListener;
import com.baidu.newbridge.view.CircleLoadingView;

import java.util.List;

public final class SupplierListActivity$checkLocationPermission$1 implements PermissionListener {
    public final SupplierListActivity activity;

    public SupplierListActivity$checkLocationPermission$1(SupplierListActivity supplierListActivity) {
        this.activity = supplierListActivity;
    }

    @Override
    public void onDenied(List<String> list) {
    }

    @Override
    public void onGranted(boolean z) {
        CircleLoadingView loadingView = this.activity.getLoadingView();
        loadingView.show();
        this.activity.getPresenter().registerLocationListener();
    }
}
