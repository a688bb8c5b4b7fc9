/*
 * Holds the JSON declaration of "multiAuthorize" at "/multiAuthorize", taking a cb string and a
 * scopes Array, both typed without '='. The constructor only hands setup to the static
 * Interceptable when one is set.
 */
package com.baidu.pyramid;

@com.baidu.pyramid.annotation.Scheme(classify = "swan/v8")
public class swan_v8multiAuthorizeswan_method_urlScheme {
    public static com.baidu.titan.sdk.runtime.Interceptable $ic;
    public static final String schemeDescription = "{\"args\":[{\"name\":\"cb\",\"value\":\"string\"},{\"name\":\"scopes\",\"value\":\"Array\"}],\"path\":\"/multiAuthorize\",\"method\":\"_naSwan.Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":\"multiAuthorize\",\"invoke\":\"swan.method.url\"}";

    transient public com.baidu.titan.sdk.runtime.FieldHolder $fh;

    public swan_v8multiAuthorizeswan_method_urlScheme() {
        com.baidu.titan.sdk.runtime.Interceptable interceptable = swan_v8multiAuthorizeswan_method_urlScheme.$ic;
        if (interceptable != null) {
            com.baidu.titan.sdk.runtime.InitContext context = com.baidu.titan.sdk.runtime.TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // A flag with bit 0x1 clear, for example 2, skips invokeInitBody and lets the
            // constructor finish normally.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
