/*
 * Tracks a player's state as three volatile ints: the current state the SDK exposes, the current
 * native state, and a target state requested ahead of the current one. Mutators update one field
 * or all three, and only the SDK-level changes and reset refresh the timestamp. Most queries read
 * the SDK state, and two combine it with the target to decide a deferred start or pause once
 * preparation finishes. stateToString turns a code into its name for logging.
 */
package com.baidu.cyberplayer.sdk;

@Keep
public class DuPlayerState {
    public static final String TAG = "DuPlayerState";
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_START = 3;
    public static final int STATE_PAUSE = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_STARTED = 6;
    public static final int STATE_PAUSED = 7;
    public static final int STATE_STOPPED = 8;

    /**
     * Each volatile field is read and written on its own, so a reader on another thread can see
     * one field already updated and the others not yet.
     */
    public volatile int mCurrentNativeState;
    public volatile int mCurrentSdkState;
    public volatile int mTargetState;
    /**
     * Wall-clock milliseconds of the last SDK-level or full change. Unlike the state fields, it is
     * not volatile.
     */
    public long mTimestamp;

    public DuPlayerState() {
        // 初始状态
        mCurrentNativeState = mCurrentSdkState = mTargetState                   = STATE_IDLE;
        mTimestamp = System.currentTimeMillis();
    }

    public void allStateChangeTo(int targetState) {
        // The chained assignment runs right to left: the target is set first, then the SDK state,
        // then the native state.
        mCurrentNativeState = mCurrentSdkState = mTargetState = targetState;
        mTimestamp = System.currentTimeMillis();
    }

    public void sdkStateChangeTo(int targetState) {
        mCurrentSdkState = targetState;
        mTimestamp = System.currentTimeMillis();
    }

    public void nativeStateChangeTo(int targetState) {
        // The timestamp is not refreshed here, so getTimestamp reflects only SDK-level and full
        // changes.
        mCurrentNativeState = targetState;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public String getSdkStateString() {
        return stateToString(mCurrentSdkState);
    }

    public int getState() {
        return mCurrentSdkState;
    }

    public void reset() {
        // The log line is written before the fields are reset.
        CyberLog.d(TAG, "DuPlayerState reset to " + STATE_IDLE_S);
        mCurrentNativeState = mCurrentSdkState = mTargetState                   = STATE_IDLE;
        mTimestamp = System.currentTimeMillis();
    }

    /**
     * 当前状态不是出错、空闲或准备中时返回 true
     */
    public boolean isInPlaybackState() {
        // Completed, stopped and unknown codes also pass, so a state of 5 or 9 returns true.
        return (mCurrentSdkState != STATE_ERROR &&
                mCurrentSdkState != STATE_IDLE &&
                mCurrentSdkState != STATE_PREPARING);
    }

    public boolean isPlayerReady() {
        // This differs from isInPlaybackState only for STATE_ERROR: a state of -1 returns true
        // here but false there.
        return mCurrentSdkState != STATE_IDLE &&
                mCurrentSdkState != STATE_PREPARING;
    }

    public boolean isPlaying() {
        // The START equality already excludes error, idle and preparing, so the result is simply
        // state == 3. STATE_STARTED (6) returns false.
        return isInPlaybackState() && mCurrentSdkState == STATE_START;
    }

    /**
     * 已准备好且目标状态为播放时返回 true
     */
    public boolean startWhenPrepared() {
        return (mTargetState == DuPlayerState.STATE_START &&
                (mCurrentSdkState == DuPlayerState.STATE_PREPARED));
    }

    public boolean isSdkTargetStart() {
        return mTargetState == STATE_START;
    }

    public boolean pauseWhenPrepared() {
        // This is the pause counterpart of startWhenPrepared. Both return false while the target
        // is still idle.
        return (mTargetState == DuPlayerState.STATE_PAUSE &&
                (mCurrentSdkState == DuPlayerState.STATE_PREPARED));
    }

    public boolean isSdkCurrentCompleted() {
        return mCurrentSdkState == STATE_PLAYBACK_COMPLETED;
    }

    public boolean isSdkCurrentError() {
        return mCurrentSdkState == STATE_ERROR;
    }

    public boolean isSdkCurrentIdle() {
        return mCurrentSdkState == STATE_IDLE;
    }

    public boolean isSdkCurrentPause() {
        return mCurrentSdkState == STATE_PAUSE;
    }

    public boolean isSdkCurrentStart() {
        return mCurrentSdkState == STATE_START;
    }

    public void setTargetState(int targetState) {
        // Only the target changes here. The current states and the timestamp stay as they are.
        mTargetState = targetState;
    }

    public void print(String action) {
        CyberLog.d(TAG, "action: " + action
                + ", TargetState: " + stateToString(mTargetState)
                + ", CurrentSdkState: " + stateToString(mCurrentSdkState)
                + ", CurrentNativeState: " + stateToString(mCurrentNativeState));

    }

    public static String stateToString(int state) {
        // Codes outside -1..8, such as 9 or -2, fall to the default and map to STATE_UNKNOWN.
        switch (state) {
            case STATE_ERROR:
                return STATE_ERROR_S;
            case STATE_IDLE:
                return STATE_IDLE_S;
            case STATE_PREPARING:
                return STATE_PREPARING_S;
            case STATE_PREPARED:
                return STATE_PREPARED_S;
            case STATE_START:
                return STATE_START_S;
            case STATE_PAUSE:
                return STATE_PAUSE_S;
            case STATE_PLAYBACK_COMPLETED:
                return STATE_PLAYBACK_COMPLETED_S;
            case STATE_STARTED:
                return STATE_STARTED_S;
            case STATE_PAUSED:
                return STATE_PAUSED_S;
            case STATE_STOPPED:
                return STATE_STOPPED_S;
            default:
                return STATE_UNKNOWN_S;
        }
    }

    private static final String STATE_ERROR_S = "STATE_ERROR";
    private static final String STATE_IDLE_S = "STATE_IDLE";
    private static final String STATE_PREPARING_S = "STATE_PREPARING";
    private static final String STATE_PREPARED_S = "STATE_PREPARED";
    private static final String STATE_START_S = "STATE_START";
    private static final String STATE_PAUSE_S = "STATE_PAUSE";
    private static final String STATE_PLAYBACK_COMPLETED_S = "STATE_PLAYBACK_COMPLETED";
    private static final String STATE_STARTED_S = "STATE_STARTED";
    private static final String STATE_PAUSED_S = "STATE_PAUSED";
    private static final String STATE_STOPPED_S = "STATE_STOPPED";
    private static final String STATE_UNKNOWN_S = "STATE_UNKNOWN";
}
