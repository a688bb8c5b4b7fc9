/*
 * Supplies debug runtime pieces: the path of the debug AB-test config file and factories for the
 * debug action registrar and method tracer, which here return the do-nothing defaults from the
 * impl package.
 */
package com.baidu.swan.apps.debug;

import android.text.TextUtils;

import com.baidu.pyramid.annotation.Autowired;
import com.baidu.pyramid.annotation.Inject;
import com.baidu.swan.apps.debug.impl.DefaultDebugMethodTrace;
import com.baidu.swan.apps.debug.impl.DefaultIDebugActionReg;
import com.baidu.swan.apps.debug.interfaces.IDebugActionReg;
import com.baidu.swan.apps.debug.interfaces.IDebugMethodTrace;
import com.baidu.swan.apps.util.SwanAppDebugFileUtils;

import java.io.File;

/**
 * 小程序调试相关的运行时实现
 */
@Autowired
public class SwanDebugRuntime {
    public static final String FILE_ABTEST_CONFIG_NAME = "/debug_abtest_config.json";

    /**
     * Returns null when the debug folder or its path is missing; otherwise it appends the name,
     * which already starts with a slash, so a folder "/a/debug" gives
     * "/a/debug/debug_abtest_config.json".
     */
    public static String getAbtestFileName() {
        File file = SwanAppDebugFileUtils.getDebugFolder();
        if (file == null) {
            return null;
        }
        String dir = file.getPath();
        if (TextUtils.isEmpty(dir)) {
            return null;
        }
        return dir + FILE_ABTEST_CONFIG_NAME;
    }

    /**
     * On debug view操作反射注册
     */
    @Inject(force = false)
    public static IDebugActionReg getDebugActionReg(){
        return new DefaultIDebugActionReg();
    }

    /**
     * 获取开发者调试中的manager
     */
    @Inject(force = false)
    public static IDebugMethodTrace getDebugMethodTrace(){
        return new DefaultDebugMethodTrace();
    }

}
