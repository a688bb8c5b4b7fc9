/*
 * Holds the module or page that a launch-rule config applies to, and lets a subclass set
 * interceptors and a transition animation on it. init stores both targets and then calls the
 * subclass's config(), where the setters below are expected to be used. Every setter writes to the
 * module when it is non-null and otherwise to the page. When both are null, the setters do
 * nothing.
 */
package com.baidu.barouter.config;

import androidx.annotation.AnimRes;
import androidx.annotation.AnimatorRes;

import com.baidu.barouter.intercept.BABaseIntercept;
import com.baidu.barouter.model.BAActivityAnim;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.barouter.model.BAModulePage;

import java.util.List;

/**
 * Activity启动规则配置分类
 */
public abstract class BABaseConfig {

    public BAModuleModel module;
    public BAModulePage page;

    public BABaseConfig() {
    }

    // 添加页面拦截器
    public void addIntercept(BABaseIntercept intercept) {
        // The module takes precedence, so when both targets are set the interceptor is added to
        // the module only and the page never sees it.
        if (module != null) {
            module.addIntercept(intercept);
        } else if (page != null) {
            page.addIntercept(intercept);
        }
    }

    public BAModuleModel getModule() {
        return module;
    }

    public BAModulePage getPage() {
        return page;
    }

    /**
     * 初始化配置
     *
     * @param module 模块信息，可能为null
     * @param page   页面信息，可能为null
     */
    public void init(BAModuleModel module, BAModulePage page) {
        this.module = module;
        this.page = page;
        // config() must run after both fields are assigned; otherwise the setters called inside it
        // would find null targets and drop the settings.
        config();
    }

    public abstract void config();


    // 配置页面的切换动画
    public void setActivityAnim(@AnimRes @AnimatorRes int enterAnim, @AnimRes @AnimatorRes int exitAnim) {
        // Each call builds a fresh BAActivityAnim and replaces any animation set earlier, rather
        // than changing it.
        BAActivityAnim anim = new BAActivityAnim();
        anim.enterAnim = enterAnim;
        anim.exitAnim = exitAnim;
        if (module != null) {
            module.anim = anim;
        } else if (page != null) {
            page.anim = anim;
        }
    }

    // 添加页面拦截器
    public void addIntercept(List<BABaseIntercept> intercepts) {
        if (module != null) {
            module.addIntercept(intercepts);
        } else if (page != null) {
            page.addIntercept(intercepts);
        }
    }
}
