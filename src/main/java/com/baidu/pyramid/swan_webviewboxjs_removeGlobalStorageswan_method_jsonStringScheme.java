/*
 * Gives the "swan/webview" classify a JSON description of boxjs.removeGlobalStorage: a string arg
 * key, path /removeGlobalStorage, method _naStorage.removeGlobalStorage. The constructor takes the
 * hook path only when $ic is non-null, and otherwise leaves the object as plain Object
 * construction made it.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewboxjs_removeGlobalStorageswan_method_jsonStringScheme {
  public static Interceptable $ic;
  public static final String schemeDescription =
      "{\"args\":[{\"name\":\"key\",\"value\":\"string\"}],\"path\":\"/removeGlobalStorage\",\"method\":\"_naS"
          + "torage.removeGlobalStorage\",\"authority\":\"swanAPI\",\"name\":\"boxjs.removeGlobalStorage\",\"invoke"
          + "\":\"swan.method.jsonString\"}";
  public transient FieldHolder $fh;

  public swan_webviewboxjs_removeGlobalStorageswan_method_jsonStringScheme() {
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
        // Returning here skips the rest of the constructor, so any code added after the if block
        // runs only when the hook did not take over.
        return;
      }
    }
  }
}
