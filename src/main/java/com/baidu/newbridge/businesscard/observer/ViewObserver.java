/*
 * Declares a single no-argument update callback, so observers receive no payload.
 */
package com.baidu.newbridge.businesscard.observer;

public interface ViewObserver {
    void update();
}
