/*
 * Hands out a session id made of the device cuid plus its creation time, and makes a new one when
 * the id is empty or older than 30 minutes. createSession moves the old id into preSession before
 * replacing it, so getPreSession gives the session before the current one, or null until a second
 * one exists.
 */
package com.baidu.newbridge.utils.device;

import android.text.TextUtils;

public class SessionManager {

    public String curSession;
    public String preSession;

    public long time;

    public static SessionManager instance;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public String getCurSession() {
        // Age counts from creation, not from the last read, because reads never change time. For
        // example, a session made at t=0 is replaced on the first read after t=1,800,000 ms.
        long d = System.currentTimeMillis() - time;
        // 会话超过30分钟后重新生成
        if (TextUtils.isEmpty(curSession) || d > 30 * 60 * 1000) {
            createSession();
        }
        return curSession;
    }

    public String getPreSession() {
        return preSession;
    }

    public void updateSession() {
        createSession();
    }

    private void createSession() {
        time = System.currentTimeMillis();
        if (!TextUtils.isEmpty(curSession)) {
            preSession = curSession;
        }
        curSession = OAIDUtils.getCuid() + "_" + time;
    }

}
