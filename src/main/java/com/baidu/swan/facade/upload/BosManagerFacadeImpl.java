/*
 * Gets upload authorization for Baidu BOS and uploads single files with it. Authorization comes
 * one of two ways: caller-supplied credentials are wrapped into a server-shaped JSON reply, or the
 * object name is POSTed to an auth server. That POST carries anti-replay parameters built from a
 * stored client-minus-server clock delta. The delta is a shared preference value:
 * checkAuthorizeForBos reads it, and BosAuthCallback writes it back from the response Date header
 * so the next request is corrected. uploadBosFile then puts the file using the temporary
 * ak/sk/token from that authorization.
 */
package com.baidu.swan.facade.upload;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.config.DefaultAntiReplayToken;
import com.baidu.swan.apps.config.URLConfig;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.menu.favorite.SwanAppBosAuthorizeInfo;
import com.baidu.swan.apps.network.NetworkDef;
import com.baidu.swan.apps.storage.sp.SwanAppSpHelper;
import com.baidu.swan.apps.upload.IBosManager;
import com.baidu.swan.apps.util.SwanAppBosUtils;
import com.baidu.swan.apps.util.SwanAppJSONUtils;
import com.baidu.swan.apps.util.SwanAppUrlUtils;
import com.baidu.swan.network.config.SwanNetworkConfig;
import com.baidu.swan.network.manager.SwanHttpManager;
import com.baidubce.Protocol;
import com.baidubce.auth.DefaultBceSessionCredentials;
import com.baidubce.services.bos.BosClient;
import com.baidubce.services.bos.BosClientConfiguration;
import com.baidubce.services.bos.model.ObjectMetadata;
import com.baidubce.services.bos.model.PutObjectResponse;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http.DatesKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 包装baidu-bos相应的接口
 */
@Service
@Singleton
public class BosManagerFacadeImpl implements IBosManager {

    public static final String TAG = "BosManagerFacadeImpl";

    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;

    public static final String BOS_BUCKET = "bucket";

    public static final String DEFAULT_ENDPOINT = "https://bj.bcebos.com";

    // 请求bos授权接口的时间delta本地缓存key
    public static final String SP_KEY_SERVER_TIME_DELTA_COMMENT = "server_time_delta_comment";
    public static final String SP_KEY_SERVER_TIME_DELTA_BOS_BUCKET = "server_time_delta_bos_bucket";

    // 授权请求body中objectName列表对应的key
    public static final String BOS_NAME_LIST = "oname_list";

    public static final String HOST = "bj.bcebos.com";

    // 授权结果中data对应的key
    public static final String RESPONSE_BODY_SUB_DATA = "data";

    // 授权结果中error对应的key
    public static final String RESPONSE_BODY_SUB_ERROR = "error";

    /**
     * 为bos文件构建objectName
     *
     * @param context  Context
     * @param basePath 基础dir
     * @param child    文件后缀
     * @return bos的objectName
     */
    public static String buildUploadFileName(Context context, String basePath, String child) {
        // The suffix is appended after whatever SwanAppBosUtils builds, so the object name ends
        // with the local file's extension, e.g. ".jpg".
        return SwanAppBosUtils.buildUploadFileName(basePath, child) + child;
    }

    private String getUploadFileName(@NonNull Context context, @NonNull String fileName) {
        String baseDir = SwanAppBosUtils.getBitmapLocalFilePath(context);
        // The extension is taken from the last dot. "photo.png" yields ".png", while a path with
        // no dot is sent unchanged as the object name.
        int index = fileName.lastIndexOf(".");
        if (index == -1) {
            return fileName;
        }

        return buildUploadFileName(context, baseDir, fileName.substring(index));
    }

    public static RequestBody createRequestBody(String bosObjectName) {
        try {
            JSONArray array = new JSONArray();
            array.put(bosObjectName);

            JSONObject jsonObj = new JSONObject();
            jsonObj.put(BOS_NAME_LIST, array);

            // Body is {"oname_list":[name]}. A JSONException makes this return null, which the
            // caller treats as failure.
            return RequestBody.create(NetworkDef.ContentType.JSON, jsonObj.toString());
        } catch (JSONException e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * 根据上传业务类型判断使用何种BosUrl，目前仅"yalog"使用专用的url，其余均走comment的url
     */
    private String getBosAuthServerUrl(String uploadBizType) {
        // Only "yalog" gets the exception-upload URL with launch id and biz_type added. Every
        // other type, including the default "uploadFileToBosApi", uses the comment URL and drops
        // the biz type.
        if (TextUtils.equals(uploadBizType, "yalog")) {
            return SwanAppUrlUtils.addParam(URLConfig.appendLaunchId(
                    SwanAppRuntime.getConfigRuntime().getExceptionUploadBosAuthUrl()),
                    "biz_type", uploadBizType);
        }

        return SwanAppRuntime.getConfigRuntime().getCommentBosServiceUrl();
    }

    @Override
    public void checkAuth(String bosObjectName,
            OnCheckBosAuthorizeResultListener listener) {
        // 空实现
    }

    @Override
    public void checkAuthorizeForBos(Context context, String dstPath,
            boolean isUseCommentReqUrl,
            JSONObject jsonAuth,
            OnCheckBosAuthorizeResultListener listener) {
        // A null extraData means the biz type falls back to the default.
        checkAuthorizeForBos(context, dstPath, isUseCommentReqUrl, jsonAuth, null, listener);
    }

    /**
     * @param isUseCommentReqUrl 为true时直接使用jsonAuth中的授权信息，不再请求授权接口
     */
    @Override
    public void checkAuthorizeForBos(Context context, String dstPath,
            boolean isUseCommentReqUrl,
            JSONObject jsonAuth,
            Bundle extraData,
            OnCheckBosAuthorizeResultListener listener) {
        if (!isUseCommentReqUrl) {
            checkAuthorizeForBos(context, dstPath, extraData, listener);
            return;
        }

        // jsonAuth must be non-null on this path. A missing or empty endpoint is filled in on the
        // caller's own object.
        if (TextUtils.isEmpty(jsonAuth.optString("endpoint"))) {
            SwanAppJSONUtils.setValue(jsonAuth, "endpoint", DEFAULT_ENDPOINT);
        }

        // 现在该结构中缺少"error": "0",，这里手动补上
        JSONObject replaceObject = new JSONObject();

        SwanAppJSONUtils.setValue(replaceObject, RESPONSE_BODY_SUB_DATA, jsonAuth);
        final String errno = "0";
        SwanAppJSONUtils.setValue(replaceObject, RESPONSE_BODY_SUB_ERROR, errno);

        String fileName = jsonAuth.optString("fileName", "");
        JSONObject temper = new JSONObject();
        // The listener gets {"errno":"0","data":{"data":jsonAuth,"error":"0"}}, synchronously on
        // the calling thread, with "fileName" from jsonAuth or "" as the name.
        SwanAppJSONUtils.setValue(temper, "data", replaceObject);
        SwanAppJSONUtils.setValue(temper, "errno", "0");
        listener.finish(temper, fileName);
    }

    private void checkAuthorizeForBos(Context context, String dstPath,
            Bundle extraData, @NonNull OnCheckBosAuthorizeResultListener listener) {
        // Returns before any network work, reporting failure as two nulls.
        if (context == null || TextUtils.isEmpty(dstPath)) {
            listener.finish(null, null);
            return;
        }

        String uploadBizType = "";
        if (null != extraData) {
            uploadBizType = extraData.getString("ext_biz_type");
        }
        // Bundle.getString may yield null, so both null and "" fall back to the default type.
        if (TextUtils.isEmpty(uploadBizType)) {
            uploadBizType = "uploadFileToBosApi";
        }

        // bos图片在进行授权请求时需要将将图片名附上
        String uploadFileName = getUploadFileName(context, dstPath);
        String bosServerUrl = getBosAuthServerUrl(uploadBizType);
        if (DEBUG) {
            String.format("checkAuthorizeForBos: isUploadToSpecifiedBucket=%s "
                    + "uploadFileName=%s", false, uploadFileName);
        }
        String commentBosAmsUrl = URLConfig.processCommonParams(bosServerUrl, true);

        // The same delta key is used for every biz type, and it is passed to the callback so the
        // value read here is the one rewritten.
        final String keyDelta = SP_KEY_SERVER_TIME_DELTA_COMMENT;

        // The token is built from the stored delta so its timestamp follows server time. Each of
        // its query entries becomes a URL parameter.
        Map<String, String> infoMap = DefaultAntiReplayToken.create(getServerTimeDelta(keyDelta)).queryMap;
        for (Map.Entry<String, String> entry : infoMap.entrySet()) {
            commentBosAmsUrl = SwanAppUrlUtils.addParam(commentBosAmsUrl, entry.getKey(),
                    entry.getValue());
        }

        final HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        RequestBody requestBody = createRequestBody(uploadFileName);
        if (null == requestBody) {
            listener.finish(null, null);
            return;
        }

        // The callback carries the listener and the object name, so the result arrives
        // asynchronously with the name used in the request body.
        BosAuthCallback callback = new BosAuthCallback(
                this, keyDelta, listener, uploadFileName);
        // 注意对应的header为application/json
        SwanNetworkConfig config = new SwanNetworkConfig(commentBosAmsUrl, requestBody, callback);
        config.isAddUa = SwanHttpManager.getDefault().enableFrameworkUa();
        // Cookies are never sent. The user agent follows the manager's framework setting.
        config.isAddCookie = false;
        config.headers = headers;
        SwanHttpManager.getDefault().execPostRequest(config);
    }

    public static long getServerTimeDelta(String sp) {
        // With no stored value this is 0, meaning no clock correction.
        long deltaTime = SwanAppSpHelper.getInstance().getLong(sp, 0L);
        if (DEBUG) {
            new StringBuilder().append("deltaTime get:").append(deltaTime);
        }

        return deltaTime;
    }

    /**
     * 更新SP中的server时间差
     *
     * @param response
     * @param clientTime
     * @param sp
     */
    public static void updateServerTimeDelta(Response response, long clientTime, String sp) {
        // The delta is client minus server. A client time of 1000500 ms and a Date header of
        // 1000000 ms stores 500, meaning the device is ahead. Nothing is written when the header
        // is absent, unparsable, or before 1 ms.
        String date = response.header("Date");
        if (!TextUtils.isEmpty(date)) {
            Date sDate = DatesKt.toHttpDateOrNull(date);
            if (sDate != null) {
                long sTime = sDate.getTime();
                if (sTime >= 1) {
                    long diff = clientTime - sTime;
                    SwanAppSpHelper.getInstance().putLong(sp, diff);

                    if (DEBUG) {
                        new StringBuilder().append("deltaTime sDate:").append(sDate).append("  sTime:")
                                .append(sTime).append("   diff:").append(diff);
                    }
                }
            }
        }
    }

    // 将指定文件上传到外层指定的位置。仅上传单张。
    @Override
    public boolean uploadBosFile(String localFilePath, SwanAppBosAuthorizeInfo info,
            String selectMediaType) {

        // ak, sk, token and bosObject must all be non-empty. bucket and endpoint are not checked
        // here, so failures from them surface as exceptions below.
        if (!TextUtils.isEmpty(localFilePath)
                && info != null && !TextUtils.isEmpty(info.ak)
                && !TextUtils.isEmpty(info.sk) && !TextUtils.isEmpty(info.token)
                && !TextUtils.isEmpty(info.bosObject)) {
            try {
                final BosClientConfiguration bosCfg = new BosClientConfiguration();
                bosCfg.setCredentials(new DefaultBceSessionCredentials(info.ak, info.sk, info.token));
                bosCfg.setEndpoint(info.endpoint);
                // Uploads always go over HTTPS, whatever scheme the endpoint carries.
                final Protocol protocol = Protocol.HTTPS;
                bosCfg.setProtocol(protocol);
                BosClient bosClient = new BosClient(bosCfg);
                final File file = new File(localFilePath);
                // A missing local file returns false without contacting BOS.
                if (file.exists()) {
                    PutObjectResponse putObjectRsp = null;
                    // A content type is sent only when a media type is given. Otherwise the SDK
                    // picks the default.
                    if (TextUtils.isEmpty(selectMediaType)) {
                        putObjectRsp = bosClient.putObject(info.bucket, info.bosObject, file);
                    } else {
                        ObjectMetadata metadata = new ObjectMetadata();
                        metadata.setContentType(selectMediaType);
                        putObjectRsp = bosClient.putObject(info.bucket,
                                info.bosObject, file, metadata);
                    }

                    // A null response, or one without an ETag, is treated as a failed upload.
                    if (putObjectRsp != null) {
                        // 利用ETag来评估是否上传成功
                        return !TextUtils.isEmpty(putObjectRsp.getETag());
                    }
                }
                return false;
            } catch (Exception e) {
                if (DEBUG) {
                    e.printStackTrace();
                }
            }
        }

        return false;
    }

    @Override
    public boolean uploadToBos(byte[] bytes, SwanAppBosAuthorizeInfo authorizeInfo,
            boolean isUploadToSpecifiedBucket) {
        // No upload happens here. Every call reports failure.
        return false;
    }

}
