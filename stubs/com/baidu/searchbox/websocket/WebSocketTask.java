/*
 * Stand-in for the search-box web-socket SDK; no socket is opened.
 */
package com.baidu.searchbox.websocket;

public class WebSocketTask {
    public void close(int value, String text) {
    }

    public void send(String text) {
    }
}
