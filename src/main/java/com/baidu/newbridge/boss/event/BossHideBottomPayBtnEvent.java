/*
 * Empty event type with no fields or methods, marked with the KeepAttr interface.
 */
package com.baidu.newbridge.boss.event;

import com.baidu.newbridge.utils.KeepAttr;

public class BossHideBottomPayBtnEvent implements KeepAttr {
}
