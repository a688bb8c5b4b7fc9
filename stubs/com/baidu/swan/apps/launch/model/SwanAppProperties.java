/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.launch.model;

import android.os.Bundle;

import com.baidu.swan.apps.launch.model.property.Properties;
import com.baidu.swan.apps.model.SwanAppBearInfo;
import org.json.JSONObject;

/**
 * The properties of a mini-program (its launch values), kept in the Properties bucket. Nothing is
 * launched here, so the named getters answer empty.
 */
public abstract class SwanAppProperties<SelfT extends SwanAppProperties<SelfT>> extends Properties<SelfT> {
    public static final String EXTRA_DATA = "mExtraData";

    public String getAppOpenUrl() {
        return null;
    }

    public String getAppDownloadUrl() {
        return null;
    }

    /**
     * The scene the app was launched from; none here.
     */
    public String getLaunchFrom() {
        return null;
    }

    /**
     * The scheme the app was launched with; none here.
     */
    public String getLaunchScheme() {
        return null;
    }

    public String getLaunchId() {
        return null;
    }

    public int getAppFrameType() {
        return 0;
    }

    public int getOrientation() {
        return 0;
    }

    public int getType() {
        return 0;
    }

    public String getServiceCategory() {
        return null;
    }

    public String getSubjectInfo() {
        return null;
    }

    public String getVersionCode() {
        return null;
    }

    public String getRemoteDebug() {
        return null;
    }

    /**
     * The page the app was launched on; none here.
     */
    public String getPage() {
        return null;
    }

    /**
     * The search object the app was launched from (its eqid); none here, so empty.
     */
    public JSONObject getBaiduSearchObject() {
        return new JSONObject();
    }

    /**
     * The extra JSON the app was launched with; none here, so empty.
     */
    public JSONObject getExtJSonObject() {
        return new JSONObject();
    }

    /**
     * When the app was started, in ms; not started here.
     */
    public long getSwanAppStartTime() {
        return 0;
    }

    public com.baidu.swan.apps.swancore.model.SwanCoreVersion getSwanCoreVersion() {
        return null;
    }

    public boolean isConsoleSwitch() {
        return false;
    }

    public SwanAppBearInfo getBearInfo() {
        return null;
    }

    /**
     * The extra launch data, when the app was launched with some.
     */
    public Bundle getExtraData() {
        return getBundle(EXTRA_DATA);
    }

    /**
     * The extra launch data, created empty when there is none yet.
     */
    public Bundle requireExtraData() {
        Bundle extra = getExtraData();
        if (extra == null) {
            extra = new Bundle();
            putBundle(EXTRA_DATA, extra);
        }
        return extra;
    }
}
