/*
 * Declares in JSON the "multiPicker.insert" call at path "/openMultiPicker". Unlike the map calls,
 * it goes to "_naSwan._naInteraction.openMultiPicker" under authority "utils" with invoke
 * "swan.method.jsonString". The constructor defers to the static Interceptable if one is set.
 */
package com.baidu.pyramid;

@com.baidu.pyramid.annotation.Scheme(classify = "swan/v8")
public class swan_v8multiPicker_insertswan_method_jsonStringScheme {
    public static com.baidu.titan.sdk.runtime.Interceptable $ic;
    /**
     * Only cb is typed without '='; current is "Array=" here, whereas multiPicker.update types
     * current as "string=".
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":\"title\",\"value\":\"string=\"},{\"name\":\"array\",\"value\":\"Array=\"},{\"name\":\"current\",\"value\":\"Array=\"},{\"name\":\"type\",\"value\":\"string=\"},{\"name\":\"cb\",\"value\":\"string\"}],\"path\":\"/openMultiPicker\",\"method\":\"_naSwan._naInteraction.openMultiPicker\",\"authority\":\"utils\",\"name\":\"multiPicker.insert\",\"invoke\":\"swan.method.jsonString\"}";

    transient public com.baidu.titan.sdk.runtime.FieldHolder $fh;

    public swan_v8multiPicker_insertswan_method_jsonStringScheme() {
        com.baidu.titan.sdk.runtime.Interceptable interceptable = swan_v8multiPicker_insertswan_method_jsonStringScheme.$ic;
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
