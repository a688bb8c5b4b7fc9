/*
 * Declares no fields or methods and only implements KeepAttr, like the other request parameter
 * types.
 */
package com.baidu.newbridge.search.supplier.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class QueryPhoneParam implements KeepAttr {
}
