/*
 * Records add, hide, remove and show steps for an embedded view as queued runnables, which run in
 * order when the executor runs the transaction. The view is held weakly. Builder calls record
 * nothing when the view is gone or the fragment is null. The animation fields are read only when
 * each step runs, so setCustomAnimations takes effect even if it is called after the steps are
 * added. commit queues the transaction once; commitNow also drains at once on the main thread.
 */
package com.baidu.swan.apps.embed.page;

import android.os.Looper;

import com.baidu.swan.apps.core.fragment.SwanAppBaseFragment;
import com.baidu.swan.apps.embed.view.SwanAppEmbedView;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Queue;

public class SwanPageTransaction implements Runnable {

    public Queue<Runnable> mPageActions;
    public boolean mCommitted;
    public WeakReference<SwanAppEmbedView> mEmbedViewReference;
    public int mEnterAnim;
    public int mExitAnim;

    public SwanPageTransaction(SwanAppEmbedView view) {
        mPageActions = new LinkedList<>();
        mEmbedViewReference = new WeakReference<>(view);
    }

    public SwanPageTransaction add(SwanAppBaseFragment fragment) {
        if (mEmbedViewReference.get() != null
                && fragment != null) {
            mPageActions.offer(new Runnable() {
                @Override
                public void run() {
                    // The view is checked again because the weak reference may clear between
                    // building and running.
                    if (mEmbedViewReference.get() != null) {
                        mEmbedViewReference.get().addPage(fragment, mEnterAnim);
                    }
                }
            });
        }
        return this;
    }

    public boolean commit() {
        // Returns false for a second commit or a collected view, so the transaction is queued at
        // most once through commit.
        if (mCommitted || mEmbedViewReference.get() == null) return false;
        mCommitted = true;
        mEmbedViewReference.get().getPageTransactExecutor().enqueueTransaction(this);
        return true;
    }

    public boolean commitNow() {
        if (mEmbedViewReference.get() == null) {
            return false;
        }
        // A transaction that was already committed is not queued again; the call only tries to
        // drain it.
        if (!mCommitted) {
            mCommitted = true;
            mEmbedViewReference.get().getPageTransactExecutor().enqueueTransaction(this);
        }
        // The drain runs every pending transaction, not just this one. The call returns false off
        // the main thread, even though the transaction was queued, and also returns false while
        // the executor is already running.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return mEmbedViewReference.get().getPageTransactExecutor().execPendingTransactions();
        }
        return false;
    }

    public SwanPageTransaction hide(SwanAppBaseFragment fragment) {
        if (mEmbedViewReference.get() != null
                && fragment != null) {
            mPageActions.offer(new Runnable() {
                @Override
                public void run() {
                    if (mEmbedViewReference.get() != null) {
                        mEmbedViewReference.get().hidePage(fragment, mExitAnim);
                    }
                }
            });
        }
        return this;
    }

    public SwanPageTransaction remove(SwanAppBaseFragment fragment) {
        if (mEmbedViewReference.get() != null
                && fragment != null) {
            mPageActions.offer(new Runnable() {
                @Override
                public void run() {
                    if (mEmbedViewReference.get() != null) {
                        mEmbedViewReference.get().removePage(fragment, mExitAnim);
                    }
                }
            });
        }
        return this;
    }

    @Override
    public void run() {
        // Polling empties the queue, so a second run of the same transaction does nothing.
        while (!mPageActions.isEmpty()) {
            if (mPageActions.peek() != null) {
                Runnable runnable = mPageActions.poll();
                runnable.run();
            }
        }
    }

    /**
     * Enter applies to add and show, exit to hide and remove.
     */
    public SwanPageTransaction setCustomAnimations(int enterAnim, int exitAnim) {
        mEnterAnim = enterAnim;
        mExitAnim = exitAnim;
        return this;
    }

    public SwanPageTransaction show(SwanAppBaseFragment fragment) {
        if (mEmbedViewReference.get() != null && fragment != null) {
            mPageActions.offer(new Runnable() {
                @Override
                public void run() {
                    if (mEmbedViewReference.get() != null) {
                        mEmbedViewReference.get().showPage(fragment, mEnterAnim);
                    }
                }
            });
        }
        return this;
    }
}
