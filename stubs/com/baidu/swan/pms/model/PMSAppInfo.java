/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.model;

/**
 * Stand-in for the mini-program engine's stored app record (no mini-program is stored here):
 * the fields the project's code reads.
 */
public class PMSAppInfo {
    public int appCategory;
    public long versionCode;
    public int csProtocolVersion;
    public long appSign;
}
