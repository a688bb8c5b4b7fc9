/*
 * Stand-in for the sailor browser-kernel SDK.
 */
package com.baidu.browser.sailor;

/**
 * Kernel-specific settings of a sailor web view.
 */
public interface ISailorWebSettingsExt {
    /**
     * Turns the kernel's own night mode on or off.
     */
    void setNightModeEnabledExt(boolean enabled);
}
