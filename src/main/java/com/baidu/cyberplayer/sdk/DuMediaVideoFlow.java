/*
 * Keeps one process-wide listener for video traffic records and forwards each record map to it.
 * setCollectVideoFlow stores the listener in a static field, and videoFlowCallback later reads
 * that field and calls onRecordFlow on the caller's own thread; while no listener is set, records
 * are dropped. Both methods first offer the call to the hotfix interceptor $ic and skip their body
 * when it returns a non-null result. DuMediaVideoFlowInfo names the string keys documented for a
 * record map.
 */
package com.baidu.cyberplayer.sdk;

import androidx.annotation.Keep;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;

@Keep
/**
 * 视频数据流量管理
 */
public final class DuMediaVideoFlow {
    /**
     * Only one listener is kept: each call to setCollectVideoFlow replaces the previous one, and
     * passing null stops delivery.
     */
    public static OnVideoFlowListener mOnVideoFlowListener = null;

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    // Titan hotfix hook: a patch may install an interceptor for this class
    static {
        // $ic is assigned only when the runtime returns an interceptor; otherwise both static
        // methods run their own bodies.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1613896557,
                    "Lcom/baidu/cyberplayer/sdk/DuMediaVideoFlow;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1613896557, "Lcom/baidu/cyberplayer/sdk/DuMediaVideoFlow;");
                }
            }
        }
    }

    public DuMediaVideoFlow() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    /**
     * 视频流量数据监听
     */
    @Keep
    public interface OnVideoFlowListener {
        /**
         * 用于记录统计视频流量
         *
         * @param videoFlowInfo
         */
        void onRecordFlow(HashMap<String, String> videoFlowInfo);
    }

    /**
     * @hide
     * @param onVideoFlowListener OnVideoFlowListener回调监听
     */
    public static void setCollectVideoFlow(OnVideoFlowListener onVideoFlowListener) {
        Interceptable interceptable = $ic;
        // The listener is stored only when no interceptor handled the call.
        if (interceptable == null || interceptable.invokeL(65538, null, onVideoFlowListener) == null) {
            mOnVideoFlowListener = onVideoFlowListener;
        }
    }

    /**
     * @hide
     * @param videoFlowInfo recordParams Map
     */
    public static void videoFlowCallback(HashMap<String, String> videoFlowInfo) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65539, null, videoFlowInfo) == null) {
            // Copying the static field into a local first means a concurrent
            // setCollectVideoFlow(null) between the null check and the call cannot cause a
            // NullPointerException.
            OnVideoFlowListener listener = mOnVideoFlowListener;
            if (null != listener) {
                // The caller's map instance is passed on as is.
                listener.onRecordFlow(videoFlowInfo);
            }
        }
    }

    @Keep
    public static final class DuMediaVideoFlowInfo {
        /**
         * String constants used as keys in the map given to onRecordFlow.
         */
        public static Interceptable $ic;
        /**
         * 视频当前阶段(缓冲开始/缓冲结束)
        */
        public static final String VIDEO_FLOW_STAGE = "video_flow_stage";
        /**
         * 视频url对应的流量统计值
         */
        public static final String VIDEO_FLOW_VALUE = "video_flow_value";
        /**
         * 当前视频播放流量统计见缓冲阶段时记录url
         */
        public static final String VIDEO_FLOW_URL = "video_flow_url";
        /**
         * 当前视频流量统计是否预下载
         */
        public static final String VIDEO_FLOW_IS_PREFETCH = "video_flow_is_prefetch";
        public transient FieldHolder $fh;

        public DuMediaVideoFlowInfo() {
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
}
