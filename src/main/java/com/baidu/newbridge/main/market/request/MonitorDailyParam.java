/*
 * Declares no fields, so an instance carries no values of its own.
 */
package com.baidu.newbridge.main.market.request;

import com.baidu.newbridge.utils.KeepAttr;

public class MonitorDailyParam implements KeepAttr {
}
