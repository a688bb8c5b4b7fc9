/*
 * Request parameter whose one public field, configKey, is preset to a fixed name.
 */
package com.baidu.newbridge.search.request;

import com.baidu.newbridge.utils.KeepAttr;

public class HotSearchGuideParam implements KeepAttr {

    public String configKey = "aiqichaHotSearchConfig";
}
