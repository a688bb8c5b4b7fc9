/*
 * Empty type whose only trait is implementing KeepAttr; it declares no fields or methods.
 */
package com.baidu.newbridge.main.mine.set.renewal.model;

import com.baidu.newbridge.utils.KeepAttr;

public final class CancelAutoRenewalModel implements KeepAttr {
}
