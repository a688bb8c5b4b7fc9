/*
 * Declares a contract to unsubscribe and to query whether that happened.
 */
package com.baidu.newbridge;

public interface Unsubscribable {

    void unsubscribe();

    boolean isUnsubscribed();
}
