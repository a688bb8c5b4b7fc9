/*
 * Static entry points for the player SDK: creating a player or VR renderer, device capability
 * checks for HDR, super-resolution and play quality, an error-code check, and pass-throughs to the
 * player core. Every method first offers the call to the class-wide Titan interceptor $ic, and
 * when that returns a non-null result the result is returned in place of the body; otherwise the
 * body runs. Most bodies delegate to CyberPlayerCoreInvoker, and some answers are gated by
 * CyberCfgManager device white and black lists or PlayerConfigManager settings. The static
 * initializer is where this class assigns $ic, so a patch takes effect from class loading on.
 */
package com.baidu.cyberplayer.sdk;

import android.content.Context;

import com.baidu.cyberplayer.sdk.config.CyberCfgManager;
import com.baidu.cyberplayer.sdk.filter.hiai.HiaiUtils;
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
 * Media Utils
 */
@Keep
public final class DuMediaUtils {
    public static final String TAG = "DuMediaUtils";

    public static final int URL_MAX_LENGTH = 2048;

    public static String sCrashExtraInfoFile = "";

    /**
     * Class-wide interceptor; while it is null every method runs its own body, and the static
     * block below assigns it only when the hotfix runtime supplies one.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    // Titan hotfix hook: a patch may install an interceptor for this class
    static {
        // When no runtime has registered a global class-initializer hook this is null, the block
        // does nothing and $ic stays null.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-116469371,
                    "Lcom/baidu/cyberplayer/sdk/DuMediaUtils;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Bit 1 of the result flags requests the post-initializer callback, made after $ic
                // has been assigned.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-116469371, "Lcom/baidu/cyberplayer/sdk/DuMediaUtils;");
                }
            }
        }
    }

    /**
     * If the interceptor sets bit 1 of context.flag it supplies the constructor body through
     * invokeInitBody and the constructor returns; otherwise construction does nothing further.
     */
    public DuMediaUtils() {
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
    }

    /**
     * 创建DuMediaPlayer对象
     *
     * @param errCode   错误代码
     * @param httpDNS   HttpDNS对象
     * @return PlayerProvider对象
     */
    public static PlayerProvider createDuMediaPlayer(final int errCode,
            final DuMediaNet.HttpDNS httpDNS) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null interceptor result skips player creation, and its objValue is cast to
            // PlayerProvider.
            InterceptResult result = interceptable.invokeIL(65538, null, errCode, httpDNS);
            if (result != null) {
                return (PlayerProvider) result.objValue;
            }
        }
        CyberLog.d(TAG, "DuplayerCore Version:" + DuMedia.getCoreVersion()
                + " CyberSdk Version:" + DuMedia.getSDKVersion());
        // The factory is a shared instance, and on this path the third argument to create is
        // always false.
        PlayerProviderFactory factory = PlayerProviderFactory.getInstance();
        return factory.create(errCode, httpDNS, false);
    }

    /**
     * createDuMediaVRRender
     * @param context context
     * @return DuMediaVRRenderProvider
     */
    public static DuMediaVRRenderProvider createDuMediaVRRender(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65539, null, context);
            if (result != null) {
                return (DuMediaVRRenderProvider) result.objValue;
            }
        }
        return CyberPlayerCoreInvoker.createCyberVRRender(context);
    }

    /**
     * duplayerEncrypt
     * @param src src
     * @param key key
     * @param result result
     * @return boolean
     */
    public static boolean duplayerEncrypt(byte[] src, final int key, byte[] result) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLIL(65540, null, src, key, result);
            if (interceptResult != null) {
                return interceptResult.booleanValue;
            }
        }
        return CyberPlayerCoreInvoker.duplayerEncrypt(src, key, result);
    }

    /**
     * isHDRSupported
     * @param type HDR type
     * @param width video width
     * @param height video height
     * @return 是否支持HDR解码
     */
    public static int getDeviceHDRSupported(int type, int width, int height) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeIII(65541, null, type, width, height);
            if (result != null) {
                return result.intValue;
            }
        }
        // Returns -1 while no application context is set, before either list is checked; the
        // method has three outcomes: -1, 0, or the core's own answer.
        if (InstallBase.getApplicationContext() == null) {
            return -1;
        }
        // The device must be on the HDR white list and not on the black list; for example a device
        // on both lists gets supported = false and the method returns 0 without asking the core.
        boolean supported = (CyberCfgManager.getInstance().isWhiteDevideForHDR()
                && !(CyberCfgManager.getInstance().isBlackDeviceForHDR()));

        if (!supported) {
            CyberLog.i(TAG, "getDeviceHDRSupported not support:not in whiteList or in blackList");
            return 0;
        }
        // An allowed device still gets -1 when the core is not loaded for argument 1, so the core
        // is asked only after it is.
        if (DuMediaInstall.isCoreLoaded(1)) {
            return CyberPlayerCoreInvoker.getDeviceHDRSupported(type, width, height);
        } else {
            return -1;
        }
    }

    public static int getDevicePlayQualityScore(String videoPath,
                                                int mediaCodecFormat,
                                                int width,
                                                int height,
                                                Map<String, String> props) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The int arguments are boxed into an Object array because invokeCommon takes one
            // generic argument list.
            InterceptResult result = interceptable.invokeCommon(65542, null,
                    new Object[]{videoPath, mediaCodecFormat, width, height, props});
            if (result != null) {
                return result.intValue;
            }
        }
        return CyberPlayerCoreInvoker.getDevicePlayQualityScore(videoPath,
                mediaCodecFormat,
                width,
                height,
                props);
    }

    /**
     * getDeviceSrSupported
     * @param filterFlag filterFlag
     * @return 是否支持超分
     */
    public static boolean getDeviceSrSupported(DuMediaPlayConstants.DuMediaEffectFilter filterFlag){
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65543, null, filterFlag);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if(filterFlag == DuMediaPlayConstants.DuMediaEffectFilter.VIDEO_SR){
            // A positive core answer is required and the device must not be on the matching black
            // list; VIDEO_SR passes 0 as the first argument and VIDEO_ACG_SR passes 1, both with
            // zeros for the other two.
            return CyberPlayerCoreInvoker.getDeviceSrSupported(0, 0, 0) > 0 && !CyberCfgManager.getInstance().isBlackDeviceForWZAISr();
        }else if(filterFlag == DuMediaPlayConstants.DuMediaEffectFilter.VIDEO_ACG_SR){
            return CyberPlayerCoreInvoker.getDeviceSrSupported(1, 0, 0) > 0 && !CyberCfgManager.getInstance().isBlackDeviceForACGSr();
        }else if(filterFlag == DuMediaPlayConstants.DuMediaEffectFilter.HIAI_SR){
            // HIAI_SR skips the core and the black lists and returns whatever HiaiUtils reports.
            return HiaiUtils.isHiaiSRSupported();
        }else{
            // Any other filter gives false, and because the branches compare with == a null
            // argument also ends here rather than throwing.
            return false;
        }
    }

    /**
     * isHiaiSRSupported
     * @return 是否支持HIAISR解码
     */
    @Deprecated
    public static boolean isHiaiSRSupported() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65546, null);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Only the exact config value 1 enables it; the default 0, or any other value such as 2,
        // yields false.
        return PlayerConfigManager.get("hiai_sr_enable", 0)
                == 1 ? true : false;
    }

    /**
     * isRequestForbiddenError
     * @param error error(-33403, -2403)
     * @return boolean
     */
    @Keep
    public static boolean isRequestForbiddenError(int error) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(65548, null, error);
            if (result != null) {
                return result.booleanValue;
            }
        }
        boolean res = false;
        // Exactly these two codes count as forbidden; every other value, including 0, gives false.
        if (error == -2403 || error == -33403) {
            res = true;
        }
        return res;
    }

    /**
     * isMPDSupported
     *
     * @return 是否支持mpd
     */
    public static boolean isMPDSupported() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65547, null);
            if (result != null) {
                return result.booleanValue;
            }
        }

        // Without an interceptor result the answer is always true.
        boolean ret = true;

        return ret;
    }

    /**
     * getSystemInfraInfo
     *
     * @return infra map
     */
    public static HashMap<Integer, Long> getSystemInfraInfo() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65544, null);
            if (result != null) {
                // The interceptor's object is cast unchecked to the map type.
                return (HashMap<Integer, Long>) result.objValue;
            }
        }
        return CyberPlayerCoreInvoker.getSystemInfraInfo();
    }

    /**
     * DuMediaSystemInfra
     */
    @Keep
    public static final class DuMediaSystemInfra {
        /**
         * Holds int key constants with the values 0, 1 and 3 through 9; none has the value 2. This
         * nested class has no static block of its own, so its $ic stays null unless other code
         * sets it.
         */
        public static Interceptable $ic;

        /**
         * 虚拟内存字节数
         */
        public static final int SYSTEM_INFRA_KEY_VMSIZE = 0;

        /**
         * vm peek
         */
        public static final int SYSTEM_INFRA_KEY_VMPEEK = 1;

        /**
         * vmsize在smap中的大小
         */
        public static final int SYSTEM_INFRA_KEY_VMSIZE_IN_SMAPS = 3;

        /**
         * 虚拟内存可用大小
         */
        public static final int SYSTEM_INFRA_KEY_VMSIZE_AVAILABLE = 4;

        /**
         * 虚拟内存片数
         */
        public static final int SYSTEM_INFRA_KEY_VMSIZE_SLICE = 5;

        /**
         * num of cpu cores
         */
        public static final int SYSTEM_INFRA_KEY_NUM_PROCESSORS = 6;

        /**
         * max cpu freq
         */
        public static final int SYSTEM_INFRA_KEY_MAX_CPU_FREQ = 7;

        /**
         * 构建系统时的UTC时间
         */
        public static final int SYSTEM_INFRA_KEY_BUILD_DATE_UTC = 8;

        /**
         * 物理内存可用大小
         */
        public static final int SYSTEM_INFRA_KEY_PM_SIZE_AVAILABLE = 9;

        public transient FieldHolder $fh;

        public DuMediaSystemInfra() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    // Caching of the video URL is disabled; only the hotfix hook remains.
    public static void setVideoUrlToCache(Context context, final String videoPath) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65549, null, context, videoPath) == null) {
            return;
        }
    }

    public static String getVideoUrlFromCache(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65545, null, context);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Under the class lock, a null context returns an empty string, and so does any other
        // context.
        synchronized (DuMediaUtils.class) {
            if (null == context) {
                return "";
            }

            String videoUrl = "";
            return videoUrl;
        }
    }
}
