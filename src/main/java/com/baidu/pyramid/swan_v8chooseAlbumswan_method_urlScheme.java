/*
 * Holds a JSON description of the chooseAlbum native API for the swan/v8 scheme group, in the
 * swan.method.url invoke style. It lists four arguments and routes to the method
 * _naSwan.Bdbox_android_jsbridge.dispatch under the path "/chooseAlbum" with swanAPI authority.
 * The constructor lets the static $ic field take over when set and is otherwise empty.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Same classify value as the other scheme classes here.
 */
@Scheme(classify = "swan/v8")
public class swan_v8chooseAlbumswan_method_urlScheme {
    /**
     * Null until assigned; shared by every instance.
     */
    public static Interceptable $ic;
    /**
     * count and mode are "string=" even though count reads like a number, compressed is
     * "boolean=", and cb plain "string". The types are kept exactly as written.
     */
    public static final String  schemeDescription   = "{\"args\":[{\"name\":\"count\",\"value\":\"string=\"},"
                                                                     +
                                                                     "{\"name\":\"mode\",\"value\":\"string=\"},"
                                                                     +
                                                                     "{\"name\":\"compressed\",\"value\":\"boolean=\"},"
                                                                     +
                                                                     "{\"name\":\"cb\",\"value\":\"string\"}],"
                                                                     +
                                                                     "\"path\":\"/chooseAlbum\","
                                                                     +
                                                                     "\"method\":\"_naSwan.Bdbox_android_jsbridge.dispatch\","
                                                                     +
                                                                     "\"authority\":\"swanAPI\","
                                                                     +
                                                                     "\"name\":\"chooseAlbum\","
                                                                     +
                                                                     "\"invoke\":\"swan.method.url\"}";
    /**
     * Transient; nothing in this class assigns it.
     */
    public transient FieldHolder $fh;

    public swan_v8chooseAlbumswan_method_urlScheme() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        // The local copy of $ic keeps one Interceptable across the check and both calls.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Runs with thisArg unset and leaves its answer in context.flag.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Example: flag 5 gives 1 and the branch runs; flag 4 gives 0.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // Needed before invokeInitBody so that call receives this instance.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Keeps the patched path exclusive if code is added after the if.
                return;
            }
        }
    }
}
