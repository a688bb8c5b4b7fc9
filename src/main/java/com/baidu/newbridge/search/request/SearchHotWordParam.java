/*
 * GetParams subtype with no added members, used as its own parameter type.
 */
package com.baidu.newbridge.search.request;

import com.baidu.newbridge.utils.net.GetParams;

public class SearchHotWordParam extends GetParams {
}
