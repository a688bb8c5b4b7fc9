package com.baidu.barouter.model;

import com.baidu.barouter.handler.BABaseHandler;
import com.baidu.barouter.intercept.BABaseIntercept;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 路由全局配置：每个模块都要经过的拦截器，以及非原生模块类型的跳转处理器
 */
public class BAGlobalConfig {
    public List<BABaseIntercept> intercepts = new ArrayList<>();

    /**
     * 模块类型 -> 跳转处理器；原生模块（类型0）不在此表中
     */
    public HashMap<Integer, BABaseHandler> handlers = new HashMap<>();

    public List<BABaseIntercept> getIntercepts() {
        return intercepts;
    }

    public BABaseHandler getHandler(int moduleType) {
        return handlers.get(moduleType);
    }

    public static class Build {
        private final BAGlobalConfig config = new BAGlobalConfig();

        public Build addIntercept(BABaseIntercept intercept) {
            if (intercept != null) {
                config.intercepts.add(intercept);
            }
            return this;
        }

        public BAGlobalConfig build() {
            return config;
        }
    }
}
