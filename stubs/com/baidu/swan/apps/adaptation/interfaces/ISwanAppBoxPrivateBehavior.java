/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import java.util.List;

/**
 * The host's say on pre-downloading mini-programs: only the members the project's code calls.
 */
public interface ISwanAppBoxPrivateBehavior {

    boolean canPreDownloadSwan(String scene);

    List<String> getPreDownloadList(String scene);
}
