/*
 * Supplies the settings the package manager library reads through IPmsContext. Only the
 * two-argument getRegisterParams yields real data: one hot-fix patch channel plus the caller's run
 * type and node. The other getters return null.
 */
package com.baidu.newbridge.pms;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.searchbox.pms.IPmsContext;
import com.baidu.searchbox.pms.init.RequestParams;
import com.baidu.searchbox.pms.statistic.StatisticCallback;

import java.util.List;

/**
 * pms 上下文
 */
@Singleton
@Service
public class PmsContext implements IPmsContext {

    @Override
    public List<String> getAutoClearChannelIdList() {
        return null;
    }

    @Override
    public List<RequestParams.Channel> getLongConnectParams() {
        return null;
    }

    @Override
    public RequestParams getRegisterParams(String appName) {
        return null;
    }

    @Override
    public RequestParams getRegisterParams(String runType, String runNode) {
        // Built fresh on each call, so callers never share one channel list.
        RequestParams requestParams = new RequestParams();
        requestParams.addChannel(new TiTanHotFix());
        requestParams.setRunType(runType);
        requestParams.setRunNode(runNode);
        return requestParams;
    }

    @Override
    public boolean checkChannelAllow(String packageName, String channelId) {
        // Accepts any package name and channel id.
        return true;
    }

    @Override
    public StatisticCallback getStatisticCallback() {
        return null;
    }
}
