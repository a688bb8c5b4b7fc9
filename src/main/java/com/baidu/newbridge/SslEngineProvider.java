/*
 * Supplies an SSLEngine through a single accessor.
 */
package com.baidu.newbridge;

import javax.net.ssl.SSLEngine;

public interface SslEngineProvider {
   SSLEngine getSslEngine();
}
