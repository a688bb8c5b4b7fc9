/*
 * Measures how long the launch page stays open and how much of a video has played, and tells each
 * registered collector when its configured threshold is reached. The singleton wraps each injected
 * collector in a CollectorModel and runs a TimerHandler on its own HandlerThread. When
 * SwanFeatureCollectorUpdater fires, updateCollectModel registers a resume/pause callback on the
 * top fragment; each resume on the launch page restarts timing with a new FeatureModel, and pause
 * drops pending ticks. The handler re-checks once a second until no collector is waiting, then
 * release() unregisters the page callback so later resumes no longer restart timing.
 */
package com.baidu.swan.apps.feature;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.pyramid.annotation.component.ListHolder;
import com.baidu.swan.api.interfaces.ISwanFeatureCollector;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.core.fragment.SwanAppBaseFragment;
import com.baidu.swan.apps.core.fragment.lifecycle.DefaultSwanAppFragmentCallback;
import com.baidu.swan.apps.embed.page.ISwanPageManager;
import com.baidu.swan.apps.feature.model.CollectorModel;
import com.baidu.swan.apps.feature.model.FeatureModel;
import com.baidu.swan.apps.framework.ISwanFrameContainer;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.model.SwanAppPageParam;
import com.baidu.swan.apps.performance.HybridUbcFlow;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 数据采集物料库功能 Manager
 */
public class SwanFeatureCollectorManager {

    public static final String TAG = "SwanFeatureCollectorManager";
    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;

    // 秒与毫秒的换算因子
    public static final int TIME_TRANS_UNIT = 1000;

    // 特征收集器列表
    public List<CollectorModel> mCollectorModels;

    // 计时器
    public TimerHandler mTimerHandler;

    // 计时器线程名称
    public static final String TIME_HANDLER_THREAD_NAME = "timerHandler";

    // 当前页面
    public SwanAppBaseFragment mFragment;

    // 当前页面生命周期监听 callback
    public DefaultSwanAppFragmentCallback mFragmentCallback;

    // 视频总时长
    public int mVideoDuration;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built manager; once
     * created it is kept for the process, because release() only clears the page fields.
     */
    public volatile static SwanFeatureCollectorManager sManager;

    public static SwanFeatureCollectorManager getInstance() {

        if (sManager == null) {
            synchronized (SwanFeatureCollectorManager.class) {
                if (sManager == null) {
                    sManager = new SwanFeatureCollectorManager();
                }
            }
        }

        return sManager;
    }

    /**
     * Builds the collector models and starts the timer thread once, so every timing message of the
     * singleton runs on that one thread.
     */
    private SwanFeatureCollectorManager() {

        ListHolder<ISwanFeatureCollector> targetHolder = new SwanFeatureCollectors().collectors;
        // A missing holder or list leaves mCollectorModels null, which later makes
        // updateCollectModel a no-op and makes both timer handlers call release() at once.
        final List<ISwanFeatureCollector> collectors = (targetHolder == null ? null : targetHolder.getList());
        if (collectors != null) {
            mCollectorModels = new ArrayList<>();
            for (ISwanFeatureCollector collector : collectors) {
                if (collector != null) {
                    mCollectorModels.add(new CollectorModel(collector));
                }
            }
        } else {
            mCollectorModels = null;
        }

        // The thread is started before its looper is read; getLooper() waits until the looper
        // exists, so the handler can be bound here.
        HandlerThread handlerThread = new HandlerThread(TIME_HANDLER_THREAD_NAME);
        handlerThread.start();
        mTimerHandler = new TimerHandler(handlerThread.getLooper());
    }

    /**
     * 初始化管理类
     */
    private void initManager() {

        // The callback ties timing to the page lifecycle: resume starts a fresh measurement and
        // pause cancels the pending ticks, so time spent in the background is never counted
        // against any pending tick.
        DefaultSwanAppFragmentCallback swanAppFragmentCallback = new DefaultSwanAppFragmentCallback() {

            @Override
            public void onFragmentResumed() {
                startTimerHandler();
            }

            @Override
            public void onFragmentPaused() {
                if (mTimerHandler != null) {
                    // Both message kinds are removed, so a paused page stops page and video checks
                    // alike until the next resume schedules them again.
                    mTimerHandler.removeMessages(TimerHandler.WHAT_PAGE_UPDATE_TIME);
                    mTimerHandler.removeMessages(TimerHandler.WHAT_VIDEO_UPDATE_TIME);
                }
            }
        };

        // 注册当前页面生命周期监听 callback
        ISwanPageManager pageManager = SwanAppController.getInstance().getSwanPageManager();
        // Only the fragment on top when this runs gets the callback; the fields keep it so
        // release() can unregister the same callback object later.
        if (pageManager != null) {
            SwanAppBaseFragment topFragment = pageManager.getTopFragment();
            if (topFragment != null) {
                topFragment.registerCallback(swanAppFragmentCallback);
                mFragmentCallback = swanAppFragmentCallback;
                mFragment = topFragment;
            }
        }
    }

    /**
     * 释放资源
     */
    public static void release() {

        // Locks on the class like getInstance does, so clearing the fields cannot interleave with
        // creation; the handler thread and collector models stay as they are.
        synchronized (SwanFeatureCollectorManager.class) {
            if (sManager != null) {
                if (sManager.mFragment != null && sManager.mFragmentCallback != null) {
                    sManager.mFragment.unregisterCallback(sManager.mFragmentCallback);
                }
                sManager.mFragmentCallback = null;
                sManager.mFragment = null;
            }
        }
    }

    /**
     * 启动计时器
     */
    final void startTimerHandler() {

        // Off the launch page no model is created and nothing is sent, so timing only ever covers
        // the page the app was started with.
        FeatureModel featureModel = null;
        if (isCurLaunchPage()) {
            featureModel = new FeatureModel();
        }

        if (featureModel != null && mTimerHandler != null) {
            mTimerHandler.setFeatureModel(featureModel);
            // Setting the flag here lets video ticks proceed after each fresh start; the video
            // handler clears it once all video collectors are done.
            mTimerHandler.setFirstResumedVideo(true);
            // Sent without delay, so the first check runs right away on the timer thread and later
            // checks follow at UPDATE_INTERNAL.
            mTimerHandler.sendEmptyMessage(TimerHandler.WHAT_PAGE_UPDATE_TIME);
        }
    }

    /**
     * HybridUbcFlow 回调时更新采集配置
     */
    public static class SwanFeatureCollectorUpdater implements TypedCallback<HybridUbcFlow> {

        @Override
        public void onCallback(HybridUbcFlow hybridUbcFlow) {
            SwanFeatureCollectorManager instance = SwanFeatureCollectorManager.getInstance();
            if (instance != null) {
                // 回调可能晚于页面 resume, 此时若框架在前台则补偿启动计时器
                ISwanFrameContainer swanFrameContainer = Swan.get().getSwanFrameContainer();
                // The frame may already be resumed when this callback arrives, in which case no
                // resume event would start the timer, so it is started here.
                if (swanFrameContainer != null && swanFrameContainer.isFrameResumed()) {
                    instance.startTimerHandler();
                }
                // Registers the page callback and refreshes every collector model in one step via
                // updateCollectModel.
                instance.updateCollectModel();
            }
        }
    }

    /**
     * 计时器
     */
    public class TimerHandler extends Handler {

        public static final int WHAT_PAGE_UPDATE_TIME = 0;

        public static final int WHAT_VIDEO_UPDATE_TIME = 1;

        /**
         * Delay in milliseconds between re-checks while at least one collector is still below its
         * threshold.
         */
        public static final long UPDATE_INTERNAL = 1000L;

        /**
         * Gates video ticks: they only measure while this is true, and it is cleared after the
         * last video collector completes.
         */
        public boolean mIsFirstResumedVideo;

        public FeatureModel mFeatureModel;

        public TimerHandler(Looper looper) {
            super(looper);
        }

        public void setFeatureModel(FeatureModel featureModel) {
            this.mFeatureModel = featureModel;
        }

        public void setFirstResumedVideo(boolean firstResumedVideo) {
            this.mIsFirstResumedVideo = firstResumedVideo;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (DEBUG) {
                Log.d(TAG, "handleMessage: receive msg.what=" + msg.what);
            }
            switch (msg.what) {
                case WHAT_PAGE_UPDATE_TIME:
                    handlePageDurationUpdateMsg();
                    break;
                case WHAT_VIDEO_UPDATE_TIME:
                    handleVideoDurationUpdateMsg();
                    break;
                default:
                    break;
            }
        }

        /**
         * 处理页面停留时常更新消息
         */
        private void handlePageDurationUpdateMsg() {

            // Every pass recomputes the elapsed time from the model's startTime and checks each
            // collector that still needs collecting and has a pageDuration setting.
            if (mCollectorModels != null && mFeatureModel != null) {
                mFeatureModel.pageDuration = System.currentTimeMillis() - mFeatureModel.startTime;
                if (DEBUG) {
                    Log.d(TAG, "handlePageDurationUpdateMsg: currentPageDuration(ms)=" + mFeatureModel.pageDuration);
                }
                boolean hasWaitCollectors = false;
                for (CollectorModel model : mCollectorModels) {
                    if (model.needCollect) {
                        JSONObject params = model.collector.getConsumeParams();
                        if (params.has(SwanFeatureCollectorConstants.RESULT_KEY_PAGE_DURATION)) {
                            // 配置的页面停留时长单位为秒, 计时单位为毫秒
                            long threshold = params.optLong(
                                    SwanFeatureCollectorConstants.RESULT_KEY_PAGE_DURATION, 0) * TIME_TRANS_UNIT;
                            // Example: a setting of 5 gives a threshold of 5000 ms; at 3200 ms
                            // elapsed the collector waits, and at 5000 ms or more it completes
                            // with the pageDuration key.
                            if (mFeatureModel.pageDuration >= threshold) {
                                if (DEBUG) {
                                    Log.d(TAG, "completeCollect: threshold(ms)=" + threshold);
                                }
                                model.completeCollect(SwanFeatureCollectorConstants.RESULT_KEY_PAGE_DURATION);
                            } else {
                                // However many collectors still wait, only one delayed tick is
                                // queued per pass, so ticks never pile up.
                                if (!hasWaitCollectors) {
                                    hasWaitCollectors = true;
                                    sendEmptyMessageDelayed(WHAT_PAGE_UPDATE_TIME, UPDATE_INTERNAL);
                                }
                            }
                        }
                    }
                }
                // No collector waiting means timing is finished, so the page callback is dropped
                // and later resumes do not restart it.
                if (!hasWaitCollectors) {
                    release();
                }
            } else {
                release();
            }
        }

        /**
         * 处理视频时长更新消息
         */
        private void handleVideoDurationUpdateMsg() {

            // Read once into a local so the whole pass uses one value; a length of zero or less
            // makes the tick release right away.
            int videoDuration = mVideoDuration;
            if (mCollectorModels != null && mFeatureModel != null && videoDuration > 0 && mIsFirstResumedVideo) {
                mFeatureModel.videoDuration = System.currentTimeMillis() - mFeatureModel.startTime;
                // Example: 15000 ms elapsed with a 30000 ms video gives a ratio of 0.5.
                mFeatureModel.videoCompletion = (float) mFeatureModel.videoDuration / videoDuration;
                if (DEBUG) {
                    Log.d(TAG, "handleVideoDurationUpdateMsg: videoDuration(ms)=" + mFeatureModel.videoDuration
                            + ", videoCompletion=" + mFeatureModel.videoCompletion);
                }
                boolean hasWaitCollectors = false;
                for (CollectorModel model : mCollectorModels) {
                    if (model.needCollect) {
                        JSONObject params = model.collector.getConsumeParams();
                        if (params.has(SwanFeatureCollectorConstants.RESULT_KEY_VIDEO_DURATION)) {
                            // 配置的视频时长分别为秒和比例, 计时单位为毫秒和比例
                            long durationThreshold = params.optLong(
                                    SwanFeatureCollectorConstants.RESULT_KEY_VIDEO_DURATION, 0) * TIME_TRANS_UNIT;
                            // Without a configured ratio only the seconds threshold applies.
                            Double completionThreshold = params.optDouble(
                                    SwanFeatureCollectorConstants.RESULT_KEY_VIDEO_COMPLETION_RATE, Double.MAX_VALUE);
                            Double videoCompletion = mFeatureModel.videoCompletion;
                            // Either test suffices: with settings of 10 seconds and 0.5, a
                            // collector completes at 10000 ms even when the ratio is still 0.33,
                            // or at ratio 0.5 if that comes first.
                            if (mFeatureModel.videoDuration >= durationThreshold
                                    || videoCompletion.compareTo(completionThreshold) >= 0) {
                                if (DEBUG) {
                                    Log.d(TAG, "completeCollect: durationThreshold(ms)=" + durationThreshold
                                            + ", completionThreshold=" + completionThreshold);
                                }
                                model.completeCollect(SwanFeatureCollectorConstants.RESULT_KEY_VIDEO_DURATION);
                            } else {
                                if (!hasWaitCollectors) {
                                    hasWaitCollectors = true;
                                    sendEmptyMessageDelayed(WHAT_VIDEO_UPDATE_TIME, UPDATE_INTERNAL);
                                }
                            }
                        }
                    }
                }
                if (!hasWaitCollectors) {
                    // 重置视频首次恢复标记
                    setFirstResumedVideo(false);
                    release();
                }
            } else {
                // Also reached when no video length was set or the flag is false, which
                // unregisters the page callback.
                release();
            }
        }
    }

    /**
     * 获取计时器
     *
     * @return 计时器
     */
    @Nullable
    public TimerHandler getTimerHandler() {

        return mTimerHandler;
    }

    /**
     * 检查当前页面是否是启动页面
     *
     * @return 检查结果
     */
    public boolean isCurLaunchPage() {

        SwanAppPageParam swanAppPageParam = SwanAppUtils.getCurSwanAppPageParam();
        // Compares the current page, built with its params, against the app's launch page; either
        // string empty means not the launch page.
        String curPage = SwanAppPageParam.buildPageWithParams(swanAppPageParam);
        String launchPage = Swan.get().getApp().getInfo().getPage();
        if (TextUtils.isEmpty(curPage) || TextUtils.isEmpty(launchPage)) {
            return false;
        }

        // One leading slash is dropped from each, so "/pages/index/index" and "pages/index/index"
        // match.
        if (curPage.startsWith("/")) {
            curPage = curPage.substring(1);
        }
        if (launchPage.startsWith("/")) {
            launchPage = launchPage.substring(1);
        }

        return TextUtils.equals(curPage, launchPage);
    }

    /**
     * 设置视频时长
     *
     * @param videoDuration 单位为毫秒
     */
    public void setVideoDuration(int videoDuration) {

        // Stored in milliseconds and read by the video handler on the timer thread.
        mVideoDuration = videoDuration;
    }

    public void updateCollectModel() {

        if (mCollectorModels == null) {
            return;
        }

        // initManager runs before the models refresh, so a page callback is registered on each
        // call that finds collector models.
        initManager();

        for (CollectorModel model : mCollectorModels) {
            model.updateModel();
        }
    }
}
