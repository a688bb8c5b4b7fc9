/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.model;

/**
 * Stand-in for the mini-program engine's stored app record (no mini-program is stored here):
 * the fields the project's code reads.
 */
public class PMSAppInfo {
    /** The size of the main package, in bytes. */
    public long pkgSize;

    public int appCategory;
    public String appName;
    public String iconUrl;
    public String description;
    /** The app's creator (developer) name. */
    public String creator;
    public long versionCode;
    public int csProtocolVersion;
    public long appSign;
    public String webUrl;
    /** The number of the app's service account. */
    public String paNumber;
    /** Nonzero when the app shows the TTS button in its navigation bar. */
    public int supportNavTts;
    /** 1 when the app turns off forced page scaling everywhere. */
    public int disableGlobalScale;
    /** JSON list of the page routes where forced page scaling is off. */
    public String disableGlobalScalePageList;

    /**
     * Whether the stored record is older than its max age; nothing is stored here, so it is
     * always out of date.
     */
    public boolean isMaxAgeExpires() {
        return true;
    }

    public String brandsInfo;

    public String filingNumber;

    public int payProtected;

    public String subjectCode;

    public int templateStatus;

    public String appId;

    public String templateId;

    public Object templateVersion;

    public long appStatus;
}
