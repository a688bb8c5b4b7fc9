/*
 * Contract for turning a URI into a single address, failing with UnknownHostException.
 */
package com.baidu.newbridge;

import java.net.InetAddress;
import java.net.URI;
import java.net.UnknownHostException;

public interface DnsResolver {

    InetAddress resolve(URI uri) throws UnknownHostException;
}
