/*
 * Holds the logger factory in a holder that the constructor creates and fills with a generated
 * provider.
 */
package com.baidu.yalog;

import com.baidu.pyramid.annotation.Inject;
import com.baidu.pyramid.annotation.component.Component;
import com.baidu.pyramid.annotation.component.DefaultHolder;
import com.baidu.pyramid.annotation.component.Holder;

/**
 * 记录日志组件
 */
@Component
public class LoggerIniterComponent {
    /** 记录日志 */
    @Inject(force = false)
    public Holder<LoggerManager.LoggerFactory> mLoggerFactoryHolder;

    public LoggerIniterComponent() {
        initmLoggerFactoryHolder();
    }

    /**
     * 获得记录日志
     *
     * @return the logger factory
     */
    public LoggerManager.LoggerFactory getLoggerFactory() {
        // The constructor always fills the holder, so this returns that provider's factory unless
        // the field is replaced later.
        return mLoggerFactoryHolder.get();
    }

    /**
     * 创建默认持有者并设置工厂提供者
     */
    public void initmLoggerFactoryHolder() {
        mLoggerFactoryHolder = DefaultHolder.create();
        mLoggerFactoryHolder.set(new LoggerManager$LoggerFactory_LoggerIniterComponent_Provider());
    }
}
