/*
 * Declares one register method through which a ViewObserver subscribes.
 */
package com.baidu.newbridge.businesscard.observer;

public interface ViewObservable {
    void register(ViewObserver viewObserver);
}
