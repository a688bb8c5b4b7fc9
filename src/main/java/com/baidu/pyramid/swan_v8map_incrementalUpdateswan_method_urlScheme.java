/*
 * Holds, as one JSON string constant, the declaration of the "map.incrementalUpdate" call: its
 * twenty-two named arguments with types, the path, the dispatch method, the authority and the
 * invoke style, under the "swan/v8" classify value. The constructor has no work of its own and
 * only hands instance setup to the static Interceptable when one is installed.
 */
package com.baidu.pyramid;

@com.baidu.pyramid.annotation.Scheme(classify = "swan/v8")
public class swan_v8map_incrementalUpdateswan_method_urlScheme {
    public static com.baidu.titan.sdk.runtime.Interceptable $ic;
    /**
     * Only mapId, componentId and slaveId have a type without a trailing '='; the other nineteen,
     * from parentId to includePoints, end in '='.
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":\"mapId\",\"value\":\"string\"},{\"name\":\"componentId\",\"value\":\"string\"},{\"name\":\"slaveId\",\"value\":\"string\"},{\"name\":\"parentId\",\"value\":\"string=\"},{\"name\":\"position\",\"value\":\"Object=\"},{\"name\":\"hide\",\"value\":\"boolean=\"},{\"name\":\"showLocation\",\"value\":\"boolean=\"},{\"name\":\"enable3D\",\"value\":\"boolean=\"},{\"name\":\"enableRotate\",\"value\":\"boolean=\"},{\"name\":\"enableScroll\",\"value\":\"boolean=\"},{\"name\":\"enableZoom\",\"value\":\"boolean=\"},{\"name\":\"enableOverlooking\",\"value\":\"boolean=\"},{\"name\":\"showCompass\",\"value\":\"boolean=\"},{\"name\":\"longitude\",\"value\":\"string=\"},{\"name\":\"latitude\",\"value\":\"string=\"},{\"name\":\"scale\",\"value\":\"string=\"},{\"name\":\"markers\",\"value\":\"Array=\"},{\"name\":\"polyline\",\"value\":\"Array=\"},{\"name\":\"polygons\",\"value\":\"Array=\"},{\"name\":\"circles\",\"value\":\"Array=\"},{\"name\":\"controls\",\"value\":\"Array=\"},{\"name\":\"includePoints\",\"value\":\"Array=\"}],\"path\":\"/map/incrementalUpdate\",\"method\":\"_naSwan.Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":\"map.incrementalUpdate\",\"invoke\":\"swan.method.url\"}";

    transient public com.baidu.titan.sdk.runtime.FieldHolder $fh;

    public swan_v8map_incrementalUpdateswan_method_urlScheme() {
        // The static hook is read once per construction; when it is null the constructor does
        // nothing.
        com.baidu.titan.sdk.runtime.Interceptable interceptable = swan_v8map_incrementalUpdateswan_method_urlScheme.$ic;
        if (interceptable != null) {
            com.baidu.titan.sdk.runtime.InitContext context = com.baidu.titan.sdk.runtime.TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only when bit 0x1 of the flag left by invokeUnInit is set does the instance reach
            // invokeInitBody, with thisArg filled first, followed by an early return.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
