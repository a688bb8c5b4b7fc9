/*
 * Captures the subscriber of the dependent-package Observable into the owner's
 * mDependentSubscriber when it is subscribed, so DependentPkgDownloadCallback can later push each
 * finished plugin, completion or error.
 */
package com.baidu.swan.apps.core.pms;

import rx.Subscriber;
import com.baidu.swan.pms.model.PMSPlugin;

import rx.Observable;

public class DependentOnSubscribe implements Observable.OnSubscribe<PMSPlugin> {
    private final SwanAppPkgDownloadCallback owner;

    public DependentOnSubscribe(final SwanAppPkgDownloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void call(Subscriber<? super PMSPlugin> subscriber) {
        owner.mDependentSubscriber = subscriber;
    }
}
