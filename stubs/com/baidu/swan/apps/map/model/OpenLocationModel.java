/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.map.model;

/**
 * The parameters of a mini-program map call.
 */
public class OpenLocationModel {
}
