/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.upload;

/**
 * The engine's IExceptionUploadManager:
 * only the members the project's code implements or calls.
 */
public interface IExceptionUploadManager {
}
