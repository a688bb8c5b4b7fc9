/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

/**
 * The engine's IUpdateAgentMenu:
 * only the members the project's code implements or calls.
 */
public interface IUpdateAgentMenu {
    /**
     * Drops from the agent menu's item ids those the host does not offer; this host keeps all.
     */
    default void removeAgentMenu(java.util.List<Integer> menuIds) {
    }

    /**
     * Holder of the no-op menu updater.
     */
    final class Companion {
        private static final IUpdateAgentMenu EMPTY = new IUpdateAgentMenu() {
        };

        private Companion() {
        }

        public static IUpdateAgentMenu getEMPTY() {
            return EMPTY;
        }
    }
}
