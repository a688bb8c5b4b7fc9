/*
 * Builds a Wi-Fi connection request from a JSON object by copying its SSID, BSSID, manual flag,
 * password and identity values into public fields. parse is the entry point. The constructor
 * leaves every field at its Java default, so an object parsed from null JSON has null strings and
 * isManual false.
 */
package com.baidu.swan.apps.system.wifi.model;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

/**
 * swan wifi access data model
 */
public class SwanWifiAccessData {
    /**
     * When set, this static Interceptable gets the constructor and parse calls first and can
     * replace what they do; when it is null, each body runs as written.
     */
    public static Interceptable $ic;

    public static final String PARAM_KEY_SSID = "SSID";
    public static final String PARAM_KEY_BSSID = "BSSID";
    /**
     * The key is spelled "maunal", so incoming JSON must use that exact spelling for isManual to
     * be read.
     */
    public static final String PARAM_KEY_MAUNAL = "maunal";
    public static final String PARAM_KEY_PASSWORD = "password";
    public static final String PARAM_KEY_IDENTITY = "identity";

    public transient FieldHolder $fh;

    public String ssid;
    public String bssid;
    public boolean isManual;
    public String password;
    public String identity;

    public SwanWifiAccessData() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // Bit 1 of the flag written by invokeUnInit makes the constructor hand its body to
            // invokeInitBody and return at once.
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

    /**
     * Parse swan wifi access data
     *
     * @param cbData wifi access data json
     * @return wifi access data object
     */
    @NonNull
    public static SwanWifiAccessData parse(JSONObject cbData) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result from the interceptor is returned as is, and the parsing below is
            // skipped.
            InterceptResult interceptResult = interceptable.invokeL(65537, null, cbData);
            if (interceptResult != null) {
                return (SwanWifiAccessData) interceptResult.objValue;
            }
        }
        final SwanWifiAccessData swanWifiAccessData = new SwanWifiAccessData();
        // Null input gives an empty object rather than null, which keeps the NonNull contract.
        if (cbData == null) {
            return swanWifiAccessData;
        }
        // optString returns an empty string when a key is missing, so after parsing a non-null
        // object these string fields are not null; optBoolean gives false when the key is absent
        // or not a boolean.
        swanWifiAccessData.ssid = cbData.optString(PARAM_KEY_SSID);
        swanWifiAccessData.bssid = cbData.optString(PARAM_KEY_BSSID);
        swanWifiAccessData.isManual = cbData.optBoolean(PARAM_KEY_MAUNAL);
        swanWifiAccessData.password = cbData.optString(PARAM_KEY_PASSWORD);
        swanWifiAccessData.identity = cbData.optString(PARAM_KEY_IDENTITY);
        return swanWifiAccessData;
    }
}
