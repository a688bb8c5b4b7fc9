/*
 * Stand-in for the mini-program (swan) engine's voice wave view, a renderer: it keeps the line
 * colour and the last volume and draws nothing.
 */
package com.baidu.swan.open.asr.voice2text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wave that follows the speaker's volume in the voice panel.
 */
public class VoiceWaveView extends View {

    private String lineColor;
    private int volume;

    public VoiceWaveView(Context context) {
        super(context);
    }

    public VoiceWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The line colour as "#RRGGBB".
     */
    public void setLineColor(String color) {
        lineColor = color;
    }

    /**
     * Follows one volume value (0-100).
     */
    public void startAnim(int volume) {
        this.volume = volume;
    }

    public void cancelAnim() {
        volume = 0;
    }
}
