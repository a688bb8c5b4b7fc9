/*
 * Stand-in for the polymer cashier (pay) SDK; every payment answers unpaid.
 */
package com.baidu.poly.runtime.i;

/**
 * What the host gives the cashier: account, device and security tokens.
 */
public interface IPolyAppAbility {
    BdtlsAbility getBdtlsAbility();

    String getBduss();

    String getCuid();

    IPolyExternalAbility getPolyExternalAbility();

    String getSofireZid(int method);
}
