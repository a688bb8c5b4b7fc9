/*
 * Wraps a named logger whose real target can be set later. Every logging call asks getLogger for
 * the current target: the delegate once setDelegate has run, a shared do-nothing proxy when
 * disabled, and otherwise one lazily built EventRecordingLogger that is given this wrapper and the
 * event queue. dispatchEvent hands a LogEvent to the delegate's log(LogEvent) method, which is
 * looked up by reflection once and kept in logMethod and hasLogMethodCache. Equality and hash
 * codes depend only on the name.
 */
package com.baidu.newbridge;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Queue;

import org.slf4j.helpers.NOPLogger;

/**
 * 日志代理类：未设置委托日志且未禁用时，日志事件由记录器存入队列
 */
public class LazyLogger implements AppLogger {
    public boolean disabled;
    public String name;
    /**
     * Volatile so a delegate set on one thread is seen by logging calls on other threads; while it
     * is null, calls go to the do-nothing or recording logger.
     */
    public volatile AppLogger delegate;
    public Queue<LogRecord> eventQueue;
    public EventRecordingLogger eventRecordingLogger;
    /**
     * Null until hasLogMethod first runs, then fixed to whether the delegate had a public
     * log(LogEvent) method; setDelegate does not clear it.
     */
    public Boolean hasLogMethodCache;

    /**
     * 通过反射获取并缓存的委托日志 log 方法
     */
    public Method logMethod;

    /**
     * One proxy shared by all instances, returned by getLogger only when no delegate is set and
     * disabled is true.
     */
    private static final AppLogger NOP_APP_LOGGER = createNopLogger();

    private static AppLogger createNopLogger() {
        return (AppLogger) Proxy.newProxyInstance(AppLogger.class.getClassLoader(),
                new Class<?>[]{AppLogger.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // Answers equals by identity and hashCode by identity hash; any other
                        // method returns null, or the default value of a primitive return type, so
                        // isTraceEnabled yields false and the logging calls do nothing.
                        String n = method.getName();
                        if ("equals".equals(n) && args != null && args.length == 1) return proxy == args[0];
                        if ("hashCode".equals(n) && (args == null || args.length == 0)) return System.identityHashCode(proxy);
                        Class<?> type = method.getReturnType();
                        // The default value is read from a fresh one-element array of that type,
                        // so a boolean method gets false and an int method gets 0.
                        if (type.isPrimitive() && type != void.class) return Array.get(Array.newInstance(type, 1), 0);
                        return null;
                    }
                });
    }


    public LazyLogger(String name, Queue<LogRecord> eventQueue, boolean disabled) {
        this.name = name;
        this.eventQueue = eventQueue;
        this.disabled = disabled;
    }

    /**
     * Return the underlying Logger instance more appropriate to use.
     * If a delegate logger is set, it is always to be used.
     * Otherwise, if 'disabled' is true, then NOP logger is used.
     * Otherwise EventRecordingLogger is used.
     *
     * @return logger instance
     */
    public AppLogger getLogger() {
        if (delegate != null) {
            return delegate;
        }

        if (disabled) {
            return NOP_APP_LOGGER;
        }

        return createEventLogger();
    }

    public final AppLogger createEventLogger() {
        // Built on the first call that reaches this point and reused afterwards, so all recorded
        // events pass through one recorder bound to this wrapper and its queue.
        if (eventRecordingLogger == null) {
            eventRecordingLogger = new EventRecordingLogger(this, eventQueue);
        }
        return eventRecordingLogger;
    }

    public boolean hasLogMethod() {
        if (hasLogMethodCache != null) {
            return hasLogMethodCache;
        }

        try {
            // Needs a non-null delegate; getMethod finds only a public method, possibly inherited,
            // whose single parameter is LogEvent.
            logMethod = delegate.getClass().getMethod("log", LogEvent.class);
            hasLogMethodCache = true;
        } catch (NoSuchMethodException e) {
            hasLogMethodCache = false;
        }

        return hasLogMethodCache;
    }

    public boolean isNopDelegate() {
        return delegate instanceof NOPLogger;
    }

    public boolean isDelegateUnset() {
        return delegate == null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || LazyLogger.class != o.getClass()) return false;

        LazyLogger that = (LazyLogger) o;

        // Only the name is compared, matching hashCode; the delegate, the queue and the disabled
        // flag play no part.
        if (!name.equals(that.name)) return false;

        return true;
    }

    @Override
    public void error(String msg) {
        getLogger().error(msg);
    }

    @Override
    public void error(String msg, Throwable err) {
        getLogger().error(msg, err);
    }

    @Override
    public boolean isTraceEnabled() {
        return getLogger().isTraceEnabled();
    }

    @Override
    public void trace(String msg) {
        getLogger().trace(msg);
    }

    @Override
    public void trace(String msg, Throwable err) {
        getLogger().trace(msg, err);
    }

    @Override
    public void trace(String msg, Object arg1) {
        getLogger().trace(msg, arg1);
    }

    @Override
    public void trace(String msg, Object arg1, Object arg2) {
        getLogger().trace(msg, arg1, arg2);
    }


    /**
     * 将日志事件交给委托日志的 log 方法
     * 如果委托日志中无该方法，则不执行
     *
     * @param event {@link LogEvent}
     */
    public void dispatchEvent(LogEvent event) {
        // The lookup also stores logMethod for the invoke below; without a matching method the
        // event is dropped.
        if (!hasLogMethod()) {
            return;
        }

        // Reflection failures and any exception thrown inside the delegate's log method are caught
        // and ignored, so the caller never sees them.
        try {
            logMethod.invoke(delegate, event);
        } catch (IllegalAccessException e) {
            // ignore
        } catch (IllegalArgumentException e) {
            // ignore
        } catch (InvocationTargetException e) {
            // ignore
        }
    }


    public void setDelegate(AppLogger delegate) {
        this.delegate = delegate;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

}
