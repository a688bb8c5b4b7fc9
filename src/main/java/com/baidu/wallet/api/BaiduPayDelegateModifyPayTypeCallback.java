/*
 * Retries a payment after the default pay type has changed. On a successful change it resets the
 * pre-cashier data in the pay cache, then calls the delegate's doPay again with the context,
 * order, callback and map it was built with. A failed change and the "set" notification do
 * nothing, so no payment starts in those cases.
 */
package com.baidu.wallet.api;

import android.content.Context;

import com.baidu.android.pay.PayCallBack;
import com.baidu.wallet.paysdk.precashier.IModifyPayTypeCallback;
import com.baidu.wallet.paysdk.precashier.PrecashierModifyPayTypeDefaultData;
import com.baidu.wallet.paysdk.storage.PayDataCache;

import java.util.Map;

public class BaiduPayDelegateModifyPayTypeCallback implements
		IModifyPayTypeCallback {
	private final BaiduPayDelegate baiduPayDelegate;
	private final Context context;
	private final String orderInfo;
	private final PayCallBack payCallBack;
	private final Map map;

	public BaiduPayDelegateModifyPayTypeCallback(final BaiduPayDelegate delegate,
			final Context context, final String orderInfo, final PayCallBack payCallBack,
			final Map map) {
		this.baiduPayDelegate = delegate;
		this.context = context;
		this.orderInfo = orderInfo;
		this.payCallBack = payCallBack;
		this.map = map;
	}

	public void onPayTypeModified(
			final PrecashierModifyPayTypeDefaultData typeDefaultData) {
		// The reset comes before doPay so that it has already taken effect when the payment
		// restarts.
		PayDataCache.getInstance().resetFromPrecashier();
		this.baiduPayDelegate.doPay(this.context, this.orderInfo,
				this.payCallBack, this.map);
	}

	public void onPayTypeModifiedFailed(final int code,
			final String s) {
	}

	public void onPayTypeSetted() {
	}
}
