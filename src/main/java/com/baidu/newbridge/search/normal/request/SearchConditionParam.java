/*
 * Adds nothing to GetParams; the class type alone sets it apart.
 */
package com.baidu.newbridge.search.normal.request;

import com.baidu.newbridge.utils.net.GetParams;

public class SearchConditionParam extends GetParams {
}
