/*
 * Stand-in for the mini-program (swan) engine's cloud speech-synthesis (TTS) session. No cloud
 * synthesis service is reachable here: no session is ever opened and nothing is played.
 */
package com.baidu.swan.open.tts.manager.cloud;

import androidx.annotation.Nullable;

import com.baidu.swan.open.tts.model.Content;
import com.baidu.swan.open.tts.model.Params;
import com.baidu.swan.open.tts.model.StatusCallbackInfo;

/**
 * One playback of a text stream. {@link #createSession} answers null: the engine is not available.
 */
public class Session {

    /**
     * Receives the status changes of a session.
     */
    public interface Host {
        void onCallBack(Session session, StatusCallbackInfo info);
    }

    public enum Status {
        Playing("playing"),
        Finished("stopped");

        private final String callbackValue;

        Status(String callbackValue) {
            this.callbackValue = callbackValue;
        }

        public String getCallbackValue() {
            return callbackValue;
        }

        public boolean isFinished() {
            return this == Finished;
        }
    }

    private final Params params;
    private Status status = Status.Finished;

    private Session(Params params) {
        this.params = params;
    }

    @Nullable
    public static Session createSession(Host host, Params params) {
        return null;
    }

    public Params getParams() {
        return params;
    }

    public Status getStatus() {
        return status;
    }

    public int getCurrentIndex() {
        return 0;
    }

    public boolean append(Content content) {
        return false;
    }

    public boolean pause() {
        return false;
    }

    public boolean resume() {
        return false;
    }

    public void release() {
        status = Status.Finished;
    }

    @Nullable
    public StatusCallbackInfo currentStatusInfo() {
        return null;
    }
}
