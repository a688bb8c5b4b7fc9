/*
 * Location callback that forwards every non-null fix from the location SDK to the presenter's view
 * through mapLocationSuccess; a null result is dropped without any call.
 */
package com.baidu.newbridge.search.supplier.presenter;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

public final class SupplierPresenter$listener$1 extends BDAbstractLocationListener {
    public final SupplierPresenter presenter;

    public SupplierPresenter$listener$1(SupplierPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if (bdLocation == null) {
            return;
        }
        presenter.getView().mapLocationSuccess(bdLocation);
    }
}
