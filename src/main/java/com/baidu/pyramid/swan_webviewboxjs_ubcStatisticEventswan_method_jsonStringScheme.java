/*
 * Describes boxjs.ubcStatisticEvent in JSON for the "swan/webview" classify: a string ubcId and a
 * data arg typed "Object", path /ubcStatisticEvent, method _naStatisticEvent.ubcStatisticEvent.
 * Its "extension" is "swan", while the other entries that carry one use "boxjs". The constructor
 * runs through the static $ic hook when set.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewboxjs_ubcStatisticEventswan_method_jsonStringScheme {
  public static Interceptable $ic;
  public static final String schemeDescription =
      "{\"args\":[{\"name\":\"ubcId\",\"value\":\"string\"},{\"name\":\"data\",\"value\":\"Object\"}],\"path\""
          + ":\"/ubcStatisticEvent\",\"extension\":\"swan\",\"method\":\"_naStatisticEvent.ubcStatisticEvent\",\"a"
          + "uthority\":\"swanAPI\",\"name\":\"boxjs.ubcStatisticEvent\",\"invoke\":\"swan.method.jsonString\"}";
  public transient FieldHolder $fh;

  public swan_webviewboxjs_ubcStatisticEventswan_method_jsonStringScheme() {
    // An installed interceptor may run the constructor body instead.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // For example, flag 2 leaves bit 1 clear, so the hook does not take over and construction
      // finishes with nothing else to do.
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
  }
}
