/*
 * Describes boxjs.showServiceAgreement in JSON for the "swan/webview" classify: url typed "string"
 * and name typed "string=", path /showServiceAgreement, method
 * _naPrivateAccount.showServiceAgreement, with an "extension" key of "boxjs". It shares that
 * method group with the queryPhoneNumberInfo entry. The constructor defers to the static $ic hook
 * when one is set.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewboxjs_showServiceAgreementswan_method_jsonStringScheme {
  public static Interceptable $ic;
  public static final String schemeDescription =
      "{\"args\":[{\"name\":\"name\",\"value\":\"string=\"},{\"name\":\"url\",\"value\":\"string\"}],\"path\":"
          + "\"/showServiceAgreement\",\"extension\":\"boxjs\",\"method\":\"_naPrivateAccount.showServiceAgreement"
          + "\",\"authority\":\"swanAPI\",\"name\":\"boxjs.showServiceAgreement\",\"invoke\":\"swan.method.jsonStri"
          + "ng\"}";
  public transient FieldHolder $fh;

  public swan_webviewboxjs_showServiceAgreementswan_method_jsonStringScheme() {
    // An installed interceptor may run the constructor body instead.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        // The same id passed to invokeUnInit is passed again here, so both hook calls refer to
        // this one constructor.
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
  }
}
