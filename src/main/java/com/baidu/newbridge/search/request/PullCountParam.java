/*
 * GetParams subtype with no fields of its own; a separate request parameter type.
 */
package com.baidu.newbridge.search.request;

import com.baidu.newbridge.utils.net.GetParams;

public class PullCountParam extends GetParams {
}
