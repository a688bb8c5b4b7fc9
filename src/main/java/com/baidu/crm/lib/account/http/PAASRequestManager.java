/*
 * Holds one PAASAccountRequest for the process, so all callers share its handshake fields and HTTP
 * client.
 */
package com.baidu.crm.lib.account.http;

import android.content.Context;

/**
 * request service singleton management class
 */
public class PAASRequestManager {
    private static PAASRequestManager instance;
    private PAASAccountRequest accountRequest;

    private PAASRequestManager(Context context, APIEnv apiEnv) {
        accountRequest = new PAASAccountRequest(context, apiEnv);
    }

    /**
     * Only the first call's context and env are used; later arguments are ignored, even a
     * different APIEnv.
     */
    public static PAASRequestManager getInstance(Context context, APIEnv apiEnv) {
        synchronized (PAASRequestManager.class) {
            if (instance == null) {
                instance = new PAASRequestManager(context, apiEnv);
            }
        }
        return instance;
    }

    public PAASAccountRequest getAccountRequest() {
        return accountRequest;
    }
}
