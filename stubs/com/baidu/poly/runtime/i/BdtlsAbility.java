/*
 * Stand-in for the polymer cashier (pay) SDK; every payment answers unpaid.
 */
package com.baidu.poly.runtime.i;

/**
 * The host's secure-transport ability.
 */
public interface BdtlsAbility {
}
