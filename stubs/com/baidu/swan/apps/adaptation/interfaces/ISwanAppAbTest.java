/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import org.json.JSONObject;
import android.content.Context;

/**
 * The engine's A/B switch lookup: only the member the project's code calls.
 */
public interface ISwanAppAbTest {

    /**
     * The value of switch {@code key}, or {@code defaultValue} when it is not set.
     */
    int getSwitch(String key, int defaultValue);

    /**
     * A string switch; without an experiment server it is the default.
     */
    default String getSwitch(String key, String defaultValue) {
        return defaultValue;
    }

    /**
     * A boolean switch; without an experiment server it is the default.
     */
    default boolean getSwitch(String key, boolean defaultValue) {
        return defaultValue;
    }

    default void forceReloadConfig() {
    }

    default JSONObject getAllAbSwitch() {
        return null;
    }

    default String getAllAbTest() {
        return null;
    }

    default String getExpInfos() {
        return null;
    }

    default boolean getHttpsProtocolSwitch() {
        return false;
    }

    default boolean getPortCheckAbTestSwitch() {
        return false;
    }

    default JSONObject getRawSwitch() {
        return null;
    }

    default long getRecordFcpSwitch() {
        return 0;
    }

    default boolean getServerDomainsCheckAbTestSwitch() {
        return false;
    }

    default int getSilentUpdateStrategyPms() {
        return 0;
    }

    default int getSwanAppNavigateMaxValue() {
        return 0;
    }

    default double getSwitch(String key, double defaultValue) {
        return defaultValue;
    }

    default long getSwitch(String key, long defaultValue) {
        return defaultValue;
    }

    default Object getSwitch(String key) {
        return null;
    }

    default int getUbcReportLogSize() {
        return 0;
    }

    default boolean getUnitedSwitch(String key, String unitedKey, boolean switchDefault) {
        return false;
    }

    default boolean getWebDomainsAbTestSwitch() {
        return false;
    }

    default boolean getWebViewIFrameCheckSwitch() {
        return false;
    }

    default boolean isExtensionJsHotApplyEnable() {
        return false;
    }

    default boolean isInlinePlayerSameProcess() {
        return false;
    }

    default boolean isPreCacheSystemInfoSwitchOn() {
        return false;
    }

    default boolean isPreloadUbcSwitchOn() {
        return false;
    }

    default boolean isProtectWebViewSwitchOn() {
        return false;
    }

    default boolean isSystemInfoCacheSwitchOn() {
        return false;
    }

    default boolean isUnitedLowEndV2On() {
        return false;
    }

    default boolean isUploadJsSwitchOn() {
        return false;
    }

    default boolean isV8MasterSwitchOn() {
        return false;
    }

    default boolean isV8StabilitySwitchOn() {
        return false;
    }

    default void onInitAbTestModule(Context context) {
    }
}
