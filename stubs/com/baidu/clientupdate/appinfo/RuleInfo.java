/*
 * Stand-in for the client-update SDK; no update is ever found.
 */
package com.baidu.clientupdate.appinfo;

/**
 * When the update prompt may be shown.
 */
public class RuleInfo {
}
