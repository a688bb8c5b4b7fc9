/*
 * Gson-mapped record of a download state code, a file URL, an open counter of type ShowCountModel
 * and a URL. Getters and setters defer to the static interceptor $ic and touch the field only when
 * $ic is null or the call returns null. No method links the values, so setting fileUrl leaves
 * downloadState as it was.
 */
package com.baidu.crm.marketdialog.model;

import com.baidu.crm.splash.model.ShowCountModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.google.gson.annotations.SerializedName;

public class DialogOpenModel {
    // Hotfix interceptor; when set, it may take over any method body below.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @SerializedName("downloadState")
    public int downloadState;
    @SerializedName("fileUrl")
    public String fileUrl;
    @SerializedName("openCount")
    public ShowCountModel openCount;
    @SerializedName("url")
    public String url;

    /**
     * When Gson builds an instance it calls this constructor, so the interceptor's flag check runs
     * for every parsed instance.
     */
    public DialogOpenModel() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int callSuperFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public int getDownloadState() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048576, this)) != null) {
            return result.intValue;
        }
        return this.downloadState;
    }

    public String getFileUrl() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048577, this)) != null) {
            return (String) result.objValue;
        }
        return this.fileUrl;
    }

    /**
     * Returns the stored reference, so changes made through it also change what this model holds.
     */
    public ShowCountModel getOpenCount() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048578, this)) != null) {
            return (ShowCountModel) result.objValue;
        }
        return this.openCount;
    }

    public String getUrl() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048579, this)) != null) {
            return (String) result.objValue;
        }
        return this.url;
    }

    /**
     * Stores any int; no state values are validated.
     */
    public void setDownloadState(int downloadState) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048580, this, downloadState) != null) {
            return;
        }
        this.downloadState = downloadState;
    }

    public void setFileUrl(String fileUrl) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048581, this, fileUrl) != null) {
            return;
        }
        this.fileUrl = fileUrl;
    }

    /**
     * Keeps the reference as passed, null included, without copying it.
     */
    public void setOpenCount(ShowCountModel openCount) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048582, this, openCount) != null) {
            return;
        }
        this.openCount = openCount;
    }

    public void setUrl(String url) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048583, this, url) != null) {
            return;
        }
        this.url = url;
    }
}
