/*
 * Stand-in for the client-update SDK; no update is ever found.
 */
package com.baidu.clientupdate.download;

import java.io.Serializable;

/**
 * A package download, sent in the SDK's broadcasts.
 */
public class Download implements Serializable {
    public long mId;
    public String mFileName;
    public String mSavedPath;
    public DownloadState mState = DownloadState.UNKNOWN;
}
