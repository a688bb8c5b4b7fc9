/*
 * Provides callback registration as the IUbcForwardStore service by passing each filter set and
 * callback straight to the shared UbcLogForwarder singleton.
 */
package com.baidu.ubc.yalog;

import com.baidu.ubc.IUBCForwardCallback;
import com.baidu.ubc.IUbcForwardStore;

import java.util.HashSet;

public class UbcForwardStoreImpl implements IUbcForwardStore {
    @Override
    public void addForwardCallback(HashSet<String> filterSet, IUBCForwardCallback callback) {
        UbcLogForwarder.getInstance().addForwardCallback(filterSet, callback);
    }
}
