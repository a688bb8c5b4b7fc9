/*
 * Relays sub-package download events to the owning SwanAppPkgDownloadCallback. Each finish or
 * error updates the owner's mPkgCountSet and reports to PMSDownloadRepeatSync and
 * PmsPkgDownloadTimeRecorder. Once SubPkgOnSubscribe has stored a subscriber, each event also
 * feeds the owner's sub-package stream. Successful packages are collected in the owner's
 * mSubPkgList, and the app key and priority come from the owner.
 */
package com.baidu.swan.apps.core.pms;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.performance.pms.PmsPkgDownloadTimeRecorder;
import com.baidu.swan.apps.trace.ErrCode;
import com.baidu.swan.pms.model.PMSError;
import com.baidu.swan.pms.model.PMSPkgSub;

import java.util.ArrayList;

public class SubPkgDownloadCallback extends SwanPMSSubDownloadHelper<SwanAppPkgDownloadCallback> {
    private final SwanAppPkgDownloadCallback owner;

    public SubPkgDownloadCallback(final SwanAppPkgDownloadCallback owner,
                           final SwanAppPkgDownloadCallback listener) {
        super(listener);
        this.owner = owner;
    }

    @Override
    public String getAppKey() {
        return owner.mAppId;
    }

    @Override
    public int getPriority() {
        return owner.getDownloadPriority();
    }

    @Override
    public void onDownloadStart(PMSPkgSub pkgSub) {
        super.onDownloadStart(pkgSub);
        owner.logInfo("[SubPkg]#onDownloadStart pmsPkgSub=" + pkgSub);
        PmsPkgDownloadTimeRecorder.INSTANCE.recordSubPkgDownloadStart(owner.getDownloadType());
    }

    @Override
    public void onDownloading(PMSPkgSub pkgSub) {
        super.onDownloading(pkgSub);

        owner.registerSubPkgRepeatDownloadCallback(pkgSub);
    }


    @Override
    public void onDownloadAndUnzipFinish(@NonNull PMSPkgSub pkgSub, @Nullable ErrCode error) {
        super.onDownloadAndUnzipFinish(pkgSub, error);

        owner.logInfo("[SubPkg]#onDownloadAndUnzipFinish pmsPkgSub=" + pkgSub.bundleId + "," + pkgSub.versionCode);

        // The list is created lazily on the first finished sub-package, and later finishes append
        // to the same list.
        if (owner.mSubPkgList == null) {
            owner.mSubPkgList = new ArrayList<>();
        }

        // The package is stamped with the owner's app id before it is stored or emitted, on
        // failure as well as on success.
        pkgSub.appId = owner.mAppId;
        if (error == null) {
            owner.mSubPkgList.add(pkgSub);

            owner.mPkgCountSet.pkgDownloadSuccess(pkgSub);

            PMSDownloadRepeatSync.getInstance().downloadSuccess(pkgSub, owner.getDownloadType());

            PmsPkgDownloadTimeRecorder.INSTANCE.recordSubPkgDownloadEnd(owner.getDownloadType(), pkgSub);
        } else {
            // A failed download or unzip still reaches the subscriber through onNext below, not
            // onError; only onDownloadError ends the stream with an error.
            owner.mPkgCountSet.pkgDownloadError(pkgSub);

            PMSDownloadRepeatSync.getInstance().downloadError(pkgSub, owner.getDownloadType(), error);

            PmsPkgDownloadTimeRecorder.INSTANCE.recordSubPkgDownloadError(owner.getDownloadType());
        }

        if (owner.mSubPkgSubscriber != null) {
            owner.mSubPkgSubscriber.onNext(pkgSub);

            // Completion follows the count update above, so the last pending sub-package,
            // successful or not, emits onNext and then onCompleted.
            if (!owner.mPkgCountSet.containsSubPkgToDownload()) {
                owner.mSubPkgSubscriber.onCompleted();
            }
        }
    }

    @Override
    public void onDownloadError(PMSPkgSub pkgSub, PMSError pmsError) {
        super.onDownloadError(pkgSub, pmsError);
        owner.logError("[SubPkg]#onDownloadError pmsPkgSub=" + pkgSub + " error=" + pmsError, null);
        owner.mPkgCountSet.pkgDownloadError(pkgSub);

        // The PMSError's error number and text become the ErrCode carried by the stream error and
        // passed to the repeat sync.
        ErrCode errCode = new ErrCode().feature(12L).error(pmsError.errorNo)
                .desc("\u5206\u5305\u4e0b\u8f7d\u5931\u8d25").detail(pmsError.toString());
        // onError terminates the sub-package stream. The count, the repeat sync and the time
        // recorder are updated whether or not a subscriber exists.
        if (owner.mSubPkgSubscriber != null) {
            PkgDownloadError pkgDownloadError = new PkgDownloadError(pkgSub, errCode);
            owner.mSubPkgSubscriber.onError(pkgDownloadError);
        }

        PMSDownloadRepeatSync.getInstance().downloadError(pkgSub, owner.getDownloadType(), errCode);

        PmsPkgDownloadTimeRecorder.INSTANCE.recordSubPkgDownloadError(owner.getDownloadType());
    }
}
