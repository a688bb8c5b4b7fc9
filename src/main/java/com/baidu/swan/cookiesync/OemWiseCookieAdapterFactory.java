/*
 * Maps host names to cookie adapter instances, which are built once in the static block and shared
 * by every caller. A lookup uses the host name from the runtime config. Only hosts registered in
 * the block get an adapter.
 */
package com.baidu.swan.cookiesync;

import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.cookieadapter.utils.OEMConstants;
import com.baidu.swan.cookiesync.impl.DefaultWiseCookieAdapter;
import com.baidu.swan.cookiesync.impl.OppoWiseCookieAdapter;
import com.baidu.swan.cookiesync.impl.VivoWiseCookieAdapter;
import com.baidu.swan.cookiesync.impl.XiaomiWiseCookieAdapter;
import com.baidu.swan.cookiesync.ioc.IWiseCookieAdapter;

import java.util.HashMap;

/**
 * 根据宿主名获取对应的OEM cookie适配器
 */
public class OemWiseCookieAdapterFactory {
    /**
     * 各OEM cookie管理器容器
     */
    public static final HashMap<String, IWiseCookieAdapter> ADAPTER_MAP = new HashMap<>();

    static {
        // A later put with an equal key replaces the earlier adapter, so the keys must stay
        // distinct for each adapter to be reachable.
        ADAPTER_MAP.put(OEMConstants.XIAOMI_HOST_NAME, new XiaomiWiseCookieAdapter());
        ADAPTER_MAP.put(OEMConstants.VIVO_HOST_NAME, new VivoWiseCookieAdapter());
        ADAPTER_MAP.put(OEMConstants.OPPO_HOST_NAME, new OppoWiseCookieAdapter());
        // 添加小程序Demo的OEM cookie适配器
        ADAPTER_MAP.put(OEMConstants.SWANDEMO_HOST_NAME, new DefaultWiseCookieAdapter());
    }

    /**
     * @return 根据配置的宿主名来返回对应的cookie管理器
     */
    public static IWiseCookieAdapter getWiseCookieAdapter() {
        // HashMap.get returns null for a host name that was never registered, so callers must
        // handle a null adapter.
        return ADAPTER_MAP.get(SwanAppRuntime.getConfig().getHostName());
    }
}
