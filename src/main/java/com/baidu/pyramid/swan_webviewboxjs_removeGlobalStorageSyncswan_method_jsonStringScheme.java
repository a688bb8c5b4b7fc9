/*
 * Supplies the JSON description of boxjs.removeGlobalStorageSync for the "swan/webview" classify:
 * one string arg key, path /removeGlobalStorageSync, method _naStorage.removeGlobalStorageSync,
 * invoked as swan.method.jsonString. It differs from the removeGlobalStorage entry only in these
 * names. The constructor is empty unless the static $ic hook is set.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewboxjs_removeGlobalStorageSyncswan_method_jsonStringScheme {
  public static Interceptable $ic;
  public static final String schemeDescription =
      "{\"args\":[{\"name\":\"key\",\"value\":\"string\"}],\"path\":\"/removeGlobalStorageSync\",\"method\":\"_"
          + "naStorage.removeGlobalStorageSync\",\"authority\":\"swanAPI\",\"name\":\"boxjs.removeGlobalStorageSync"
          + "\",\"invoke\":\"swan.method.jsonString\"}";
  public transient FieldHolder $fh;

  public swan_webviewboxjs_removeGlobalStorageSyncswan_method_jsonStringScheme() {
    // An installed interceptor may run the constructor body instead.
    Interceptable interceptable = $ic;
    // $ic is read once into a local, so the null check and the calls below use the same hook even
    // if the field changes meanwhile.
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
