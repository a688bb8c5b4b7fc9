/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.callback;

import android.os.Bundle;
import java.util.Set;
import java.util.Map;
import com.baidu.swan.pms.utils.PMSPkgCountSet;
import com.baidu.swan.pms.model.PMSError;
import org.json.JSONObject;

public interface IUPStreamParams {
    Bundle handlePmsEvent(Bundle eventBundle, Set<String> countContentKeys);

    void onResponse(String response, int statusCode);

    Map<String, String> getHeaderParams();

    Map<String, String> getUrlParams();

    Map<String, String> getPostParams();

    void onPrepareDownload(PMSPkgCountSet set);

    void onTotalPkgDownloadFinish();

    void onPerformanceUbcEvent(String ubcEventId, String extraData);

    void onNoPackage();

    void onFetchStart();

    void onFetchSuccess();

    void onFetchError(PMSError error);

    void onStatRecord(String pageType, String pageInfo, JSONObject content);
}
