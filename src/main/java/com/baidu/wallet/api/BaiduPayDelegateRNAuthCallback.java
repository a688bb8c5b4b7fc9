/*
 * Resumes an RN auth request after login. On success it reads the context from the delegate's
 * login proxy. If that context is null it returns; otherwise it runs doRNAuth with the stored map
 * and callback, then clears the proxy. On failure, code 603 retries login through the same proxy.
 * Other failures send -5 with a null message and clear the proxy, but only when a callback exists.
 */
package com.baidu.wallet.api;

import com.baidu.wallet.paysdk.api.BaiduPay;
import com.baidu.wallet.rnauth.RNAuthCallBack;
import com.dxmpay.wallet.passport.LoginBackListenerProxy;

import java.util.Map;

public class BaiduPayDelegateRNAuthCallback implements ILoginBackListener {
	private final RNAuthCallBack callBack;
	private final Map map;
	private final BaiduPayDelegate baiduPayDelegate;

	public BaiduPayDelegateRNAuthCallback(final BaiduPayDelegate delegate,
			final Map map,
			final RNAuthCallBack callBack) {
		this.baiduPayDelegate = delegate;
		this.map = map;
		this.callBack = callBack;
	}

	public void onFail(final int code, final String s) {
		if (code == 603) {
			// The proxy stays set so the retried login reports back through it.
			com.dxmpay.wallet.api.WalletLoginHelper.getInstance().onlyLogin(BaiduPayDelegate.getLoginBackListenerProxy(this.baiduPayDelegate));
		} else if (this.callBack != null) {
			this.callBack.onRNAuthResult(-5, (String) null);
			BaiduPayDelegate.setLoginBackListenerProxy(this.baiduPayDelegate, (LoginBackListenerProxy) null);
		}
	}

	public void onSuccess(final int code, final String s) {
		// On this early return the proxy stays set and no result reaches the callback.
		if (BaiduPayDelegate.getLoginBackListenerProxy(this.baiduPayDelegate).getContext() == null) {
			return;
		}
		BaiduPay.getInstance().doRNAuth(BaiduPayDelegate.getLoginBackListenerProxy(this.baiduPayDelegate).getContext(), this.map, this.callBack);
		BaiduPayDelegate.setLoginBackListenerProxy(this.baiduPayDelegate, (LoginBackListenerProxy) null);
	}
}
