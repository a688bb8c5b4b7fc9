/*
 * Holds a count, name and type that Gson fills from the JSON keys of the same names.
 */
package com.baidu.newbridge.company.service.registered.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Fact(
    @SerializedName("count")
    val count:Int? = 0,
    @SerializedName("name")
    val name:String?,
    @SerializedName("type")
    val type:String?
)
