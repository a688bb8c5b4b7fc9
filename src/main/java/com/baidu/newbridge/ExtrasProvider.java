package com.baidu.newbridge;

import java.util.Map;

/**
 * <p> 功能描述: 数据扩展提供者
 */
public interface ExtrasProvider {

    /**
     * Returns extra key-value data; the values are untyped, so callers cast them.
     */
    Map<String, Object> getExtras();
}
