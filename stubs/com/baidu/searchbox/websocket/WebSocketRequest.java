/*
 * Stand-in for the search-box web-socket SDK; no socket is opened.
 */
package com.baidu.searchbox.websocket;

public class WebSocketRequest {
    public WebSocketRequest(String text) {
    }
}
