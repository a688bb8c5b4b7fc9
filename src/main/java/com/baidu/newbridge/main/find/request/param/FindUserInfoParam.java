/*
 * Declares an empty KeepAttr type with no fields or methods.
 */
package com.baidu.newbridge.main.find.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public final class FindUserInfoParam implements KeepAttr {
}
