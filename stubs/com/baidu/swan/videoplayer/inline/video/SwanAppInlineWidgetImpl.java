/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.videoplayer.inline.video;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppInlineWidget;

/**
 * The engine's SwanAppInlineWidgetImpl:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppInlineWidgetImpl implements ISwanAppInlineWidget {
}
