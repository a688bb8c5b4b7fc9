/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.bdtls.open.callback;

import com.baidu.searchbox.http.statistics.NetworkStatRecord;
import okhttp3.Response;
import java.io.IOException;

public class BdtlsResponseCallback<T> {
    public T parseResponse(Response response, int value, NetworkStatRecord networkStatRecord) {
        return null;
    }

    public T parseResponse(Response response, int value) {
        return null;
    }

    public void onFail(Exception exception) {
    }

    public void onSuccess(Object value, int value2) {
    }

    public void onFail(IOException iOException) {
    }

    public boolean isStat() {
        return false;
    }

    public static class NetworkStatRecord {
    }
}
