/*
 * Holds, under the "swan/v8" classify, a JSON description of the ARCamera.changeARStatus swanAPI
 * call at path /ARCamera/changeARStatus.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;

@Scheme(classify = "swan/v8")
public class swan_v8ARCamera_changeARStatusswan_method_urlScheme {
    /**
     * The six string arguments, slaveId, ARCameraId, componentId, ARKey, ARType and status, are
     * all typed "string=".
     */
    public final static String schemeDescription =  "{\"args\":[{\"name\":\"slaveId\",\"value\":\"string=\"},{\"name\":\"ARCameraId\",\"value\":\"string=\"},{\"name\":\"componentId\",\"value\":\"string=\"},{\"name\":\"ARKey\",\"value\":\"string=\"},{\"name\":\"ARType\",\"value\":\"string=\"},{\"name\":\"status\",\"value\":\"string=\"}],\"path\":\"/ARCamera/changeARStatus\",\"method\":\"_naSwan.Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":\"ARCamera.changeARStatus\",\"invoke\":\"swan.method.url\"}";
}
