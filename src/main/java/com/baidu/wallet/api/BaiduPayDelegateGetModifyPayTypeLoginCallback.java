/*
 * Resumes the modify-pay-type request after a login attempt. On both success and failure, the
 * stored activity and map are passed to the shared modify-pay-type manager, so the request goes
 * ahead either way.
 */
package com.baidu.wallet.api;

import android.app.Activity;

import com.baidu.wallet.paysdk.precashier.PrecashierModifyPayTypeManager;

import java.util.Map;

public class BaiduPayDelegateGetModifyPayTypeLoginCallback implements ILoginBackListener {
	private final Activity activity;
	private final Map map;
	private final BaiduPayDelegate baiduPayDelegate;

	public BaiduPayDelegateGetModifyPayTypeLoginCallback(final BaiduPayDelegate delegate,
			final Activity activity,
			final Map map) {
		this.baiduPayDelegate = delegate;
		this.activity = activity;
		this.map = map;
	}

	/**
	 * The login code and message are ignored on both paths.
	 */
	public void onFail(final int code, final String s) {
		PrecashierModifyPayTypeManager.getInstance().getModifyPayType(this.activity, this.map);
	}

	public void onSuccess(final int code, final String s) {
		PrecashierModifyPayTypeManager.getInstance().getModifyPayType(this.activity, this.map);
	}
}
