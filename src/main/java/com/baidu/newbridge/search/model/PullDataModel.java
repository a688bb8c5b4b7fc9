/*
 * Declares no members; it only implements KeepAttr.
 */
package com.baidu.newbridge.search.model;

import com.baidu.newbridge.utils.KeepAttr;

public class PullDataModel implements KeepAttr {
}
