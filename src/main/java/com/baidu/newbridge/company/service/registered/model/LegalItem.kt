/*
 * Holds one person entry of Legal's list, filled by Gson from the JSON keys shown; every field is
 * nullable, so an absent key leaves null.
 */
package com.baidu.newbridge.company.service.registered.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from removing the class that Gson fills reflectively.
 */
@Keep
data class LegalItem(
    @SerializedName("asHolderTotal")
    val asHolderTotal:Int?,
    @SerializedName("endDate")
    val endDate:String?,
    @SerializedName("personID")
    val personID:String?,
    @SerializedName("personLink")
    val personLink:String?,
    @SerializedName("personLogo")
    val personLogo:String?,
    @SerializedName("personLogoWord")
    val personLogoWord:String?,
    @SerializedName("personName")
    val personName:String?,
    @SerializedName("personTitle")
    val personTitle:String?,
    @SerializedName("startDate")
    val startDate:String?
)
