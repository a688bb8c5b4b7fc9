/*
 * Empty interface with no methods, so implementing it adds no behavior.
 */
package com.baidu.crm.lib.account.http;

public interface AccountTypeCallBack {
}
