package com.baidu.swan.apps.ioc.interfaces;

import android.app.Activity;
import android.content.Context;

import com.baidu.swan.apps.util.typedbox.TypedCallback;

/**
 * 锁屏交互
 * 分两个场景
 * 1. 锁屏情况下启动小程序，需要判断是否需要设置，并作相应的设置
 * 2. 启动后锁屏退出小程序，需要判断是否有设置，若设置，进行操作还原
 */
public interface ISwanLockScreen {

    /**
     * 判断是否需要为Activity准备窗口属性，保证Activity能够显示在锁屏界面上。
     * @param activity 传入的Activity 对象
     * @return true，有实际操作，false，无操作
     */
    boolean setupShowActivityWhenLockedIfNecessary(Activity activity);

    /**
     * 判断Activity是否需要清除设置，让其不显示在锁屏界面上。
     * @param activity Activity对象
     * @return true，有实际操作，false，无操作
     */
    boolean clearShowActivityWhenLockedIfNecessary(Activity activity);

    /**
     * 判断屏幕是否锁屏
     * @param context 传入的上下文
     * @return true，当前锁屏
     */
    boolean isLocked(Context context);

    /**
     * 尝试解锁屏幕并进入小程序当前页面
     * @param activity 需要解锁屏幕的Activity
     * @param callback 回调，true, 代表解锁并进入成功
     */
    void unLock(Activity activity, TypedCallback<Boolean> callback);

    /**
     * No-op default: the screen is never reported as locked, and window settings are never
     * touched.
     */
    ISwanLockScreen DEFAULT = new ISwanLockScreen() {
        @Override
        public boolean setupShowActivityWhenLockedIfNecessary(Activity activity) {
            return false;
        }

        @Override
        public boolean clearShowActivityWhenLockedIfNecessary(Activity activity) {
            return false;
        }

        @Override
        public boolean isLocked(Context context) {
            return false;
        }

        @Override
        public void unLock(Activity activity, TypedCallback<Boolean> callback) {
            // Reports success at once without unlocking. A null callback throws
            // NullPointerException here.
            callback.onCallback(true);
        }
    };
}
