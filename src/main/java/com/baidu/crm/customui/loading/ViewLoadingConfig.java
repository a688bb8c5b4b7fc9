/*
 * Holds optional appearance settings for ViewLoading, where zero, null or -1 means keep the layout
 * default.
 */
package com.baidu.crm.customui.loading;

import com.baidu.crm.utils.GsonUtils;

public class ViewLoadingConfig {

    public int errorBgColorRes=0;
    public int errorImgRes;
    public int errorImgResH;
    public int errorImgResW;
    public int errorTextColorRes;
    public int errorTextColorStateRes;
    public int errorTextSize;
    public int[] errorTextPadding;
    public String errorText;
    /**
     * The unset value is -1 rather than 0, because 0 is a valid top margin.
     */
    public int errorTextTop = -1;
    public String lottieRes;
    public int loadingGif;
    public boolean showProgress;

    public ViewLoadingConfig getCopyConfig(){
        return GsonUtils.fromJson(GsonUtils.toJson(this),ViewLoadingConfig.class);
    }
}
