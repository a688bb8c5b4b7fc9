/*
 * Relays dependent-plugin download events to the owning SwanAppPkgDownloadCallback. Each outcome
 * updates the owner's mPkgCountSet and, once DependentOnSubscribe has stored a subscriber, is
 * pushed into that stream. Download type and priority come from the owner, so dependent downloads
 * follow the main download's settings.
 */
package com.baidu.swan.apps.core.pms;

import android.util.Log;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.trace.ErrCode;
import com.baidu.swan.pms.PMSDownloadType;
import com.baidu.swan.pms.model.PMSPlugin;

public class DependentPkgDownloadCallback extends SwanPMSPluginDownloadHelper<SwanAppPkgDownloadCallback>{
    private final SwanAppPkgDownloadCallback owner;

    public DependentPkgDownloadCallback(final SwanAppPkgDownloadCallback owner,
                                 final SwanAppPkgDownloadCallback listener) {
        super(listener);
        this.owner = owner;
    }

    @Override
    public PMSDownloadType getDownloadType() {
        return owner.getDownloadType();
    }

    @Override
    public int getPriority() {
        return owner.getDownloadPriority();
    }

    @Override
    public void onDownloadStart(PMSPlugin dependent) {
        super.onDownloadStart(dependent);
        owner.logInfo("[Dependent]#onDownloadStart");
    }

    @Override
    public void onDownloadAndUnzipSuccess(@NonNull PMSPlugin dependent) {
        owner.logInfo("[Dependent]#onDownloadAndUnzipSuccess dependent=" + dependent);
        // The count is updated before the completion check below, so the plugin that just finished
        // no longer counts as pending.
        owner.mPkgCountSet.pkgDownloadSuccess(dependent);

        // This is null until the dependent Observable is subscribed; events before that still
        // update the counts but reach no stream.
        if (owner.mDependentSubscriber != null) {
            owner.mDependentSubscriber.onNext(dependent);

            // With two dependents, the first success only emits onNext, and the second emits
            // onNext and then onCompleted.
            if (!owner.mPkgCountSet.containsDependentPkgToDownload()) {
                owner.mDependentSubscriber.onCompleted();
            }
        }
    }

    @Override
    public void onDownloadOrUnzipFail(PMSPlugin dependent, ErrCode errCode) {
        owner.logError("[Dependent]#onDownloadOrUnzipFail dependent=" + dependent + " errCode=" + errCode, null);
        owner.mPkgCountSet.pkgDownloadError(dependent);

        // A failure ends the stream through onError instead of emitting the plugin.
        if (owner.mDependentSubscriber != null) {
            PkgDownloadError pkgDownloadError = new PkgDownloadError(dependent, errCode);
            owner.mDependentSubscriber.onError(pkgDownloadError);
        }
    }

    @Override
    public void onDownloading(PMSPlugin dependent) {
        super.onDownloading(dependent);
        if (SwanAppPkgDownloadCallback.DEBUG) {
            Log.d(owner.getLogTag(), owner.getClassName() + ": dependent onDownloading");
        }
    }
}
