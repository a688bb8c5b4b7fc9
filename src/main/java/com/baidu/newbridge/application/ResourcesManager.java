/*
 * Holds the application Resources, package name and assets in static fields that initialize sets,
 * and serves string lookups from them. The system Resources and its display metrics are captured
 * when the class loads, before any context is known.
 */
package com.baidu.newbridge.application;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * App资源管理
 */
public class ResourcesManager {
    private static final Resources systemResources;
    private static final DisplayMetrics systemDisplayMetrics;
    private static AssetManager assets;
    private static String packageName;

    /**
     * app context
     */
    private static Context context;
    /**
     * app资源文件
     */
    private static Resources resources;

    static {
        systemResources = Resources.getSystem();
        systemDisplayMetrics = systemResources.getDisplayMetrics();
    }


    /**
     * 初始化资源管理类
     */
    public static void initialize(Context applicationContext) {
        context = applicationContext;
        resources = context.getResources();
        packageName = context.getPackageName();
        assets = applicationContext.getAssets();
    }

    public static String getString(int id) {
        // Throws a NullPointerException if initialize has not run yet, because resources is
        // assigned only there.
        return resources.getString(id);
    }

}
