/*
 * On subscription, stores the framework-package subscriber in the owner's mFrameworkPkgSubscriber;
 * nothing is emitted here, so results reach the stream only through that field.
 */
package com.baidu.swan.apps.core.pms;

import rx.Subscriber;
import com.baidu.swan.pms.model.PMSFramework;

import rx.Observable;

public class FrameworkPkgOnSubscribe implements Observable.OnSubscribe<PMSFramework> {
    private final SwanAppPkgDownloadCallback owner;

    public FrameworkPkgOnSubscribe(final SwanAppPkgDownloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void call(Subscriber<? super PMSFramework> subscriber) {
        owner.mFrameworkPkgSubscriber = subscriber;
    }
}
