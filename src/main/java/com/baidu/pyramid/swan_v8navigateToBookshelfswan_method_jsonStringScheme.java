/*
 * A JSON constant declares "navigateToBookshelf" at "/bookshelf/navigateToBookshelf", dispatched
 * to "_naSwan._naBookshelf.navigateToBookshelf" under authority "swanAPI" with invoke
 * "swan.method.jsonString", a pairing no other description here uses. The constructor defers to
 * the static Interceptable.
 */
package com.baidu.pyramid;

@com.baidu.pyramid.annotation.Scheme(classify = "swan/v8")
public class swan_v8navigateToBookshelfswan_method_jsonStringScheme {
    public static com.baidu.titan.sdk.runtime.Interceptable $ic;
    /**
     * category carries '=' and cb does not.
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":\"category\",\"value\":\"string=\"},{\"name\":\"cb\",\"value\":\"string\"}],\"path\":\"/bookshelf/navigateToBookshelf\",\"method\":\"_naSwan._naBookshelf.navigateToBookshelf\",\"authority\":\"swanAPI\",\"name\":\"navigateToBookshelf\",\"invoke\":\"swan.method.jsonString\"}";

    transient public com.baidu.titan.sdk.runtime.FieldHolder $fh;

    public swan_v8navigateToBookshelfswan_method_jsonStringScheme() {
        com.baidu.titan.sdk.runtime.Interceptable interceptable = swan_v8navigateToBookshelfswan_method_jsonStringScheme.$ic;
        if (interceptable != null) {
            com.baidu.titan.sdk.runtime.InitContext context = com.baidu.titan.sdk.runtime.TitanRuntime.newInitContext();
            // invokeUnInit must run first, because the flag tested below is read from the context
            // it was given.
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
