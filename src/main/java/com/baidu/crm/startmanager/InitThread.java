package com.baidu.crm.startmanager;

/**
 * The thread an Initializer runs on: MAIN runs inline on the thread that calls build(); IO runs on
 * the manager's background worker, which has its own Looper.
 */
public enum InitThread {
    MAIN,
    IO
}
