package com.baidu.newbridge.application.swan.payment;

import com.baidu.swan.apps.ioc.interfaces.ISwanAppPayment;

/**
 * Payment runtime handed to the mini-program engine (SwanAppRuntime.getPaymentRuntime). The engine
 * interface declares no members, so the instance only satisfies the lookup; mini-program pay goes
 * through {@link AliPayDelegation} and the app's own pay dialogs.
 */
public class SwanAppPayment_Factory {

    public static volatile ISwanAppPayment instance;

    public static ISwanAppPayment get() {
        if (instance == null) {
            synchronized (SwanAppPayment_Factory.class) {
                if (instance == null) {
                    instance = new ISwanAppPayment() {
                    };
                }
            }
        }
        return instance;
    }

    private SwanAppPayment_Factory() {
        // no instance.
    }
}
