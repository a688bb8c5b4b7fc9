/*
 * Stand-in for the clipboard word-command SDK; no command is ever found.
 */
package com.baidu.searchbox.wordscommand;

/**
 * Reads a word command from the clipboard once the first screen is ready.
 */
public class WordCommandManager {
    private static final WordCommandManager INSTANCE = new WordCommandManager();

    private boolean initialUIReady;

    public static WordCommandManager getInstance() {
        return INSTANCE;
    }

    public void setOnInitialUIReadyState(boolean ready) {
        initialUIReady = ready;
    }

    /**
     * The stand-in has no command parser, so nothing on the clipboard is taken for a command.
     */
    public void handleClipboardData() {
    }
}
