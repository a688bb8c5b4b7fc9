/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.bdtls.impl.ioc;

import com.baidu.swan.apps.adaptation.interfaces.IBdtls;

/**
 * The engine's BdtlsImpl:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class BdtlsImpl implements IBdtls {
}
