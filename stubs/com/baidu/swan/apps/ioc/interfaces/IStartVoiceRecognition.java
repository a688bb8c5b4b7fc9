/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.ioc.interfaces;

/**
 * The engine's IStartVoiceRecognition:
 * only the members the project's code implements or calls.
 */
public interface IStartVoiceRecognition {
}
