/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.implementation;

import com.baidu.swan.apps.adaptation.interfaces.IAccountSyncManager;

/**
 * Syncs the host's sign-in with the engine; nothing to sync here.
 */
public class DefaultAccountSyncManagerImpl implements IAccountSyncManager {
}
