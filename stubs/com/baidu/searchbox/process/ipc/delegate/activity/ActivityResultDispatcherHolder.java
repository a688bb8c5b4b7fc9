/*
 * Stand-in for the inter-process delegation SDK of the mini-program engine host.
 */
package com.baidu.searchbox.process.ipc.delegate.activity;

/**
 * An activity or view that routes its activity results through a dispatcher.
 */
public interface ActivityResultDispatcherHolder {
    ActivityResultDispatcher getResultDispatcher();
}
