/*
 * Gson-mapped holder for two integer resource ids, read from the matching JSON keys.
 */
package com.baidu.crm.customui.layout.header;

import com.google.gson.annotations.SerializedName;

public class PageHeadConfig {

    @SerializedName("refreshLottieRes")
    public int refreshLottieRes;

    @SerializedName("pullLottieRes")
    public int pullLottieRes;

}
