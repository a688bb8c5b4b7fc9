/*
 * Stand-in for the mini-program (swan) engine's voice-panel states.
 */
package com.baidu.swan.open.asr.voice2text;

/**
 * What the voice input panel is showing.
 */
public enum VoicePanelStatus {
    IDLE,
    READY,
    BREAK,
    NO_HEAR,
    NO_NET,
    NO_RECORD_PERMISSION,
    FINISH,
    ERROR
}
