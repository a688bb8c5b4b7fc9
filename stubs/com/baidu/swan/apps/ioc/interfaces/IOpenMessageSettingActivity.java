package com.baidu.swan.apps.ioc.interfaces;

/**
 * Stand-in for the mini-program engine's IOpenMessageSettingActivity (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public interface IOpenMessageSettingActivity {
    default void openMessageSettingActivity(long callBackId) { }
}
