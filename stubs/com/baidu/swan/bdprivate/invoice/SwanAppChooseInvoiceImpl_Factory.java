/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.bdprivate.invoice;

/**
 * The engine's SwanAppChooseInvoiceImpl_Factory:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppChooseInvoiceImpl_Factory {
    private static SwanAppChooseInvoiceImpl sInstance;

    public static synchronized SwanAppChooseInvoiceImpl get() {
        if (sInstance == null) {
            sInstance = new SwanAppChooseInvoiceImpl();
        }
        return sInstance;
    }
}
