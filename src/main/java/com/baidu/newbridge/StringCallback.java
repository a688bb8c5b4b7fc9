/*
 * Callback that receives a single String result through onResult.
 */
package com.baidu.newbridge;

public interface StringCallback {

    public void onResult(String value);
}
