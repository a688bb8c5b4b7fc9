/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.bdprivate.invoice;

import com.baidu.swan.apps.ioc.interfaces.ISwanAppChooseInvoice;

/**
 * The engine's SwanAppChooseInvoiceImpl:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppChooseInvoiceImpl implements ISwanAppChooseInvoice {
}
