/*
 * Holds the constants that name the parts of a host launch URI: the swanhost authority, the launch
 * path, and the data and refer query keys.
 */
package com.baidu.swan.host.core;

public final class SwanHost {
    public static final SwanHost INSTANCE = new SwanHost();
    public static final String PATH_LAUNCH = "launch";
    public static final String QUERY_DATA = "data";
    public static final String QUERY_REFER = "refer";
    public static final String URI_AUTHORITY = "swanhost";

    private SwanHost() {
    }
}
