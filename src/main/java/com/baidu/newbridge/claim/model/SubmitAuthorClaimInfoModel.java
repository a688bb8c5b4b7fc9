/*
 * Declares a class with no fields or methods that only implements KeepAttr.
 */
package com.baidu.newbridge.claim.model;

import com.baidu.newbridge.utils.KeepAttr;

public class SubmitAuthorClaimInfoModel implements KeepAttr {
}
