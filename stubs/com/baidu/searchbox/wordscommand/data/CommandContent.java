/*
 * Stand-in for the clipboard word-command SDK; no command is ever found.
 */
package com.baidu.searchbox.wordscommand.data;

/**
 * A parsed word command.
 */
public class CommandContent {
}
