/*
 * Reads an Android system property by locating android.os.SystemProperties through
 * ClassLoaderFinder and invoking its static get(String) method by reflection. It returns
 * defaultValue when the class is not found or the call throws.
 */
package com.baidu.sec.privacy.util;

import com.baidu.sec.privacy.loader.ClassLoaderFinder;

import java.lang.reflect.Method;

/**
 * 读取系统属性的工具类
 */

public class SystemPropertyUtil {

    public static String getSystemProperty(String key, String defaultValue){
        try{
            ClassLoaderFinder finder = ClassLoaderFinder.wrap(ClassLoaderFinder.getLoader());
            Class cls = finder.findClass(SystemPropertyUtil.class.getClassLoader(), "android.os.SystemProperties");
            if(cls == null) return defaultValue;
            Method method = cls.getMethod("get", new Class[]{String.class});
            return (String) method.invoke(cls, new Object[]{key});
        }catch (Throwable e){
            ForegroundChecker.handleError(e);
        }
        return defaultValue;
    }
}
