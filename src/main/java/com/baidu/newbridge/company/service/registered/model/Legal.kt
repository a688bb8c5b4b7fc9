package com.baidu.newbridge.company.service.registered.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson leaves an absent total null and fills the other absent numeric keys with 0; list may be
 * null or empty.
 */
@Keep
data class Legal(
    @SerializedName("total")
    val total:Int?,
    @SerializedName("totalNum")
    val totalNum:Int,
    @SerializedName("page")
    val page:Int,
    @SerializedName("size")
    val size:Int,
    @SerializedName("pageCount")
    val pageCount:Int,
    @SerializedName("list")
    val list: List<LegalItem>?
)
