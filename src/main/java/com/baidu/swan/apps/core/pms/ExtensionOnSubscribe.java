/*
 * Hands the subscriber of an extension-package Observable to the owner's mExtensionSubscriber when
 * it is subscribed; nothing is emitted here, so items reach the stream only through that field.
 */
package com.baidu.swan.apps.core.pms;

import rx.Subscriber;
import com.baidu.swan.pms.model.PMSExtension;

import rx.Observable;

public class ExtensionOnSubscribe implements Observable.OnSubscribe<PMSExtension>{
    private final SwanAppPkgDownloadCallback owner;

    public ExtensionOnSubscribe(final SwanAppPkgDownloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void call(Subscriber<? super PMSExtension> subscriber) {
        owner.mExtensionSubscriber = subscriber;
    }
}
