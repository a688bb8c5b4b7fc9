/*
 * Acts as the host-side configuration provider for the config module. It answers queries about
 * host, core, extension and native versions, device identity, UUID, server host, debug mode and
 * favorite state by forwarding to runtime helpers. It turns framework or extension descriptions in
 * JSON into packages and starts their download with an update callback chosen by package category.
 * It also adds or removes a favorite and reports the outcome through an optional ActionRunnable.
 * Before running its own body, each method first offers the call to the static interceptor `$ic`,
 * and a non-null result from it replaces the normal work.
 */
package com.baidu.swan.apps.ioc.impl;

import androidx.annotation.NonNull;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.searchbox.http.cookie.CookieManager;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.SwanNative;
import com.baidu.swan.apps.core.pms.SwanAppUpdateCoreCallback;
import com.baidu.swan.apps.core.pms.UpdateCoreCallback;
import com.baidu.swan.apps.database.favorite.SwanAppFavoriteHelper;
import com.baidu.swan.apps.env.statistic.PurgerUBC;
import com.baidu.swan.apps.extcore.SwanExtensionCoreManager;
import com.baidu.swan.apps.favordata.SwanFavorDataManager;
import com.baidu.swan.apps.favordata.callback.AddFavorItemCallback;
import com.baidu.swan.apps.favordata.callback.CancelFavorItemCallback;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.ioc.SwanGameRuntime;
import com.baidu.swan.apps.swancore.SwanAppSwanCoreManager;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.swan.config.ISwanConfig;
import com.baidu.swan.config.core.ConfigStrategyManager;
import com.baidu.swan.config.utils.ActionRunnable;
import com.baidu.swan.pms.model.PMSExtension;
import com.baidu.swan.pms.model.PMSFramework;
import com.baidu.swan.pms.model.PMSPkgStatus;
import com.baidu.swan.pms.network.download.opti.PmsDownloaderImpl;
import com.baidu.swan.pms.utils.PMSJsonParser;
import com.baidu.swan.pms.utils.PMSPkgCountSet;
import com.baidu.swan.uuid.SwanUUID;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

/**
 * Registered as a service and marked singleton, so the same instance is expected to answer every
 * ISwanConfig call.
 */
@Service
@Singleton
public class SwanConfigImpl implements ISwanConfig {
    /**
     * Key of the A/B switch read by enableSwanVersionUAExt; that method passes the same literal
     * rather than this constant.
     */
    public static final String SWITCH_COMMON_UA_EXT = "sp_engine_ua_ext";
    /**
     * Switch value 2 is the only state that turns the UA extension off; 0 and 1 both leave it on.
     */
    public static final int SWITCH_STATE_DISABLED = 2;
    public static final int SWITCH_STATE_ENABLED = 1;
    public static final int SWITCH_STATE_UNKNOWN = 0;
    public static final String TAG = "SwanConfigImpl";
    /**
     * Holds the fetched switch value; -1 (set in the static block) means it has not been fetched
     * yet, so the first enableSwanVersionUAExt call reads it.
     */
    public static int sEnableUAExtCache;
    /**
     * When non-null, every method here hands its call to this interceptor first and returns or
     * skips its own body if the interceptor gives back a non-null result.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The constructor does nothing unless an interceptor is installed; then the interceptor is
     * told before init, and only if bit 1 of the returned flag is set is it also given `this` to
     * run the init body.
     */
    public SwanConfigImpl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
            }
        }
    }

    static {
        // The negative sentinel must be set before any call so the switch is looked up lazily on
        // first use.
        sEnableUAExtCache = -1;
        // Hot-fix hook: lets the Titan runtime install an interceptor for this class
        ClassClinitInterceptable clinitInterceptable = ClassClinitInterceptorStorage.$ic;
        // `$ic` is replaced only when the clinit result actually carries an interceptor, and the
        // post-clinit call runs only when bit 1 of the result flags is set.
        if (clinitInterceptable != null) {
            InterceptResult result = clinitInterceptable.invokeClinit(-1278458120,
                    "Lcom/baidu/swan/apps/ioc/impl/SwanConfigImpl;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    clinitInterceptable.invokePostClinit(-1278458120, "Lcom/baidu/swan/apps/ioc/impl/SwanConfigImpl;");
                }
            }
        }
    }

    /**
     * Starts downloading one extension package. Category 1 selects the game update callback and
     * any other category selects the app callback, both with no final callback. The callback is
     * told the fetch succeeded and is given a count set holding the package as WAIT before the
     * downloader starts, so the callback already knows what is pending when download events
     * arrive.
     */
    private void downloadExtension(PMSExtension extension) {
        UpdateCoreCallback swanAppUpdateCoreCallback;
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Work proceeds only when no interceptor claims the call and the extension is non-null; a
        // null extension is ignored silently.
        if ((interceptable == null || (invokeL = interceptable.invokeL(65538, this, extension)) == null) && extension != null) {
            if (extension.category == 1) {
                swanAppUpdateCoreCallback = getSwanGameUpdateCoreCallback(null);
            } else {
                swanAppUpdateCoreCallback = getSwanAppUpdateCoreCallback(null);
            }
            // If no callback could be built, the method returns in both debug and release builds
            // and nothing is downloaded.
            if (swanAppUpdateCoreCallback == null) {
                if (SwanAppLibConfig.DEBUG) {
                    return;
                }
                return;
            }
            swanAppUpdateCoreCallback.onFetchSuccess();
            PMSPkgCountSet pkgCountSet = new PMSPkgCountSet();
            pkgCountSet.addPkg(extension, PMSPkgStatus.WAIT);
            swanAppUpdateCoreCallback.onPrepareDownload(pkgCountSet);
            PmsDownloaderImpl.startDownload(extension, swanAppUpdateCoreCallback);
        }
    }

    /**
     * Same sequence as downloadExtension but for a framework package: category 1 uses the game
     * callback, anything else the app callback, then fetch success, WAIT count set, prepare, and
     * download.
     */
    private void downloadFramework(PMSFramework framework) {
        UpdateCoreCallback swanAppUpdateCoreCallback;
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if ((interceptable == null || (invokeL = interceptable.invokeL(65539, this, framework)) == null) && framework != null) {
            if (framework.category == 1) {
                swanAppUpdateCoreCallback = getSwanGameUpdateCoreCallback(null);
            } else {
                swanAppUpdateCoreCallback = getSwanAppUpdateCoreCallback(null);
            }
            if (swanAppUpdateCoreCallback == null) {
                if (SwanAppLibConfig.DEBUG) {
                    return;
                }
                return;
            }
            swanAppUpdateCoreCallback.onFetchSuccess();
            PMSPkgCountSet pkgCountSet = new PMSPkgCountSet();
            pkgCountSet.addPkg(framework, PMSPkgStatus.WAIT);
            swanAppUpdateCoreCallback.onPrepareDownload(pkgCountSet);
            PmsDownloaderImpl.startDownload(framework, swanAppUpdateCoreCallback);
        }
    }

    /**
     * Builds the app-side update callback around the given final callback. On failure it resets
     * the latest update time to 0L before passing a wrapped exception on. On success it notifies
     * the final callback with null, so a null argument there means success.
     */
    private SwanAppUpdateCoreCallback getSwanAppUpdateCoreCallback(TypedCallback<Exception> callback) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65540, this, callback)) != null) {
            return (SwanAppUpdateCoreCallback) invokeL.objValue;
        }
        return new SwanAppUpdateCoreCallback(callback) {
            public static Interceptable $ic;
            public transient FieldHolder $fh;

            @Override
            public void onUpdateFailed(Exception e) {
                Interceptable interceptable2 = $ic;
                if (interceptable2 == null || interceptable2.invokeL(1048576, this, e) == null) {
                    ConfigStrategyManager.setLatestUpdateTime(0L);
                    // The cause is attached as the exception's cause rather than concatenated, so
                    // the message itself ends at "cause by = ".
                    notifyFinalCallback(new Exception("SwanConfigImpl onUpdateFailed: cause by = ", e));
                }
            }

            @Override
            public void onUpdateSuccess() {
                Interceptable interceptable2 = $ic;
                if (interceptable2 == null || interceptable2.invokeV(1048577, this) == null) {
                    notifyFinalCallback(null);
                }
            }
        };
    }

    /**
     * Game packages get their callback from the game core manager instead of the anonymous app
     * callback; a null return makes the download methods skip the package.
     */
    private UpdateCoreCallback getSwanGameUpdateCoreCallback(TypedCallback typedCallback) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65541, this, typedCallback)) != null) {
            return (UpdateCoreCallback) invokeL.objValue;
        }
        return SwanGameRuntime.getSwanGameCoreManager().createSwanGameUpdateCoreCallback(typedCallback);
    }

    @Override
    public void downloadGameExtension(JSONObject jsonObject) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, jsonObject) == null) {
            PMSExtension parseExtension = PMSJsonParser.parseExtension(jsonObject);
            if (parseExtension != null && parseExtension.checkValid()) {
                downloadExtension(parseExtension);
            }
        }
    }

    @Override
    public void downloadSwanCore(JSONObject jsonObject) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, jsonObject) == null) {
            PMSFramework parseFramework = PMSJsonParser.parseFramework(jsonObject);
            if (parseFramework != null && parseFramework.checkValid()) {
                downloadFramework(parseFramework);
            }
        }
    }

    @Override
    public void downloadSwanExtension(JSONObject jsonObject) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, jsonObject) == null) {
            PMSExtension parseExtension = PMSJsonParser.parseExtension(jsonObject);
            if (parseExtension != null && parseExtension.checkValid()) {
                downloadExtension(parseExtension);
            }
        }
    }

    @Override
    public void downloadSwanGame(JSONObject jsonObject) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, jsonObject) == null) {
            PMSFramework parseFramework = PMSJsonParser.parseFramework(jsonObject);
            if (parseFramework != null && parseFramework.checkValid()) {
                downloadFramework(parseFramework);
            }
        }
    }

    @Override
    public boolean enableSwanVersionUAExt() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048580, this)) != null) {
            return invokeV.booleanValue;
        }
        synchronized (this) {
            if (sEnableUAExtCache < 0) {
                sEnableUAExtCache = SwanAppRuntime.getSwanAppAbTestRuntime().getSwitch("sp_engine_ua_ext", 0);
            }
            return sEnableUAExtCache != 2;
        }
    }

    @Override
    public CookieManager getCookieManager() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048581, this)) != null) {
            return (CookieManager) invokeV.objValue;
        }
        return SwanAppRuntime.getCookieRuntime().createCookieManager();
    }

    @Override
    public String getDeviceIdentity() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048582, this)) != null) {
            return (String) invokeV.objValue;
        }
        return SwanAppRuntime.getSwanAppAccountRuntime().getDeviceIdentity(AppRuntime.getAppContext());
    }

    @Override
    public String getGameCoreVersion() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048583, this)) != null) {
            return (String) invokeV.objValue;
        }
        return SwanAppSwanCoreManager.getSwanCoreVersionName(1);
    }

    @Override
    public String getGameExtensionVersion() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048584, this)) != null) {
            return (String) invokeV.objValue;
        }
        return SwanExtensionCoreManager.getExtensionCoreVersionName(1);
    }

    @Override
    public String getHostAppName() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048585, this)) != null) {
            return (String) invokeV.objValue;
        }
        return SwanAppRuntime.getConfig().getHostName();
    }

    @Override
    public String getHostAppVersion() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048586, this)) != null) {
            return (String) invokeV.objValue;
        }
        return SwanAppUtils.getVersionName();
    }

    @Override
    public String getServerHost() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048587, this)) != null) {
            return (String) invokeV.objValue;
        }
        return SwanAppRuntime.getConfigRuntime().getPMSServerUrl();
    }

    @Override
    public String getSwanCoreVersion() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048588, this)) != null) {
            return (String) invokeV.objValue;
        }
        return SwanAppSwanCoreManager.getSwanCoreVersionName(0);
    }

    @Override
    public String getSwanExtensionVersion() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048589, this)) != null) {
            return (String) invokeV.objValue;
        }
        return SwanExtensionCoreManager.getExtensionCoreVersionName(0);
    }

    @Override
    public String getSwanNativeVersion() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048590, this)) != null) {
            return (String) invokeV.objValue;
        }
        return SwanNative.getVersion();
    }

    @Override
    public String getSwanNativeVersionGroup() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048591, this)) != null) {
            return (String) invokeV.objValue;
        }
        return SwanNative.getSwanNativeVersionGroup();
    }

    @Override
    public String getUUID() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048592, this)) != null) {
            return (String) invokeV.objValue;
        }
        return SwanUUID.of(AppRuntime.getAppContext()).getUUID();
    }

    @Override
    public boolean isDebug() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048593, this)) != null) {
            return invokeV.booleanValue;
        }
        return SwanAppLibConfig.DEBUG;
    }

    @Override
    public boolean isSwanAppInFavorite(String appId) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048594, this, appId)) != null) {
            return invokeL.booleanValue;
        }
        return SwanAppFavoriteHelper.isSwanAppInFavorite(appId);
    }

    @Override
    public void updateSwanFavoriteStatus(@NonNull String appId, boolean favorite, final ActionRunnable<Boolean> actionRunnable) {
        Interceptable interceptable = $ic;
        // The three arguments are boxed into an array because this interceptor entry takes mixed
        // types.
        if (interceptable == null || interceptable.invokeCommon(1048595, this, new Object[]{appId, Boolean.valueOf(favorite), actionRunnable}) == null) {
            if (favorite) {
                SwanFavorDataManager.getInstance().addFavorite(appId, new AddFavorItemCallback() {
                    public static Interceptable $ic;
                    public transient FieldHolder $fh;

                    @Override
                    public void onAddFavorFail(boolean flag) {
                        Interceptable interceptable2 = $ic;
                        if (interceptable2 == null || interceptable2.invokeZ(1048576, this, flag) == null) {
                            if (actionRunnable != null) {
                                actionRunnable.run(Boolean.FALSE);
                            }
                        }
                    }

                    @Override
                    public void onAddFavorSuccess() {
                        Interceptable interceptable2 = $ic;
                        if (interceptable2 == null || interceptable2.invokeV(1048577, this) == null) {
                            if (actionRunnable != null) {
                                actionRunnable.run(Boolean.TRUE);
                            }
                        }
                    }

                    @Override
                    public void onNetworkDisconnected() {
                        Interceptable interceptable2 = $ic;
                        if (interceptable2 == null || interceptable2.invokeV(1048578, this) == null) {
                            if (actionRunnable != null) {
                                actionRunnable.run(Boolean.FALSE);
                            }
                        }
                    }
                });
            } else {
                SwanFavorDataManager.getInstance().cancelFavorSwanApp(appId, new CancelFavorItemCallback() {
                    public static Interceptable $ic;
                    public transient FieldHolder $fh;

                    @Override
                    public void onCancelFavorFail(boolean flag) {
                        Interceptable interceptable2 = $ic;
                        if (interceptable2 == null || interceptable2.invokeZ(1048576, this, flag) == null) {
                            if (actionRunnable != null) {
                                actionRunnable.run(Boolean.FALSE);
                            }
                        }
                    }

                    @Override
                    public void onCancelFavorSuccess() {
                        Interceptable interceptable2 = $ic;
                        if (interceptable2 == null || interceptable2.invokeV(1048577, this) == null) {
                            if (actionRunnable != null) {
                                actionRunnable.run(Boolean.TRUE);
                            }
                        }
                    }

                    @Override
                    public void onNetworkDisconnected() {
                        Interceptable interceptable2 = $ic;
                        if (interceptable2 == null || interceptable2.invokeV(1048578, this) == null) {
                            if (actionRunnable != null) {
                                actionRunnable.run(Boolean.FALSE);
                            }
                        }
                    }
                }, PurgerUBC.track().updateScenesTypeDefault(3).tracer());
            }
        }
    }
}
