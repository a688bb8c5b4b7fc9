/*
 * Holds the description of the boxjs.preloadStatus call for the "swan/webview" classify as the
 * JSON in schemeDescription. Its args are loaded, typed "Object[]=", and loading, typed "Object=",
 * and the path /preloadStatus routes them to _naPreload.preloadStatus. Apart from that string, the
 * class does nothing unless the static $ic hook is installed.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewboxjs_preloadStatusswan_method_jsonStringScheme {
  public static Interceptable $ic;
  /**
   * The literal is cut mid-token across lines, so only the joined string has to stay valid JSON;
   * edit the joined text, not each piece.
   */
  public static final String schemeDescription =
      "{\"args\":[{\"name\":\"loaded\",\"value\":\"Object[]=\"},{\"name\":\"loading\",\"value\":\"Object=\"}]"
          + ",\"path\":\"/preloadStatus\",\"method\":\"_naPreload.preloadStatus\",\"authority\":\"swanAPI\",\"nam"
          + "e\":\"boxjs.preloadStatus\",\"invoke\":\"swan.method.jsonString\"}";
  public transient FieldHolder $fh;

  public swan_webviewboxjs_preloadStatusswan_method_jsonStringScheme() {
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
