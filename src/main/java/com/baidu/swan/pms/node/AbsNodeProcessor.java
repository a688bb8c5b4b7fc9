/*
 * Base node processor: getData unwraps a server response into its data object, and both process
 * overloads do nothing unless a subclass overrides them.
 */
package com.baidu.swan.pms.node;

import androidx.annotation.Nullable;

import com.baidu.swan.pms.callback.PMSCallback;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AbsNodeProcessor implements INodeDataProcessor {

    public static final int DEFAULT_ERR_CODE = -1;

    public JSONObject getData(JSONObject response) {
        if (response == null) {
            return null;
        }
        // A missing errno reads as -1, so such a response fails like any nonzero code.
        int errno = response.optInt(Constants.KEY_ERRNO, DEFAULT_ERR_CODE);
        if (errno != 0) {
            return null;
        }

        // optJSONObject yields null when data is absent or not an object, so callers get null even
        // when errno is 0.
        return response.optJSONObject(Constants.KEY_DATA);
    }

    @Override
    public void process(JSONArray data, PMSCallback successCallback, @Nullable PMSCallback failureCallback,
                        @Nullable PMSCallback rawResponseCb) {
    }

    @Override
    public void process(JSONObject data, PMSCallback successCallback, @Nullable PMSCallback failureCallback,
                        @Nullable PMSCallback rawResponseCb) {
    }
}
