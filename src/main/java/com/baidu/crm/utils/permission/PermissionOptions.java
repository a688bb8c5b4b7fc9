/*
 * Holds the permission names to request and the texts for two dialogs: one explaining a permission
 * and one guiding the user to open it in settings. Instances come only from Builder.build(), which
 * fills every text with a default unless a setter replaced it and rejects a missing or empty
 * permission list. All fields stay public and mutable after building, so callers can read them
 * directly or through the getters, and setGuideOpen can switch the settings guide on or off on a
 * built object.
 */
package com.baidu.crm.utils.permission;

import java.io.Serializable;

public final class PermissionOptions implements Serializable {

    public boolean guideOpen;
    public String guideOpenPermissionTitle;
    public String guideOpenPermissionMessage;
    public String guideOpenPermissionCancelBtn;
    public String guideOpenPermissionSettingBtn;
    public String[] mPermissions;
    public String permissionTitle;
    public String permissionMessage;

    /**
     * Copies each builder field by reference, so the permission array is the same array object the
     * builder holds and later changes to its elements show through both.
     */
    private PermissionOptions(Builder builder) {
        guideOpen = true;
        guideOpenPermissionTitle = builder.guideOpenPermissionTitle;
        guideOpenPermissionMessage = builder.guideOpenPermissionMessage;
        guideOpenPermissionCancelBtn = builder.guideOpenPermissionCancelBtn;
        guideOpenPermissionSettingBtn = builder.guideOpenPermissionSettingBtn;
        mPermissions = builder.mPermissions;
        permissionTitle = builder.permissionTitle;
        permissionMessage = builder.permissionMessage;
        // This assignment decides the final flag, so guideOpen always ends up equal to the
        // builder's value, whose own default is true.
        guideOpen = builder.guideOpen;
    }

    public String getGuideOpenPermissionCancelBtn() {
        return guideOpenPermissionCancelBtn;
    }

    public String getGuideOpenPermissionMessage() {
        return guideOpenPermissionMessage;
    }

    public String getGuideOpenPermissionSettingBtn() {
        return guideOpenPermissionSettingBtn;
    }

    public String getGuideOpenPermissionTitle() {
        return guideOpenPermissionTitle;
    }

    public String getPermissionMessage() {
        return permissionMessage;
    }

    public String getPermissionTitle() {
        return permissionTitle;
    }

    public String[] getPermissions() {
        return mPermissions;
    }

    public boolean isGuideOpen() {
        return guideOpen;
    }

    /**
     * Lets a caller change whether the settings guide is used after build(), without going back
     * through the builder.
     */
    public void setGuideOpen(boolean guideOpen) {
        this.guideOpen = guideOpen;
    }

    /**
     * Collects the options with chained setters and validates them in build(); fields not set keep
     * the DEF_ texts below and guideOpen stays true.
     */
    public static class Builder implements Serializable {

        public String guideOpenPermissionTitle = DEF_GUIDE_OPEN_PERMISSION_TITLE;
        public String guideOpenPermissionMessage = DEF_GUIDE_OPEN_PERMISSION_MESSAGE;
        public String guideOpenPermissionCancelBtn = DEF_GUIDE_OPEN_PERMISSION_CANCEL_BTN_TEXT;
        public String guideOpenPermissionSettingBtn = DEF_GUIDE_OPEN_PERMISSION_SETTING_BTN_TEXT;
        public String permissionTitle = DEF_PERMISSION_TITLE;
        public String permissionMessage = DEF_PERMISSION_MESSAGE;

        /**
         * Has no default, so build() fails until setPermissions has been called with at least one
         * name.
         */
        public String[] mPermissions;
        public boolean guideOpen = true;

        public Builder setGuideOpenPermissionTitle(String guideOpenPermissionTitle) {
            this.guideOpenPermissionTitle = guideOpenPermissionTitle;
            return this;
        }

        public Builder setGuideOpenPermissionMessage(String guideOpenPermissionMessage) {
            this.guideOpenPermissionMessage = guideOpenPermissionMessage;
            return this;
        }

        public Builder setGuideOpenPermissionCancelBtn(String guideOpenPermissionCancelBtn) {
            this.guideOpenPermissionCancelBtn = guideOpenPermissionCancelBtn;
            return this;
        }

        public Builder setGuideOpenPermissionSettingBtn(String guideOpenPermissionSettingBtn) {
            this.guideOpenPermissionSettingBtn = guideOpenPermissionSettingBtn;
            return this;
        }

        public Builder setPermissionTitle(String permissionTitle) {
            this.permissionTitle = permissionTitle;
            return this;
        }

        public Builder setPermissionMessage(String permissionMessage) {
            this.permissionMessage = permissionMessage;
            return this;
        }

        /**
         * Stores the varargs array itself; calling setPermissions() with no arguments stores a
         * zero-length array, which build() then rejects.
         */
        public Builder setPermissions(String... mPermissions) {
            this.mPermissions = mPermissions;
            return this;
        }

        public PermissionOptions build() {
            // Both null (never set) and length 0 are refused, for example setPermissions()
            // followed by build() throws IllegalArgumentException.
            if (this.mPermissions == null || this.mPermissions.length == 0) {
                throw new IllegalArgumentException("mPermissions no found...");
            }
            return new PermissionOptions(this);
        }

        public boolean isGuideOpen() {
            return guideOpen;
        }

        public void setGuideOpen(boolean guideOpen) {
            this.guideOpen = guideOpen;
        }

        /**
         * Default texts for the dialog that sends the user to the settings page after a refusal.
         */
        public static final String DEF_GUIDE_OPEN_PERMISSION_TITLE = "此功能需要您授权，否则将不能正常使用";
        public static final String DEF_GUIDE_OPEN_PERMISSION_MESSAGE = "您拒绝权限申请，部分功能将不能正常使用，您可以去设置页面重新授权";
        public static final String DEF_GUIDE_OPEN_PERMISSION_CANCEL_BTN_TEXT = "取消";
        public static final String DEF_GUIDE_OPEN_PERMISSION_SETTING_BTN_TEXT = "去开启";

        /**
         * Default title and message for the dialog that explains why a permission is needed.
         */
        public static final String DEF_PERMISSION_TITLE = "权限使用说明";
        public static final String DEF_PERMISSION_MESSAGE = "该功能需要您授权此权限";
    }

}
