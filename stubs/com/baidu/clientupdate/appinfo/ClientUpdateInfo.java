/*
 * Stand-in for the client-update SDK; no update is ever found.
 */
package com.baidu.clientupdate.appinfo;

/**
 * An update check's answer: status "1" when there is an update, whether it is forced, its
 * version name and change log.
 */
public class ClientUpdateInfo {
    public String mStatus;
    public String mIsForceUpdate;
    public String mVername;
    public String mChangelog;
}
