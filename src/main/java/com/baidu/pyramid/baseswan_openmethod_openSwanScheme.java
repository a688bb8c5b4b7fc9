/*
 * Holds, under the "base" classify, a JSON description of the swan.open call, which is invoked as
 * method.openSwan with authority swan.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;

@Scheme(classify = "base")
public class baseswan_openmethod_openSwanScheme {
    /**
     * Only appKey has a type without a trailing equals sign. Unlike the swanAPI descriptions
     * beside it, this one has no path field.
     */
    public final static String schemeDescription =  "{\"args\":[{\"name\":\"appKey\",\"value\":\"string\"},{\"name\":\"path\",\"value\":\"string=\"},{\"name\":\"query\",\"value\":\"Object=\"},{\"name\":\"_baiduboxapp\",\"value\":\"Object=\"},{\"name\":\"abtest\",\"value\":\"string=\"},{\"name\":\"oauthType\",\"value\":\"string=\"}],\"method\":\"Bdbox_android_jsbridge.dispatch\",\"authority\":\"swan\",\"name\":\"swan.open\",\"invoke\":\"method.openSwan\"}";
}
