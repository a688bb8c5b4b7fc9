/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.model;

/**
 * Stand-in for the mini-program engine's sub-package record (nothing is downloaded here).
 */
public class PMSPkgSub extends PMSPackage {
    public boolean independent;
    public String appId;
}
