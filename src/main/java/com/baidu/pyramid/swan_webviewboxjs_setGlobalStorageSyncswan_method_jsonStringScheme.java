/*
 * Carries the JSON description of boxjs.setGlobalStorageSync for the "swan/webview" classify: a
 * string key and a data arg typed "*", path /setGlobalStorageSync, method
 * _naStorage.setGlobalStorageSync, invoked as swan.method.jsonString. The constructor only acts
 * when the static $ic hook is installed.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewboxjs_setGlobalStorageSyncswan_method_jsonStringScheme {
  public static Interceptable $ic;
  public static final String schemeDescription =
      "{\"args\":[{\"name\":\"key\",\"value\":\"string\"},{\"name\":\"data\",\"value\":\"*\"}],\"path\":\"/set"
          + "GlobalStorageSync\",\"method\":\"_naStorage.setGlobalStorageSync\",\"authority\":\"swanAPI\",\"name\":"
          + "\"boxjs.setGlobalStorageSync\",\"invoke\":\"swan.method.jsonString\"}";
  public transient FieldHolder $fh;

  public swan_webviewboxjs_setGlobalStorageSyncswan_method_jsonStringScheme() {
    // An installed interceptor may run the constructor body instead.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // With flag 1 or 3 the hook builds the object and the constructor returns; with flag 0 or 2
      // it continues past the block with nothing left to run.
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
  }
}
