/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.scheme.actions.location;

/**
 * A position found for a mini-program.
 */
public class LocationResult {
}
