/*
 * Carries the argument schema for video.update as one JSON string, joined from many literal
 * pieces, plus the usual constructor that hands control to a Titan interceptor when $ic is set.
 * The args cover source, playback switches, danmu, gestures, fullscreen and silent-play options.
 * The path, bridge method and invoke style follow the same layout as the other urlScheme classes
 * in the swan/webview group.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * The classify value names the group this scheme belongs to, and the class name begins with the
 * same text with its slash turned into an underscore.
 */
@Scheme(classify = "swan/webview")
public class swan_webviewvideo_updateswan_method_urlScheme {
    /**
     * Public and static, so any code can install or clear the interceptor; it stays null until
     * something assigns it.
     */
    public static Interceptable $ic;
    /**
     * Every entry here ends its type with =, unlike video.stop, where slaveId is plain string.
     * position is an Object and danmuList is an Array; all the rest are string or boolean. The +
     * pieces split inside names and values, so any edit must keep the quotes and escapes balanced
     * across the joins.
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":\"gesture\",\"value\":\"string=\"},{\"name\":\"videoId\",\"value\":\"string=\"},{\"name\":\"viewId\",\"value\":"
            + "\"string=\"},{\"name\":\"componentId\",\"value\":\"string=\"},{\"name\":\"sanId\",\"value\":\"string=\"},{\"name\":\"parentId\",\"value\":\"string=\"},{\"name\":\"src\","
            + "\"value\":\"string=\"},{\"name\":\"initialTime\",\"value\":\"string=\"},{\"name\":\"duration\",\"value\":\"string=\"},{\"name\":\"objectFit\",\"value\":\"string=\"},"
            + "{\"name\":\"poster\",\"value\":\"string=\"},{\"name\":\"slaveId\",\"value\":\"string=\"},{\"name\":\"position\",\"value\":\"Object=\"},{\"name\":\"controls\",\"value\":"
            + "\"boolean=\"},{\"name\":\"autoplay\",\"value\":\"boolean=\"},{\"name\":\"loop\",\"value\":\"boolean=\"},{\"name\":\"muted\",\"value\":\"boolean=\"},{\"name\":\"showPlayBtn\""
            + ",\"value\":\"boolean=\"},{\"name\":\"showCenterPlayBtn\",\"value\":\"boolean=\"},{\"name\":\"showMuteBtn\",\"value\":\"boolean=\"},{\"name\":\"danmuList\",\"value\":"
            + "\"Array=\"},{\"name\":\"enableDanmu\",\"value\":\"boolean=\"},{\"name\":\"danmuBtn\",\"value\":\"boolean=\"},{\"name\":\"hide\",\"value\":\"boolean=\"},{\"name\":\"pageGesture\","
            + "\"value\":\"boolean=\"},{\"name\":\"showProgress\",\"value\":\"boolean=\"},{\"name\":\"direction\",\"value\":\"string=\"},{\"name\":\"showFullscreenBtn\",\"value\":\"boolean="
            + "\"},{\"name\":\"enableProgressGesture\",\"value\":\"boolean=\"},{\"name\":\"title\",\"value\":\"string=\"},{\"name\":\"enablePlayGesture\",\"value\":\"boolean=\"},{\"name\":"
            + "\"vslideGestureInFullscreen\",\"value\":\"boolean=\"},{\"name\":\"playBtnPosition\",\"value\":\"string=\"},{\"name\":\"customEnterExitFullScreen\",\"value\":\"boolean=\"},"
            + "{\"name\":\"showRateBtn\",\"value\":\"boolean=\"},{\"name\":\"isFullscreen\",\"value\":\"boolean=\"},{\"name\":\"isAlwaysOnlyShowTopView\",\"value\":\"boolean=\"},"
            + "{\"name\":\"showVslideBtnInFullscreen\",\"value\":\"boolean=\"},{\"name\":\"silentPlay\",\"value\":\"boolean=\"},{\"name\":\"showSilentPlayMutedIcon\",\"value\":"
            + "\"boolean=\"},{\"name\":\"silentPlayTips\",\"value\":\"string=\"}],\"path\":\"/video/update\",\"method\":\"Bdbox_android_jsbridge.dispatch\",\"authority\":"
            + "\"swanAPI\",\"name\":\"video.update\",\"invoke\":\"swan.method.url\"}";


    public transient FieldHolder $fh;

    public swan_webviewvideo_updateswan_method_urlScheme() {
        // Titan hotfix hook: an installed patch may take over construction
        Interceptable interceptable = $ic;
        // The null test uses the local copy of $ic, so the test and the calls below act on one
        // object even if the field is reassigned during construction.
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
