/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.ioc.interfaces;

import android.content.Context;

import com.baidu.searchbox.unitedscheme.UnitedSchemeEntity;
import com.baidu.swan.apps.adaptation.webview.ISwanAppSlaveManager;
import com.baidu.swan.apps.map.MapResultHandler;
import com.baidu.swan.apps.map.model.ChooseLocationModel;
import com.baidu.swan.apps.map.model.IncludePointsModel;
import com.baidu.swan.apps.map.model.MapModel;
import com.baidu.swan.apps.map.model.OpenLocationModel;
import com.baidu.swan.apps.map.model.TranslateMarkerModel;
import com.baidu.swan.apps.map.model.WalkNavigationModel;
import com.baidu.swan.apps.runtime.SwanApp;

/**
 * Maps for mini-programs, provided by the host.
 */
public interface ISwanAppMap {
    boolean chooseLocation(Context context, ChooseLocationModel model, MapResultHandler handler, SwanApp app);

    boolean create(Context context, MapModel model, MapResultHandler handler, SwanApp app);

    boolean destroy(Context context, MapModel model, MapResultHandler handler, SwanApp app);

    boolean getCenterLocation(Context context, MapModel model, MapResultHandler handler, SwanApp app);

    boolean getRegion(Context context, MapModel model, MapResultHandler handler, SwanApp app);

    boolean getScale(Context context, MapModel model, MapResultHandler handler, SwanApp app);

    boolean includePoints(Context context, IncludePointsModel model, MapResultHandler handler, SwanApp app);

    boolean incrementalUpdate(Context context, UnitedSchemeEntity entity, MapResultHandler handler, SwanApp app);

    boolean isNaMapEnable();

    boolean moveToLocation(Context context, MapModel model, MapResultHandler handler, SwanApp app);

    boolean openLocation(Context context, OpenLocationModel model, MapResultHandler handler, SwanApp app);

    boolean openWalkNavigation(Context context, WalkNavigationModel model, MapResultHandler handler, SwanApp app);

    void pause(ISwanAppSlaveManager slaveManager);

    void release(ISwanAppSlaveManager slaveManager);

    void resume(ISwanAppSlaveManager slaveManager);

    boolean update(Context context, MapModel model, MapResultHandler handler, SwanApp app);

    boolean translateMarker(Context context, TranslateMarkerModel model, MapResultHandler handler, SwanApp app);
}
