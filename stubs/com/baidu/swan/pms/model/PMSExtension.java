/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.model;

/**
 * Stand-in for the mini-program engine's PMSExtension package record (nothing is downloaded
 * here).
 */
public class PMSExtension extends PMSPackage {
    public int category;
}
