/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.embed.page;

import android.content.res.Configuration;

/**
 * The pages of a mini-program shown in an embed view. No mini-program runs, so there are none.
 */
public class SwanPageManager {
    public void moveToState(String embedId, PageState state) {
    }

    public void dispatchConfigurationChanged(String embedId, Configuration newConfig) {
    }

    public Transaction createTransaction() {
        return new Transaction();
    }

    /**
     * A change of the page stack.
     */
    public static class Transaction {
        public Transaction setCustomAnimations(int enter, int exit) {
            return this;
        }

        public Transaction popAllFragments() {
            return this;
        }

        public void commitNow() {
        }
    }
}
