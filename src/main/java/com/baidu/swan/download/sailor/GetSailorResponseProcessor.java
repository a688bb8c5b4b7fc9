/*
 * Handles the getSailor JSON response. It parses the response into a SailorZip, accepts it only
 * when it is non-null and checkValid passes, and then starts downloading it.
 */
package com.baidu.swan.download.sailor;

import com.baidu.swan.download.SwanDownloadCallback;
import com.baidu.swan.download.SwanDownloader;
import com.baidu.swan.pms.model.PMSError;
import com.baidu.swan.pms.model.PMSPkgStatus;
import com.baidu.swan.pms.network.PMSResponseCallback;
import com.baidu.swan.pms.utils.PMSJsonParser;
import com.baidu.swan.pms.utils.PMSPkgCountSet;

import org.json.JSONObject;

public class GetSailorResponseProcessor extends PMSResponseCallback<SailorZip> {

    public GetSailorResponseProcessor(GetSailorRequest request, SwanDownloadCallback callback) {
        super(callback, request);
    }


    @Override
    public String getInterfaceType() {
        return "getSailor";
    }

    @Override
    public boolean checkResponseValid(SailorZip responseData) {
        return responseData != null && responseData.checkValid();
    }

    @Override
    public SailorZip parseResponseData(JSONObject resp) {
        return PMSJsonParser.parsePackage(resp, new SailorZip());
    }

    @Override
    public PMSError onResponseParseSuccess(SailorZip parsedData) {
        // The order matters for the callback. Fetch success is reported first, then the package is
        // registered with WAIT status and announced through onPrepareDownload, and only after that
        // does the download begin.
        mCallback.onFetchSuccess();

        // 触发下载
        PMSPkgCountSet countSet = new PMSPkgCountSet();
        countSet.addPkg(parsedData, PMSPkgStatus.WAIT);
        mCallback.onPrepareDownload(countSet);

        // The cast holds because the constructor only accepts a SwanDownloadCallback. Returning
        // null reports no error.
        SwanDownloader.startDownload(parsedData, (SwanDownloadCallback) mCallback);
        return null;
    }
}
