/*
 * On subscription, keeps the template-package subscriber in the owner's mTemplatePkgSubscriber; no
 * item is emitted here, so results reach the stream only through that field.
 */
package com.baidu.swan.apps.core.pms;

import rx.Subscriber;
import com.baidu.swan.pms.model.PMSPkgTemplate;

import rx.Observable;

public class TemplatePkgOnSubscribe implements Observable.OnSubscribe<PMSPkgTemplate> {
    private final SwanAppPkgDownloadCallback owner;

    public TemplatePkgOnSubscribe(final SwanAppPkgDownloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void call(Subscriber<? super PMSPkgTemplate> subscriber) {
        owner.mTemplatePkgSubscriber = subscriber;
    }
}
