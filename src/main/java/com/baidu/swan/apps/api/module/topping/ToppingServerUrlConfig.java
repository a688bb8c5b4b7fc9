/*
 * Builds the three topping endpoint URLs by appending a fixed path to URLConfig.BAIDU_HOST:
 * /ma/stick/add for adding, /ma/stick/list for fetching and /ma/stick/delete for removing. Each
 * getter formats a new string on every call. ToppingServerDataManager passes the result through
 * the common-parameter runtime before sending it.
 */
package com.baidu.swan.apps.api.module.topping;

import kotlin.jvm.internal.Intrinsics;
import com.baidu.newbridge.SharedInstanceHolder;
import com.baidu.swan.apps.config.URLConfig;

import java.util.Arrays;

public final class ToppingServerUrlConfig {
    public static final ToppingServerUrlConfig INSTANCE = new ToppingServerUrlConfig();

    private ToppingServerUrlConfig() {
    }

    public final String getAddToppingToServerUrl() {
        SharedInstanceHolder sharedInstanceHolder = SharedInstanceHolder.INSTANCE;
        // The one-element argument array is copied and used as the format arguments, so the result
        // is simply the host followed by "/ma/stick/add".
        String format = String.format("%s/ma/stick/add", Arrays.copyOf(new Object[]{URLConfig.BAIDU_HOST}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }

    public final String getFetchDataFromServerUrl() {
        SharedInstanceHolder sharedInstanceHolder = SharedInstanceHolder.INSTANCE;
        String format = String.format("%s/ma/stick/list", Arrays.copyOf(new Object[]{URLConfig.BAIDU_HOST}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }

    public final String getDeleteToppingFromServerUrl() {
        SharedInstanceHolder sharedInstanceHolder = SharedInstanceHolder.INSTANCE;
        String format = String.format("%s/ma/stick/delete", Arrays.copyOf(new Object[]{URLConfig.BAIDU_HOST}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }
}
