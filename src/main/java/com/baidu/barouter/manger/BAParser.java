package com.baidu.barouter.manger;

import com.baidu.barouter.model.BAParserModel;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 跳转参数与 Intent 之间的转换
 */
public class BAParser {

    /**
     * 参数表转为可序列化的列表。可序列化的值原样保存，其他对象转为 JSON 字符串，
     * 页面再用 getObjParam 按类型解析；值为 null 的键不传（页面取到的是默认值）
     */
    public BAParserModel paramsToSerializable(Map<String, Object> params) {
        BAParserModel model = new BAParserModel();
        if (params == null) {
            return model;
        }
        Gson gson = null;
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (value == null) {
                continue;
            }
            if (!(value instanceof Serializable)) {
                if (gson == null) {
                    gson = new Gson();
                }
                value = gson.toJson(value);
            }
            model.keyValues.add(new BAKeyValue(entry.getKey(), value));
        }
        return model;
    }

    /**
     * 列表还原为参数表，同名时后者为准
     */
    public HashMap<String, Object> parserList(List<BAKeyValue> keyValues) {
        HashMap<String, Object> params = new HashMap<>();
        if (keyValues == null) {
            return params;
        }
        for (BAKeyValue keyValue : keyValues) {
            if (keyValue != null) {
                params.put(keyValue.key, keyValue.value);
            }
        }
        return params;
    }
}
