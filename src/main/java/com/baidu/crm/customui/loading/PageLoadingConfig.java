/*
 * Configuration holder for the loading, error and empty page states. It holds the view classes to
 * use, animation data strings, image resources with their sizes, and text and background style
 * resources. The Class fields are transient, so Gson skips them and they have to be set in code;
 * every other field maps to the JSON key named in its annotation. Gson builds the object through
 * the implicit no-arg constructor, so missing keys leave the int fields at 0 and leave the fields
 * initialised to -1 at -1.
 */
package com.baidu.crm.customui.loading;

import com.baidu.crm.customui.loading.inter.IPageEmptyView;
import com.baidu.crm.customui.loading.inter.IPageErrorView;
import com.baidu.crm.customui.loading.inter.IPageLoadingView;
import com.google.gson.annotations.SerializedName;

/**
 * 页面加载相关配置
 */
public class PageLoadingConfig {

    //加载
    @SerializedName("loadingViewCls")
    public transient Class<? extends IPageLoadingView> loadingViewCls;

    //错误
    @SerializedName("errorViewCls")
    public transient Class<? extends IPageErrorView> errorViewCls;

    //空白
    @SerializedName("emptyViewCls")
    public transient Class<? extends IPageEmptyView> emptyViewCls;

    //总动画json assets
    @SerializedName("lottieData")
    public String lottieData;

    //刷新箭头动画
    @SerializedName("pullLottieData")
    public String pullLottieData;

    //刷新动画
    @SerializedName("refreshLottieData")
    public String refreshLottieData;

    //图片切图
    @SerializedName("lottieImg")
    public String lottieImg;
    /**
     * The error image resource and the two size fields below all stay 0 unless set.
     */
    @SerializedName("errorImgRes")
    public int errorImgRes;
    @SerializedName("errorImgResW")
    public int errorImgResW;
    @SerializedName("errorImgResH")
    public int errorImgResH;

    /**
     * These are the empty-state counterparts of the error image fields, with the same default of
     * 0.
     */
    @SerializedName("emptyImageRes")
    public int emptyImageRes;
    @SerializedName("emptyImageResW")
    public int emptyImageResW;
    @SerializedName("emptyImageResH")
    public int emptyImageResH;

    //文字
    @SerializedName("errorTextColorRes")
    public int errorTextColorRes; // 文字颜色
    @SerializedName("errorTextColorStateRes")
    public int errorTextColorStateRes; // 文字颜色state
    /**
     * -1 is kept whenever the key is missing, as for the other fields initialised to -1.
     */
    @SerializedName("errorTextTop")
    public int errorTextTop = -1;// 文字距离控件顶部margin

    @SerializedName("emptyFirstTextColorRes")
    public int emptyFirstTextColorRes; // 文字颜色
    @SerializedName("emptyFirstTextSize")
    public int emptyFirstTextSize = -1;// 文字字号

    @SerializedName("emptySecondTextColorRes")
    public int emptySecondTextColorRes;// 第二个文字的颜色
    @SerializedName("emptySecondTextSize")
    public int emptySecondTextSize = -1;// 第二个文字字号

    @SerializedName("emptyBtnTextColorRes")
    public int emptyBtnTextColorRes; // 文字颜色

    @SerializedName("emptyTextTop")
    public int emptyTextTop = -1;// 文字距离控件顶部margin

    @SerializedName("emptyBtnBackgroundColorRes")
    public int emptyBtnBackgroundColorRes; // 背景颜色

    /**
     * Despite its position after the empty-state fields, this colour belongs to the error state.
     */
    @SerializedName("errorBgColorRes")
    public int errorBgColorRes; // 背景颜色
}
