/*
 * Keeps, in one process-wide instance, where the current hide of the mini app came from, and
 * reduces it to a passive or user-driven exit type. Callers record the source with setHideFrom,
 * read it through getExitType or isUserActiveExit, and clear it with reset. The value persists
 * until reset or the next set, so a source left in place makes a later hide read as user-driven.
 */
package com.baidu.swan.apps.util;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Onhide生命周期回调键值对辅助类
 */
public class SwanOnHideIdentify {

    public static final int EXIT_TYPE_PASSIVE = 0;

    public static final int EXIT_TYPE_USER_DRIVEN = 1;

    public static final int FROM_UN_KNOWN = 0;

    public static final int FROM_BACK_PRESS = 1;

    public static final int FROM_EXIT_MENU = 2;

    public static final String CLOSE_TYPE_BACK_PRESS = "systemBackButton";
    public static final String CLOSE_TYPE_SLIDE = "gesture";
    public static final String CLOSE_TYPE_EXIT_MENU = "NACloseButton";

    /**
     * Any value other than FROM_UN_KNOWN counts as user-driven, including numbers outside the
     * SwanOnHideFlag set, since setHideFrom does not check its argument.
     */
    public int mOnHideFrom;

    private SwanOnHideIdentify() {
        mOnHideFrom = FROM_UN_KNOWN;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            FROM_UN_KNOWN,
            FROM_BACK_PRESS,
            FROM_EXIT_MENU
    })
    public @interface SwanOnHideFlag {

    }

    /**
     * The JVM loads this holder, and so creates the instance, on the first getInstance call.
     */
    public static class SingletonHolder {
        public static final SwanOnHideIdentify INSTANCE = new SwanOnHideIdentify();

        private SingletonHolder() {
        }
    }

    /**
     * 获取单例
     *
     * @return 单例对象
     */
    public static SwanOnHideIdentify getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 获取退出类型，主动或被动
     *
     * @return 退出类型枚举
     */
    public int getExitType() {
        return isUserActiveExit() ? EXIT_TYPE_USER_DRIVEN : EXIT_TYPE_PASSIVE;
    }

    /**
     * 判断是否主动退出
     *
     * @return 是否为用户主动退出
     */
    public boolean isUserActiveExit() {
        return (mOnHideFrom != FROM_UN_KNOWN);
    }

    /**
     * 设置退出生命周期回调的触发方式
     *
     * @param onHideFrom 触发来源
     */
    public void setHideFrom(int onHideFrom) {
        mOnHideFrom = onHideFrom;
    }

    /**
     * 重置
     */
    public void reset() {
        mOnHideFrom = FROM_UN_KNOWN;
    }

}
