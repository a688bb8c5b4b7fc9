/*
 * Collects page transactions submitted from any thread and runs them in batches on the main
 * thread. enqueueTransaction appends to a pending list under the object lock and posts one drain
 * runnable to the main looper. execPendingTransactions copies the list into a reused array, clears
 * it, and runs the batch outside the lock. It repeats until the list stays empty. The mExecuting
 * flag makes a nested drain call, such as one made from inside a running transaction, return
 * false; the outer loop's next pass picks up its work instead.
 */
package com.baidu.swan.apps.embed.page;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.UiThread;

import java.util.ArrayList;

public class SwanPageTransactExecutor {
    public boolean mExecuting;
    public Handler mHandler;
    public Runnable mExecCommit;
    public ArrayList<SwanPageTransaction> mPendingTransactions;
    public SwanPageTransaction[] mTmpTransactions;

    public SwanPageTransactExecutor() {
        mHandler = new Handler(Looper.getMainLooper());
        mExecCommit = new Runnable() {
            @Override
            public void run() {
                execPendingTransactions();
            }
        };
    }

    public void enqueueTransaction(SwanPageTransaction transaction) {
        synchronized (this) {
            if (transaction == null) return;
            if (mPendingTransactions == null) mPendingTransactions = new ArrayList<>();
            mPendingTransactions.add(transaction);
            // Posting only when the list goes from empty to one means several enqueues before the
            // main thread runs share one post, e.g. three commits lead to one drain of three.
            if (mPendingTransactions.size() == 1) {
                mHandler.removeCallbacks(mExecCommit);
                mHandler.post(mExecCommit);
            }
        }
    }

    @UiThread
    public boolean execPendingTransactions() {
        if (mExecuting) return false;
        boolean didSomething = false;
        do {
            int pendingCount;
            synchronized (this) {
                if (mPendingTransactions == null || mPendingTransactions.size() == 0) return
                        didSomething;
                pendingCount = mPendingTransactions.size();
                // The array is grown only when too small; toArray fills from index 0.
                if (mTmpTransactions == null || mTmpTransactions.length < pendingCount) {
                    mTmpTransactions = new SwanPageTransaction[pendingCount];
                }
                mPendingTransactions.toArray(mTmpTransactions);
                mPendingTransactions.clear();
                // This call drains the list itself, so a still-posted drain would find nothing to
                // do.
                mHandler.removeCallbacks(mExecCommit);
            }
            mExecuting = true;
            for (int i = 0; i < pendingCount; i++) {
                SwanPageTransaction trans = mTmpTransactions[i];
                trans.run();
                // Clears the slot so the reused array does not keep finished transactions alive.
                mTmpTransactions[i] = null;
            }
            mExecuting = false;
            didSomething = true;
        } while (true);
    }
}
