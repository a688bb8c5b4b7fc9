/*
 * Holds the data object of a UBC node response as a mutable JSONObject, exposed through a getter
 * and a setter.
 */
package com.baidu.swan.pms.node.ubcopen;

import org.json.JSONObject;

/**
 * UBC 节点数据类
 *
 */
public class UbcNodeData {

    public JSONObject mUbcInfo;

    public UbcNodeData(JSONObject ubcInfo) {
        mUbcInfo = ubcInfo;
    }

    public JSONObject getUbcInfo() {
        return mUbcInfo;
    }

    public void setUbcInfo(JSONObject ubcInfo) {
        mUbcInfo = ubcInfo;
    }
}
