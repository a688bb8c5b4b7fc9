/*
 * String constants for the lingjing request and abort APIs: their log tag, whitelist names, action
 * names, parameter keys and one integer marker.
 */
package com.baidu.swan.apps.api.module;

/**
 * A global constant class for Lingjing Api
 */
public final class LingjingApiKt {
    public static final String LOG_TAG = "LingjingApi";

    /**
     * Each whitelist name is the "swanAPI/" prefix followed by the matching action name declared
     * below.
     */
    public static final String WHITELIST_REQUEST = "swanAPI/lingjingRequest";
    public static final String WHITELIST_REQUEST_ABORT = "swanAPI/lingjingRequestAbort";

    public static final String ACTION_LINGJING_REQUEST = "lingjingRequest";
    public static final String ACTION_LINGJING_REQUEST_ABORT = "lingjingRequestAbort";

    public static final String PARAMS_PATH = "path";
    public static final String PARAMS_ENDPOINT_TYPE = "epType";

    public static final int DYNAMIC_LIB_VERSION_CODE_INVALID_TAG = -1001;
}
