/*
 * GetParams subtype that adds nothing; it exists as a distinct parameter type.
 */
package com.baidu.newbridge.search.request;

import com.baidu.newbridge.utils.net.GetParams;

public class SearchConditionParam extends GetParams {
}
