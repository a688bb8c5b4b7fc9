/*
 * Holds, under the "base" classify, a JSON description of the preloadSwanCore swanAPI call, which
 * takes one "string=" argument named delay.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;

@Scheme(classify = "base")
public class basepreloadSwanCoremethod_bdboxURLScheme {
    public final static String schemeDescription =  "{\"args\":[{\"name\":\"delay\",\"value\":\"string=\"}],\"path\":\"/preloadSwanCore\",\"method\":\"Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":\"preloadSwanCore\",\"invoke\":\"method.bdboxURL\"}";
}
