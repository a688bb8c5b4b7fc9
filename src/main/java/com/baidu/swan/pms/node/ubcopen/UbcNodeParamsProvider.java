/*
 * Builds the request body that reports the locally stored versions of the UBC config, the
 * sampling-rate config and, when the offline switch allows it, the offline UBC config, each as a
 * {"version": ...} object under its node key.
 */
package com.baidu.swan.pms.node.ubcopen;

import com.baidu.swan.pms.node.AbsRequestParamsProvider;
import com.baidu.swan.pms.node.common.SamplingMonitorManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ubc节点数据体数据源
 *
 */
public class UbcNodeParamsProvider extends AbsRequestParamsProvider {

    public UbcNodeParamsProvider() {
        super();
    }

    @Override
    public JSONObject createParams() {
        UbcNodeDataManager manager = UbcNodeDataManager.getInstance();
        JSONObject jo = new JSONObject();
        // A JSONException stops filling midway, and the partly built object is still returned.
        try {
            JSONObject o1 = new JSONObject();
            o1.put("version", manager.getUbcVersion());
            jo.put(UbcNodeDataManager.KEY_UBC_INFO, o1);

            JSONObject o2 = new JSONObject();
            o2.put("version", SamplingMonitorManager.getInstance().getVersion());
            jo.put(UbcNodeProcessor.KEY_NODE_SAMPLING_MONITOR, o2);

            //离线埋点可用时，上报UBC 606 Offline版本号
            if (UbcOfflineMgr.isUbcOfflineEnable()) {
                // isUbcOfflineEnable returns false, so this key is left out of the request.
                JSONObject o3 = new JSONObject();
                o3.put("version", UbcOfflineMgr.getInstance().getVersion());
                jo.put(UbcNodeProcessor.KEY_UBC_OFFLINE, o3);
            }
        } catch (JSONException e) {
            // do nothing
        }
        return jo;
    }
}
