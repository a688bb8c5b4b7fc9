/*
 * Describes a modal-display bridge call for the "swan/webview" classify in JSON. It has ten args:
 * name, id and cb are plain "string", homePageType is "number=", and the other six (homePageUrl,
 * fansCount, likeCount, authIntroduction, icon and avatar) are "string=". The path and method name
 * sit in the same string, which is invoked as swan.method.jsonString. The constructor defers to
 * the static $ic hook when set.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewboxjs_showBaijiahaoModalswan_method_jsonStringScheme {
  public static Interceptable $ic;
  /**
   * The pieces split inside keys such as "value", so edit the joined text to keep the quoting
   * intact.
   */
  public static final String schemeDescription =
      "{\"args\":[{\"name\":\"homePageType\",\"value\":\"number=\"},{\"name\":\"homePageUrl\",\"value\":\"string"
          + "=\"},{\"name\":\"fansCount\",\"value\":\"string=\"},{\"name\":\"likeCount\",\"value\":\"string=\"},{"
          + "\"name\":\"authIntroduction\",\"value\":\"string=\"},{\"name\":\"icon\",\"value\":\"string=\"},{\"name"
          + "\":\"avatar\",\"value\":\"string=\"},{\"name\":\"name\",\"value\":\"string\"},{\"name\":\"id\",\"valu"
          + "e\":\"string\"},{\"name\":\"cb\",\"value\":\"string\"}],\"path\":\"/showBaijiahaoModal\",\"method\":\""
          + "_naBaijiahao.showBaijiahaoModal\",\"authority\":\"swanAPI\",\"name\":\"boxjs.showBaijiahaoModal\",\"i"
          + "nvoke\":\"swan.method.jsonString\"}";
  public transient FieldHolder $fh;

  public swan_webviewboxjs_showBaijiahaoModalswan_method_jsonStringScheme() {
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
