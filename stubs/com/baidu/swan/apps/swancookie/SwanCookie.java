/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.swancookie;

/**
 * One cookie: name, value and where it applies.
 */
public class SwanCookie {
    public String name;
    public String value;
    public String domain;
    public String path;
    /** Expiry time in ms, -1 for a session cookie. */
    public long expires = -1;
    public boolean secure;
}
