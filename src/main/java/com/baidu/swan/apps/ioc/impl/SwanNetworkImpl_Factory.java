package com.baidu.swan.apps.ioc.impl;

public class SwanNetworkImpl_Factory {
    public static volatile SwanNetworkImpl instance = null;

    private SwanNetworkImpl_Factory() {

    }

    public static SwanNetworkImpl get() {
        if (instance == null) {
            synchronized (SwanNetworkImpl_Factory.class) {
                if (instance == null) {
                    instance = new SwanNetworkImpl();
                }

            }
        }

        return instance;
    }
}
