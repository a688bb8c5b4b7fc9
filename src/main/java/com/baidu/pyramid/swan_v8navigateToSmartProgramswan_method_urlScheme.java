/*
 * A JSON declaration of "navigateToSmartProgram" at "/navigateToProgram", sent through the swanAPI
 * bridge dispatch with invoke "swan.method.url". The constructor does nothing unless the static
 * Interceptable is set.
 */
package com.baidu.pyramid;

@com.baidu.pyramid.annotation.Scheme(classify = "swan/v8")
public class swan_v8navigateToSmartProgramswan_method_urlScheme {
    public static com.baidu.titan.sdk.runtime.Interceptable $ic;
    /**
     * Of the seven args, only appKey and cb lack '='. pkgType is the only "number=" type in these
     * descriptions, and the arg named "path" is separate from the top-level "path" key holding
     * "/navigateToProgram".
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":\"appKey\",\"value\":\"string\"},{\"name\":\"pkgType\",\"value\":\"number=\"},{\"name\":\"cb\",\"value\":\"string\"},{\"name\":\"ubc\",\"value\":\"Object=\"},{\"name\":\"path\",\"value\":\"string=\"},{\"name\":\"from\",\"value\":\"string=\"},{\"name\":\"extraData\",\"value\":\"Object=\"}],\"path\":\"/navigateToProgram\",\"method\":\"_naSwan.Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":\"navigateToSmartProgram\",\"invoke\":\"swan.method.url\"}";

    transient public com.baidu.titan.sdk.runtime.FieldHolder $fh;

    public swan_v8navigateToSmartProgramswan_method_urlScheme() {
        com.baidu.titan.sdk.runtime.Interceptable interceptable = swan_v8navigateToSmartProgramswan_method_urlScheme.$ic;
        if (interceptable != null) {
            com.baidu.titan.sdk.runtime.InitContext context = com.baidu.titan.sdk.runtime.TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
