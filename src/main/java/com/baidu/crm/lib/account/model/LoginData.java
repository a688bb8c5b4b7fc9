/*
 * Gson-mapped login model holding the submitted credentials, the account type and a token result
 * object.
 */
package com.baidu.crm.lib.account.model;

import com.baidu.crm.lib.account.http.model.KeepAttr;
import com.google.gson.annotations.SerializedName;

public class LoginData implements KeepAttr {

    /**
     * Starts at -1, and Gson keeps that value when the JSON has no "type" key.
     */
    @SerializedName("type")
    public int type = -1;
    @SerializedName("result")
    public RealTokenData result;

    @SerializedName("account")
    public String account;
    @SerializedName("password")
    public String password;
    @SerializedName("imageCode")
    public String imageCode;
    @SerializedName("accType")
    public int accType = -1;

}
