/*
 * Stores the sub-package Observable's subscriber in the owner's mSubPkgSubscriber on subscription,
 * which SubPkgDownloadCallback then uses for onNext, onCompleted and onError.
 */
package com.baidu.swan.apps.core.pms;

import rx.Subscriber;
import com.baidu.swan.pms.model.PMSPkgSub;

import rx.Observable;

public class SubPkgOnSubscribe implements Observable.OnSubscribe<PMSPkgSub> {
    private final SwanAppPkgDownloadCallback owner;

    public SubPkgOnSubscribe(final SwanAppPkgDownloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void call(Subscriber<? super PMSPkgSub> subscriber) {
        owner.mSubPkgSubscriber = subscriber;
    }
}
