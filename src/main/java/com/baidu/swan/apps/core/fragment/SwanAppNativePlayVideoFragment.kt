/*
 * Shows a full-screen native video page: the fragment reads a JSON string from its page arguments,
 * builds player parameters and opens a SwanAppVideoPlayer inside the layout's content frame.
 * Lifecycle callbacks pause and resume the player, remembering at each pause whether it was
 * playing so that resuming only restarts playback that was active. Player listener events drive
 * the close button's visibility and two statistic flows, one per foreground stretch of the page
 * and one per stretch of playback. Instances come from newInstance; without its argument, parsing
 * fails and the player opens with default parameters.
 */
package com.baidu.swan.apps.core.fragment

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.baidu.swan.apps.R
import com.baidu.swan.apps.embed.page.PageContainerType
import com.baidu.swan.apps.ioc.SwanAppRuntime
import com.baidu.swan.apps.ioc.interfaces.ISwanAppVideoPlayer
import com.baidu.swan.apps.media.video.SwanAppVideoPlayer
import com.baidu.swan.apps.media.video.VideoPlayerListener
import com.baidu.swan.apps.media.video.VideoPlayerParams
import com.baidu.swan.apps.statistic.StatFlow
import com.baidu.swan.apps.statistic.SwanAppPlayVideoUbc
import com.baidu.swan.apps.statistic.SwanAppUBCStatistic
import com.baidu.swan.apps.util.SwanAppColorUtils
import com.baidu.swan.apps.view.Immersion.SwanAppImmersionHelper
import org.json.JSONObject

class SwanAppNativePlayVideoFragment(type: PageContainerType) : SwanAppBaseFragment(type) {
    private var mIsMute = false
    /**
     * True when the player was playing at the last pausePlayer call, so resumePlayer restarts it
     * only then; starts true.
     */
    private var isForegroundResumePlayer = true
    private var rootView: View? = null
    private var pageFlow: StatFlow? = null
    private var videoFlow: StatFlow? = null
    private var closeView: View? = null
    private var mPlayer: SwanAppVideoPlayer? = null
    /**
     * Set on prepare and cleared on completion; togglePanelVisible does nothing while it is false.
     */
    private var isVideoPrepared = false
    /**
     * Set on completion and consumed (reset) by firstFrameInterval.
     */
    private var isCompleted = false
    private var isPortrait = true
    /**
     * True between onResume and onPause; firstFrameInterval reads it.
     */
    private var isForeground = true
    /**
     * True while a play-duration flow is open, so videoPlayDuration(false) ends videoFlow at most
     * once per opening.
     */
    private var isStartPlayUbc = true
    override fun initToolMenu() {
        // ignore
    }

    override fun isShowFloatButton(): Boolean {
        return false
    }

    override fun onActionBarSettingPressed() {
        // ignore
    }

    override fun isTabFragment(): Boolean {
        return false
    }

    /**
     * Records whether the activity was locked to portrait, then lets the user rotate, so
     * isLandScape and the close-button margin can change.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (mActivity == null) {
            return
        }
        isPortrait = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT == mActivity.requestedOrientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER)
    }

    /**
     * initView runs before returning so the player attaches to the freshly inflated frame;
     * enableSliding wraps the root for swipe-to-close, which ends in finishAfterSlide.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.aiapps_play_video_fragment, container, false)
        initView()
        initImmersion()
        return enableSliding(rootView, this)
    }

    private fun initImmersion() {
        if (mActivity == null) {
            return;
        }
        if (SwanAppImmersionHelper.SUPPORT_IMMERSION) {
            val helper =
                SwanAppImmersionHelper(mActivity)
            // A transparent status bar (color 0) with the lightness test applied to -1, which is
            // opaque white as an ARGB int.
            helper.setImmersion(
                0,
                SwanAppColorUtils.isLightColor(-1),
                true,
                false
            )
        }
    }

    /**
     * Chooses the landscape or portrait top-margin dimension for the close button; rerun on every
     * configuration change so it follows rotation.
     */
    private fun setCloseViewMargin() {
        val v = closeView ?: return
        val layoutParams: ViewGroup.MarginLayoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
        val dimenId =
            if (isLandScape()) R.dimen.swan_app_video_close_top_land else R.dimen.swan_app_video_close_top_port
        layoutParams.topMargin =
            SwanAppRuntime.getAppContext().resources.getDimensionPixelSize(dimenId)
        v.layoutParams = layoutParams
    }

    private fun initView() {
        val contentView: FrameLayout? = rootView?.findViewById(R.id.ai_apps_video_content)
        closeView = rootView?.findViewById(R.id.ai_apps_close_page)
        // Closing goes through the normal back navigation before the click is reported.
        closeView?.setOnClickListener { v: View? ->
            onActionBarBackPressed()
            SwanAppPlayVideoUbc.clickClose()
        }
        initPlayer(contentView)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        setCloseViewMargin()
    }

    /**
     * Any failure (missing or empty argument, invalid JSON) returns a default VideoPlayerParams.
     * innerJson adds showPlayBtn and isFullscreen, merged by createFromJSON onto params; fields
     * set on retParams afterwards take final effect. Example: argument {"src":"a.mp4"} yields mSrc
     * "a.mp4" with empty title and poster from optString.
     */
    private fun generateDefaultVideoPlayerParams(): VideoPlayerParams {
        return try {
            val str: String = pageContainer
                .pageArguments.getString(KEY_PAGE_PARAMS, "")
            log(str)
            val paramsJson: JSONObject = JSONObject(str)
            val innerJson = JSONObject()
            innerJson.put(KEY_SHOW_PLAY_BTN, true)
            innerJson.put(KEY_IS_FULLSCREEN, true)
            val params = VideoPlayerParams()
            params.mAutoPlay = true
            params.mLoop = true
            params.mMute = false
            params.mTitle = paramsJson.optString("title")
            params.mPlayerId = SWAN_VIDEO_PLAYER_ID
            params.componentId = SWAN_VIDEO_PLAYER_ID
            params.mShowFullscreenBtn = false
            params.mSrc = paramsJson.optString("src")
            params.mPoster = paramsJson.optString("poster")
            params.mObjectFit = "center"
            val retParams = VideoPlayerParams.createFromJSON(innerJson, params)
            // -0x1 is 0xFFFFFFFF, opaque white.
            retParams.mSeekBarColor = -0x1
            retParams.mEnterShowProgress = true
            retParams.mGestureSteepEnable = false
            retParams
        } catch (e: Exception) {
            VideoPlayerParams()
        }
    }

    private fun initPlayer(videoHolder: FrameLayout?) {
        if (mActivity == null) {
            return;
        }
        val gesturePlayerParams = generateDefaultVideoPlayerParams()
        mPlayer = SwanAppVideoPlayer(mActivity, gesturePlayerParams)
        val audioManager =
            SwanAppRuntime.getAppContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        mIsMute = volume <= if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) 0 else audioManager.getStreamMinVolume(
            AudioManager.STREAM_MUSIC
        )
        // Prepare and resume open a duration flow; pause, error and completion close it.
        mPlayer?.setListener(object : VideoPlayerListener {
            override fun onStart(player: ISwanAppVideoPlayer) {
                log("onStart")
            }

            override fun onPause(player: ISwanAppVideoPlayer) {
                log("onPause")
                videoPlayDuration(false)
            }

            override fun onResume(player: ISwanAppVideoPlayer) {
                log("onResume")
                videoPlayDuration(true)
            }

            override fun onError(player: ISwanAppVideoPlayer, what: Int, extra: Int): Boolean {
                log("onError，what: $what, extra: $extra")
                // On error the close button is shown so the page can still be left.
                closeView?.visibility = View.VISIBLE
                videoPlayDuration(false)
                return true
            }

            override fun onCompletion(player: ISwanAppVideoPlayer) {
                log("onCompletion")
                videoPlayDuration(false)
                isVideoPrepared = false
                isCompleted = true
                closeView?.visibility = View.VISIBLE
            }

            override fun onPrepared(player: ISwanAppVideoPlayer) {
                log("onPrepared")
                isVideoPrepared = true
                videoPlayDuration(true)
            }
        })
        // The holder must be set before openPlayer so the video has a view to render into.
        mPlayer?.setVideoHolder(videoHolder)
        mPlayer?.openPlayer(gesturePlayerParams)
        mPlayer?.setSupportOrientation(true)
    }

    /**
     * Resumes only when not already playing, not at the end, and playing at the last pause, so a
     * video the user paused stays paused.
     */
    private fun resumePlayer() {
        val player = mPlayer ?: return
        if (!player.isPlaying) {
            if (!player.isEnd && isForegroundResumePlayer) {
                player.resume()
            }
        }
    }

    private fun pausePlayer() {
        val player = mPlayer
        // Recorded before pausing: if the player was already paused, a later resumePlayer leaves
        // it paused.
        isForegroundResumePlayer = player != null && player.isPlaying
        if (player != null && player.isPlaying) {
            log("pausePlayer")
            player.pause()
        }
    }

    override fun finishAfterSlide() {
        super.finishAfterSlide()
        SwanAppPlayVideoUbc.slideClose()
    }

    override fun handleBackPressed(): Boolean {
        // In landscape the player may consume back (e.g. to leave its full-screen state); in
        // portrait this returns false and the page handles back normally.
        return isLandScape() && mPlayer?.onBackPressed() == true
    }

    private fun isLandScape(): Boolean {
        if (mPageContainer.attachedActivity == null) {
            return false
        }
        val activityResource: Resources = mPageContainer.attachedActivity.resources
        return activityResource.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Ends the page flow opened in the matching onResume.
     */
    override fun onPause() {
        super.onPause()
        isForeground = false
        pausePlayer()
        val flow = SwanAppPlayVideoUbc.createCommonEvent()
        flow.mPage = "fullscreen_video"
        SwanAppUBCStatistic.endFlow(pageFlow, flow)
    }

    override fun onResume() {
        super.onResume()
        isForeground = true
        resumePlayer()
        // A new flow per resume, so each foreground stretch is measured separately.
        pageFlow = SwanAppUBCStatistic.createFlow("6932")
    }

    /**
     * Hiding and showing the fragment follow the same pause/resume rules as the lifecycle.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            pausePlayer()
        } else {
            resumePlayer()
        }
    }

    /**
     * Pauses the player once playback has completed or the page is in the background.
     * Returns true when it did so.
     */
    fun firstFrameInterval(): Boolean {
        // Clearing isCompleted makes the completion case fire once; while in the background it
        // keeps returning true on every call.
        if (isCompleted || !isForeground) {
            mPlayer?.pause()
            isCompleted = false
            return true
        }
        return false
    }

    override fun onDestroy() {
        mPlayer?.onDestroy()
        super.onDestroy()
    }

    /**
     * Ignored before prepare and after completion, so the close button stays as the error or
     * completion handler left it.
     */
    fun togglePanelVisible(isVisible: Boolean) {
        if (isVideoPrepared) {
            log("togglePanelVisible isVisible: $isVisible")
            closeView?.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Each true call opens a new flow, replacing videoFlow; false ends it only if one is open.
     * Example: onPrepared opens, onPause ends, then onCompletion finds the flag false and skips
     * ending it again.
     */
    fun videoPlayDuration(isPlay: Boolean) {
        if (isPlay) {
            isStartPlayUbc = true
            videoFlow = SwanAppUBCStatistic.createFlow("7811")
        } else {
            if (isStartPlayUbc) {
                val flow = SwanAppPlayVideoUbc.createCommonEvent()
                flow.mType = "dura"
                flow.mValue = "video"
                flow.mPage = "fullscreen_video"
                SwanAppUBCStatistic.endFlow(videoFlow, flow)
            }
            isStartPlayUbc = false
        }
    }

    fun log(msg: String?) {
        // Messages are not written out.
    }

    companion object {
        const val TAG = "SwanAppPlayVideoFragment"
        const val KEY_PAGE_PARAMS = "key_page_params"
        const val SWAN_VIDEO_PLAYER_ID = "SwanVideoPlayer"
        const val KEY_TITLE = "title"
        const val KEY_URL = "src"
        const val KEY_POSTER = "poster"
        const val KEY_SHOW_PLAY_BTN = "showPlayBtn"
        const val KEY_IS_FULLSCREEN = "isFullscreen"

        /**
         * Stores the raw JSON string under KEY_PAGE_PARAMS in the page container's arguments,
         * where generateDefaultVideoPlayerParams reads it back.
         */
        fun newInstance(type: PageContainerType, params: String): SwanAppNativePlayVideoFragment {
            val fragment = SwanAppNativePlayVideoFragment(type)
            val args = Bundle()
            args.putString(KEY_PAGE_PARAMS, params)
            fragment.pageContainer.pageArguments = args
            return fragment
        }
    }
}
