/*
 * Single check on a URL whose only declared failure path is IOException.
 */
package com.baidu.newbridge;

import java.io.IOException;
import java.net.URL;

public interface UrlPermissionChecker {
    void checkURLPermitted(URL url) throws IOException;
}
