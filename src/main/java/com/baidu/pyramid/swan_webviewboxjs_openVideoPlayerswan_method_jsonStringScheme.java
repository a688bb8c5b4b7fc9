/*
 * Declares a bridge entry filed under the "swan/webview" classify, whose whole shape is the JSON
 * in schemeDescription: string args src and poster, path /openVideoPlayer, method
 * _naVideo.openVideoPlayer, invoked as swan.method.jsonString. The constructor does no work unless
 * the static $ic hook is set.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewboxjs_openVideoPlayerswan_method_jsonStringScheme {
  public static Interceptable $ic;
  public static final String schemeDescription =
      "{\"args\":[{\"name\":\"src\",\"value\":\"string\"},{\"name\":\"poster\",\"value\":\"string\"}],\"p"
          + "ath\":\"/openVideoPlayer\",\"method\":\"_naVideo.openVideoPlayer\",\"authority\":\"swanAPI\",\"name\":\""
          + "boxjs.openVideoPlayer\",\"invoke\":\"swan.method.jsonString\"}";
  public transient FieldHolder $fh;

  public swan_webviewboxjs_openVideoPlayerswan_method_jsonStringScheme() {
    // An installed interceptor may run the constructor body instead.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // Only bit 1 of flag matters here: flag 3 hands the body to the hook and returns, while flag
      // 0 or 2 falls through to an empty body.
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
  }
}
