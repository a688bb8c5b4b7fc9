/*
 * Adds no fields, so requests carry only what GetParams provides.
 */
package com.baidu.newbridge.company.community.reqeust.param;

import com.baidu.newbridge.utils.net.GetParams;

public class IdentifyEnterBannerParam extends GetParams {
}
