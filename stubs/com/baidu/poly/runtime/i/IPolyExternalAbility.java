/*
 * Stand-in for the polymer cashier (pay) SDK; every payment answers unpaid.
 */
package com.baidu.poly.runtime.i;

/**
 * Other abilities the host offers the cashier.
 */
public interface IPolyExternalAbility {
}
