/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.game.implementation;

import com.baidu.swan.apps.adaptation.game.interfaces.IUDPSocket;

/**
 * No mini-game runs, so no UDP socket is open.
 */
public class DefaultUDPSocket implements IUDPSocket {
    @Override
    public void releaseAllUDPSocket() {
    }
}
