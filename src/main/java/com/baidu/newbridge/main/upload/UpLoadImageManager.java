/*
 * Uploads image files by three routes and reports each result as an UploadImageModel that pairs
 * the server-returned URL with the local file path. uploadFileApp and uploadFileZXCenter send a
 * file directly through UploadRequest and return the pending BaseRequest. The logo route has two
 * stages. First uploadLogo fetches an InterestInfoModel and copies the caller's authplanid and
 * keynameid onto it. Then reuploadLogo passes it to uploadLogoOkHttp, which flattens the model
 * into form fields and posts them with the WebView cookie for the upload path. Anonymous callbacks
 * convert each response before forwarding it to the caller's callback.
 */
package com.baidu.newbridge.main.upload;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.baidu.crm.okhttp.config.RequestConfig;
import com.baidu.crm.okhttp.request.BaseRequest;
import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.newbridge.interest.model.InterestInfoModel;
import com.baidu.newbridge.interest.model.InterestItemInfoModel;
import com.baidu.newbridge.interest.request.InterestRequest;
import com.baidu.newbridge.main.claim.model.UploadImageModel;
import com.baidu.newbridge.main.upload.request.UploadRequest;
import com.baidu.newbridge.main.upload.request.param.UpLoadLogoParam;
import com.baidu.newbridge.main.upload.request.param.UploadFileToAppAjaxParam;
import com.baidu.newbridge.main.upload.request.param.UploadImageToZXCenterParam;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpLoadImageManager {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public UpLoadImageManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    /**
     * Returns the cookie string that the app-wide WebView CookieManager holds for the given URL.
     * Any exception is printed and yields null, and a URL with no stored cookies also gives null.
     */
    public static String getCookie(String str) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65538, null, str)) != null) {
            return (String) invokeL.objValue;
        }
        String str2 = null;
        try {
            str2 = CookieManager.getInstance().getCookie(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str2;
    }

    /**
     * Sends the file through uploadToAppAjax and returns the request handle. The caller's callback
     * may be null; in that case results are dropped silently instead of throwing.
     */
    public static BaseRequest uploadFileApp(final File file, final NetworkRequestCallBack<UploadImageModel> networkRequestCallBack) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65539, null, file, networkRequestCallBack)) != null) {
            return (BaseRequest) invokeLL.objValue;
        }
        UploadFileToAppAjaxParam uploadFileToAppAjaxParam = new UploadFileToAppAjaxParam();
        uploadFileToAppAjaxParam.file = file;
        // The wrapper receives the raw URL string from the request and builds the model itself,
        // keeping the caller's callback typed to UploadImageModel.
        return new UploadRequest(NewBridgeApplication.context).uploadToAppAjax(uploadFileToAppAjaxParam, new NetworkRequestCallBack<String>() {
            // Each anonymous callback has its own static interceptor slot, separate from the outer
            // class's $ic.
            public static Interceptable $ic;
            public transient FieldHolder $fh;

            {
                Interceptable interceptable2 = $ic;
                if (interceptable2 != null) {
                    InitContext newInitContext = TitanRuntime.newInitContext();
                    // The captured file and caller callback are passed to the interceptor as init
                    // arguments.
                    Object[] objArr = {file, networkRequestCallBack};
                    newInitContext.initArgs = objArr;
                    interceptable2.invokeUnInit(65536, newInitContext);
                    int i = newInitContext.flag;
                    if ((i & 1) != 0) {
                        int i2 = i & 2;
                        newInitContext.thisArg = this;
                        interceptable2.invokeInitBody(65536, newInitContext);
                    }
                }
            }

            @Override
            public void onFail(int i, String str) {
                Interceptable interceptable2 = $ic;
                if (interceptable2 == null || interceptable2.invokeIL(1048576, this, i, str) == null) {
                    // The base failure handling runs before forwarding, and forwarding happens
                    // only when a caller callback exists.
                    super.onFail(i, str);
                    NetworkRequestCallBack networkRequestCallBack2 = networkRequestCallBack;
                    if (networkRequestCallBack2 != null) {
                        networkRequestCallBack2.onFail(i, str);
                    }
                }
            }

            @Override
            public void onSuccess(String str) {
                Interceptable interceptable2 = $ic;
                if (interceptable2 == null || interceptable2.invokeL(1048578, this, str) == null) {
                    // An empty or null response string counts as failure. onFail is called with
                    // code -1 and a fixed upload-failed message, which then reaches the caller
                    // through the onFail branch above.
                    if (!TextUtils.isEmpty(str)) {
                        UploadImageModel uploadImageModel = new UploadImageModel();
                        uploadImageModel.setImgurl(str);
                        // getPath keeps the path as the File was created, relative or absolute;
                        // the logo route uses getAbsolutePath instead.
                        uploadImageModel.setPath(file.getPath());
                        NetworkRequestCallBack networkRequestCallBack2 = networkRequestCallBack;
                        if (networkRequestCallBack2 != null) {
                            networkRequestCallBack2.onSuccess(uploadImageModel);
                            return;
                        }
                        return;
                    }
                    onFail(-1, "文件上传失败");
                }
            }
        });
    }

    /**
     * Unlike uploadFileApp, the caller's callback goes straight to uploadImageToZXCenter with no
     * wrapper here, so conversion to UploadImageModel happens inside that request.
     */
    public static BaseRequest uploadFileZXCenter(String str, File file, NetworkRequestCallBack<UploadImageModel> networkRequestCallBack) {
        InterceptResult invokeLLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLL = interceptable.invokeLLL(65540, null, str, file, networkRequestCallBack)) != null) {
            return (BaseRequest) invokeLLL.objValue;
        }
        UploadImageToZXCenterParam uploadImageToZXCenterParam = new UploadImageToZXCenterParam();
        uploadImageToZXCenterParam.file = file;
        UploadRequest uploadRequest = new UploadRequest(NewBridgeApplication.context);
        // A network tag is set only for a non-empty str; null or empty leaves the request
        // untagged.
        if (!TextUtils.isEmpty(str)) {
            uploadRequest.setNetWorkTag(str);
        }
        return uploadRequest.uploadImageToZXCenter(uploadImageToZXCenterParam, networkRequestCallBack);
    }

    /**
     * Nothing is returned, so progress is reported only through the callback. context and str feed
     * only the "contact" info request. The caller's interestInfoModel provides just the two ids
     * that are later copied onto the fetched model.
     */
    public static void uploadLogo(Context context, String str, final File file, final InterestInfoModel interestInfoModel, final NetworkRequestCallBack<UploadImageModel> networkRequestCallBack) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLLLL(65541, null, context, str, file, interestInfoModel, networkRequestCallBack) == null) {
            new InterestRequest(context).requestInfo("contact", str, new NetworkRequestCallBack<InterestInfoModel>() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 != null) {
                        InitContext newInitContext = TitanRuntime.newInitContext();
                        Object[] objArr = {interestInfoModel, file, networkRequestCallBack};
                        newInitContext.initArgs = objArr;
                        interceptable2.invokeUnInit(65536, newInitContext);
                        int i = newInitContext.flag;
                        if ((i & 1) != 0) {
                            int i2 = i & 2;
                            newInitContext.thisArg = this;
                            interceptable2.invokeInitBody(65536, newInitContext);
                        }
                    }
                }

                @Override
                public void onFail(final int i, final String str2) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeIL(1048576, this, i, str2) == null) {
                        // Failure is forwarded only when a callback was given, and then through
                        // both onFail overloads: first with code and message, then with the
                        // message alone.
                        NetworkRequestCallBack networkRequestCallBack2 = networkRequestCallBack;
                        if (networkRequestCallBack2 != null) {
                            networkRequestCallBack2.onFail(i, str2);
                            networkRequestCallBack.onFail(str2);
                        }
                    }
                }

                @Override
                public void onSuccess(InterestInfoModel interestInfoModel2) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeL(1048577, this, interestInfoModel2) == null) {
                        // A null model is treated as failure with code -1 and a fixed
                        // service-error message, routed through the onFail above.
                        if (interestInfoModel2 == null) {
                            onFail(-1, "服务异常");
                            return;
                        }
                        // The ids come from the caller's model, not from the server's response, so
                        // they overwrite whatever the fetched model held before the upload.
                        interestInfoModel2.setAuthplanid(interestInfoModel.getAuthplanid());
                        interestInfoModel2.setKeynameid(interestInfoModel.getKeynameid());
                        // The upload starts only after the info request succeeds, so a failed
                        // lookup never sends the file.
                        UpLoadImageManager.reuploadLogo(file, interestInfoModel2, networkRequestCallBack);
                    }
                }
            });
        }
    }

    /**
     * Copies the model's fields one by one into an UpLoadLogoParam. Both interestInfoModel and its
     * iteminfo are dereferenced directly, so each must be non-null.
     */
    public static void uploadLogoOkHttp(final File file, InterestInfoModel interestInfoModel, final NetworkRequestCallBack<UploadImageModel> networkRequestCallBack) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(65542, null, file, interestInfoModel, networkRequestCallBack) == null) {
            UpLoadLogoParam upLoadLogoParam = new UpLoadLogoParam();
            upLoadLogoParam.file = file;
            // Every logo is declared as image/jpeg.
            upLoadLogoParam.type = "image/jpeg";
            upLoadLogoParam.token = interestInfoModel.getToken();
            upLoadLogoParam.tkey = interestInfoModel.getTkey();
            upLoadLogoParam.orderid = interestInfoModel.getOrderid();
            upLoadLogoParam.appid = interestInfoModel.getAppid();
            upLoadLogoParam.authid = interestInfoModel.getAuthid();
            upLoadLogoParam.userid = interestInfoModel.getUserid();
            upLoadLogoParam.entname = interestInfoModel.getEntname();
            // status is turned into text with String.valueOf, while the other fields are copied as
            // they are.
            upLoadLogoParam.status = String.valueOf(interestInfoModel.getStatus());
            upLoadLogoParam.comment = interestInfoModel.getComment();
            upLoadLogoParam.authplanid = interestInfoModel.getAuthplanid();
            upLoadLogoParam.keynameid = interestInfoModel.getKeynameid();
            InterestItemInfoModel iteminfo = interestInfoModel.getIteminfo();
            upLoadLogoParam.iteminfoPhone = iteminfo.getPhone();
            upLoadLogoParam.iteminfoAddress = iteminfo.getAddress();
            upLoadLogoParam.iteminfoEmail = iteminfo.getEmail();
            upLoadLogoParam.iteminfoIntroduce = iteminfo.getIntroduce();
            upLoadLogoParam.iteminfoWebsite = iteminfo.getWebsite();
            RequestConfig requestConfig = new RequestConfig();
            Map hashMap = new HashMap();
            hashMap.put("Accept", "*/*");
            // The Cookie header carries whatever the WebView holds for the gateway host plus the
            // upload path, so this HTTP request sends the same cookies as the web pages.
            hashMap.put("Cookie", getCookie(BridgeGatewayApi.getB2BHost() + "/ccp/pic/uploadpicajax"));
            requestConfig.addHeaders(hashMap);
            // UploadRequest is built with a null context here, unlike the other two routes, which
            // use the application context.
            new UploadRequest(null).uploadLogo(upLoadLogoParam, requestConfig, new NetworkRequestCallBack<String>() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 != null) {
                        InitContext newInitContext = TitanRuntime.newInitContext();
                        Object[] objArr = {file, networkRequestCallBack};
                        newInitContext.initArgs = objArr;
                        interceptable2.invokeUnInit(65536, newInitContext);
                        int i = newInitContext.flag;
                        if ((i & 1) != 0) {
                            int i2 = i & 2;
                            newInitContext.thisArg = this;
                            interceptable2.invokeInitBody(65536, newInitContext);
                        }
                    }
                }

                @Override
                public void onFail(int i, String str) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeIL(1048576, this, i, str) == null) {
                        // This route checks the callback for null nowhere, so callers must pass
                        // one. Both onFail overloads are invoked in turn.
                        networkRequestCallBack.onFail(i, str);
                        networkRequestCallBack.onFail(str);
                    }
                }

                @Override
                public void onSuccess(String str) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeL(1048578, this, str) == null) {
                        // The response string is used as the image URL without an emptiness check,
                        // unlike uploadFileApp.
                        UploadImageModel uploadImageModel = new UploadImageModel();
                        uploadImageModel.setImgurl(str);
                        // The absolute path is recorded, whereas uploadFileApp records getPath.
                        uploadImageModel.setPath(file.getAbsolutePath());
                        networkRequestCallBack.onSuccess(uploadImageModel);
                    }
                }
            });
        }
    }

    /**
     * Forwards to uploadLogoOkHttp unchanged and has no interceptor check of its own; the callee
     * still performs one.
     */
    public static void reuploadLogo(File file, InterestInfoModel interestInfoModel, NetworkRequestCallBack networkRequestCallBack) {
        uploadLogoOkHttp(file, interestInfoModel, networkRequestCallBack);
    }
}
