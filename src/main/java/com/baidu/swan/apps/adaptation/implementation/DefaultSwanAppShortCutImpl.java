/*
 * Default shortcut adapter: it adds a shortcut for a launched app by passing the context and
 * launch info to SwanAppShortcutHelper, and it reports that the shortcut entry is hidden. Each
 * method first asks the static Titan interceptor $ic, and a non-null answer from it replaces the
 * built-in body.
 */
package com.baidu.swan.apps.adaptation.implementation;

import android.content.Context;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppShortCut;
import com.baidu.swan.apps.launch.model.SwanAppLaunchInfo;
import com.baidu.swan.apps.shortcut.SwanAppShortcutHelper;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 默认实现。
 *
 */
public class DefaultSwanAppShortCutImpl implements ISwanAppShortCut {
    /**
     * Static interceptor shared by all instances; while it is null, every method runs its own
     * body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * If the interceptor sets bit 1 of the init flag, it receives this instance and runs its own
     * init body; otherwise the constructor does nothing further.
     */
    public DefaultSwanAppShortCutImpl() {
        // Titan 热修复拦截入口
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
     * 添加快捷方式
     *
     * @param context 上下文
     * @param swanAppLaunchInfo swan 启动 info 类
     */
    @Override
    public void addWidgetTypeShortcut(Context context, SwanAppLaunchInfo<?> swanAppLaunchInfo) {
        Interceptable interceptable = $ic;
        // A null interceptor or a null reply from invokeLL means the call was not taken over. A
        // null context or launch info then makes the call a no-op instead of reaching the helper.
        if (interceptable == null || interceptable.invokeLL(1048576, this, context, swanAppLaunchInfo) == null) {
            if (context != null && swanAppLaunchInfo != null) {
                SwanAppShortcutHelper.addShortcut(context, swanAppLaunchInfo);
            }
            return;
        }
    }

    @Override
    public boolean isShowShortCut() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Without an interceptor answer, the shortcut is reported as not shown.
        return false;
    }
}
