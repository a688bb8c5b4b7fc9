package com.baidu.swan.apps.scheme.actions.forbidden;

/**
 * Stand-in for the mini-program engine's ForbiddenInfo: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public class ForbiddenInfo {

}
