/*
 * Stand-in for the package-management (PMS) SDK; nothing is downloaded.
 */
package com.baidu.searchbox.pms;

import com.baidu.searchbox.pms.init.RequestParams;
import com.baidu.searchbox.pms.statistic.StatisticCallback;

import java.util.List;

/**
 * What the host tells the package manager: which channels to ask for.
 */
public interface IPmsContext {
    List<String> getAutoClearChannelIdList();

    List<RequestParams.Channel> getLongConnectParams();

    RequestParams getRegisterParams(String appName);

    RequestParams getRegisterParams(String runType, String runNode);

    boolean checkChannelAllow(String packageName, String channelId);

    StatisticCallback getStatisticCallback();
}
