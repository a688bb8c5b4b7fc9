/*
 * Declares the "map.insert" call in a JSON constant, routing it to path "/map/create" rather than
 * a path matching its name, along with its arguments, dispatch method, authority and invoke style,
 * under the "swan/v8" classify value. The constructor only defers to the static Interceptable when
 * one is set.
 */
package com.baidu.pyramid;

@com.baidu.pyramid.annotation.Scheme(classify = "swan/v8")
public class swan_v8map_insertswan_method_urlScheme {
    public static com.baidu.titan.sdk.runtime.Interceptable $ic;
    /**
     * Twenty-four args are listed, and slaveId alone has a plain "string" type; the rest,
     * including cb, layerStyle and subkey, carry a trailing '='.
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":\"mapId\",\"value\":\"string=\"},{\"name\":\"componentId\",\"value\":\"string=\"},{\"name\":\"slaveId\",\"value\":\"string\"},{\"name\":\"position\",\"value\":\"Object=\"},{\"name\":\"hide\",\"value\":\"boolean=\"},{\"name\":\"showLocation\",\"value\":\"boolean=\"},{\"name\":\"enable3D\",\"value\":\"boolean=\"},{\"name\":\"enableRotate\",\"value\":\"boolean=\"},{\"name\":\"enableScroll\",\"value\":\"boolean=\"},{\"name\":\"enableZoom\",\"value\":\"boolean=\"},{\"name\":\"enableOverlooking\",\"value\":\"boolean=\"},{\"name\":\"showCompass\",\"value\":\"boolean=\"},{\"name\":\"subkey\",\"value\":\"string=\"},{\"name\":\"layerStyle\",\"value\":\"string=\"},{\"name\":\"cb\",\"value\":\"string=\"},{\"name\":\"longitude\",\"value\":\"string=\"},{\"name\":\"latitude\",\"value\":\"string=\"},{\"name\":\"scale\",\"value\":\"string=\"},{\"name\":\"markers\",\"value\":\"Array=\"},{\"name\":\"polyline\",\"value\":\"Array=\"},{\"name\":\"polygons\",\"value\":\"Array=\"},{\"name\":\"circles\",\"value\":\"Array=\"},{\"name\":\"controls\",\"value\":\"Array=\"},{\"name\":\"includePoints\",\"value\":\"Array=\"}],\"path\":\"/map/create\",\"method\":\"_naSwan.Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":\"map.insert\",\"invoke\":\"swan.method.url\"}";

    transient public com.baidu.titan.sdk.runtime.FieldHolder $fh;

    public swan_v8map_insertswan_method_urlScheme() {
        // A null hook ends the constructor here with no effect.
        com.baidu.titan.sdk.runtime.Interceptable interceptable = swan_v8map_insertswan_method_urlScheme.$ic;
        if (interceptable != null) {
            com.baidu.titan.sdk.runtime.InitContext context = com.baidu.titan.sdk.runtime.TitanRuntime.newInitContext();
            // The constant 65536 is passed unchanged to both hook calls, and the context's flag is
            // read only after invokeUnInit has received the context.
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
