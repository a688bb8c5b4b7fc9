/*
 * Defines the brand and trademark search endpoints and the calls that use them. The static block
 * runs once, when the class is first initialized, before any instance exists. It registers each
 * param class with an endpoint path, a response type and a Volley priority. Each public method
 * then builds one of those param types and passes it to executeRequest with a callback typed to
 * match the response type registered for that param. For example, GetPhoneParam pairs with
 * BrandPhoneModel.
 */
package com.baidu.newbridge.search.normal.request.brand;

import android.content.Context;

import com.android.volley.Request;
import com.baidu.crm.okhttp.config.RequestConfig;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.search.model.brand.BrandHotWordModel;
import com.baidu.newbridge.search.normal.model.brand.BrandModel;
import com.baidu.newbridge.search.normal.model.brand.BrandPhoneModel;
import com.baidu.newbridge.search.normal.model.brand.BrandSubmitClueModel;
import com.baidu.newbridge.search.model.brand.BrandSuggestModel;
import com.baidu.newbridge.search.normal.model.brand.CalculateMarkInfoModel;
import com.baidu.newbridge.search.normal.model.brand.CalculateMarkRegisterModel;
import com.baidu.newbridge.search.normal.model.brand.MarkCategoryModel;
import com.baidu.newbridge.search.normal.request.brand.param.BrandCaptchaParam;
import com.baidu.newbridge.search.request.brand.param.BrandHotWordParam;
import com.baidu.newbridge.search.normal.request.brand.param.BrandParam;
import com.baidu.newbridge.search.normal.request.brand.param.BrandSubmitClueParam;
import com.baidu.newbridge.search.normal.request.brand.param.BrandSuggestParam;
import com.baidu.newbridge.search.normal.request.brand.param.CalculateMarkInfoParam;
import com.baidu.newbridge.search.normal.request.brand.param.CalculateMarkRegisterParam;
import com.baidu.newbridge.search.normal.request.brand.param.GetPhoneParam;
import com.baidu.newbridge.search.normal.request.brand.param.MarkCategoryParam;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class BrandRequest extends AppRequest {

    public static final int ZERO = 0;

    public Gson gson = new Gson();

    static {
        // Hot words come back as a list, so the type is captured with an anonymous TypeToken
        // subclass. A plain List.class would lose the element type, and getHotWord's callback
        // expects List<BrandHotWordModel>.
        addProtocol("搜索", BrandHotWordParam.class, AppRequest.createB2BUrlModel("/mark/hotsearchajax"), new TypeToken<List<BrandHotWordModel>>() {
        }.getType(), Request.Priority.HIGH);
        // Suggestions are registered as IMMEDIATE, the highest Volley priority, rather than the
        // HIGH used by most entries. Volley dispatches queued requests of higher priority first.
        addProtocol("搜索", BrandSuggestParam.class, AppRequest.createB2BUrlModel("/mark/markprosugajax"), BrandSuggestModel.class, Request.Priority.IMMEDIATE);
        // The paths here are built by three different helpers: createB2BUrlModel,
        // createYiQIFuUrlModel and createB2BUrlModelByEnvironment. The last one is given an empty
        // second argument each time it is used.
        addProtocol("搜索", BrandParam.class, AppRequest.createB2BUrlModel("/c/markproajax"), BrandModel.class, Request.Priority.HIGH);
        // 商标计算信息
        addProtocol("搜索", CalculateMarkInfoParam.class, AppRequest.createYiQIFuUrlModel("/g/caqcservice/getCalculateMarkInfoAjax"), CalculateMarkInfoModel.class, Request.Priority.HIGH);
        // 商标注册计算
        addProtocol("搜索", CalculateMarkRegisterParam.class, AppRequest.createYiQIFuUrlModel("/g/m/caqcservice/calculateMarkRegisterAjax"), CalculateMarkRegisterModel.class, Request.Priority.HIGH);
        // 提交商机线索
        addProtocol("搜索", BrandSubmitClueParam.class, AppRequest.createB2BUrlModelByEnvironment("/qifuajax/g/m/caqcservice/aqcSubmitClueAjax", ""), BrandSubmitClueModel.class, Request.Priority.HIGH);
        // 验证码
        addProtocol("搜索", BrandCaptchaParam.class, AppRequest.createB2BUrlModelByEnvironment("/qifuajax/g/cgetCaptchaAjax", ""), Void.class, Request.Priority.HIGH);
        // 品牌分类
        addProtocol("搜索", MarkCategoryParam.class, AppRequest.createB2BUrlModelByEnvironment("/qifuajax/g/cgetMarkCategoryAjax", ""), new TypeToken<List<MarkCategoryModel>>() {
        }.getType(), Request.Priority.HIGH);
        // The phone lookup is the other IMMEDIATE entry; every other registration uses HIGH.
        addProtocol("搜索", GetPhoneParam.class, AppRequest.createYiQIFuUrlModel("/cclue/getUserPhoneAjax"), BrandPhoneModel.class, Request.Priority.IMMEDIATE);
    }


    /**
     * No state of its own is set up; the context is handed straight to AppRequest.
     */
    public BrandRequest(Context context) {
        super(context);
    }

    /**
     * 品牌列表
     *
     * @param param
     * @param callBack
     */
    public BridgeRequest getBrandList(BrandParam param, NetworkRequestCallBack<BrandModel> callBack) {
        // This is the only method that returns what executeRequest gives back, so callers can keep
        // the BridgeRequest for the brand list call.
        return executeRequest(param, true, callBack);
    }

    /**
     * 品牌热搜词
     *
     * @param callBack
     */
    public void getHotWord(NetworkRequestCallBack<List<BrandHotWordModel>> callBack) {
        // No input is needed, so a new empty param is built on every call.
        executeRequest(new BrandHotWordParam(), true, callBack);
    }

    /**
     * 推荐品牌数据
     *
     * @param param
     * @param callBack
     */
    public void requestSuggestList(BrandSuggestParam param, NetworkRequestCallBack<BrandSuggestModel> callBack) {
        executeRequest(param, true, callBack);
    }


    /**
     * 品牌分类
     *
     * @param callBack
     */
    public void getMarkCategory(NetworkRequestCallBack<List<MarkCategoryModel>> callBack) {
        // The category, calculation and default phone calls pass false as the flag. The list, hot
        // word and suggest calls pass true, and getPhone exposes this same flag as usePool.
        executeRequest(new MarkCategoryParam(), false, callBack);
    }

    /**
     * 商标计算信息
     *
     * @param callBack
     */
    public void calculateMarkInfo(NetworkRequestCallBack<CalculateMarkInfoModel> callBack) {
        executeRequest(new CalculateMarkInfoParam(), false, callBack);
    }

    /**
     * 商标注册计算
     *
     * @param markIds
     * @param callBack
     */
    public void calculateMarkRegister(String markIds, NetworkRequestCallBack<CalculateMarkRegisterModel> callBack) {
        CalculateMarkRegisterParam param = new CalculateMarkRegisterParam();
        // The markIds string is stored as given, with no splitting, trimming or null check here.
        param.setQ(markIds);
        executeRequest(param, false, callBack);
    }

    /**
     * 获取手机号
     *
     * @param callBack
     */
    public void getPhone(NetworkRequestCallBack<BrandPhoneModel> callBack) {
        // The one-argument form always uses false for usePool.
        getPhone(false, callBack);
    }

    /**
     * 获取手机号
     *
     * @param usePool
     * @param callBack
     */
    public void getPhone(boolean usePool, NetworkRequestCallBack<BrandPhoneModel> callBack) {
        executeRequest(new GetPhoneParam(), usePool, callBack);
    }

    /**
     * 获取验证码
     *
     * @param phone    手机号
     * @param callBack
     */
    public void getCaptcha(String phone, NetworkRequestCallBack<Void> callBack) {
        BrandCaptchaParam param = new BrandCaptchaParam();
        param.setCellphone(phone);
        // Captcha and clue submission pass a RequestConfig instead of the boolean flag. Both
        // enable a toast and send a JSON content type with UTF-8.
        RequestConfig config = new RequestConfig();
        config.setShowToast(true);
        config.setContentType("application/json;charset=utf-8");
        // The captcha endpoint is registered with Void, so a successful callback carries no model
        // data.
        executeRequest(param, config, callBack);
    }

    /**
     * 提交商机
     *
     * @param code     验证码
     * @param phone    手机号
     * @param keyword  词
     * @param id
     * @param name
     * @param callBack
     */
    public void submitClue(String code, String phone, String keyword, String id, String name, NetworkRequestCallBack<BrandSubmitClueModel> callBack) {
        BrandSubmitClueParam param = new BrandSubmitClueParam();
        param.setCaptcha(code);
        param.setCellphone(phone);
        param.setQuery(keyword);
        // A null id or name is left unset rather than written as null, so the param keeps whatever
        // it holds by default. Code, phone and keyword are set even when they are null.
        if (id != null) {
            param.setThirdId(id);
        }
        if (name != null) {
            param.setThirdName(name);
        }
        RequestConfig config = new RequestConfig();
        config.setShowToast(true);
        config.setContentType("application/json;charset=utf-8");
        // This uses the same JSON and toast config as getCaptcha, since both calls send the phone
        // number to the same service group.
        executeRequest(param, config, callBack);
    }

}
