/*
 * Pay-required listener that holds a BaseRiskView and an OnPageDataListener. When onPay fires, it
 * hands both to the static BaseRiskView.handlePayRequired, unless the interceptor $ic handles the
 * call. Both references are final and fixed at construction, so each pairing needs its own
 * listener.
 */
package com.baidu.newbridge;

import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.newbridge.boss.risk.view.BaseRiskView;
import com.baidu.newbridge.utils.svip.OnNeedPayListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class RiskPayListener implements OnNeedPayListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final OnPageDataListener pageDataListener;
    public final BaseRiskView riskView;

    public RiskPayListener(BaseRiskView riskView, OnPageDataListener pageDataListener) {
        this.riskView = riskView;
        this.pageDataListener = pageDataListener;
    }

    @Override
    public final void onPay() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            BaseRiskView.handlePayRequired(riskView, pageDataListener);
        }
    }
}
