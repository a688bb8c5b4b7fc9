/*
 * Receives the result of a radar cache call; delete and update pass null.
 */
package com.baidu.newbridge.businesscard.db;

import com.baidu.newbridge.radar.model.RadarListModel;

/**
 * 缓存管理回调
 */

public interface OnRadarCacheListener {

    void onSuccess(RadarListModel radarListModel);


}
