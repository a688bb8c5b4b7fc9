/*
 * Holds raw experiment values that may be strings or numbers, and copies them into a ShiYanModel
 * whose values are all strings.
 */
package com.baidu.newbridge.config.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.HashMap;

/**
 * 实验字段的原始数据，值可能为字符串或数字
 */
public class ShiYanModel1 extends HashMap<String, Object> implements KeepAttr {

    /**
     * 转换实验数据
     *
     * @return 值均为字符串的实验数据
     */
    public ShiYanModel toShiYanModel() {
        ShiYanModel shiYanModel = new ShiYanModel();
        // Only String, Double and Integer values are copied; null values and any other type are
        // dropped from the result.
        for (Entry<String, Object> entry : this.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) {
                shiYanModel.put(entry.getKey(), (String) value);
            } else if (value instanceof Double) {
                // intValue truncates toward zero before the conversion to text, so both 3.0 and
                // 3.7 become "3".
                shiYanModel.put(entry.getKey(), String.valueOf(((Double) value).intValue()));
            } else if (value instanceof Integer) {
                shiYanModel.put(entry.getKey(), String.valueOf(value));
            }
        }
        return shiYanModel;
    }

}
