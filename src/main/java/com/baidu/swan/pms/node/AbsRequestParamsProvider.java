/*
 * Builds request parameters in two steps: a subclass supplies the raw object or array through
 * createParams or createArrayParams. buildParams or buildArrayParams then passes it to an optional
 * Decorator before returning it.
 */
package com.baidu.swan.pms.node;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 提供参数构造器的抽象类
 */
public abstract class AbsRequestParamsProvider implements IRequestParamsProvider {

    @Nullable
    @Override
    public JSONArray buildArrayParams(@Nullable Decorator<JSONArray> decorator) {
        JSONArray originParams = createArrayParams();
        return decorate(originParams, decorator);
    }

    @Nullable
    @Override
    public JSONObject buildParams(@Nullable Decorator<JSONObject> decorator) {
        JSONObject originParams = createParams();
        return decorate(originParams, decorator);
    }

    /**
     * 创建原始请求参数，默认实现返回null，子类可复写
     *
     * @return Json数据
     */
    @Nullable
    public JSONObject createParams() {
        return null;
    }

    @Nullable
    public JSONArray createArrayParams() {
        return null;
    }

    /**
     * Decorates params in place and returns the same instance; with null params or no decorator
     * the input comes back unchanged, so a provider that overrides nothing yields null.
     */
    public static <T> T decorate(@Nullable T params, @Nullable Decorator<T> decorator) {
        if (params != null && decorator != null) {
            decorator.decorate(params);
        }
        return params;
    }
}
