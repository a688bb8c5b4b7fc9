/*
 * Controls swan resource use: lower it at app start, raise it at swan start, and run tasks under
 * that control. DefaultSwanParticleManager reports no support and ignores every call.
 */
package com.baidu.swan.apps.ioc.interfaces;

/**
 * 小程序颗粒化管理
 */
public interface ISwanParticleManager {

    /**
     * APP刚启动：小程序颗粒化启动，降低资源消耗
     */
    void bateSwan();

    /**
     * 小程序启动：根据需要提高小程序执行效率，消耗资源
     */
    void boostSwan();

    /**
     * 使用颗粒化管理执行添加任务
     * @param command Runnable
     */
    void addTask(Runnable command);

    /**
     * 判断是否支持颗粒化控制
     *
     * @return true: 支持，false: 不支持
     */
    boolean isSupport();

    /**
     * 默认实现类
     */
    class DefaultSwanParticleManager implements ISwanParticleManager {

        @Override
        public void bateSwan() {
        }

        @Override
        public void boostSwan() {
        }

        /**
         * The command is dropped and never run.
         */
        @Override
        public void addTask(Runnable command) {
        }

        @Override
        public boolean isSupport() {
            // False tells callers that particle control is unavailable.
            return false;
        }
    }

}
