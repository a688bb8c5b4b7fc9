/*
 * Holds, under the "swan/v8" classify, a JSON description of the ARCamera.detect swanAPI call,
 * invoked as swan.method.url.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;

@Scheme(classify = "swan/v8")
public class swan_v8ARCamera_detectswan_method_urlScheme {
    /**
     * The path /ARCamera/detectContent differs from the name ARCamera.detect. Only cb has a type
     * without a trailing equals sign.
     */
    public final static String schemeDescription =  "{\"args\":[{\"name\":\"slaveId\",\"value\":\"string=\"},{\"name\":\"ARCameraId\",\"value\":\"string=\"},{\"name\":\"componentId\",\"value\":\"string=\"},{\"name\":\"detectType\",\"value\":\"string=\"},{\"name\":\"cb\",\"value\":\"string\"}],\"path\":\"/ARCamera/detectContent\",\"method\":\"_naSwan.Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":\"ARCamera.detect\",\"invoke\":\"swan.method.url\"}";
}
