/*
 * Handles the UBC node section of a PMS response. The whole object goes to UbcNodeDataManager,
 * which reads its ubc_info part; the api_sample_rate and ubc_offline parts go to their own
 * managers, and any new UBC data is then pushed to the PMS context.
 */
package com.baidu.swan.pms.node.ubcopen;

import androidx.annotation.Nullable;

import com.baidu.swan.pms.PMSRuntime;
import com.baidu.swan.pms.callback.PMSCallback;
import com.baidu.swan.pms.node.AbsNodeProcessor;
import com.baidu.swan.pms.node.common.SamplingMonitorManager;

import org.json.JSONObject;

/**
 * ubc节点数据处理器
 *
 */
public class UbcNodeProcessor extends AbsNodeProcessor {

    /**
     * 关键路径埋点动态降频采样
     */
    public static final String KEY_NODE_SAMPLING_MONITOR = "api_sample_rate";
    /**
     * 离线升级 ubc
     */
    public static final String KEY_UBC_OFFLINE = "ubc_offline";

    public UbcNodeProcessor() {
        super();
    }

    @Override
    public void process(JSONObject joData, PMSCallback responseCallback, @Nullable PMSCallback onSuccess,
                        @Nullable PMSCallback onFailure) {
        if (joData == null) {
            return;
        }

        // Runs first so the new version is saved before the other parts are handled; null here
        // means there was no usable ubc_info.
        UbcNodeData nodeData = UbcNodeDataManager.getInstance().updateConfig(joData);

        //埋点降端处理
        SamplingMonitorManager.getInstance().process(joData.optJSONObject(KEY_NODE_SAMPLING_MONITOR));
        //处理离线埋点处理
        if (UbcOfflineMgr.isUbcOfflineEnable()) {
            UbcOfflineMgr.getInstance().process(joData.optJSONObject(KEY_UBC_OFFLINE));
        }

        // 保存新的数据
        if (nodeData != null && PMSRuntime.getPMSContext() != null) {
            // Skipped when no version and data came back, or when the PMS context is not set.
            PMSRuntime.getPMSContext().updateUbc(nodeData);
        }
    }
}
