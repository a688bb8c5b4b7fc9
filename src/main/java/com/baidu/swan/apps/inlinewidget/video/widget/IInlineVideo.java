package com.baidu.swan.apps.inlinewidget.video.widget;

import android.content.Context;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.inlinewidget.IInlineWidget;
import com.baidu.webkit.sdk.plugin.ZeusPluginFactory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

/**
 * 播放器的通用属性和方法
 * 这里作为一个通用接口给播放器实现
 */
public interface IInlineVideo extends IInlineWidget {

    /**
     * 授权类型
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface AuthorizeType { }
    /**
     * Values returned by getAuthorizeType. The AuthorizeType annotation is kept only in source and
     * lists no values, so nothing checks that a returned int is one of these three.
     */
    int AUTHORIZE_TYPE_IGNORE = 0;
    int AUTHORIZE_TYPE_GRANT = 1;
    int AUTHORIZE_TYPE_DENY = 2;

    /**
     * widget 类型
     */
    int INLINE_WIDGET_TYPE_VIDEO = 0;
    /**
     * Values returned by getInlineWidgetType. They are plain ints, so a new type needs a number
     * not already used here.
     */
    int INLINE_WIDGET_TYPE_LIVE_PLAYER = 1;
    int INLINE_WIDGET_TYPE_AUDIO = 2;

    int getAuthorizeType();

    void setUseFreeFlow(boolean useFreeFlow);

    int getDuration();

    int getCurrentPosition();

    void seekTo(int seconds);

    void start();

    void pause();

    boolean isPlaying();

    void release();

    void setMuted(boolean isMute);

    void setSpeed(float speed);

    boolean isDataSourceSet();

    void setMinCache(int cache);

    void setMaxCache(int cache);

    String getPlayerId();

    /**
     * @return 是否静音
     */
    boolean isMuteVideo();

    String getPlayerUrl();

    ZeusPluginFactory.Invoker getInvoker();

    void setInvoker(ZeusPluginFactory.Invoker invoker);

    Context getContext();

    /**
     * 返回 widget 类型
     *
     * @return 类型
     */
    int getInlineWidgetType();

    IInlineVideoListener getInlineVideoListener();

    /**
     * widget 事件监听
     */
    interface IInlineVideoListener {
        void onPrepared();

        void onError(int errorCode);

        /**
         * Constants declared in this nested interface are implicitly public static final. They can
         * be read as IInlineVideoListener.MEDIA_INFO_FIRST_FRAME (2001) or
         * MEDIA_INFO_VIDEO_SIZE_CHANGE (2009) without a listener instance.
         */
        void onInfo(int what);

        void onPlayed(String playerId);

        void onPaused(String playerId);

        void onVideoSizeChanged();

        void onSeekComplete(String playerId);

        void onEnded();

        void onStartInitStart(String playerId);

        void onStartInitEnd(String playerId);

        void onNetStatus(@NonNull String netstatus);

        /**
         * 状态变化
         *
         * @param state 状态类型
         */
        void onStateChange(int state);

        /**
         * video 首帧
         */
        int MEDIA_INFO_FIRST_FRAME = 2001;
        /**
         * video视频宽高发生变化
         */
        int MEDIA_INFO_VIDEO_SIZE_CHANGE = 2009;

        void onMetadataChanged(int width, int height, int rotate);

        void onRelease(String playerId);
    }

    /**
     * Raw Map, so its key and value types are not checked at compile time.
     */
    void setStageInfoType(Map stageInfoTypeMap);

    /**
     * 渲染 surface
     *
     * @param surface surface
     */
    void setSurface(Surface surface);

    /**
     * 是否设置成功
     *
     * @param src               数据源 url
     * @param playerId          播放器id
     * @param srcInvokeInfoJson json
     * @param isLive            是否为live
     * @return if setted return true.
     */
    boolean setDataSource(String src, String playerId, String srcInvokeInfoJson, boolean isLive);

    /**
     * 准备解码
     *
     * @return 解码是否成功
     */
    boolean prepareAsync();

    /**
     * 获取 video 宽度
     *
     * @return video 宽度
     */
    int getVideoWidth();

    /**
     * 获取 video 高度
     *
     * @return vide o高度
     */
    int getVideoHeight();

    /**
     * 获取 video sar 分子
     *
     * @return video sar 分子
     */
    int getVideoSarNum();

    /**
     * 获取 video sar 分母
     *
     * @return video sar 分母
     */
    int getVideoSarDen();

    void updateRect(int left, int top, int width, int height);

    void goBackground();

    void goForeground();

    void preOpenVideo();

    /**
     * Listener must not be null.
     */
    void setInlineVideoListener(@NonNull IInlineVideoListener inlineVideoListener);

    void onVideoCreateEnd();

    void onVideoCreateStart();

    void onVideoPreCreateEnd();

    void onVideoPreCreateStart();

    void onVideoOpenStatistic();

    void setFirstPlayStatus(String attach);

    void mute(boolean isMute);
}
