/*
 * Describes boxjs.setPaymentInfo in JSON for the "swan/webview" classify: string args componentId,
 * chosenChannel and cb, plus installmentPeriod typed "number=". The call is routed by path
 * /setPaymentInfo to _naPayment.setPaymentInfo and invoked as swan.method.jsonString. The
 * constructor runs normally unless the static $ic hook claims it.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewboxjs_setPaymentInfoswan_method_jsonStringScheme {
  public static Interceptable $ic;
  public static final String schemeDescription =
      "{\"args\":[{\"name\":\"componentId\",\"value\":\"string\"},{\"name\":\"chosenChannel\",\"value\":\"string"
          + "\"},{\"name\":\"installmentPeriod\",\"value\":\"number=\"},{\"name\":\"cb\",\"value\":\"string\"}],\"p"
          + "ath\":\"/setPaymentInfo\",\"method\":\"_naPayment.setPaymentInfo\",\"authority\":\"swanAPI\",\"name\":"
          + "\"boxjs.setPaymentInfo\",\"invoke\":\"swan.method.jsonString\"}";
  public transient FieldHolder $fh;

  public swan_webviewboxjs_setPaymentInfoswan_method_jsonStringScheme() {
    // An installed interceptor may run the constructor body instead.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      // invokeUnInit runs first and fills context.flag; the flag is read only after it returns, so
      // these calls must stay in this order.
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
