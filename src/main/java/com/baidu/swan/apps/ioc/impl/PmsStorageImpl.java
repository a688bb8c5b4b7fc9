/*
 * Each createKV call returns a new SwanKVImpl named by the family argument, so two requests for
 * one family get separate objects. The provider itself is marked as a singleton service.
 */
package com.baidu.swan.apps.ioc.impl;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.swan.apps.storage.swankv.SwanKVImpl;
import com.baidu.swan.pms.ioc.IStorageContext;
import com.baidu.swan.utils.ISwanSharedPrefs;

/**
 * Creates SwanKV-backed storage for PMS
 */
@Service
@Singleton
public class PmsStorageImpl implements IStorageContext {

    @Override
    public ISwanSharedPrefs createKV(String family) {
        return new SwanKVImpl(family);
    }
}
