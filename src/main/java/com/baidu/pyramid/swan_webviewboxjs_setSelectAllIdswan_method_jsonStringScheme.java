/*
 * Supplies the "swan/webview" classify with JSON for boxjs.setSelectAllId: one string arg id, path
 * /setSelectAllId, method _naMenu.setSelectAllId, invoked as swan.method.jsonString. No other
 * state is kept, and the constructor does work only through the static $ic hook.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewboxjs_setSelectAllIdswan_method_jsonStringScheme {
  /**
   * Static and public, so one hook set from outside covers every instance; while it stays null
   * each constructor returns at once.
   */
  public static Interceptable $ic;
  public static final String schemeDescription =
      "{\"args\":[{\"name\":\"id\",\"value\":\"string\"}],\"path\":\"/setSelectAllId\",\"method\":\"_naMenu."
          + "setSelectAllId\",\"authority\":\"swanAPI\",\"name\":\"boxjs.setSelectAllId\",\"invoke\":\"swan.method."
          + "jsonString\"}";
  public transient FieldHolder $fh;

  public swan_webviewboxjs_setSelectAllIdswan_method_jsonStringScheme() {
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
