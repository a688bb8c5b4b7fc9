/*
 * Holds, under the "swan/v8" classify, a JSON description of the ARCamera.arMessage swanAPI call,
 * dispatched through _naSwan's JS bridge.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;

@Scheme(classify = "swan/v8")
public class swan_v8ARCamera_arMessageswan_method_urlScheme {
    /**
     * All four arguments use types with a trailing equals sign: messageData, ARCameraId,
     * componentId and slaveId.
     */
    public final static String schemeDescription =  "{\"args\":[{\"name\":\"messageData\",\"value\":\"Object=\"},{\"name\":\"ARCameraId\",\"value\":\"string=\"},{\"name\":\"componentId\",\"value\":\"string=\"},{\"name\":\"slaveId\",\"value\":\"string=\"}],\"path\":\"/ARCamera/arMessage\",\"method\":\"_naSwan.Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":\"ARCamera.arMessage\",\"invoke\":\"swan.method.url\"}";
}
