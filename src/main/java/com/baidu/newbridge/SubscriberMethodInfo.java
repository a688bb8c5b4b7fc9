/*
 * Describes one event subscriber method: the reflected method, its event type, thread mode,
 * priority and sticky flag. Equality compares a text key built lazily from the declaring class,
 * method name and event type, and the hash uses the Method alone.
 */
package com.baidu.newbridge;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public class SubscriberMethodInfo {
    public String description;
    public Class<?> eventType;
    public Method method;
    public int priority;
    public boolean sticky;
    public ThreadMode threadMode;

    public SubscriberMethodInfo(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    /**
     * The key is built once under the object's lock, and later calls see a non-null description
     * and do nothing; e.g. method onEvent on class a.B taking a.E gives "a.B#onEvent(a.E".
     */
    public final void buildMethodKey() {
        synchronized (this) {
            if (this.description == null) {
                this.description = new StringBuilder(64).append(this.method.getDeclaringClass().getName()).append('#').append(this.method.getName()).append('(').append(this.eventType.getName()).toString();
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SubscriberMethodInfo) {
            // Both keys are built first, because either one may still be null.
            buildMethodKey();
            ((SubscriberMethodInfo) obj).buildMethodKey();
            return this.description.equals(((SubscriberMethodInfo) obj).description);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Method's hash comes from its declaring class name and method name, which the key also
        // holds, so equal objects get equal hashes.
        return this.method.hashCode();
    }
}
