/*
 * Lazily creates one shared manager that uploads device identifiers and builds an encrypted
 * device-parameter string. addDeviceInfo starts a two-step chain: the upload, then, through
 * AdManager$1, the user check in trace. AdManager$2, or a failure in either step, clears
 * isLoading, so no new chain starts while one is pending. getAdParam gathers identifiers into
 * keyMap, turns them into JSON, encrypts them with AES and keeps the result in the static
 * cacheDeviceInfo once an OAID is known. refreshDeviceInfo empties that cache and restarts the
 * upload.
 */
package com.baidu.newbridge.ad;

import android.text.TextUtils;

import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.utils.coder.AES;
import com.baidu.crm.utils.device.MobileUtil;
import com.baidu.crm.utils.file.AppFileUtils;
import com.baidu.newbridge.ad.request.AdRequest;
import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.newbridge.utils.device.ChannelReader;
import com.baidu.newbridge.utils.device.OAIDUtils;
import com.baidu.newbridge.utils.net.UAManger;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告管理类
 */
public class AdManager {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Created on the first getInstance call, under the class lock.
     */
    public static AdManager instance;
    /**
     * The encrypted parameter string is shared by all callers. It stays null until getAdParam sees
     * a non-empty OAID, and refreshDeviceInfo resets it to null.
     */
    public static String cacheDeviceInfo;
    /**
     * True from the start of an upload until AdManager$1 reports a failure or AdManager$2 reports
     * that the check has finished.
     */
    public boolean isLoading;
    public AdRequest request;
    /**
     * The identifier map is kept across calls. It is built on the first uncached getAdParam, and
     * after that only its OAID and passid entries change.
     */
    public Map<String, String> keyMap;

    static {
        // Lets ClassClinitInterceptorStorage.$ic install this class's $ic before any method runs,
        // then calls invokePostClinit when bit 1 of the returned flags is set.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1890028489, "Lcom/baidu/newbridge/ad/AdManager;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1890028489, "Lcom/baidu/newbridge/ad/AdManager;");
                }
            }
        }
    }

    private AdManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        // Builds the single AdRequest that both steps of the upload chain use.
        this.request = new AdRequest(NewBridgeApplication.context);
    }

    public static AdManager getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65540, null);
            if (invokeV != null) {
                return (AdManager) invokeV.objValue;
            }
        }
        if (instance == null) {
            synchronized (AdManager.class) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two managers.
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    public void addDeviceInfo() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // A call made while a chain is pending returns without sending anything.
            if (this.isLoading) {
                return;
            }
            String oaid = OAIDUtils.getOAID();
            // Without an OAID nothing is sent and isLoading stays false, so a later call can
            // retry.
            if (TextUtils.isEmpty(oaid)) {
                return;
            }
            // Set before the request goes out, so a call that arrives while it is in flight is
            // turned away.
            this.isLoading = true;
            this.request.addDeviceInfo(new AdManager$1(this));
        }
    }

    private void trace() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65541, this) == null) {
            this.request.checkUser(new AdManager$2(this));
        }
    }

    public String getAdParam() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        // A cached string is returned as is, so later changes such as a new login are not seen
        // until refreshDeviceInfo clears it.
        if (!TextUtils.isEmpty(cacheDeviceInfo)) {
            return cacheDeviceInfo;
        }
        // The first build reads every identifier once. Later builds reuse them and fetch the OAID
        // again only when it is empty or equals "0000".
        if (this.keyMap == null) {
            this.keyMap = new HashMap();
            this.keyMap.put("OAID", OAIDUtils.getOAID());
            this.keyMap.put("IMEI", OAIDUtils.getImeiOnly());
            this.keyMap.put("AndroidId", MobileUtil.getAndroidId());
            this.keyMap.put("IP", OAIDUtils.getIPAddress());
            this.keyMap.put("UA", UAManger.getInstance().getSystemUA(NewBridgeApplication.context));
            this.keyMap.put("Channel", AppFileUtils.getChannel());
            this.keyMap.put("bd_vid", ChannelReader.get(NewBridgeApplication.context));
        } else {
            if (TextUtils.isEmpty(this.keyMap.get("OAID")) || "0000".equals(this.keyMap.get("OAID"))) {
                this.keyMap.put("OAID", OAIDUtils.getOAID());
            }
        }
        // passid is added only while the login is valid.
        if (AccountUtils.getInstance().isLoginVaild()) {
            this.keyMap.put("passid", AccountUtils.getInstance().getUid());
        }
        // Emptiness is tested before encryption, but the string is encrypted either way; without
        // an OAID the caller still gets a value, and it is rebuilt on the next call.
        boolean isEmpty = TextUtils.isEmpty(this.keyMap.get("OAID"));
        // keyMap becomes JSON through GsonHelper and then passes through AES.encrypt2 with a fixed
        // key string.
        String encrypt2 = AES.encrypt2("YOUR_AES_KEY_16B", GsonHelper.toJson(this.keyMap));
        // Only cache the result once an OAID is available
        if (!isEmpty) {
            cacheDeviceInfo = encrypt2;
        }
        return encrypt2;
    }

    public void refreshDeviceInfo() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            // The cache is cleared before the upload, so the next getAdParam rebuilds the string
            // even if addDeviceInfo sends nothing.
            cacheDeviceInfo = null;
            addDeviceInfo();
        }
    }

    /**
     * Static accessor that the callback classes use to reset isLoading.
     */
    public static void setLoadingState(AdManager manager, boolean isLoading) {
        manager.isLoading = isLoading;
    }

    /**
     * Entry point from AdManager$1 after a successful upload; it runs the private trace step,
     * which sends the user check.
     */
    public static void onDeviceInfoUploaded(AdManager manager) {
        manager.trace();
    }
}
