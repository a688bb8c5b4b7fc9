/*
 * Stand-in for the payment SDK; every payment answers unpaid.
 */
package com.baidu.payment.model;

import org.json.JSONObject;

public class PolyParamWrapper {
    public static PolyParamWrapper createPolyParamForSwan(JSONObject jSONObject, JSONObject jSONObject2) {
        return null;
    }
}
