package com.baidu.platform.comapi.license;

import android.content.Context;

import com.baidu.mapauto.auth.base.BaseLicenseAuthDataStandardProcess;

import java.util.Map;

/**
 * License授权管理器
 */
public interface ILicenseAuthManager {

    /**
     * 加载服务授权
     *
     * @param context
     * @param authManagerListener 服务授权结果回调
     * @param isForce             强制加载
     */
    void loadAuth(Context context, ILicenseAuthManagerListener authManagerListener, boolean isForce);

    /**
     * 获取本地服务授权
     *
     * @return 服务授权
     */
    Map<String, Integer> loadLocalAuth(Context context) throws BaseLicenseAuthDataStandardProcess.ProcessException;

    /**
     * 设置本地是否有授权
     *
     * @param hasAuth true：有授权 false:无授权
     */
    void setLocalHasAuth(boolean hasAuth);

    /**
     * 是否有授权
     *
     * @param localAuthData 本地授权数据
     * @return true :有授权 false:无授权
     */
    boolean isHaveAuthority(Map<String, Integer> localAuthData);

    /***
     * 获取授权结果
     * @return true：有授权；false：无授权
     */
    boolean isHaveAuthority();

    /**
     * 是否在有效期内
     *
     * @param startDate 获得授权开始日期
     * @param endDate   获得授权结束日期
     * @return false：不在有效期，true：在有效期内
     */
    boolean isEffective(String startDate, String endDate);
}
