/*
 * Holds certificate fields and converts them to and from a JSONObject using the keys contents,
 * expiration_time, md5 and update_time. verifyStatus is only printed by toString; it is neither
 * read from JSON nor written to it. Every method first asks the static Interceptable $ic, and a
 * non-null result from it replaces the normal body.
 */
package com.baidu.helios.ids.oid.cert;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 证书信息
 */
public class CertificateInfo {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * 证书内容
     */
    public String contents;
    /**
     * 证书过期时间
     */
    public String expiration_time;
    /**
     * MD5
     */
    public String md5;
    /**
     * 证书更新时间
     */
    public String update_time;

    /**
     * 证书校验结果
     * @deprecated 已废弃
     */
    @Deprecated
    public int verifyStatus;

    /**
     * When $ic is set and its InitContext flag has bit 1, the interceptor runs the construction
     * with thisArg bound to this and the constructor returns. Otherwise the fields keep their Java
     * defaults.
     */
    public CertificateInfo() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }


    /**
     * 解析Json
     */
    public static CertificateInfo createFromJson(JSONObject jsonObject) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65537, null, jsonObject);
            if (invokeL != null) {
                return (CertificateInfo) invokeL.objValue;
            }
        }
        CertificateInfo certificateInfo = new CertificateInfo();
        // A null object yields null rather than an empty instance. For a present object, optString
        // gives an empty string for a missing key, so those fields get "" instead of null.
        if (jsonObject != null) {
            certificateInfo.contents = jsonObject.optString("contents");
            certificateInfo.expiration_time = jsonObject.optString("expiration_time");
            certificateInfo.md5 = jsonObject.optString("md5");
            certificateInfo.update_time = jsonObject.optString("update_time");
        } else {
            certificateInfo = null;
        }
        return certificateInfo;
    }

    /**
     * 生成JsonObject
     */
    public JSONObject toJSONObject() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (JSONObject) invokeV.objValue;
            }
        }
        // Null and empty fields are both written as empty strings, so running createFromJson on
        // this output gives "" where the source had null.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("contents", TextUtils.isEmpty(this.contents) ? "" : this.contents);
            jSONObject.put("expiration_time", TextUtils.isEmpty(this.expiration_time) ? "" : this.expiration_time);
            jSONObject.put("md5", TextUtils.isEmpty(this.md5) ? "" : this.md5);
            jSONObject.put("update_time", TextUtils.isEmpty(this.update_time) ? "" : this.update_time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    @Override
    public String toString() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        // Fields are appended raw, so a null one prints as the text null; for example, md5 set to
        // null gives " md5=null".
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("CertificateInfo ===> ");
        stringBuffer.append("contents=").append(this.contents);
        stringBuffer.append(" expiration_time=").append(this.expiration_time);
        stringBuffer.append(" md5=").append(this.md5);
        stringBuffer.append(" update_time=").append(this.update_time);
        stringBuffer.append(" verifyStatus=").append(this.verifyStatus);
        return stringBuffer.toString();
    }
}
