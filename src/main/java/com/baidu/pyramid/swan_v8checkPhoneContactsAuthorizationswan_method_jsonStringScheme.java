/*
 * Holds a JSON description of the checkPhoneContactsAuthorization native API for the swan/v8
 * scheme group. It takes one argument, cb, and routes to
 * _naSwan._naSystem.checkPhoneContactsAuthorization under "/checkPhoneContactsAuthorization" with
 * swanAPI authority and the swan.method.jsonString invoke style. The constructor defers to the
 * static $ic field when set and is otherwise empty.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Same classify value as the other scheme classes in this package.
 */
@Scheme(classify = "swan/v8")
public class swan_v8checkPhoneContactsAuthorizationswan_method_jsonStringScheme {
    /**
     * Static, null until assigned, read once per construction.
     */
    public static Interceptable $ic;
    /**
     * A single plain "string" argument, cb; the joined literals form one compile-time constant.
     */
    public static final String  schemeDescription   = "{\"args\":[{\"name\":\"cb\",\"value\":\"string\"}],"
                                                                     +
                                                                     "\"path\":\"/checkPhoneContactsAuthorization\","
                                                                     +
                                                                     "\"method\":\"_naSwan._naSystem.checkPhoneContactsAuthorization\","
                                                                     +
                                                                     "\"authority\":\"swanAPI\","
                                                                     +
                                                                     "\"name\":\"checkPhoneContactsAuthorization\","
                                                                     +
                                                                     "\"invoke\":\"swan.method.jsonString\"}";
    /**
     * Transient, so default Java serialization skips it.
     */
    public transient FieldHolder $fh;

    public swan_v8checkPhoneContactsAuthorizationswan_method_jsonStringScheme() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        // Copying $ic into a local pins one Interceptable for the check and both calls.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Called while thisArg is still unset; leaves its answer in context.flag.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only bit 0 matters: flag 5 takes the branch, flag 4 does not.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // Must come before invokeInitBody so that call gets this object.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Keeps the patched path from also running code later placed after the if.
                return;
            }
        }
    }
}
