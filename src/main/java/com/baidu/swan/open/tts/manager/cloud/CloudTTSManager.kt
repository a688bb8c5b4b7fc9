/*
 * Keeps at most one streaming cloud text-to-speech session and forwards playback commands to it.
 * Starting playback releases any earlier session first, and the other commands return false when
 * there is no session. The session reports status through onCallBack, which drops reports from
 * stale sessions, clears the session on Finished, and passes each accepted status to both
 * registered listeners.
 */
package com.baidu.swan.open.tts.manager.cloud

import com.baidu.swan.open.tts.compat.datachannel.NAReceiverCallback
import com.baidu.swan.open.tts.compat.feedtts.StreamsCallback
import com.baidu.swan.open.tts.model.Content
import com.baidu.swan.open.tts.model.Params
import com.baidu.swan.open.tts.model.StatusCallbackInfo

import org.json.JSONObject

object CloudTTSManager : Session.Host {
    private var mSession: Session? = null

    private const val SWAN_TTS_CHANNEL_ACTION = "com.baidu.channel.tts.stream.statuschange"

    private var ttsStatusCallback: NAReceiverCallback? = null

    private var globalCallback: StreamsCallback? = null


    fun playStream(params: JSONObject, swanAppId: String): Boolean {
        return playStream(Params(params, swanAppId))
    }

    fun playStream(params: Params): Boolean {
        mSession?.release()
        // createSession can yield null, so the result tells whether a session now exists.
        mSession = Session.createSession(this, params)
        return mSession != null
    }

    fun checkSession() = mSession != null

    fun append(params: JSONObject): Boolean {
        // optJSONArray gives null when "content" is missing or not an array.
        return mSession?.append(Content(params.optJSONArray("content"))) ?: false
    }

    fun pause(args: JSONObject? = null): Boolean {
        return mSession?.pause() ?: false
    }

    fun resume(args: JSONObject? = null): Boolean {
        return mSession?.resume() ?: false
    }

    /**
     * Returns true even when there was no session to stop.
     */
    fun stop(args: JSONObject? = null): Boolean {
        mSession?.release()
        mSession = null
        return true
    }

    fun streamStatus(params: JSONObject): JSONObject? {
        mSession?.currentStatusInfo()?.let { return it.asCloudTTSModel() }
        return null
    }

    fun regTTSStatusCallback(ttsStatusCallback: NAReceiverCallback?) {
        this.ttsStatusCallback = ttsStatusCallback

    }

    private const val LOG_TAG = "CloudTTSManager"

    fun registerGlobalCallback(globalCallback: StreamsCallback?) {
        this.globalCallback = globalCallback

    }

    override fun onCallBack(session: Session, info: StatusCallbackInfo) {
        // Ignore callbacks from sessions that are no longer current
        if (session != mSession) {
            return
        }
        when (info.status) {
            Session.Status.Finished -> {
                // Cleared before notifying, so checkSession already returns false when listeners
                // receive Finished.
                mSession = null
            }
            else -> {
            }
        }
        notifyCallback(info)
    }

    fun notifyCallback(status: StatusCallbackInfo) {
        // The lazy conversion runs at most once, and not at all when neither listener is
        // registered.
        val statusInfo by lazy { status.asCloudTTSModel() }
        globalCallback?.onStatusChange(statusInfo)
        this.ttsStatusCallback?.onReceive(
            SWAN_TTS_CHANNEL_ACTION, statusInfo.toString()
        )
    }


}
