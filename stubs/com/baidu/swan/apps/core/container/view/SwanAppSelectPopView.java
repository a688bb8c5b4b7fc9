/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.container.view;

/**
 * The engine's text selection pop-up; only its custom item is used here.
 */
public class SwanAppSelectPopView {

    /**
     * A custom item of the selection pop-up: its id, text and position.
     */
    public static class PopViewCustomItem {
        public String id;
        public String text;
        public int index;
    }
}
