/*
 * A single start hook, which BaseRequester calls when a response reports an expired session.
 */
package com.baidu.common.gateway.common;

public interface GatewayService {

    public void start();
}
