/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.menu;

/**
 * The engine's ISwanAppMenuExtension:
 * only the members the project's code implements or calls.
 */
public interface ISwanAppMenuExtension {
    /**
     * Runs the action of an agent menu item the host handles; none here.
     */
    default void handleAgentMenuItemClick(SwanAppMenuItem item) {
    }
}
