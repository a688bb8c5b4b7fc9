/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.facade.adaptation;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppBoxPrivateBehavior;

import java.util.Collections;
import java.util.List;

/**
 * The host's pre-download policy: nothing is pre-downloaded here.
 */
public class FacadeBoxPrivateBehavior implements ISwanAppBoxPrivateBehavior {

    @Override
    public boolean canPreDownloadSwan(String scene) {
        return false;
    }

    @Override
    public List<String> getPreDownloadList(String scene) {
        return Collections.emptyList();
    }
}
