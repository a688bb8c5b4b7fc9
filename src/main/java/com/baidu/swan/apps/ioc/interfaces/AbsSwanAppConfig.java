/*
 * Abstract base for the host configuration contract. Subclasses must supply the reset and update
 * URLs. Every other method first reads the class-wide interceptor in $ic and calls it with the
 * receiver, any arguments and a fixed id of its own. A non-null InterceptResult supplies the
 * answer; a null result or a null $ic falls through to a built-in default. The defaults are null,
 * false, 0, 2, a theme style, or a URL built from URLConfig host constants. Two defaults read
 * other configuration: getExtensionName asks SwanAppRuntime's config for the host name, and
 * isMobileDebugOn falls back to isDebug.
 */
package com.baidu.swan.apps.ioc.interfaces;

import android.content.Context;
import android.os.Message;

import androidx.annotation.Nullable;

import com.baidu.swan.apps.R;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppConfig;
import com.baidu.swan.apps.config.URLConfig;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.media.audio.AudioBGPlayerParams;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Map;

/**
 * A subclass override replaces both the interceptor check and the default for that method, unless
 * it calls super.
 */
public abstract class AbsSwanAppConfig implements ISwanAppConfig {
    // Titan hot-patch hook; when set, a non-null result replaces the method's own body.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * When $ic is set, invokeUnInit is asked first; when it marks the context, the instance body
     * is handed to invokeInitBody with this as thisArg. With $ic null, construction does nothing
     * beyond the implicit super call.
     */
    public AbsSwanAppConfig() {
        // $ic is copied into a local once, so the null check and the call use the same interceptor
        // even if the static is reassigned in between.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag decides the takeover: a flag of 1 or 3 takes this branch, while 0
            // or 2 skips it.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public abstract String getSwanAppResetUrl();

    @Override
    public abstract String getSwanAppUpdateUrl();

    @Override
    public String getAppInfoDataUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            // A non-null result means the interceptor handled the call. Its objValue is cast to
            // String, so a non-String value would throw ClassCastException here.
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Null default: no app-info URL exists unless a subclass or the interceptor provides one.
        return null;
    }

    @Override
    public String getAuthorizeKeyPath() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return null;
    }

    @Override
    public String getBuildTime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return null;
    }

    @Override
    public String getCheckNewMessUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // The default substitutes the URLConfig host into the format, giving the host followed by
        // "/ma/customer/checknewmess". That string then goes through the one-argument
        // URLConfig.processCommonParams.
        return URLConfig.processCommonParams(String.format("%s/ma/customer/checknewmess", URLConfig.BAIDU_HOST));
    }

    @Override
    public String getCommitId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048582, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return null;
    }

    @Override
    public int getCurrentFontSizeLevel() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048583, this);
            if (result != null) {
                // Primitive returns read result.intValue instead of objValue.
                return result.intValue;
            }
        }
        // Without an override or interceptor the font-size level is 2.
        return 2;
    }

    @Override
    public String getDeleteBookshelfUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048584, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return null;
    }

    @Override
    public int getApplicationThemeWithDarkModeConfig() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.intValue;
            }
        }
        // The same plain SwanAppTheme style is returned whatever the dark-mode state is. Any
        // dark-mode choice must come from an override or the interceptor.
        return R.style.SwanAppTheme;
    }

    @Override
    public int getFadeAnimationActivityTheme() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048587, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return R.style.SwanAppThemeWithFadeAnim;
    }

    @Override
    public String getFaceResultVerifyUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048586, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return null;
    }

    @Override
    public String getFollowStatusUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048588, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return null;
    }

    @Override
    public String getExtensionName() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048585, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // The default asks the config returned by SwanAppRuntime.getConfig() for its host name,
        // and that config need not be this instance.
        return SwanAppRuntime.getConfig().getHostName();
    }

    @Override
    public boolean isUserAgreementConfirmed() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048614, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Defaults to true, so with no override or interceptor the user agreement counts as
        // already confirmed.
        return true;
    }

    @Override
    public String getHomeSwanLaunchRecommendUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048589, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return null;
    }

    @Override
    public String getHostApiKey() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048590, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return null;
    }

    @Override
    public String getInsertBookshelfUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048591, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return null;
    }

    @Override
    public int getIntHostBuildConfig(String key, String flavor) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Two-argument methods use invokeLL, passing key and flavor after the receiver.
            InterceptResult result = interceptable.invokeLL(1048592, this, key, flavor);
            if (result != null) {
                return result.intValue;
            }
        }
        // Without interception, 0 is returned for every key and flavor.
        return 0;
    }

    @Override
    @Nullable
    public String getLaunchActivityClassName() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048593, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return null;
    }

    @Override
    public String getNavigateToSmartAppUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048594, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Same host-plus-path pattern with "/ma/navigate", but processCommonParams gets a second
        // argument of true, unlike getCheckNewMessUrl and addParams.
        return URLConfig.processCommonParams(String.format("%s/ma/navigate", URLConfig.BAIDU_HOST), true);
    }

    @Override
    public String getPMSBdTLSServerUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048595, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Formatting with "%s" yields just the OSS host constant's text, with no path added.
        return String.format("%s", URLConfig.OSS_BAIDU_HOST);
    }

    @Override
    public String getPMSServerUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048596, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Appends "/pms" to the OSS host; for a host h the result is "h/pms".
        return String.format("%s/pms", URLConfig.OSS_BAIDU_HOST);
    }

    @Override
    public String getPlatformCouponListUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048597, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return null;
    }

    @Override
    public String getPrivacyAgreementUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048598, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return null;
    }

    @Override
    public String getQueryBookshelfUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048599, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return null;
    }

    @Override
    public String getServiceAgreementUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048600, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Adds a landing-page path and the query t=service_agreement_m to the OSS host. Unlike the
        // check-new-message and navigate URLs, this result is not passed through
        // processCommonParams.
        return String.format("%s/ma/landingpage?t=service_agreement_m", URLConfig.OSS_BAIDU_HOST);
    }

    @Override
    public String getTakeCouponsUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048603, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return null;
    }

    @Override
    public String getTaskInfoUrl(Map<String, String> map) {
        // The map reaches only the interceptor, through invokeL; the default ignores it.
        // getTaskRewardUrl and getTaskVerifyUrl follow the same pattern with their own ids.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048604, this, map);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return null;
    }

    @Override
    public String getTaskRewardUrl(Map<String, String> map) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048605, this, map);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return null;
    }

    @Override
    public String getTaskVerifyUrl(Map<String, String> map) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048606, this, map);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return null;
    }

    @Override
    public String getUpdateBookshelfUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048607, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return null;
    }

    @Override
    public String getUserCouponListUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048608, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return null;
    }

    @Override
    public String getZeusVersion(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The Context is forwarded to the interceptor only; the default returns null without
            // reading it.
            InterceptResult result = interceptable.invokeL(1048609, this, context);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return null;
    }

    @Override
    public boolean hostEnableNAView() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048610, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    @Override
    public boolean isDebug() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048611, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    @Override
    public boolean isMobileDebugOn() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048612, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Falls back to isDebug() through a virtual call, so a subclass that overrides only
        // isDebug also changes this result. With neither overridden nor intercepted, the result is
        // false.
        return isDebug();
    }

    @Override
    public boolean isReleaseConfig() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048613, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    @Override
    public String addParams(String url) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, url);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // The default appends the common parameters through the one-argument
        // URLConfig.processCommonParams.
        return URLConfig.processCommonParams(url);
    }

    @Override
    public void showFloatView(Message msg, AudioBGPlayerParams params) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Void method: any InterceptResult is ignored, and without $ic the call does nothing.
            interceptable.invokeLL(1048615, this, msg, params);
        }
    }
}
