/*
 * Describes boxjs.vrVideoOpen in JSON for the "swan/webview" classify. It is the only entry here
 * invoked as swan.method.url rather than swan.method.jsonString, with a jsbridge dispatch method
 * and path /vrvideo/open. It lists twenty-two args: slaveId and src are plain strings and position
 * a plain Object. The constructor hands its body to the static $ic hook when one is set.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewboxjs_vrVideoOpenswan_method_urlScheme {
  public static Interceptable $ic;
  /**
   * vrVideoMode is the one arg given as an object, with isRequired false and a type of string
   * fields interactiveMode, displayMode and projectionMode. direction here is "string=", unlike
   * the number list used in the full-screen entry.
   */
  public static final String schemeDescription =
      "{\"args\":[{\"name\":\"slaveId\",\"value\":\"string\"},{\"name\":\"videoId\",\"value\":\"string=\"},{\"n"
          + "ame\":\"componentId\",\"value\":\"string=\"},{\"name\":\"position\",\"value\":\"Object\"},{\"name\":"
          + "\"src\",\"value\":\"string\"},{\"name\":\"parentId\",\"value\":\"string=\"},{\"name\":\"viewId\",\""
          + "value\":\"string=\"},{\"name\":\"gesture\",\"value\":\"string=\"},{\"name\":\"hide\",\"value\":\"boo"
          + "lean=\"},{\"name\":\"vrVideoMode\",\"value\":{\"isRequired\":false,\"type\":{\"interactiveMode\":\"s"
          + "tring\",\"displayMode\":\"string\",\"projectionMode\":\"string\"}}},{\"name\":\"showCenterPlayBtn\",\""
          + "value\":\"boolean=\"},{\"name\":\"showPlayBtn\",\"value\":\"boolean=\"},{\"name\":\"showFullscreenBt"
          + "n\",\"value\":\"boolean=\"},{\"name\":\"showProgress\",\"value\":\"boolean=\"},{\"name\":\"showNoWif"
          + "iTip\",\"value\":\"boolean=\"},{\"name\":\"direction\",\"value\":\"string=\"},{\"name\":\"initialTime"
          + "\",\"value\":\"string=\"},{\"name\":\"controls\",\"value\":\"boolean=\"},{\"name\":\"autoplay\",\"v"
          + "alue\":\"boolean=\"},{\"name\":\"loop\",\"value\":\"boolean=\"},{\"name\":\"muted\",\"value\":\"bool"
          + "ean=\"},{\"name\":\"poster\",\"value\":\"string=\"}],\"path\":\"/vrvideo/open\",\"method\":\"Bdbox_an"
          + "droid_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":\"boxjs.vrVideoOpen\",\"invoke\":\"swan."
          + "method.url\"}";
  public transient FieldHolder $fh;

  public swan_webviewboxjs_vrVideoOpenswan_method_urlScheme() {
    // An installed interceptor may run the constructor body instead.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // flag 1 or 3 lets the hook build the object and return; otherwise the constructor ends
      // here.
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
  }
}
