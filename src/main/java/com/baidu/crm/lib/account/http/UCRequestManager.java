/*
 * Lazily creates one shared holder for a UCAccountRequest. The context and env of the first
 * getInstance call fix the instance, and later calls return it unchanged whatever arguments they
 * pass.
 */
package com.baidu.crm.lib.account.http;

import android.content.Context;

public class UCRequestManager {

    private static UCRequestManager instance;

    private UCAccountRequest accountRequest;

    private UCRequestManager(Context context, APIEnv env) {
        accountRequest = new UCAccountRequest(context, env);
    }

    public static UCRequestManager getInstance(Context context, APIEnv env) {
        // The lock covers only the null check and creation, so concurrent first calls still build
        // a single instance.
        synchronized (UCRequestManager.class) {
            if (instance == null) {
                instance = new UCRequestManager(context, env);
            }
        }
        return instance;
    }

    public UCAccountRequest getAccountRequest() {
        return accountRequest;
    }

}
