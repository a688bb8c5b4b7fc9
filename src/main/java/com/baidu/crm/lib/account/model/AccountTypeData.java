/*
 * Empty model marked with KeepAttr, carrying no fields of its own.
 */
package com.baidu.crm.lib.account.model;

import com.baidu.crm.lib.account.http.model.KeepAttr;

public class AccountTypeData implements KeepAttr {

}
