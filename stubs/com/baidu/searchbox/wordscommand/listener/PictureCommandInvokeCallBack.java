/*
 * Stand-in for the clipboard word-command SDK; no command is ever found.
 */
package com.baidu.searchbox.wordscommand.listener;

/**
 * Receives the command read from a picture.
 */
public interface PictureCommandInvokeCallBack {
}
