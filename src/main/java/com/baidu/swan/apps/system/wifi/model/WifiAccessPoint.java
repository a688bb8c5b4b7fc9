/*
 * Holds one Wi-Fi access point, filled either from the connected network's WifiInfo plus a
 * security type supplied by the caller, or from a ScanResult whose capabilities string
 * WifiSecurityUtils turns into a security type. Both constructors go through the setters, and null
 * input goes through initDefault; both replace a null SSID or BSSID with the unknown placeholders.
 * equals and hashCode look only at SSID and BSSID, so two readings of the same network with
 * different signal or frequency compare equal. toString, toJSONString and toJSONObject chain into
 * the JSON form callers receive. Each constructor and method first offers the call to the static
 * Interceptable, and a non-null result from it takes the place of the body.
 */
package com.baidu.swan.apps.system.wifi.model;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.system.wifi.utils.SwanWifiUtils;
import com.baidu.swan.apps.system.wifi.utils.WifiSecurityUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WifiAccessPoint info
 */
public class WifiAccessPoint {
    /**
     * When non-null, every constructor and method here routes through this Interceptable before
     * running its own body.
     */
    public static Interceptable $ic;
    public static final String KEY_SSID = "SSID";
    public static final String KEY_BSSID = "BSSID";
    public static final String KEY_SECURE = "secure";
    public static final String KEY_RSSI = "signalStrength";
    public static final String KEY_FREQUENCY = "frequency";
    /**
     * These placeholders replace a null SSID or BSSID, and the getters return them too, so the
     * JSON output never holds null for these two keys.
     */
    public static final String VALUE_UNKNOWN_SSID = "<unknown ssid>";
    public static final String VALUE_UNKNOWN_BSSID = "02:00:00:00:00:00";
    public static final String TAG = "WifiAccessPoint";
    public transient FieldHolder $fh;
    public String mSSID;
    public String mBSSID;
    /**
     * Set only on the ScanResult path; it stays null when built from WifiInfo, and getCapabilities
     * then reports an empty string.
     */
    public String mCapabilities;
    /**
     * The default is -1, and isSecure counts only values above 0 as secure, so an unknown type
     * reports not secure.
     */
    public int mSecurityType;

    /**
     * Raw RSSI as the platform reports it; calculateSignalStrength turns it into a level, and the
     * JSON output holds only that level.
     */
    public int mRSSI;
    public int mFrequency;

    /**
     * 显式化的默认构造函数
     */
    public WifiAccessPoint() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // Bit 1 of the flag tells the constructor to delegate its body to invokeInitBody and
            // skip initDefault.
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        // Runs only when there is no interceptor, or when the interceptor leaves the body to this
        // constructor.
        initDefault();
    }

    /**
     * 初始化默认值.
     */
    private void initDefault() {
        Interceptable interceptable = $ic;
        // The defaults apply when there is no interceptor or when invokeV returns null for this
        // call.
        if (interceptable == null || interceptable.invokeV(65539, this) == null) {
            mSSID = VALUE_UNKNOWN_SSID;
            mBSSID = VALUE_UNKNOWN_BSSID;
            // -1 marks the security type as unknown; 0 for RSSI and frequency means no reading.
            mSecurityType = -1;
            mRSSI = 0;
            mFrequency = 0;
        }
    }

    /**
     * Construction
     *
     * @param wifiInfo     wifi network info
     * @param securityType security type
     */
    public WifiAccessPoint(WifiInfo wifiInfo, int securityType) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[2];
            initContext.initArgs = initArgs;
            initArgs[0] = wifiInfo;
            initArgs[1] = securityType;
            interceptable.invokeUnInit(65538, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65538, initContext);
                return;
            }
        }
        // A null WifiInfo gives the defaults, and the securityType argument is then ignored.
        if (wifiInfo == null) {
            initDefault();
            return;
        }
        // WifiInfo.getSSID wraps a UTF-8 SSID in double quotes, while ScanResult.SSID has none, so
        // the quotes are stripped to let equals match the same network from either source.
        setSsid(SwanWifiUtils.getSsidWithoutQuotes(wifiInfo.getSSID()));
        setBssid(wifiInfo.getBSSID());
        setRssi(wifiInfo.getRssi());
        // The caller's security type is stored directly, and mCapabilities stays null on this
        // path.
        setSecurity(securityType);
        setFrequency(wifiInfo.getFrequency());
    }

    /**
     * Construction
     *
     * @param scanResult wifi scan access point info
     */
    public WifiAccessPoint(ScanResult scanResult) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[1];
            initContext.initArgs = initArgs;
            initArgs[0] = scanResult;
            interceptable.invokeUnInit(65537, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65537, initContext);
                return;
            }
        }
        // A null ScanResult gives the same defaults as the no-argument constructor.
        if (scanResult == null) {
            initDefault();
        } else {
            setSsid(scanResult.SSID);
            setBssid(scanResult.BSSID);
            setRssi(scanResult.level);
            // The String overload keeps the raw capabilities and derives mSecurityType from them.
            setSecurity(scanResult.capabilities);
            setFrequency(scanResult.frequency);
        }
    }

    /**
     * Get device wifi signal strength
     *
     * @return wifi signal strength
     */
    public int calculateSignalStrength() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(1048576, this);
            if (interceptResult != null) {
                return interceptResult.intValue;
            }
        }
        // Maps the RSSI onto 100 signal levels.
        return WifiManager.calculateSignalLevel(mRSSI, 100);
    }

    @Override
    public boolean equals(Object o) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048577, this, o);
            if (interceptResult != null) {
                return interceptResult.booleanValue;
            }
        }
        // For any other type or null, this falls back to Object.equals, which means identity, so
        // the result is false.
        if (!(o instanceof WifiAccessPoint)) {
            return super.equals(o);
        }
        final WifiAccessPoint wifiAccessInfo = (WifiAccessPoint) o;
        // Both objects' mSSID and mBSSID must be non-null here; the setters and initDefault keep
        // them so unless a field is assigned directly.
        final boolean isEqual = (wifiAccessInfo.mSSID.equals(mSSID))
                && (wifiAccessInfo.mBSSID.equals(mBSSID));
        return isEqual;
    }

    public String getBSSID() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(1048578, this);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        // If the public field was set to null directly, the placeholder is still returned.
        return mBSSID == null ? VALUE_UNKNOWN_BSSID : mBSSID;
    }

    public String getCapabilities() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(1048579, this);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        // Returns an empty string when no capabilities string was recorded, for example when the
        // object was built from WifiInfo.
        return mCapabilities == null ? "" : mCapabilities;
    }

    public int getFrequency() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(1048580, this);
            if (interceptResult != null) {
                return interceptResult.intValue;
            }
        }
        return mFrequency;
    }

    public int getRSSI() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(1048581, this);
            if (interceptResult != null) {
                return interceptResult.intValue;
            }
        }
        return mRSSI;
    }

    public String getSSID() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(1048582, this);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        return mSSID == null ? VALUE_UNKNOWN_SSID : mSSID;
    }

    public int getSecurity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(1048583, this);
            if (interceptResult != null) {
                return interceptResult.intValue;
            }
        }
        return mSecurityType;
    }

    @Override
    public int hashCode() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(1048584, this);
            if (interceptResult != null) {
                return interceptResult.intValue;
            }
        }
        // Uses the same two fields as equals, so equal access points hash alike and can serve as
        // keys in hash-based sets and maps.
        return mSSID.hashCode() + mBSSID.hashCode();
    }

    /**
     * Wifi access point is secure
     *
     * @return wifi is secure
     */
    public boolean isSecure() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(1048585, this);
            if (interceptResult != null) {
                return interceptResult.booleanValue;
            }
        }
        // Goes through getSecurity, so an intercepted getSecurity also changes this answer; 0 and
        // the -1 default both give false.
        return getSecurity() > 0;
    }

    /**
     * Set wifi bssid
     *
     * @param bssid wifi bssid
     */
    public void setBssid(String bssid) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048586, this, bssid) == null) {
            // A null BSSID becomes the placeholder, so mBSSID stays non-null for equals and
            // hashCode.
            mBSSID = bssid == null ? VALUE_UNKNOWN_BSSID : bssid;
        }
    }

    /**
     * Set wifi frequency
     *
     * @param frequency wifi frequency
     */
    public void setFrequency(int frequency) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048587, this, frequency) == null) {
            mFrequency = frequency;
        }
    }

    /**
     * Set wifi rssi
     *
     * @param rssi wifi rssi
     */
    public void setRssi(int rssi) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048588, this, rssi) == null) {
            mRSSI = rssi;
        }
    }

    /**
     * Set wifi security type
     *
     * @param securityType wifi security type
     */
    public void setSecurity(int securityType) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048589, this, securityType) == null) {
            this.mSecurityType = securityType;
        }
    }

    /**
     * Set wifi security
     *
     * @param capabilities security capability
     */
    public void setSecurity(String capabilities) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048590, this, capabilities) == null) {
            this.mCapabilities = capabilities;
            // Overwrites any type set earlier through the int overload, so the last setter called
            // wins.
            mSecurityType = WifiSecurityUtils.getSecurityType(capabilities);
        }
    }

    /**
     * Set wifi ssid
     *
     * @param ssid wifi ssid
     */
    public void setSsid(String ssid) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048591, this, ssid) == null) {
            // A null SSID becomes the placeholder, which keeps mSSID non-null for equals and
            // hashCode.
            mSSID = ssid == null ? VALUE_UNKNOWN_SSID : ssid;
        }
    }

    /**
     * Parse wifi info object to json
     *
     * @return json data
     */
    public JSONObject toJSONObject() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(1048592, this);
            if (interceptResult != null) {
                return (JSONObject) interceptResult.objValue;
            }
        }
        JSONObject jsonObject = new JSONObject();
        // The values come from the getters rather than the fields, so null fields appear as
        // placeholders and "signalStrength" holds the 0 to 99 level instead of the raw RSSI.
        try {
            jsonObject.put(KEY_SSID, getSSID());
            jsonObject.put(KEY_BSSID, getBSSID());
            jsonObject.put(KEY_SECURE, isSecure());
            jsonObject.put(KEY_RSSI, calculateSignalStrength());
            jsonObject.put(KEY_FREQUENCY, getFrequency());
        } catch (JSONException e) {
            // On a JSONException, a fresh empty object is returned rather than a partly filled
            // one, so callers see either all five keys or none.
            if (SwanAppLibConfig.DEBUG) {
                Log.getStackTraceString(e);
            }
            return new JSONObject();
        }
        return jsonObject;
    }

    /**
     * Parse wifi info object to json string
     *
     * @return json data string
     */
    public String toJSONString() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(1048593, this);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        // Builds a new JSONObject on each call; toString uses this too, so logging an access point
        // prints its JSON.
        return toJSONObject().toString();
    }

    @Override
    public String toString() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(1048594, this);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        return toJSONString();
    }
}
