/*
 * Static factories for Unsubscribable: fromAction and unsubscribed delegate to ActionSubscription,
 * while empty returns the shared EMPTY, which always reports unsubscribed and ignores unsubscribe.
 */
package com.baidu.newbridge;

/**
 * 订阅工厂
 */
public final class Subscriptions {

    /**
     * 根据行为构造订阅
     */
    public static Unsubscribable fromAction(ZeroArgAction action) {
        return ActionSubscription.create(action);
    }

    /**
     * 构造一个不带行为的订阅
     */
    public static Unsubscribable unsubscribed() {
        return ActionSubscription.createEmpty();
    }

    /**
     * 返回全局共用的空订阅，它始终处于已取消订阅状态
     */
    public static Unsubscribable empty() {
        return EMPTY;
    }

    /**
     * Holds no state, so one instance serves every caller of empty.
     */
    public static final UnsubscribedSubscription EMPTY = new UnsubscribedSubscription();

    /**
     * 默认空订阅
     */
    public static final class UnsubscribedSubscription implements Unsubscribable {
        @Override
        public boolean isUnsubscribed() {
            return true;
        }

        @Override
        public void unsubscribe() {
            // 始终处于已取消状态，无需处理
        }
    }
}
