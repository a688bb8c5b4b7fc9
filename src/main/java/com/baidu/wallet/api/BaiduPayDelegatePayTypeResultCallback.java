/*
 * Turns a pay-type change result into the string given to a pre-cashier callback. On success, a
 * flag of "1" picks the server's raw response. Otherwise it builds a JSON object with the default
 * pay type, the updated flag and the balance, plus the card's limits, account number and bank name
 * when a card is present. The chosen text is Base64-encoded under "data" and wrapped by the
 * delegate's assembleResult. On failure, the code and message go through the delegate's error
 * formatter instead.
 */
package com.baidu.wallet.api;

import com.baidu.wallet.paysdk.precashier.IModifyPayTypeCallback;
import com.baidu.wallet.paysdk.precashier.PrecashierModifyPayTypeDefaultData;
import com.dxmpay.apollon.utils.Base64Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaiduPayDelegatePayTypeResultCallback implements IModifyPayTypeCallback {
	private final IPrecashierCallback callback;
	private final String flagValue;
	private final BaiduPayDelegate baiduPayDelegate;

	public BaiduPayDelegatePayTypeResultCallback(final BaiduPayDelegate delegate,
			final String flagValue,
			final IPrecashierCallback callback) {
		this.baiduPayDelegate = delegate;
		this.flagValue = flagValue;
		this.callback = callback;
	}

	public void onPayTypeModified(
			final PrecashierModifyPayTypeDefaultData typeDefaultData) {
		final HashMap<String, Object> hashMap = new HashMap<String, Object>();
		String s;
		// "1" asks for the raw server response instead of the summarized fields
		if ("1".equals(this.flagValue)) {
			// A null result gives "", which encodes to an empty "data" value.
			s = typeDefaultData != null ? typeDefaultData.getOriginalHttpResponse() : "";
		} else {
			final JSONObject jsonObject = new JSONObject();
			if (typeDefaultData != null) {
				try {
					jsonObject.put("pay_type", typeDefaultData.defaultType);
					jsonObject.put("updated", typeDefaultData.updated);
					jsonObject.put("balance_amount", typeDefaultData.balance_amount);
					// With no card, the object holds only the three pay-type keys.
					if (typeDefaultData.card != null) {
						jsonObject.put("single_quota", typeDefaultData.card.single_quota);
						jsonObject.put("single_limit", typeDefaultData.card.single_limit);
						jsonObject.put("day_limit", typeDefaultData.card.day_limit);
						jsonObject.put("month_limit", typeDefaultData.card.month_limit);
						jsonObject.put("account_no", typeDefaultData.card.account_no);
						jsonObject.put("bank_name", typeDefaultData.card.bank_name);
					}
					s = jsonObject.toString();
				} catch (JSONException ex) {
					// On a JSON error the exception message becomes the payload, and it is still
					// reported as a success result.
					s = ex.getLocalizedMessage();
				}
			} else {
				s = "";
			}
		}
		// getBytes uses the platform default charset before Base64 encoding.
		hashMap.put("data", Base64Utils.encodeToString(s.getBytes()));
		this.callback.onResult(this.baiduPayDelegate.assembleResult((Map) hashMap, true));
	}

	public void onPayTypeModifiedFailed(final int code, final String s) {
		// With no callback, the failure is dropped.
		if (this.callback != null) {
			// The numeric code is converted to its decimal text; for example, 5003 becomes "5003".
			final String result = BaiduPayDelegate.assembleErrorResult(this.baiduPayDelegate, new StringBuilder().append(code).toString(), s);
			this.callback.onResult(result);
		}
	}

	public void onPayTypeSetted() {
	}
}
