/*
 * Click callback for an AI bot view that returns a boolean result.
 */
package com.baidu.newbridge.company.aibot.view.listener;

import android.view.View;

public interface OnAIBotClickListener {
    boolean onClick(View view);
}
