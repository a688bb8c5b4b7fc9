/*
 * Carries no fields; it only marks the type with KeepAttr.
 */
package com.baidu.newbridge.search.normal.model;

import com.baidu.newbridge.utils.KeepAttr;

public class PullDataModel implements KeepAttr {

}
