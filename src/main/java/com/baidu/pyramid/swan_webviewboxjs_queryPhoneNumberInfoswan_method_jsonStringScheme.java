/*
 * Describes in JSON the boxjs.queryPhoneNumberInfo call for the "swan/webview" classify: a single
 * string arg cb, path /queryPhoneNumberInfo, method _naPrivateAccount.queryPhoneNumberInfo. Unlike
 * entries without one, it carries an "extension" key set to "boxjs". The constructor defers to the
 * static $ic hook when one is set.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewboxjs_queryPhoneNumberInfoswan_method_jsonStringScheme {
  public static Interceptable $ic;
  public static final String schemeDescription =
      "{\"args\":[{\"name\":\"cb\",\"value\":\"string\"}],\"path\":\"/queryPhoneNumberInfo\",\"extension\":\"b"
          + "oxjs\",\"method\":\"_naPrivateAccount.queryPhoneNumberInfo\",\"authority\":\"swanAPI\",\"name\":\"boxj"
          + "s.queryPhoneNumberInfo\",\"invoke\":\"swan.method.jsonString\"}";
  public transient FieldHolder $fh;

  public swan_webviewboxjs_queryPhoneNumberInfoswan_method_jsonStringScheme() {
    // An installed interceptor may run the constructor body instead.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        // thisArg is set only after invokeUnInit has run with no object attached, and it must be
        // in place before invokeInitBody so the hook has this object to build.
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
  }
}
