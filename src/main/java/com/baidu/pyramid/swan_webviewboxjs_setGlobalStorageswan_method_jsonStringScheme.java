/*
 * Holds JSON for boxjs.setGlobalStorage under the "swan/webview" classify: args key (string) and
 * data (typed "*"), path /setGlobalStorage, method _naStorage.setGlobalStorage. It matches the
 * Sync entry except for those names. Construction goes through the $ic hook when one is set.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewboxjs_setGlobalStorageswan_method_jsonStringScheme {
  public static Interceptable $ic;
  public static final String schemeDescription =
      "{\"args\":[{\"name\":\"key\",\"value\":\"string\"},{\"name\":\"data\",\"value\":\"*\"}],\"path\":\"/set"
          + "GlobalStorage\",\"method\":\"_naStorage.setGlobalStorage\",\"authority\":\"swanAPI\",\"name\":\"boxjs."
          + "setGlobalStorage\",\"invoke\":\"swan.method.jsonString\"}";
  /**
   * Marked transient, so Java serialization skips it; nothing in this class ever assigns it.
   */
  public transient FieldHolder $fh;

  public swan_webviewboxjs_setGlobalStorageswan_method_jsonStringScheme() {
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
