/*
 * Holds, under the "base" classify, a JSON description of the downloadPackages swanAPI call, which
 * is dispatched through the Android JS bridge.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;

@Scheme(classify = "base")
public class basedownloadPackagesmethod_bdboxURLScheme {
    /**
     * There are five arguments: appKeys, appList, pageList, appType and netconf. Each type carries
     * a trailing equals sign, and the invoke value is method.bdboxURL.
     */
    public final static String schemeDescription =  "{\"args\":[{\"name\":\"appKeys\",\"value\":\"Array=\"},{\"name\":\"appList\",\"value\":\"Object=\"},{\"name\":\"pageList\",\"value\":\"Array=\"},{\"name\":\"appType\",\"value\":\"string=\"},{\"name\":\"netconf\",\"value\":\"string=\"}],\"path\":\"/downloadPackages\",\"method\":\"Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":\"downloadPackages\",\"invoke\":\"method.bdboxURL\"}";
}
