/*
 * Builds and sends the app's HTTP requests on top of a shared OkHttp base class. Static factories
 * produce UrlModel values whose host comes from BridgeGatewayApi and whose type tag (B2B, B2B-CRM,
 * YiQiFu or unset) later decides the content type and whether the pass token is cleared.
 * buildRequest looks up the ProtocolModel stored for the parameter's runtime class, fills headers
 * through buildConfig, and wraps the caller's NetworkRequestCallBack so that results are forwarded
 * and failures are reported through exceptionUpload and NetMonitor. The executeRequest overloads
 * only assemble a RequestConfig and delegate to the base class.
 */
package com.baidu.newbridge.utils.net;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.crm.okhttp.OkHttpRequestManager;
import com.baidu.crm.okhttp.callback.GroupCallback;
import com.baidu.crm.okhttp.callback.RequestCallback;
import com.baidu.crm.okhttp.config.OKHttpConfig;
import com.baidu.crm.okhttp.config.RequestConfig;
import com.baidu.crm.okhttp.mock.MockManager;
import com.baidu.crm.okhttp.model.DoubleUrlModel;
import com.baidu.crm.okhttp.model.ProtocolModel;
import com.baidu.crm.okhttp.model.UrlModel;
import com.baidu.crm.okhttp.request.OkHttpRequest;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.crash.ExceptionUploadUtils;
import com.baidu.newbridge.net.ApiHelperGateway;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.function.APP;
import com.baidu.newbridge.utils.net.monitor.NetMonitor;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.pass.http.HttpErrorException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The type constants below are stored in UrlModel.type and compared in buildConfig and in the
 * success callback of buildRequest.
 */
public abstract class AppRequest extends BaseAppRequest {

    /**
     * b2b
     */
    public static final int TYPE_B2B = 1;
    /**
     * b2b-CRM
     */
    public static final int TYPE_B2B_CRM = 2;
    /**
     * 亿企付
     */
    public static final int TYPE_YI_QI_FU = 3;

    public AppRequest(Context context) {
        super(context);
    }

    /**
     * Both onFail overloads are called, the code-aware one first, so a callback overriding either
     * one receives the failure; a null callback is ignored.
     */
    public static void callBackFail(int code, String msg, NetworkRequestCallBack back) {
        if (back != null) {
            back.onFail(code, msg);
            back.onFail(msg);
        }
    }

    /**
     * Null-safe forwarder; it does nothing when the callback is null, like callBackSuccess below.
     */
    public static void callBackLocalSuccess(Object model, NetworkRequestCallBack callback) {
        if (callback != null) {
            callback.onLocalSuccess(model);
        }
    }


    public static void callBackSuccess(Object model, NetworkRequestCallBack callback) {
        if (callback != null) {
            callback.onSuccess(model);
        }
    }

    public static UrlModel create(String host, String path) {
        UrlModel model = new UrlModel();
        model.host = host;
        model.path = path;
        // The url is plain concatenation with no separator handling, so host H and path "/p" give
        // "H/p", while a path without a leading slash is joined directly; type is not set here.
        model.url = model.host + model.path;
        return model;
    }

    /**
     * Crm- b2b网关地址
     */
    public static UrlModel createB2BCrmUrlModel(String path) {
        // Paths not already under "/crm/" get the CRM prefix, so "/order/list" becomes
        // "/crm/web/qiye/order/list" while "/crm/x" is kept; path must be non-null or startsWith
        // throws.
        if (!path.startsWith("/crm/")) {
            path = "/crm/web/qiye" + path;
        }
        UrlModel model = create(BridgeGatewayApi.getB2BHost(), path);
        model.type = TYPE_B2B_CRM;
        return model;
    }

    /**
     * b2b网关地址
     */
    public static UrlModel createB2BUrlModel(String path) {
        UrlModel model = create(BridgeGatewayApi.getB2BHost(), path);
        model.type = TYPE_B2B;
        return model;
    }

    /**
     * b2b网关地址根据环境变量
     *
     * @param onlinePath 线上地址
     * @param mockPath   mock地址
     */
    public static UrlModel createB2BUrlModelByEnvironment(String onlinePath, String mockPath) {
        UrlModel model;
        // Online builds always use onlinePath; other builds prefer mockPath when it is non-empty
        // and otherwise fall back to onlinePath.
        if (APP.isOnline()) {
            model = create(BridgeGatewayApi.getB2BHost(), onlinePath);
        } else {
            if (!TextUtils.isEmpty(mockPath)) {
                model = create(BridgeGatewayApi.getB2BHost(), mockPath);
            } else {
                model = create(BridgeGatewayApi.getB2BHost(), onlinePath);
            }
        }
        model.type = TYPE_B2B;
        return model;
    }

    /**
     * b2b网关地址
     */
    public static UrlModel createDoubleB2BHostModel(IDoubleHost url) {
        // Host and path come from the IDoubleHost itself rather than the gateway; only the type is
        // forced to B2B.
        UrlModel model = create(url.getHost(), url.getPath());
        model.type = TYPE_B2B;
        return model;
    }

    /**
     * b2b网关地址
     */
    public static UrlModel createDoubleB2BUrlModel(DoubleUrlModel url) {
        // The passed DoubleUrlModel itself is changed and returned, with its host overwritten;
        // unlike create, this method does not assign url.
        url.host = BridgeGatewayApi.getB2BHost();
        url.type = TYPE_B2B;
        return url;
    }

    /**
     * 企业api地址
     */
    public static UrlModel createQiYeUrlModel(String path) {
        // No type is assigned here, so buildConfig and the success callback see whatever default
        // UrlModel holds.
        return create(BridgeGatewayApi.getQiYeHost(), path);
    }

    /**
     * 普通模式地址
     */
    public static UrlModel createUrlModel(String path) {
        // The host is the generic URL host joined with the generic path prefix, and the request
        // path is appended after both.
        return create(BridgeGatewayApi.getUrlHost() + BridgeGatewayApi.getGenericPath(), path);
    }

    /**
     * 普通模式地址
     */
    public static UrlModel createUrlModel(String host, String path) {
        return create(host, path);
    }

    /**
     * 亿企付地址
     */
    public static UrlModel createYiQIFuUrlModel(String path) {
        UrlModel model = create(BridgeGatewayApi.getYiQiFuHost(), path);
        model.type = TYPE_YI_QI_FU;
        return model;
    }

    public static void exceptionUpload(Object object, Exception e, String url, Map<String, String> headers, String responseData, String uploadUrl) {
        // Insertion order puts url, param as JSON and the optional response body first; headers
        // are added last, so a header named "url" or "param" would replace those entries.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("url", url);
        map.put("param", GsonHelper.toJson(object));
        if (!TextUtils.isEmpty(responseData)) {
            map.put("HttpResponseData", responseData);
        }
        if (!ListUtil.isEmpty(headers)) {
            map.putAll(headers);
        }
        ExceptionUploadUtils.upLoadException(uploadUrl, e, map);
    }

    public static HashMap<Class, ProtocolModel> getProtocols() {
        return protocols;
    }

    public static void buildConfig(RequestConfig config, ProtocolModel model) {
        int type = model.urlModel.type;
        // Mock responses are enabled only in debug builds and only when MockManager has mocking
        // switched on for this path.
        config.setMock(MockManager.getInstance().isMockOpen(model.urlModel.path) && APP.isDebug());
        String contentType = config.getContentType();
        // A content type set by the caller wins; otherwise upload params get multipart, B2B and
        // YiQiFu get form encoding, and everything else, including B2B-CRM, gets JSON.
        if (TextUtils.isEmpty(contentType)) {
            // 设置请求和返回为json,为空为默认格式
            if (model.param instanceof UpLoadParams) {
                contentType = "multipart/form-data";
            } else if (type == TYPE_B2B || type == TYPE_YI_QI_FU) {
                contentType = "application/x-www-form-urlencoded";
            } else {
                contentType = "application/json;charset=utf-8";
            }
        }
        config.addHeaders(ApiHelperGateway.getHeaders(contentType));
    }

    public static void uploadError(Object param, BridgeRequest request, RequestConfig requestConfig, int code, String url) {
        try {
            // The cast assumes the procedure data is an OKHttpConfig; a ClassCastException here is
            // swallowed by the catch below.
            OKHttpConfig okHttpConfig = (OKHttpConfig) request.getProcedureManger().getData();
            String uploadUrl = request.getUrl();
            // The exception upload runs before the whitelist check, so whitelisted codes still
            // reach ExceptionUploadUtils and only the NetMonitor uploads are skipped; the url
            // argument becomes the HttpErrorException message while the request URL is reported as
            // the url.
            AppRequest.exceptionUpload(param, new HttpErrorException(code, url), uploadUrl, requestConfig.getHeaders(), "", "http");
            //过滤不需上传的错误码
            if (NetMonitor.codeWhite(code)) {
                return;
            }
            // Code 6001 sends the original result with the parser error message; any other code
            // sends the original result with both the failure code and the OkHttp code.
            if (code == 6001) {
                //上传json解析错误
                new NetMonitor().uploadJson(param, okHttpConfig.getOriginalResult(), okHttpConfig.getParserErrorMsg(), uploadUrl);
            } else {
                new NetMonitor().uploadError(param, okHttpConfig.getOriginalResult(), code, okHttpConfig.getOkhttpCode(), uploadUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public BridgeRequest buildRequest(final Object param, RequestConfig requestConfig, final NetworkRequestCallBack back) {
        // The lookup uses the exact runtime class, so an unregistered class or a model without
        // urlModel makes this return null; a null param throws here.
        ProtocolModel model = protocols.get(param.getClass());

        if (model != null && model.urlModel != null) {
            if (requestConfig == null) {
                requestConfig = new RequestConfig();
            }
            // 拦截器 && 是否登录
            if (AccountUtils.getInstance().isLoginVaild()) {
                requestConfig.addHeader("Cookie", "login_type=passport;");
            }
            // 获取config头部
            model.setParam(param);
            buildConfig(requestConfig, model);
            // requestConfig may be reassigned above, so this effectively final copy is what the
            // failure callback captures.
            final RequestConfig finalConfig = requestConfig;
            final BridgeRequest request = new BridgeRequest(requestConfig, netWorkTag);
            request.setProtocolModel(model);
            request.setRequestCreateListener((priority, okRequest) -> {
            });
            request.setCallback(new RequestCallback() {

                @Override
                public void onEvent(@Nullable Object model, String path, List tag) {
                    if (back != null) {
                        back.onEvent(model, path, tag);
                    }
                }

                @Override
                public void onSuccess(final Object object) {
                    // Only the three gateway types clear the pass token, and they do so before the
                    // success result is forwarded.
                    int type = model.urlModel.type;
                    if (type == TYPE_B2B || type == TYPE_B2B_CRM || type == TYPE_YI_QI_FU) {
                        //网关请求成功后清除token
                        ApiHelperGateway.cleanPassToken();
                    }
                    callBackSuccess(object, back);
                }

                @Override
                public void onLocalSuccess(final Object model) {
                    callBackLocalSuccess(model, back);
                }

                @Override
                public void onProgress(long current, long total, int progress) {
                    if (back != null) {
                        back.onProgress(current, total, progress);
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    // The base handling runs first, then the caller is notified, and reporting
                    // comes last, with msg passed as the url argument.
                    super.onFail(code, msg);
                    callBackFail(code, msg, back);
                    // 统一上传error
                    uploadError(param, request, finalConfig, code, msg);

                }

            });
            // Cancelling the loading dialog cancels this request, so no callback fires for a
            // screen the user has left.
            if (requestConfig.getLoadingDialog() != null) {
                // 取消的时候清除掉还在执行的请求
                requestConfig.getLoadingDialog().setOnCancelListener(dialog -> request.cancelRequest());
            }
            return request;
        }
        return null;
    }

    @Override
    public BridgeRequest executeRequest(Object param, RequestConfig requestConfig, final NetworkRequestCallBack back) {
        // Casts the base-class result to BridgeRequest, the type that buildRequest here produces.
        return (BridgeRequest) super.executeRequest(param, requestConfig, back);
    }

    public BridgeRequest executeRequest(Object param, NetworkRequestCallBack back) {
        // Defaults are showToast true and no retries.
        return executeRequest(param, true, 0, back);
    }

    public BridgeRequest executeRequest(Object param, int retryCount, NetworkRequestCallBack back) {
        return executeRequest(param, true, retryCount, back);
    }

    public BridgeRequest executeRequest(Object param, boolean showToast, NetworkRequestCallBack back) {
        return executeRequest(param, showToast, 0, back);
    }

    /**
     * Each convenience overload ends here with a fresh RequestConfig, so no caller settings carry
     * over between calls.
     */
    public BridgeRequest executeRequest(Object param, boolean showToast, int retryCount, NetworkRequestCallBack back) {
        RequestConfig config = new RequestConfig();
        config.setShowToast(showToast);
        config.setRetryCount(retryCount);
        return executeRequest(param, config, back);
    }

    @Override
    public void executeRequest(List<? extends OkHttpRequest> requests, boolean flag, GroupCallback callback) {
        // A batch of requests goes straight to the shared OkHttpRequestManager instance and does
        // not pass through buildRequest.
        OkHttpRequestManager.Companion.getInstance().executeRequest(requests, flag, callback);
    }

}
