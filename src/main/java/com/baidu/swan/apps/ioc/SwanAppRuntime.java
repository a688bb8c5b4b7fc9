/*
 * Works as a static service locator: each public static getter hands back one implementation of an
 * interface, and a hot-patch hook gets the first chance to supply that object before a built-in
 * default is used. The only shared state is the static Interceptable $ic. Every getter reads it
 * once, calls invokeV with a numeric key, and returns the result's objValue cast to the declared
 * type when the result is non-null. Defaults come from several forms: a new instance per call, a
 * generated *_Factory.get() call, a static accessor, or a constant field on the interface. No
 * getter calls another, so they can be used in any order, and none needs an instance of the class.
 */
package com.baidu.swan.apps.ioc;

import android.app.Application;

import com.baidu.newbridge.application.swan.SwanAppLocation_Factory;
import com.baidu.newbridge.application.swan.SwanAppMap_Factory;
import com.baidu.newbridge.application.swan.SwanAppScanCode_Factory;
import com.baidu.newbridge.application.swan.SwanAppSocialShare_Factory;
import com.baidu.newbridge.application.swan.SwanAppZidManager_Factory;
import com.baidu.newbridge.application.swan.UbcStat_Factory;
import com.baidu.newbridge.application.swan.payment.SwanAppPayment_Factory;
import com.baidu.newbridge.application.swan.utils.SwanAppLifecycleImpl_Factory;
import com.baidu.pyramid.annotation.Autowired;
import com.baidu.pyramid.annotation.Inject;
import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.swan.abtest.empty.SwanAppAbTestImpl_Factory;
import com.baidu.swan.apps.adaptation.implementation.DefaultDangerousPermissionManager;
import com.baidu.swan.apps.adaptation.implementation.DefaultExceptionUploadManager;
import com.baidu.swan.apps.adaptation.implementation.DefaultExternalTransferStats;
import com.baidu.swan.apps.adaptation.implementation.DefaultFontSizeConfig;
import com.baidu.swan.apps.adaptation.implementation.DefaultISwanAppBlinkImpl;
import com.baidu.swan.apps.adaptation.implementation.DefaultInnerSkipChecker;
import com.baidu.swan.apps.adaptation.implementation.DefaultInnerSkipDispatcher;
import com.baidu.swan.apps.adaptation.implementation.DefaultLandscapeDeviceConfigImpl;
import com.baidu.swan.apps.adaptation.implementation.DefaultMemoryMonitor;
import com.baidu.swan.apps.adaptation.implementation.DefaultOpenSettingActivity;
import com.baidu.swan.apps.adaptation.implementation.DefaultOpenUrlDecoratorImpl;
import com.baidu.swan.apps.adaptation.implementation.DefaultQRCodeImpl;
import com.baidu.swan.apps.adaptation.implementation.DefaultSensitiveDeviceInfoImpl;
import com.baidu.swan.apps.adaptation.implementation.DefaultSmartLaunchTracer;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAiCall;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppAdQuickAppShortcut;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppBgMusicPlayer;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppBrotliDecrypt;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppChooseMediaCompressImpl;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppCloudRequestImpl;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppCommonParamImpl;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppConfigImpl;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppDataChannelRegisterImpl;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppDocumentImpl;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppFavor;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppFeedbackImpl;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppGuideImpl;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppHistoryImpl;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppHostConfigImpl;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppHostDownloadManager;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppHostEvent;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppImageLoaderImpl;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppLogManager;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppMenuHeaderConfigImpl;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppMessenger;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppNightModeImpl;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppPadDevice;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppPageHistoryReported;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppPerformanceImpl;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppPrefetchImpl;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppPreloadImpl;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppPushIdImpl;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppResourceRelease;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppRuntimeConfigImpl;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppSettingsPageExt;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppShareConfigImpl;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppShortCutImpl;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppSoManager;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppTeenModeImpl;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppVrVideoPlayerImpl;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanDisplayImpl;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanFaceLivenessConfigImpl;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanGameCenterImpl;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanOpenAppConfig;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanPinchSummaryController;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanWebViewInspect;
import com.baidu.swan.apps.adaptation.implementation.DefaultUBCUserDuration;
import com.baidu.swan.apps.adaptation.interfaces.AbsSwanAppNightMode;
import com.baidu.swan.apps.adaptation.interfaces.AbsSwanAppTeenMode;
import com.baidu.swan.apps.adaptation.interfaces.IBdtls;
import com.baidu.swan.apps.adaptation.interfaces.IContentHelper;
import com.baidu.swan.apps.adaptation.interfaces.IDangerousPermissionManager;
import com.baidu.swan.apps.adaptation.interfaces.IFontSizeConfig;
import com.baidu.swan.apps.adaptation.interfaces.IHostRelatedConfig;
import com.baidu.swan.apps.adaptation.interfaces.IInnerSkipChecker;
import com.baidu.swan.apps.adaptation.interfaces.IInnerSkipDispatcher;
import com.baidu.swan.apps.adaptation.interfaces.ILandscapeDeviceConfig;
import com.baidu.swan.apps.adaptation.interfaces.IOpenUrlDecorator;
import com.baidu.swan.apps.adaptation.interfaces.ISensitiveDeviceInfo;
import com.baidu.swan.apps.adaptation.interfaces.ISmartLaunchTracer;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAiCall;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppAbTest;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppAccount;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppAdDownload;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppAdQuickAppShortcut;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppAuthDialogBuilder;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppBgMusicPlayer;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppBlink;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppBoxPrivateBehavior;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppBrotliDecrypt;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppChooseAddress;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppChooseMediaCompress;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppCloudRequest;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppCommonParam;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppConfig;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppCookie;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppCookieInAgent;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppDataChannelRegister;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppDocument;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppFavor;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppFeedback;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppGuide;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppH5Download;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppHistory;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppHostConfig;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppHostDownloadManager;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppHostEvent;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppImage;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppInlineWidget;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppLaunchState;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppLifecycle;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppLogManager;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppLogSystem;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppMenuHeaderConfig;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppMessenger;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppMyApplet;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppNotifyStatus;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppPageHistory;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppPageHistoryReported;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppPageInfo;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppPrefetch;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppPreload;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppPushId;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppReadContacts;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppRebateInfo;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppResourceRelease;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppRuntimeConfig;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppSettingsPageExt;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppShareConfig;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppShortCut;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppSoManager;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppVrVideoPlayer;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppWebViewConfig;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppWebViewExt;
import com.baidu.swan.apps.adaptation.interfaces.ISwanDevicePerformance;
import com.baidu.swan.apps.adaptation.interfaces.ISwanDisplay;
import com.baidu.swan.apps.adaptation.interfaces.ISwanExternalTransferStats;
import com.baidu.swan.apps.adaptation.interfaces.ISwanGameCenter;
import com.baidu.swan.apps.adaptation.interfaces.ISwanMemoryMonitor;
import com.baidu.swan.apps.adaptation.interfaces.ISwanOpenAppConfig;
import com.baidu.swan.apps.adaptation.interfaces.ISwanPinchSummaryController;
import com.baidu.swan.apps.adaptation.interfaces.ISwanRealNameVerify;
import com.baidu.swan.apps.adaptation.interfaces.ISwanSailor;
import com.baidu.swan.apps.adaptation.interfaces.ISwanTTSEventManager;
import com.baidu.swan.apps.adaptation.interfaces.ISwanTaskDescriptionSupplier;
import com.baidu.swan.apps.adaptation.interfaces.ISwanWebViewInspect;
import com.baidu.swan.apps.adaptation.interfaces.IUbcStat;
import com.baidu.swan.apps.adaptation.interfaces.IUpdateAgentMenu;
import com.baidu.swan.apps.adaptation.interfaces.IWebViewManagerFactory;
import com.baidu.swan.apps.adaptation.interfaces.apkfetcher.ISwanApkFetcher;
import com.baidu.swan.apps.adaptation.interfaces.filefetcher.ISwanFileFetcher;
import com.baidu.swan.apps.adaptation.webview.impl.SailorWebViewManagerFactory;
import com.baidu.swan.apps.api.module.ui.menu.businesscard.AgentCollectServerDataHelper;
import com.baidu.swan.apps.core.prefetch.image.fresco.ISwanAppImageRequestWrapper;
import com.baidu.swan.apps.engine.IV8EngineProviderFactory;
import com.baidu.swan.apps.engine.impl.DefaultV8EngineProviderFactory;
import com.baidu.swan.apps.impl.logsystem.SwanAppLogSystemImpl_Factory;
import com.baidu.swan.apps.ioc.interfaces.IAgentFavoriteManagerAPI;
import com.baidu.swan.apps.ioc.interfaces.IBdWebViewCompat;
import com.baidu.swan.apps.ioc.interfaces.IOpenCookieSync;
import com.baidu.swan.apps.ioc.interfaces.IOpenMessageSettingActivity;
import com.baidu.swan.apps.ioc.interfaces.ISplashSwanIOC;
import com.baidu.swan.apps.ioc.interfaces.IStartVoiceRecognition;
import com.baidu.swan.apps.ioc.interfaces.ISwanAppCalendar;
import com.baidu.swan.apps.ioc.interfaces.ISwanAppChooseInvoice;
import com.baidu.swan.apps.ioc.interfaces.ISwanAppElderConfig;
import com.baidu.swan.apps.ioc.interfaces.ISwanAppExtension;
import com.baidu.swan.apps.ioc.interfaces.ISwanAppHtmlDumper;
import com.baidu.swan.apps.ioc.interfaces.ISwanAppLocation;
import com.baidu.swan.apps.ioc.interfaces.ISwanAppMap;
import com.baidu.swan.apps.ioc.interfaces.ISwanAppPadDevice;
import com.baidu.swan.apps.ioc.interfaces.ISwanAppPayment;
import com.baidu.swan.apps.ioc.interfaces.ISwanAppPkgLoadStatus;
import com.baidu.swan.apps.ioc.interfaces.ISwanAppQRCode;
import com.baidu.swan.apps.ioc.interfaces.ISwanAppScanCode;
import com.baidu.swan.apps.ioc.interfaces.ISwanAppSocialShare;
import com.baidu.swan.apps.ioc.interfaces.ISwanAppVideoPlayer;
import com.baidu.swan.apps.ioc.interfaces.ISwanAppZidManager;
import com.baidu.swan.apps.ioc.interfaces.ISwanBdussPermissionRuntime;
import com.baidu.swan.apps.ioc.interfaces.ISwanFaceLivenessConfig;
import com.baidu.swan.apps.ioc.interfaces.ISwanH2HeartBeatConfig;
import com.baidu.swan.apps.ioc.interfaces.ISwanLockScreen;
import com.baidu.swan.apps.ioc.interfaces.ISwanParticleManager;
import com.baidu.swan.apps.ioc.interfaces.IUBCUserDuration;
import com.baidu.swan.apps.na.IMasterNaJsLoader;
import com.baidu.swan.apps.optimization.quotasaver.ISwanQuotaSaverConfig;
import com.baidu.swan.apps.setting.oauth.view.SwanAppAuthDialogBuilderOpen;
import com.baidu.swan.apps.swancard.DefaultSwanCardIoc;
import com.baidu.swan.apps.swancard.ISwanCardIoc;
import com.baidu.swan.apps.upload.IBosManager;
import com.baidu.swan.apps.upload.IExceptionUploadManager;
import com.baidu.swan.bdprivate.account.SwanAppAccountImpl_Factory;
import com.baidu.swan.bdprivate.address.SwanAppChooseAddressImpl_Factory;
import com.baidu.swan.bdprivate.cookie.PrivateSwanAppCookieImpl;
import com.baidu.swan.bdprivate.extensions.account.SwanRealNameVerifyImpl_Factory;
import com.baidu.swan.bdprivate.extensions.rebate.RebateInfoManager_Factory;
import com.baidu.swan.bdprivate.invoice.SwanAppChooseInvoiceImpl_Factory;
import com.baidu.swan.bdtls.impl.ioc.BdtlsImpl;
import com.baidu.swan.cookiesync.impl.RealOpenCookieSyncImpl_Factory;
import com.baidu.swan.facade.adaptation.FacadeBoxPrivateBehavior_Factory;
import com.baidu.swan.facade.adaptation.FacadeMenuExtension_Factory;
import com.baidu.swan.facade.adaptation.FacadeWebViewExt;
import com.baidu.swan.facade.bdtls.FacadeSwanAppPmsRequestImpl_Factory;
import com.baidu.swan.facade.bdtls.SwanHostRelatedConfigImpl;
import com.baidu.swan.facade.extension.SwanAppExtendSchemeImpl_Factory;
import com.baidu.swan.facade.fresco.SwanAppOpenSourceImageRequestWrapperImpl;
import com.baidu.swan.facade.history.page.SwanAppPageHistory;
import com.baidu.swan.facade.init.delayinit.SwanAppLaunchStateImplImpl;
import com.baidu.swan.facade.menu.SwanAppPageInfoImpl;
import com.baidu.swan.facade.picture.adaptation.FacadeSwanAppImageImpl_Factory;
import com.baidu.swan.facade.requred.webview.SwanSailorImpl;
import com.baidu.swan.facade.upload.BosManagerFacadeImpl_Factory;
import com.baidu.swan.facade.utils.ContentHelperImpl_Factory;
import com.baidu.swan.fresco.ioc.ISwanImageLoader;
import com.baidu.swan.menu.ISwanAppMenuExtension;
import com.baidu.swan.open.asr.voice2text.StartVoiceRecognitionImpl_Factory;
import com.baidu.swan.open.tts.manager.SwanTTSEventManager;
import com.baidu.swan.pms.network.ioc.ISwanAppPmsRequest;
import com.baidu.swan.videoplayer.inline.video.SwanAppInlineWidgetImpl;
import com.baidu.swan.videoplayer.media.video.impl.SwanAppVideoPlayerImpl;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Autowired
public final class SwanAppRuntime {
    // Titan hot-fix hook: when set, each method may be replaced by a patched result.
    public static Interceptable $ic;
    /**
     * Declared transient, so Java serialization skips it; nothing in the shown code reads or
     * writes it, and it exists alongside $ic as part of the patch plumbing.
     */
    public transient FieldHolder $fh;

    /**
     * Lets the hook take over construction: invokeUnInit fills an InitContext, and only when bit 0
     * of its flag is set does the patched body run. With flag 3, 3 & 1 = 1 and the patch runs;
     * with flag 2, 2 & 1 = 0 and the empty default body is kept.
     */
    public SwanAppRuntime() {
        // Copied into a local so that the null check and the calls below see the same object even
        // if another thread sets $ic to null in between; reading the field twice could throw
        // NullPointerException.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A fresh context per construction; the same object is passed to both invokeUnInit and
            // invokeInitBody, so whatever the first call records, including flag, is what the
            // second call sees.
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // thisArg must be assigned before invokeInitBody so the patched body can act on
                // the object under construction rather than on nothing.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Returning here skips the rest of the default body; since that body is empty, the
                // only effect of the patched path is what invokeInitBody does.
                return;
            }
        }
    }

    /**
     * Shows the shape shared by every getter below. If $ic is null, or invokeV answers null, a new
     * DefaultSwanOpenAppConfig is built on each call, so state set on one returned object is not
     * visible through a later call.
     */
    @Inject(force = false)
    public static ISwanOpenAppConfig getAdOpenAppConfig() {
        // A single read of the static hook into a local keeps the null check and the invokeV call
        // consistent under concurrent changes to $ic.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Key 65537 is what the hook receives to pick this getter's replacement; changing the
            // number would stop a patch registered under it from reaching this method.
            InterceptResult result = interceptable.invokeV(65537, null);
            // A null result means the hook declines and the default below is used. A non-null
            // result whose objValue is null makes the getter return null, because casting null
            // always succeeds in Java.
            if (result != null) {
                // The cast is checked at run time, so a patch that supplies an object of another
                // type throws ClassCastException here, inside the getter, rather than later at the
                // caller.
                return (ISwanOpenAppConfig) result.objValue;
            }
        }
        return new DefaultSwanOpenAppConfig();
    }

    @Inject
    public static ISwanAppSocialShare getSocialShareRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65619, null);
            if (result != null) {
                return (ISwanAppSocialShare) result.objValue;
            }
        }
        return SwanAppSocialShare_Factory.get();
    }

    /**
     * Key 65587. The factory is called only when the hook is absent or answers null, so a patched
     * result means SwanAppLocation_Factory is not touched at all for that call.
     */
    @Inject
    public static ISwanAppLocation getLocationRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65587, null);
            if (result != null) {
                return (ISwanAppLocation) result.objValue;
            }
        }
        return SwanAppLocation_Factory.get();
    }

    /**
     * Key 65613; fallback is SwanAppScanCode_Factory.get(). Whether repeated calls share one
     * object depends on that factory, not on this method, which keeps no reference of its own.
     */
    @Inject
    public static ISwanAppScanCode getScanCodeRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65613, null);
            if (result != null) {
                return (ISwanAppScanCode) result.objValue;
            }
        }
        return SwanAppScanCode_Factory.get();
    }

    /**
     * Worked case: with $ic null, the call returns SwanAppMap_Factory.get(); with $ic answering
     * key 65588 by a result holding an ISwanAppMap, that object is returned and the factory is
     * skipped.
     */
    @Inject
    public static ISwanAppMap getMapRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65588, null);
            if (result != null) {
                return (ISwanAppMap) result.objValue;
            }
        }
        return SwanAppMap_Factory.get();
    }

    /**
     * Key 65602; otherwise SwanAppPayment_Factory.get(). The declared return type ISwanAppPayment
     * is the only contract callers can rely on, since the patched and default objects may be
     * different classes.
     */
    @Inject
    public static ISwanAppPayment getPaymentRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65602, null);
            if (result != null) {
                return (ISwanAppPayment) result.objValue;
            }
        }
        return SwanAppPayment_Factory.get();
    }

    /**
     * Key 65656; falls back to SwanAppZidManager_Factory.get(). This getter caches nothing, so
     * each call repeats the hook query before reaching the factory.
     */
    @Inject
    public static ISwanAppZidManager getZidManagerRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65656, null);
            if (result != null) {
                return (ISwanAppZidManager) result.objValue;
            }
        }
        return SwanAppZidManager_Factory.get();
    }

    /**
     * Key 65650. The fallback uses new, so every call yields a separate SwanAppVideoPlayerImpl; a
     * caller that wants to keep controlling one player must hold on to the reference it got.
     */
    @Inject
    public static ISwanAppVideoPlayer getVideoPlayerRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65650, null);
            if (result != null) {
                return (ISwanAppVideoPlayer) result.objValue;
            }
        }
        return new SwanAppVideoPlayerImpl();
    }

    /**
     * Key 65611; the default comes from SwanRealNameVerifyImpl_Factory.get(), returned as is.
     */
    @Inject(force = false)
    public static ISwanRealNameVerify getRealNameVerifyHelper() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65611, null);
            if (result != null) {
                return (ISwanRealNameVerify) result.objValue;
            }
        }
        return SwanRealNameVerifyImpl_Factory.get();
    }

    /**
     * Key 65550; the fallback is FacadeBoxPrivateBehavior_Factory.get(). A non-null hook result
     * with a null objValue still wins over this factory and yields null.
     */
    @Inject(force = false)
    public static ISwanAppBoxPrivateBehavior getBoxPrivateBehaviorRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65550, null);
            if (result != null) {
                return (ISwanAppBoxPrivateBehavior) result.objValue;
            }
        }
        return FacadeBoxPrivateBehavior_Factory.get();
    }

    @Inject
    public static IBosManager getBosManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65549, null);
            if (result != null) {
                return (IBosManager) result.objValue;
            }
        }
        return BosManagerFacadeImpl_Factory.get();
    }

    /**
     * Key 65567. The declared type is ISwanAppExtension while the default comes from
     * SwanAppExtendSchemeImpl_Factory; callers see only the interface.
     */
    @Inject(force = false)
    public static ISwanAppExtension getExtensionRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65567, null);
            if (result != null) {
                return (ISwanAppExtension) result.objValue;
            }
        }
        return SwanAppExtendSchemeImpl_Factory.get();
    }

    /**
     * Key 65623; fallback SwanAppAbTestImpl_Factory.get(). Only this one factory is tried: there
     * is no chain of alternatives if it fails or returns null.
     */
    @Inject(force = false)
    public static ISwanAppAbTest getSwanAppAbTestRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65623, null);
            if (result != null) {
                return (ISwanAppAbTest) result.objValue;
            }
        }
        return SwanAppAbTestImpl_Factory.get();
    }

    /**
     * Key 65626; otherwise SwanAppChooseAddressImpl_Factory.get(). Any exception thrown by the
     * hook or the factory is not caught here and reaches the caller.
     */
    @Inject(force = false)
    public static ISwanAppChooseAddress getSwanAppChooseAddressRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65626, null);
            if (result != null) {
                return (ISwanAppChooseAddress) result.objValue;
            }
        }
        return SwanAppChooseAddressImpl_Factory.get();
    }

    @Inject
    public static ISwanAppChooseInvoice getSwanAppChooseInvoiceRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65627, null);
            if (result != null) {
                return (ISwanAppChooseInvoice) result.objValue;
            }
        }
        return SwanAppChooseInvoiceImpl_Factory.get();
    }

    /**
     * Key 65559; the default IContentHelper is obtained through ContentHelperImpl_Factory.get()
     * rather than by direct construction.
     */
    @Inject(force = false)
    public static IContentHelper getContentHelper() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65559, null);
            if (result != null) {
                return (IContentHelper) result.objValue;
            }
        }
        return ContentHelperImpl_Factory.get();
    }

    /**
     * Key 65647. Each fallback call constructs a new DefaultUBCUserDuration, so no duration state
     * carries over between objects obtained through separate calls.
     */
    @Inject(force = false)
    public static IUBCUserDuration getUBCUserDurationRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65647, null);
            if (result != null) {
                return (IUBCUserDuration) result.objValue;
            }
        }
        return new DefaultUBCUserDuration();
    }

    /**
     * Key 65643; the fallback builds a new SwanSailorImpl on every call instead of reusing one.
     */
    @Inject(force = false)
    public static ISwanSailor getSwanSailorRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65643, null);
            if (result != null) {
                return (ISwanSailor) result.objValue;
            }
        }
        return new SwanSailorImpl();
    }

    /**
     * Key 65571. The default is the nested class ISwanFileFetcher.DefaultImpl, built fresh each
     * time.
     */
    @Inject(force = false)
    public static ISwanFileFetcher getFileFetcher() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65571, null);
            if (result != null) {
                return (ISwanFileFetcher) result.objValue;
            }
        }
        return new ISwanFileFetcher.DefaultImpl();
    }

    /**
     * Key 65654; falls back to a new DefaultSwanWebViewInspect per call.
     */
    @Inject(force = false)
    public static ISwanWebViewInspect getWebViewInspect() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65654, null);
            if (result != null) {
                return (ISwanWebViewInspect) result.objValue;
            }
        }
        return new DefaultSwanWebViewInspect();
    }

    /**
     * Key 65636; the fallback is a new DefaultSwanAppSettingsPageExt, so two calls give two
     * distinct objects even with no patch active.
     */
    @Inject(force = false)
    public static ISwanAppSettingsPageExt getSwanAppSettingsPageExt() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65636, null);
            if (result != null) {
                return (ISwanAppSettingsPageExt) result.objValue;
            }
        }
        return new DefaultSwanAppSettingsPageExt();
    }

    /**
     * Key 65628; a new DefaultSwanAppGuideImpl is returned when the hook is absent or declines.
     */
    @Inject(force = false)
    public static ISwanAppGuide getSwanAppGuide() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65628, null);
            if (result != null) {
                return (ISwanAppGuide) result.objValue;
            }
        }
        return new DefaultSwanAppGuideImpl();
    }

    /**
     * Key 65624; default from SwanAppAccountImpl_Factory.get().
     */
    @Inject(force = false)
    public static ISwanAppAccount getSwanAppAccountRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65624, null);
            if (result != null) {
                return (ISwanAppAccount) result.objValue;
            }
        }
        return SwanAppAccountImpl_Factory.get();
    }

    /**
     * Key 65566; the fallback is a new DefaultExceptionUploadManager, created on each call.
     */
    @Inject(force = false)
    public static IExceptionUploadManager getExceptionUploadManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65566, null);
            if (result != null) {
                return (IExceptionUploadManager) result.objValue;
            }
        }
        return new DefaultExceptionUploadManager();
    }

    /**
     * Key 65555. Despite the name, the result is an ISwanAppCloudRequest object, and the fallback
     * is a new DefaultSwanAppCloudRequestImpl.
     */
    @Inject(force = false)
    public static ISwanAppCloudRequest getCloudUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65555, null);
            if (result != null) {
                return (ISwanAppCloudRequest) result.objValue;
            }
        }
        return new DefaultSwanAppCloudRequestImpl();
    }

    /**
     * Key 65557 and return type ISwanAppRuntimeConfig; distinct from getConfigRuntime, which uses
     * key 65558 and returns ISwanAppConfig, so the two names are not interchangeable.
     */
    @Inject(force = false)
    public static ISwanAppRuntimeConfig getConfig() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65557, null);
            if (result != null) {
                return (ISwanAppRuntimeConfig) result.objValue;
            }
        }
        return new DefaultSwanAppRuntimeConfigImpl();
    }

    /**
     * Key 65547. Unlike the new-based defaults, this one goes through the static
     * DefaultSwanAppBgMusicPlayer.get(), so whether calls share an instance is decided by that
     * method.
     */
    @Inject(force = false)
    public static ISwanAppBgMusicPlayer getBgMusicPlayerRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65547, null);
            if (result != null) {
                return (ISwanAppBgMusicPlayer) result.objValue;
            }
        }
        return DefaultSwanAppBgMusicPlayer.get();
    }

    /**
     * Key 65586; the fallback is SwanAppLifecycleImpl_Factory.get().
     */
    @Inject(force = false)
    public static ISwanAppLifecycle getLifecycle() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65586, null);
            if (result != null) {
                return (ISwanAppLifecycle) result.objValue;
            }
        }
        return SwanAppLifecycleImpl_Factory.get();
    }

    /**
     * Key 65556; a new DefaultSwanAppCommonParamImpl per unpatched call.
     */
    @Inject(force = false)
    public static ISwanAppCommonParam getCommonParamRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65556, null);
            if (result != null) {
                return (ISwanAppCommonParam) result.objValue;
            }
        }
        return new DefaultSwanAppCommonParamImpl();
    }

    /**
     * Key 65606; falls back to a new DefaultSwanAppPreloadImpl. It is a sibling of
     * getPrefetchRuntime, which uses the neighbouring key 65605 and a different type.
     */
    @Inject(force = false)
    public static ISwanAppPreload getPreloadRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65606, null);
            if (result != null) {
                return (ISwanAppPreload) result.objValue;
            }
        }
        return new DefaultSwanAppPreloadImpl();
    }

    /**
     * Key 65605; the default is a new DefaultSwanAppPrefetchImpl.
     */
    @Inject(force = false)
    public static ISwanAppPrefetch getPrefetchRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65605, null);
            if (result != null) {
                return (ISwanAppPrefetch) result.objValue;
            }
        }
        return new DefaultSwanAppPrefetchImpl();
    }

    /**
     * Key 65578, returning ISwanImageLoader; one of three image-related getters, each with its own
     * type and key (65578, 65580, 65579), so patching one does not affect the others.
     */
    @Inject(force = false)
    public static ISwanImageLoader getImageLoaderRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65578, null);
            if (result != null) {
                return (ISwanImageLoader) result.objValue;
            }
        }
        return new DefaultSwanAppImageLoaderImpl();
    }

    /**
     * Key 65580; ISwanAppImage from FacadeSwanAppImageImpl_Factory.get() on the fallback path.
     */
    @Inject(force = false)
    public static ISwanAppImage getImageRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65580, null);
            if (result != null) {
                return (ISwanAppImage) result.objValue;
            }
        }
        return FacadeSwanAppImageImpl_Factory.get();
    }

    @Inject
    public static ISwanAppImageRequestWrapper getImageRequestWrapper() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65579, null);
            if (result != null) {
                return (ISwanAppImageRequestWrapper) result.objValue;
            }
        }
        return new SwanAppOpenSourceImageRequestWrapperImpl();
    }

    /**
     * Key 65574; a new DefaultSwanAppHistoryImpl when no patch supplies one.
     */
    @Inject(force = false)
    public static ISwanAppHistory getHistoryRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65574, null);
            if (result != null) {
                return (ISwanAppHistory) result.objValue;
            }
        }
        return new DefaultSwanAppHistoryImpl();
    }

    /**
     * Key 65569; falls back to a new DefaultSwanAppFavor.
     */
    @Inject(force = false)
    public static ISwanAppFavor getFavor() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65569, null);
            if (result != null) {
                return (ISwanAppFavor) result.objValue;
            }
        }
        return new DefaultSwanAppFavor();
    }

    /**
     * Key 65558, returning ISwanAppConfig; not the same lookup as getConfig. The fallback is a new
     * DefaultSwanAppConfigImpl.
     */
    @Inject(force = false)
    public static ISwanAppConfig getConfigRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65558, null);
            if (result != null) {
                return (ISwanAppConfig) result.objValue;
            }
        }
        return new DefaultSwanAppConfigImpl();
    }

    /**
     * Key 65560; the default ISwanAppCookie is a new PrivateSwanAppCookieImpl, built on every
     * unpatched call.
     */
    @Inject(force = false)
    public static ISwanAppCookie getCookieRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65560, null);
            if (result != null) {
                return (ISwanAppCookie) result.objValue;
            }
        }
        return new PrivateSwanAppCookieImpl();
    }

    /**
     * Key 65589. The fallback reads the static field IMasterNaJsLoader.DEFAULT, so repeated calls
     * return whatever that field holds rather than a new object.
     */
    @Inject(force = false)
    public static IMasterNaJsLoader getMasterNaJsLoader() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65589, null);
            if (result != null) {
                return (IMasterNaJsLoader) result.objValue;
            }
        }
        return IMasterNaJsLoader.DEFAULT;
    }

    /**
     * Key 65545; the default is a new BdtlsImpl per call.
     */
    @Inject(force = false)
    public static IBdtls getBdtls() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65545, null);
            if (result != null) {
                return (IBdtls) result.objValue;
            }
        }
        return new BdtlsImpl();
    }

    @Inject
    public static IUbcStat getUbcStat() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65648, null);
            if (result != null) {
                return (IUbcStat) result.objValue;
            }
        }
        return UbcStat_Factory.get();
    }

    /**
     * Key 65552; the fallback is the nested ISwanAppCalendar.DefaultSwanAppCalendarImpl,
     * constructed fresh.
     */
    @Inject(force = false)
    public static ISwanAppCalendar getCalendarRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65552, null);
            if (result != null) {
                return (ISwanAppCalendar) result.objValue;
            }
        }
        return new ISwanAppCalendar.DefaultSwanAppCalendarImpl();
    }

    /**
     * Key 65573; a new ISwanAppH5Download.DefaultSwanAppH5Download when the hook does not answer.
     */
    @Inject(force = false)
    public static ISwanAppH5Download getH5DownloadRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65573, null);
            if (result != null) {
                return (ISwanAppH5Download) result.objValue;
            }
        }
        return new ISwanAppH5Download.DefaultSwanAppH5Download();
    }

    /**
     * Key 65543. The name says app download but the type is ISwanAppAdDownload; the fallback is
     * its nested DefaultSwanAppAdDownloadImpl.
     */
    @Inject(force = false)
    public static ISwanAppAdDownload getAppDownloadRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65543, null);
            if (result != null) {
                return (ISwanAppAdDownload) result.objValue;
            }
        }
        return new ISwanAppAdDownload.DefaultSwanAppAdDownloadImpl();
    }

    /**
     * Key 65548; the default ISwanAppBlink is a new DefaultISwanAppBlinkImpl.
     */
    @Inject(force = false)
    public static ISwanAppBlink getBlinkRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65548, null);
            if (result != null) {
                return (ISwanAppBlink) result.objValue;
            }
        }
        return new DefaultISwanAppBlinkImpl();
    }

    /**
     * Key 65570; falls back to a new DefaultSwanAppFeedbackImpl.
     */
    @Inject(force = false)
    public static ISwanAppFeedback getFeedbackRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65570, null);
            if (result != null) {
                return (ISwanAppFeedback) result.objValue;
            }
        }
        return new DefaultSwanAppFeedbackImpl();
    }

    /**
     * Key 65551, returning ISwanAppBrotliDecrypt; the fallback is a new
     * DefaultSwanAppBrotliDecrypt each call.
     */
    @Inject(force = false)
    public static ISwanAppBrotliDecrypt getBrotliRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65551, null);
            if (result != null) {
                return (ISwanAppBrotliDecrypt) result.objValue;
            }
        }
        return new DefaultSwanAppBrotliDecrypt();
    }

    /**
     * Key 65591; the ISwanAppMenuExtension default comes from FacadeMenuExtension_Factory.get().
     */
    @Inject(force = false)
    public static ISwanAppMenuExtension getMenuExtensionRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65591, null);
            if (result != null) {
                return (ISwanAppMenuExtension) result.objValue;
            }
        }
        return FacadeMenuExtension_Factory.get();
    }

    /**
     * Key 65601; the fallback is the nested ISwanParticleManager.DefaultSwanParticleManager, newly
     * created.
     */
    @Inject(force = false)
    public static ISwanParticleManager getParticleManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65601, null);
            if (result != null) {
                return (ISwanParticleManager) result.objValue;
            }
        }
        return new ISwanParticleManager.DefaultSwanParticleManager();
    }

    /**
     * Key 65600; a new SwanAppPageInfoImpl per unpatched call.
     */
    @Inject(force = false)
    public static ISwanAppPageInfo getPageInfoRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65600, null);
            if (result != null) {
                return (ISwanAppPageInfo) result.objValue;
            }
        }
        return new SwanAppPageInfoImpl();
    }

    /**
     * Key 65599, returning ISwanAppPageHistory; separate from getPageHistoryReportedRuntime (key
     * 65598), which returns ISwanAppPageHistoryReported. The default here is a new
     * SwanAppPageHistory.
     */
    @Inject(force = false)
    public static ISwanAppPageHistory getPageHistoryRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65599, null);
            if (result != null) {
                return (ISwanAppPageHistory) result.objValue;
            }
        }
        return new SwanAppPageHistory();
    }

    /**
     * Key 65564; falls back to a new DefaultSwanAppDocumentImpl.
     */
    @Inject(force = false)
    public static ISwanAppDocument getDocumentRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65564, null);
            if (result != null) {
                return (ISwanAppDocument) result.objValue;
            }
        }
        return new DefaultSwanAppDocumentImpl();
    }

    /**
     * Key 65563; the default is a new DefaultSwanAppDataChannelRegisterImpl.
     */
    @Inject(force = false)
    public static ISwanAppDataChannelRegister getDataChannelRegisterRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65563, null);
            if (result != null) {
                return (ISwanAppDataChannelRegister) result.objValue;
            }
        }
        return new DefaultSwanAppDataChannelRegisterImpl();
    }

    /**
     * Key 65575, returning ISwanAppHostConfig; not the same lookup as getHostRelatedConfig (key
     * 65577, IHostRelatedConfig).
     */
    @Inject(force = false)
    public static ISwanAppHostConfig getHostConfig() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65575, null);
            if (result != null) {
                return (ISwanAppHostConfig) result.objValue;
            }
        }
        return new DefaultSwanAppHostConfigImpl();
    }

    /**
     * Key 65577; the fallback is a new SwanHostRelatedConfigImpl.
     */
    @Inject(force = false)
    public static IHostRelatedConfig getHostRelatedConfig() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65577, null);
            if (result != null) {
                return (IHostRelatedConfig) result.objValue;
            }
        }
        return new SwanHostRelatedConfigImpl();
    }

    /**
     * Key 65649; a new DefaultV8EngineProviderFactory when unpatched. The returned object is
     * itself a factory, so the caller still has to call it to get a provider.
     */
    @Inject(force = false)
    public static IV8EngineProviderFactory getV8EngineProviderFactory() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65649, null);
            if (result != null) {
                return (IV8EngineProviderFactory) result.objValue;
            }
        }
        return new DefaultV8EngineProviderFactory();
    }

    /**
     * Key 65655; the fallback IWebViewManagerFactory is a new SailorWebViewManagerFactory.
     */
    @Inject(force = false)
    public static IWebViewManagerFactory getWebViewManagerFactory() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65655, null);
            if (result != null) {
                return (IWebViewManagerFactory) result.objValue;
            }
        }
        return new SailorWebViewManagerFactory();
    }

    /**
     * Key 65603; falls back to a new DefaultSwanPinchSummaryController.
     */
    @Inject(force = false)
    public static ISwanPinchSummaryController getPinchSummaryController() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65603, null);
            if (result != null) {
                return (ISwanPinchSummaryController) result.objValue;
            }
        }
        return new DefaultSwanPinchSummaryController();
    }

    /**
     * Key 65633; the default messenger is a new DefaultSwanAppMessenger per call.
     */
    @Inject(force = false)
    public static ISwanAppMessenger getSwanAppMessenger() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65633, null);
            if (result != null) {
                return (ISwanAppMessenger) result.objValue;
            }
        }
        return new DefaultSwanAppMessenger();
    }

    /**
     * Key 65598; the fallback is a new DefaultSwanAppPageHistoryReported.
     */
    @Inject(force = false)
    public static ISwanAppPageHistoryReported getPageHistoryReportedRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65598, null);
            if (result != null) {
                return (ISwanAppPageHistoryReported) result.objValue;
            }
        }
        return new DefaultSwanAppPageHistoryReported();
    }

    /**
     * Key 65615; a new DefaultSwanAppShareConfigImpl when the hook gives nothing.
     */
    @Inject(force = false)
    public static ISwanAppShareConfig getShareConfig() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65615, null);
            if (result != null) {
                return (ISwanAppShareConfig) result.objValue;
            }
        }
        return new DefaultSwanAppShareConfigImpl();
    }

    /**
     * Key 65616; falls back to a new DefaultSwanAppShortCutImpl.
     */
    @Inject(force = false)
    public static ISwanAppShortCut getShortCut() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65616, null);
            if (result != null) {
                return (ISwanAppShortCut) result.objValue;
            }
        }
        return new DefaultSwanAppShortCutImpl();
    }

    /**
     * Key 65610; the default is the nested ISwanAppReadContacts.DefaultReadContacts, constructed
     * each call.
     */
    @Inject(force = false)
    public static ISwanAppReadContacts getReadContacts() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65610, null);
            if (result != null) {
                return (ISwanAppReadContacts) result.objValue;
            }
        }
        return new ISwanAppReadContacts.DefaultReadContacts();
    }

    /**
     * Key 65554, returning ISwanAppChooseMediaCompress; the fallback is a new
     * DefaultSwanAppChooseMediaCompressImpl.
     */
    @Inject(force = false)
    public static ISwanAppChooseMediaCompress getChooseMediaRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65554, null);
            if (result != null) {
                return (ISwanAppChooseMediaCompress) result.objValue;
            }
        }
        return new DefaultSwanAppChooseMediaCompressImpl();
    }

    /**
     * Key 65595; the fallback is the nested DefaultSwanAppNotifyStatusImpl.
     */
    @Inject(force = false)
    public static ISwanAppNotifyStatus getNotifyStatusRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65595, null);
            if (result != null) {
                return (ISwanAppNotifyStatus) result.objValue;
            }
        }
        return new ISwanAppNotifyStatus.DefaultSwanAppNotifyStatusImpl();
    }

    /**
     * Key 65590; a new DefaultMemoryMonitor per call, so a caller that needs monitoring state to
     * persist must keep one reference.
     */
    @Inject(force = false)
    public static ISwanMemoryMonitor getMemoryMonitor() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65590, null);
            if (result != null) {
                return (ISwanMemoryMonitor) result.objValue;
            }
        }
        return new DefaultMemoryMonitor();
    }

    /**
     * Key 65593; falls back to the nested ISwanAppMyApplet.DefaultSwanAppMyAppletImpl.
     */
    @Inject(force = false)
    public static ISwanAppMyApplet getMyApplet() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65593, null);
            if (result != null) {
                return (ISwanAppMyApplet) result.objValue;
            }
        }
        return new ISwanAppMyApplet.DefaultSwanAppMyAppletImpl();
    }

    /**
     * Key 65612; the default is a new DefaultSwanAppResourceRelease.
     */
    @Inject(force = false)
    public static ISwanAppResourceRelease getResourceReleaseRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65612, null);
            if (result != null) {
                return (ISwanAppResourceRelease) result.objValue;
            }
        }
        return new DefaultSwanAppResourceRelease();
    }

    /**
     * Key 65594. The declared type is AbsSwanAppNightMode, so a patch must supply an instance of
     * that type or a subtype, or the cast below throws.
     */
    @Inject(force = false)
    public static AbsSwanAppNightMode getNightModeRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65594, null);
            if (result != null) {
                return (AbsSwanAppNightMode) result.objValue;
            }
        }
        return new DefaultSwanAppNightModeImpl();
    }

    /**
     * Key 65568; falls back to a new DefaultSwanFaceLivenessConfigImpl.
     */
    @Inject(force = false)
    public static ISwanFaceLivenessConfig getFaceConfigRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65568, null);
            if (result != null) {
                return (ISwanFaceLivenessConfig) result.objValue;
            }
        }
        return new DefaultSwanFaceLivenessConfigImpl();
    }

    /**
     * Key 65646, typed AbsSwanAppTeenMode; the fallback is a new DefaultSwanAppTeenModeImpl.
     */
    @Inject(force = false)
    public static AbsSwanAppTeenMode getTeenModeRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65646, null);
            if (result != null) {
                return (AbsSwanAppTeenMode) result.objValue;
            }
        }
        return new DefaultSwanAppTeenModeImpl();
    }

    /**
     * Key 65539; this getter does not construct anything on the fallback path, and instead returns
     * the value of IUpdateAgentMenu.Companion.getEMPTY().
     */
    @Inject(force = false)
    public static IUpdateAgentMenu getAgentMenuDataRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65539, null);
            if (result != null) {
                return (IUpdateAgentMenu) result.objValue;
            }
        }
        // Read through the Companion accessor, so what comes back and whether it is shared is
        // decided there, not here.
        return IUpdateAgentMenu.Companion.getEMPTY();
    }

    /**
     * Key 65621; the default comes from StartVoiceRecognitionImpl_Factory.get().
     */
    @Inject(force = false)
    public static IStartVoiceRecognition getStartVoiceRecognitionRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65621, null);
            if (result != null) {
                return (IStartVoiceRecognition) result.objValue;
            }
        }
        return StartVoiceRecognitionImpl_Factory.get();
    }

    /**
     * Key 65565; on fallback returns ISwanAppElderConfig.Companion_2.getEMPTY(), an accessor call
     * rather than a new object.
     */
    @Inject(force = false)
    public static ISwanAppElderConfig getElderConfigRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65565, null);
            if (result != null) {
                return (ISwanAppElderConfig) result.objValue;
            }
        }
        return ISwanAppElderConfig.Companion_2.getEMPTY();
    }

    /**
     * Key 65597; a new DefaultSwanAppPadDevice when unpatched.
     */
    @Inject(force = false)
    public static ISwanAppPadDevice getPadDeviceRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65597, null);
            if (result != null) {
                return (ISwanAppPadDevice) result.objValue;
            }
        }
        return new DefaultSwanAppPadDevice();
    }

    /**
     * Key 65540; falls back to the static field ISwanAppCookieInAgent.DEFAULT, so unpatched calls
     * yield whatever that one field holds.
     */
    @Inject(force = false)
    public static ISwanAppCookieInAgent getAgentRequestCookieRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65540, null);
            if (result != null) {
                return (ISwanAppCookieInAgent) result.objValue;
            }
        }
        return ISwanAppCookieInAgent.DEFAULT;
    }

    /**
     * Key 65553; the default ISwanCardIoc is a new DefaultSwanCardIoc.
     */
    @Inject(force = false)
    public static ISwanCardIoc getCardIoc() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65553, null);
            if (result != null) {
                return (ISwanCardIoc) result.objValue;
            }
        }
        return new DefaultSwanCardIoc();
    }

    /**
     * Key 65596; falls back to a new DefaultOpenUrlDecoratorImpl.
     */
    @Inject(force = false)
    public static IOpenUrlDecorator getOpenUrlDecorator() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65596, null);
            if (result != null) {
                return (IOpenUrlDecorator) result.objValue;
            }
        }
        return new DefaultOpenUrlDecoratorImpl();
    }

    /**
     * Key 65561; the default IOpenCookieSync is RealOpenCookieSyncImpl_Factory.get(). It sits
     * beside getCookieRuntime, which answers a different type under key 65560.
     */
    @Inject(force = false)
    public static IOpenCookieSync getCookieSyncRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65561, null);
            if (result != null) {
                return (IOpenCookieSync) result.objValue;
            }
        }
        return RealOpenCookieSyncImpl_Factory.get();
    }

    /**
     * Key 65644; the fallback is a new SwanTTSEventManager per call, so listeners or state kept on
     * one object are not seen through another call's object.
     */
    @Inject(force = false)
    public static ISwanTTSEventManager getSwanTTSEventManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65644, null);
            if (result != null) {
                return (ISwanTTSEventManager) result.objValue;
            }
        }
        return new SwanTTSEventManager();
    }

    /**
     * Key 65614; a new DefaultSensitiveDeviceInfoImpl when the hook gives nothing.
     */
    @Inject(force = false)
    public static ISensitiveDeviceInfo getSensitiveDeviceInfoRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65614, null);
            if (result != null) {
                return (ISensitiveDeviceInfo) result.objValue;
            }
        }
        return new DefaultSensitiveDeviceInfoImpl();
    }

    /**
     * Key 65538, typed IAgentFavoriteManagerAPI; the fallback constructs a new
     * AgentCollectServerDataHelper.
     */
    @Inject(force = false)
    public static IAgentFavoriteManagerAPI getAgentCollectManagerRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (IAgentFavoriteManagerAPI) result.objValue;
            }
        }
        return new AgentCollectServerDataHelper();
    }

    /**
     * Key 65604; falls back to the nested ISwanAppPkgLoadStatus.DefaultSwanAppPkgLoadStatus.
     */
    @Inject(force = false)
    public static ISwanAppPkgLoadStatus getPkgLoadStatusRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65604, null);
            if (result != null) {
                return (ISwanAppPkgLoadStatus) result.objValue;
            }
        }
        return new ISwanAppPkgLoadStatus.DefaultSwanAppPkgLoadStatus();
    }

    /**
     * Key 65637, typed ISwanDevicePerformance; the default class is DefaultSwanAppPerformanceImpl,
     * built anew each call.
     */
    @Inject(force = false)
    public static ISwanDevicePerformance getSwanDevicePerformance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65637, null);
            if (result != null) {
                return (ISwanDevicePerformance) result.objValue;
            }
        }
        return new DefaultSwanAppPerformanceImpl();
    }

    /**
     * Key 65625; the fallback builder is a new SwanAppAuthDialogBuilderOpen, so each caller gets
     * its own builder object.
     */
    @Inject(force = false)
    public static ISwanAppAuthDialogBuilder getSwanAppAuthDialogRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65625, null);
            if (result != null) {
                return (ISwanAppAuthDialogBuilder) result.objValue;
            }
        }
        return new SwanAppAuthDialogBuilderOpen();
    }

    /**
     * Key 65562; a new DefaultDangerousPermissionManager when unpatched.
     */
    @Inject(force = false)
    public static IDangerousPermissionManager getDangerousPermissionManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65562, null);
            if (result != null) {
                return (IDangerousPermissionManager) result.objValue;
            }
        }
        return new DefaultDangerousPermissionManager();
    }

    /**
     * Key 65638; falls back to a new DefaultSwanDisplayImpl.
     */
    @Inject(force = false)
    public static ISwanDisplay getSwanDisplayRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65638, null);
            if (result != null) {
                return (ISwanDisplay) result.objValue;
            }
        }
        return new DefaultSwanDisplayImpl();
    }

    /**
     * Key 65572; the default IFontSizeConfig is a new DefaultFontSizeConfig.
     */
    @Inject(force = false)
    public static IFontSizeConfig getFontSizeConfig() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65572, null);
            if (result != null) {
                return (IFontSizeConfig) result.objValue;
            }
        }
        return new DefaultFontSizeConfig();
    }

    /**
     * Key 65631, typed ISwanAppLogManager; not the same lookup as getSwanAppLogSystem (key 65632).
     * The fallback is a new DefaultSwanAppLogManager.
     */
    @Inject(force = false)
    public static ISwanAppLogManager getSwanAppLogManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65631, null);
            if (result != null) {
                return (ISwanAppLogManager) result.objValue;
            }
        }
        return new DefaultSwanAppLogManager();
    }

    /**
     * Key 65632; the default ISwanAppLogSystem comes from SwanAppLogSystemImpl_Factory.get().
     */
    @Inject(force = false)
    public static ISwanAppLogSystem getSwanAppLogSystem() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65632, null);
            if (result != null) {
                return (ISwanAppLogSystem) result.objValue;
            }
        }
        return SwanAppLogSystemImpl_Factory.get();
    }

    /**
     * Key 65634; falls back to FacadeSwanAppPmsRequestImpl_Factory.get().
     */
    @Inject(force = false)
    public static ISwanAppPmsRequest getSwanAppPmsRequest() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65634, null);
            if (result != null) {
                return (ISwanAppPmsRequest) result.objValue;
            }
        }
        return FacadeSwanAppPmsRequestImpl_Factory.get();
    }

    /**
     * Key 65635; the default ISwanAppRebateInfo is RebateInfoManager_Factory.get().
     */
    @Inject(force = false)
    public static ISwanAppRebateInfo getSwanAppRebateInfo() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65635, null);
            if (result != null) {
                return (ISwanAppRebateInfo) result.objValue;
            }
        }
        return RebateInfoManager_Factory.get();
    }

    /**
     * Key 65629; a new DefaultSwanAppHostEvent per unpatched call.
     */
    @Inject(force = false)
    public static ISwanAppHostEvent getSwanAppHostEvent() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65629, null);
            if (result != null) {
                return (ISwanAppHostEvent) result.objValue;
            }
        }
        return new DefaultSwanAppHostEvent();
    }

    /**
     * Key 65622; falls back to a new DefaultSwanAiCall.
     */
    @Inject(force = false)
    public static ISwanAiCall getSwanAiCallRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65622, null);
            if (result != null) {
                return (ISwanAiCall) result.objValue;
            }
        }
        return new DefaultSwanAiCall();
    }

    /**
     * Key 65639; the default is a new DefaultExternalTransferStats.
     */
    @Inject(force = false)
    public static ISwanExternalTransferStats getSwanExternalTransferStats() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65639, null);
            if (result != null) {
                return (ISwanExternalTransferStats) result.objValue;
            }
        }
        return new DefaultExternalTransferStats();
    }

    /**
     * Key 65617; a new DefaultSmartLaunchTracer when the hook declines, so tracing state is not
     * shared between calls on that path.
     */
    @Inject(force = false)
    public static ISmartLaunchTracer getSmartLaunchTracer() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65617, null);
            if (result != null) {
                return (ISmartLaunchTracer) result.objValue;
            }
        }
        return new DefaultSmartLaunchTracer();
    }

    /**
     * Key 65642; the fallback is the static field ISwanLockScreen.DEFAULT rather than a fresh
     * instance.
     */
    @Inject(force = false)
    public static ISwanLockScreen getSwanLockScreen() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65642, null);
            if (result != null) {
                return (ISwanLockScreen) result.objValue;
            }
        }
        return ISwanLockScreen.DEFAULT;
    }

    /**
     * Key 65618; falls back to a new DefaultSwanAppSoManager.
     */
    @Inject(force = false)
    public static ISwanAppSoManager getSoManagerRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65618, null);
            if (result != null) {
                return (ISwanAppSoManager) result.objValue;
            }
        }
        return new DefaultSwanAppSoManager();
    }

    /**
     * Key 65576; the default ISwanAppHostDownloadManager is a new
     * DefaultSwanAppHostDownloadManager.
     */
    @Inject(force = false)
    public static ISwanAppHostDownloadManager getHostDownloadManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65576, null);
            if (result != null) {
                return (ISwanAppHostDownloadManager) result.objValue;
            }
        }
        return new DefaultSwanAppHostDownloadManager();
    }

    /**
     * Key 65640; a new DefaultSwanGameCenterImpl when unpatched.
     */
    @Inject(force = false)
    public static ISwanGameCenter getSwanGameCenterRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65640, null);
            if (result != null) {
                return (ISwanGameCenter) result.objValue;
            }
        }
        return new DefaultSwanGameCenterImpl();
    }

    /**
     * Key 65546; the fallback is the nested class ISwanBdussPermissionRuntime.Default, newly
     * constructed.
     */
    @Inject(force = false)
    public static ISwanBdussPermissionRuntime getBdussPermissionRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65546, null);
            if (result != null) {
                return (ISwanBdussPermissionRuntime) result.objValue;
            }
        }
        return new ISwanBdussPermissionRuntime.Default();
    }

    /**
     * Key 65544; unlike most nested defaults, this one is reached through the static
     * IBdWebViewCompat.Default.get() rather than new.
     */
    @Inject(force = false)
    public static IBdWebViewCompat getBdWebViewCompat() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65544, null);
            if (result != null) {
                return (IBdWebViewCompat) result.objValue;
            }
        }
        return IBdWebViewCompat.Default.get();
    }

    /**
     * Key 65584; falls back to a new DefaultLandscapeDeviceConfigImpl.
     */
    @Inject(force = false)
    public static ILandscapeDeviceConfig getLandscapeDeviceConfig() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65584, null);
            if (result != null) {
                return (ILandscapeDeviceConfig) result.objValue;
            }
        }
        return new DefaultLandscapeDeviceConfigImpl();
    }

    /**
     * Key 65585; the default ISwanAppLaunchState is a new SwanAppLaunchStateImplImpl per call.
     */
    @Inject(force = false)
    public static ISwanAppLaunchState getLaunchStateRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65585, null);
            if (result != null) {
                return (ISwanAppLaunchState) result.objValue;
            }
        }
        return new SwanAppLaunchStateImplImpl();
    }

    /**
     * Key 65583, typed IInnerSkipDispatcher; paired with getInnerSkipChecker (key 65582), and each
     * is patched and defaulted on its own.
     */
    @Inject(force = false)
    public static IInnerSkipDispatcher getInnerSkipDispatcher() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65583, null);
            if (result != null) {
                return (IInnerSkipDispatcher) result.objValue;
            }
        }
        return new DefaultInnerSkipDispatcher();
    }

    /**
     * Key 65582; a new DefaultInnerSkipChecker on the fallback path.
     */
    @Inject(force = false)
    public static IInnerSkipChecker getInnerSkipChecker() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65582, null);
            if (result != null) {
                return (IInnerSkipChecker) result.objValue;
            }
        }
        return new DefaultInnerSkipChecker();
    }

    /**
     * Key 65607; falls back to a new DefaultSwanAppPushIdImpl.
     */
    @Inject(force = false)
    public static ISwanAppPushId getPushId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65607, null);
            if (result != null) {
                return (ISwanAppPushId) result.objValue;
            }
        }
        return new DefaultSwanAppPushIdImpl();
    }

    /**
     * Key 65609; the default ISwanAppAdQuickAppShortcut is a new DefaultSwanAppAdQuickAppShortcut.
     */
    @Inject(force = false)
    public static ISwanAppAdQuickAppShortcut getQuickAppShortcutHelper() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65609, null);
            if (result != null) {
                return (ISwanAppAdQuickAppShortcut) result.objValue;
            }
        }
        return new DefaultSwanAppAdQuickAppShortcut();
    }

    /**
     * Key 65592; a new DefaultSwanAppMenuHeaderConfigImpl when unpatched.
     */
    @Inject(force = false)
    public static ISwanAppMenuHeaderConfig getMenuHeaderConfig() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65592, null);
            if (result != null) {
                return (ISwanAppMenuHeaderConfig) result.objValue;
            }
        }
        return new DefaultSwanAppMenuHeaderConfigImpl();
    }

    /**
     * Key 65645; the fallback is the static ISwanTaskDescriptionSupplier.DEFAULT, so unpatched
     * calls share whatever that field holds.
     */
    @Inject(force = false)
    public static ISwanTaskDescriptionSupplier getSwanTaskDescriptionSupplier() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65645, null);
            if (result != null) {
                return (ISwanTaskDescriptionSupplier) result.objValue;
            }
        }
        return ISwanTaskDescriptionSupplier.DEFAULT;
    }

    /**
     * Key 65652; falls back to ISwanAppWebViewConfig.DEFAULT. It is a separate lookup from
     * getWebViewExt (key 65653) and getWebViewInspect (key 65654).
     */
    @Inject(force = false)
    public static ISwanAppWebViewConfig getWebViewConfig() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65652, null);
            if (result != null) {
                return (ISwanAppWebViewConfig) result.objValue;
            }
        }
        return ISwanAppWebViewConfig.DEFAULT;
    }

    /**
     * Key 65641; the default is the static field ISwanH2HeartBeatConfig.DEFAULT.
     */
    @Inject(force = false)
    public static ISwanH2HeartBeatConfig getSwanH2HeartBeatConfig() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65641, null);
            if (result != null) {
                return (ISwanH2HeartBeatConfig) result.objValue;
            }
        }
        return ISwanH2HeartBeatConfig.DEFAULT;
    }

    /**
     * The name lacks the get prefix used elsewhere, but the body is the same shape. Key 65658; the
     * fallback is ISwanQuotaSaverConfig.DEFAULT.
     */
    @Inject(force = false)
    public static ISwanQuotaSaverConfig quotaSaverConfig() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65658, null);
            if (result != null) {
                return (ISwanQuotaSaverConfig) result.objValue;
            }
        }
        return ISwanQuotaSaverConfig.DEFAULT;
    }

    /**
     * Key 65608; a new DefaultQRCodeImpl on each unpatched call. It returns a different type from
     * getScanCodeRuntime, which uses key 65613.
     */
    @Inject(force = false)
    public static ISwanAppQRCode getQRCodeRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65608, null);
            if (result != null) {
                return (ISwanAppQRCode) result.objValue;
            }
        }
        return new DefaultQRCodeImpl();
    }

    /**
     * Key 65653; the default ISwanAppWebViewExt is a new FacadeWebViewExt.
     */
    @Inject(force = false)
    public static ISwanAppWebViewExt getWebViewExt() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65653, null);
            if (result != null) {
                return (ISwanAppWebViewExt) result.objValue;
            }
        }
        return new FacadeWebViewExt();
    }

    /**
     * Key 65620; the fallback reads the static field ISplashSwanIOC.EMPTY instead of constructing
     * an object.
     */
    @Inject(force = false)
    public static ISplashSwanIOC getSplashSwanRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65620, null);
            if (result != null) {
                return (ISplashSwanIOC) result.objValue;
            }
        }
        return ISplashSwanIOC.EMPTY;
    }

    /**
     * Despite the verb-like name, it only returns an IOpenMessageSettingActivity and opens nothing
     * itself. Key 65657; the fallback is a new DefaultOpenSettingActivity.
     */
    @Inject(force = false)
    public static IOpenMessageSettingActivity openMessageSettingActivity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65657, null);
            if (result != null) {
                return (IOpenMessageSettingActivity) result.objValue;
            }
        }
        return new DefaultOpenSettingActivity();
    }

    /**
     * Key 65651; falls back to a new DefaultSwanAppVrVideoPlayerImpl, separate from the object
     * getVideoPlayerRuntime returns under key 65650.
     */
    @Inject(force = false)
    public static ISwanAppVrVideoPlayer getVrVideoPlayerRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65651, null);
            if (result != null) {
                return (ISwanAppVrVideoPlayer) result.objValue;
            }
        }
        return new DefaultSwanAppVrVideoPlayerImpl();
    }

    /**
     * Key 65630; the default ISwanAppHtmlDumper is the static field ISwanAppHtmlDumper.DEFAULT.
     */
    @Inject(force = false)
    public static ISwanAppHtmlDumper getSwanAppHtmlDumper() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65630, null);
            if (result != null) {
                return (ISwanAppHtmlDumper) result.objValue;
            }
        }
        return ISwanAppHtmlDumper.DEFAULT;
    }

    @Inject
    public static ISwanAppInlineWidget getInlineWidgetRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65581, null);
            if (result != null) {
                return (ISwanAppInlineWidget) result.objValue;
            }
        }
        return new SwanAppInlineWidgetImpl();
    }

    /**
     * Key 65541; the fallback constructs the nested ISwanApkFetcher.DefaultImpl. It parallels
     * getFileFetcher, which uses key 65571 and a different interface.
     */
    @Inject(force = false)
    public static ISwanApkFetcher getApkFetcher() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65541, null);
            if (result != null) {
                return (ISwanApkFetcher) result.objValue;
            }
        }
        return new ISwanApkFetcher.DefaultImpl();
    }

    public static Application getAppContext() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65542, null);
            if (result != null) {
                return (Application) result.objValue;
            }
        }
        // On the fallback path the Application comes from AppRuntime.getApplication(); any null it
        // returns is passed straight to the caller.
        return AppRuntime.getApplication();
    }
}
