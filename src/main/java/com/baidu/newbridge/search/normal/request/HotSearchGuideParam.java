/*
 * Carries one field, configKey, preset to a fixed config name.
 */
package com.baidu.newbridge.search.normal.request;

import com.baidu.newbridge.utils.KeepAttr;

public class HotSearchGuideParam implements KeepAttr {

    public String configKey = "aiqichaHotSearchConfig";
}
