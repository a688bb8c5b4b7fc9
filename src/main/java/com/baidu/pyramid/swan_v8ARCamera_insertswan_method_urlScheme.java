/*
 * Holds, under the "swan/v8" classify, a JSON description of the ARCamera.insert swanAPI call, the
 * largest of these with ten arguments.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;

@Scheme(classify = "swan/v8")
public class swan_v8ARCamera_insertswan_method_urlScheme {
    /**
     * Three arguments, ARCameraId, componentId and viewId, carry a trailing equals sign. The rest
     * have plain types, including the boolean hide and the Object position.
     */
    public final static String schemeDescription =  "{\"args\":[{\"name\":\"slaveId\",\"value\":\"string\"},{\"name\":\"ARCameraId\",\"value\":\"string=\"},{\"name\":\"componentId\",\"value\":\"string=\"},{\"name\":\"viewId\",\"value\":\"string=\"},{\"name\":\"parentId\",\"value\":\"string\"},{\"name\":\"hide\",\"value\":\"boolean\"},{\"name\":\"ARKey\",\"value\":\"string\"},{\"name\":\"ARType\",\"value\":\"string\"},{\"name\":\"flash\",\"value\":\"string\"},{\"name\":\"position\",\"value\":\"Object\"}],\"path\":\"/ARCamera/insert\",\"method\":\"_naSwan.Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":\"ARCamera.insert\",\"invoke\":\"swan.method.url\"}";
}
