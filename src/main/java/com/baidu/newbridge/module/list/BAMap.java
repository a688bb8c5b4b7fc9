/*
 * Declares the map module for the router. It gives the module key, a config, a start activity and
 * three extra pages registered by key. Each method only returns a constant or a new object, so the
 * class keeps no state of its own.
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.location.activity.LocationSearchActivity;
import com.baidu.newbridge.location.activity.MapFastSearchActivity;
import com.baidu.newbridge.location.activity.MapFastSearchListActivity;
import com.baidu.newbridge.location.activity.MapViewActivity;
import com.baidu.newbridge.location.config.LocationConfig;

/**
 * 地图页
 */

public class BAMap extends BABaseModule {
    /**
     * This is the module key returned by getModuleName. The sub-page keys below are registered
     * under this module in init.
     */
    public static final String MODULE_NAME = "searchMap";
    /**
     * 搜索页
     */
    public static final String SEARCH = "search";
    /**
     * 快捷搜索
     */
    public static final String MAP_FAST_SEARCH = "fastSearch";
    /**
     * 快捷搜索列表
     */
    public static final String MAP_FAST_SEARCH_LIST = "fastSearchList";


    public BAMap() {
    }

    @Override
    public BABaseConfig getConfig() {
        // A new LocationConfig is built on each call and is not cached.
        return new LocationConfig();
    }

    @Override
    public Class getStartClass() {
        return MapViewActivity.class;
    }

    @Override
    public void init(BAModuleModel moduleModel) {
        // The three pages are added with no tabs and no config of their own.
        moduleModel.addSubPage(SEARCH, LocationSearchActivity.class);
        moduleModel.addSubPage(MAP_FAST_SEARCH, MapFastSearchActivity.class);
        moduleModel.addSubPage(MAP_FAST_SEARCH_LIST, MapFastSearchListActivity.class);

    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }
}
