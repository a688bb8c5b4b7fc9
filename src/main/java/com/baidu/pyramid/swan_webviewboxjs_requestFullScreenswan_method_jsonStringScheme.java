/*
 * Describes boxjs.requestFullScreen for the "swan/webview" classify in JSON. Its string args are
 * cb and slaveId, fullScreen is typed "boolean=", and direction is limited by oneOf to 0, 90 or
 * -90. The call is routed to _naSystem.requestFullScreen at /requestFullScreen, and the
 * constructor hands its body to the static $ic hook when one is set.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewboxjs_requestFullScreenswan_method_jsonStringScheme {
  public static Interceptable $ic;
  /**
   * direction is the only arg here whose value is an object rather than a type string; a value
   * such as 180 is outside its oneOf list.
   */
  public static final String schemeDescription =
      "{\"args\":[{\"name\":\"cb\",\"value\":\"string\"},{\"name\":\"fullScreen\",\"value\":\"boolean=\"},{\"na"
          + "me\":\"slaveId\",\"value\":\"string\"},{\"name\":\"direction\",\"value\":{\"oneOf\":[0,90,-90]}}],\"pa"
          + "th\":\"/requestFullScreen\",\"method\":\"_naSystem.requestFullScreen\",\"authority\":\"swanAPI\",\"nam"
          + "e\":\"boxjs.requestFullScreen\",\"invoke\":\"swan.method.jsonString\"}";
  public transient FieldHolder $fh;

  public swan_webviewboxjs_requestFullScreenswan_method_jsonStringScheme() {
    // An installed interceptor may run the constructor body instead.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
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
