/*
 * Empty GetParams subtype that serves as a distinct request parameter class.
 */
package com.baidu.newbridge.search.request.brand.param;

import com.baidu.newbridge.utils.net.GetParams;

public class BrandHotWordParam extends GetParams {
}
