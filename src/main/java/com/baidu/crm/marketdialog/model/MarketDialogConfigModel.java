/*
 * Gson-mapped settings of one dialog: id and dialogType, popup image URL, size and type, a jump
 * URL with its open-type code, login and tips flags with tip text, and a free-form extra JSON
 * string. getExtMap parses extra on demand into a String-to-String HashMap cached in the transient
 * map field, and getExtMapValue reads single keys from that cache with a fallback default. Every
 * constructor and accessor asks the static interceptor $ic first and runs its own body only when
 * $ic is null or returns null.
 */
package com.baidu.crm.marketdialog.model;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class MarketDialogConfigModel {
    // Hotfix interceptor; when set, it may take over any method body below.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Width and height are plain ints with no unit or bound checked here; a missing key leaves 0.
     */
    @SerializedName("b2bPopupShowImgHeight")
    public int b2bPopupShowImgHeight;
    @SerializedName("b2bPopupShowImgUrl")
    public String b2bPopupShowImgUrl;
    @SerializedName("b2bPopupShowImgWidth")
    public int b2bPopupShowImgWidth;
    @SerializedName("b2bPopupShowJumpUrl")
    public String b2bPopupShowJumpUrl;
    /**
     * An open-type code passed through unchanged; no value is checked here.
     */
    @SerializedName("b2bPopupShowJumpUrlOpenType")
    public int b2bPopupShowJumpUrlOpenType;
    /**
     * Defaults to false when the key is missing.
     */
    @SerializedName("checkLogin")
    public boolean checkLogin;
    @SerializedName("dialogType")
    public String dialogType;
    /**
     * Raw JSON text for getExtMap; it has to hold an object whose values Gson can read as strings,
     * or parsing fails with JsonSyntaxException.
     */
    @SerializedName("extra")
    public String extra;
    @SerializedName("id")
    public int id;
    /**
     * The JSON key keeps the is prefix, while the accessors are isShowTips and setShowTips.
     */
    @SerializedName("isShowTips")
    public boolean isShowTips;
    /**
     * Transient keeps Gson from writing or filling this cache, so it starts null and is filled by
     * the first getExtMap or getExtMapValue call.
     */
    public transient HashMap<String, String> map;
    @SerializedName("popupImgType")
    public int popupImgType;
    @SerializedName("tipsDesc")
    public String tipsDesc;

    /**
     * Gson uses this constructor when parsing, so the interceptor's flag check runs for each
     * parsed instance before its fields are set.
     */
    public MarketDialogConfigModel() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int callSuperFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public int getB2bPopupShowImgHeight() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048576, this)) != null) {
            return result.intValue;
        }
        return this.b2bPopupShowImgHeight;
    }

    public String getB2bPopupShowImgUrl() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048577, this)) != null) {
            return (String) result.objValue;
        }
        return this.b2bPopupShowImgUrl;
    }

    public int getB2bPopupShowImgWidth() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048578, this)) != null) {
            return result.intValue;
        }
        return this.b2bPopupShowImgWidth;
    }

    public String getB2bPopupShowJumpUrl() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048579, this)) != null) {
            return (String) result.objValue;
        }
        return this.b2bPopupShowJumpUrl;
    }

    public int getB2bPopupShowJumpUrlOpenType() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048580, this)) != null) {
            return result.intValue;
        }
        return this.b2bPopupShowJumpUrlOpenType;
    }

    /**
     * Returns id, the same value as getId, but under its own interceptor code, so the two can be
     * intercepted differently.
     */
    public int getCacheValue() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048581, this)) != null) {
            return result.intValue;
        }
        return this.id;
    }

    public String getDialogType() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048582, this)) != null) {
            return (String) result.objValue;
        }
        return this.dialogType;
    }

    /**
     * Parses extra only while map is null and then returns the cached HashMap itself, so edits a
     * caller makes to it are seen by later getExtMapValue calls.
     */
    public HashMap<String, String> getExtMap() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048583, this)) != null) {
            return (HashMap) result.objValue;
        }
        // Parse the "extra" JSON lazily and cache it.
        if (this.map == null) {
            try {
                // Gson returns null for a null extra, leaving map null; the anonymous TypeToken
                // subclass keeps HashMap<String, String> as the runtime type. For example extra
                // {"a":"1"} yields a map holding a=1.
                this.map = (HashMap) new Gson().fromJson(this.extra, new TypeToken<HashMap<String, String>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                // Malformed JSON is only logged; map stays null, so the next call parses again and
                // callers must expect null.
                e.printStackTrace();
            }
        }
        return this.map;
    }

    /**
     * Goes through the two-argument overload with a null default, so a missing or empty value
     * gives null.
     */
    public String getExtMapValue(String key) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(1048584, this, key)) != null) {
            return (String) result.objValue;
        }
        return getExtMapValue(key, null);
    }

    public String getExtra() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048586, this)) != null) {
            return (String) result.objValue;
        }
        return this.extra;
    }

    public int getId() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048587, this)) != null) {
            return result.intValue;
        }
        return this.id;
    }

    public int getPopupImgType() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048588, this)) != null) {
            return result.intValue;
        }
        return this.popupImgType;
    }

    public String getTipsDesc() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048589, this)) != null) {
            return (String) result.objValue;
        }
        return this.tipsDesc;
    }

    public boolean isCheckLogin() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048590, this)) != null) {
            return result.booleanValue;
        }
        return this.checkLogin;
    }

    public boolean isShowTips() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048591, this)) != null) {
            return result.booleanValue;
        }
        return this.isShowTips;
    }

    /**
     * Like every setter here, a non-null interceptor return skips the assignment; only null lets
     * it run.
     */
    public void setB2bPopupShowImgHeight(int b2bPopupShowImgHeight) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048592, this, b2bPopupShowImgHeight) != null) {
            return;
        }
        this.b2bPopupShowImgHeight = b2bPopupShowImgHeight;
    }

    public void setB2bPopupShowImgUrl(String b2bPopupShowImgUrl) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048593, this, b2bPopupShowImgUrl) != null) {
            return;
        }
        this.b2bPopupShowImgUrl = b2bPopupShowImgUrl;
    }

    public void setB2bPopupShowImgWidth(int b2bPopupShowImgWidth) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048594, this, b2bPopupShowImgWidth) != null) {
            return;
        }
        this.b2bPopupShowImgWidth = b2bPopupShowImgWidth;
    }

    public void setB2bPopupShowJumpUrl(String b2bPopupShowJumpUrl) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048595, this, b2bPopupShowJumpUrl) != null) {
            return;
        }
        this.b2bPopupShowJumpUrl = b2bPopupShowJumpUrl;
    }

    public void setB2bPopupShowJumpUrlOpenType(int b2bPopupShowJumpUrlOpenType) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048596, this, b2bPopupShowJumpUrlOpenType) != null) {
            return;
        }
        this.b2bPopupShowJumpUrlOpenType = b2bPopupShowJumpUrlOpenType;
    }

    public void setCheckLogin(boolean checkLogin) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(1048597, this, checkLogin) != null) {
            return;
        }
        this.checkLogin = checkLogin;
    }

    public void setDialogType(String dialogType) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048598, this, dialogType) != null) {
            return;
        }
        this.dialogType = dialogType;
    }

    /**
     * Replaces only the raw text; a map already parsed from the earlier extra stays cached and is
     * still what getExtMap and getExtMapValue return.
     */
    public void setExtra(String extra) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048599, this, extra) != null) {
            return;
        }
        this.extra = extra;
    }

    /**
     * getCacheValue reads this same field.
     */
    public void setId(int id) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048600, this, id) != null) {
            return;
        }
        this.id = id;
    }

    public void setPopupImgType(int popupImgType) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048601, this, popupImgType) != null) {
            return;
        }
        this.popupImgType = popupImgType;
    }

    public void setShowTips(boolean isShowTips) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(1048602, this, isShowTips) != null) {
            return;
        }
        this.isShowTips = isShowTips;
    }

    public void setTipsDesc(String tipsDesc) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048603, this, tipsDesc) != null) {
            return;
        }
        this.tipsDesc = tipsDesc;
    }

    /**
     * Returns defaultValue when extra is null or fails to parse, when the key is absent, or when
     * its value is null or empty. With extra {"a":"1","b":""}, key a gives 1 while keys b and c
     * give defaultValue.
     */
    public String getExtMapValue(String key, String defaultValue) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeLL(1048585, this, key, defaultValue)) != null) {
            return (String) result.objValue;
        }
        // Filling map through getExtMap rather than parsing here means an interceptor answer for
        // getExtMap is also stored in map and reused by later calls.
        if (this.map == null) {
            this.map = getExtMap();
        }
        HashMap<String, String> extMap = this.map;
        // Still null after a failed or null-input parse.
        if (extMap == null) {
            return defaultValue;
        }
        String value = extMap.get(key);
        // TextUtils.isEmpty treats null and zero-length text alike, so an explicit empty value in
        // extra cannot override the default.
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }
}
