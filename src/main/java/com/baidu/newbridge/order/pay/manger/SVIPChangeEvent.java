/*
 * Has no fields or methods, so an instance carries meaning only through its type.
 */
package com.baidu.newbridge.order.pay.manger;

import com.baidu.newbridge.utils.KeepAttr;

public class SVIPChangeEvent implements KeepAttr {
}
