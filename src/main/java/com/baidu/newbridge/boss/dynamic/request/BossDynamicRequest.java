package com.baidu.newbridge.boss.dynamic.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.DataCallback;
import com.baidu.newbridge.boss.dynamic.model.BossDynamicConditionModel;
import com.baidu.newbridge.boss.dynamic.model.BossDynamicModel;
import com.baidu.newbridge.boss.dynamic.model.BossDynamicTotalCountModel;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 老板动态：自身/关联动态的列表、条数、两类总数与筛选条件
 */
public class BossDynamicRequest extends AppRequest {

    public static final Companion Companion = new Companion();

    static {
        BaseAppRequest.addProtocol("老板动态", BossDynamicListParam.class,
                createB2BUrlModel("/app/personIntelListAjax"), BossDynamicModel.class);
        BaseAppRequest.addProtocol("老板动态", BossDynamicCountParam.class,
                createB2BUrlModel("/app/personIntelCountAjax"), Integer.class);
        BaseAppRequest.addProtocol("老板动态", BossDynamicTotalCountParam.class,
                createB2BUrlModel("/app/personIntelTotalAjax"), BossDynamicTotalCountModel.class);
        BaseAppRequest.addProtocol("老板动态", BossDynamicConditionParam.class,
                createB2BUrlModel("/app/personIntelFilterAjax"), BossDynamicConditionModel.class);
    }

    public BossDynamicRequest(Context context) {
        super(context);
    }

    /**
     * 按筛选条件取一页动态；page 为空时由服务端按第一页处理
     */
    public BridgeRequest requestBossDynamicList(String personId, String riskLevel, String dataType, String changeDate,
                                                Integer page, String intelType, String object,
                                                NetworkRequestCallBack<BossDynamicModel> callBack) {
        BossDynamicListParam param = new BossDynamicListParam();
        fill(param, personId, riskLevel, dataType, changeDate, intelType, object);
        param.p = page;
        return executeRequest(param, callBack);
    }

    /**
     * 同一组筛选条件下的动态条数
     */
    public BridgeRequest requestBossDynamicCount(String personId, String riskLevel, String dataType, String changeDate,
                                                 String intelType, String object,
                                                 NetworkRequestCallBack<Integer> callBack) {
        BossDynamicCountParam param = new BossDynamicCountParam();
        fill(param, personId, riskLevel, dataType, changeDate, intelType, object);
        return executeRequest(param, callBack);
    }

    /**
     * 自身动态与关联动态的总数
     */
    public BridgeRequest requestBossDynamicTotalCount(String personId, NetworkRequestCallBack<BossDynamicTotalCountModel> callBack) {
        BossDynamicTotalCountParam param = new BossDynamicTotalCountParam();
        param.personId = personId;
        return executeRequest(param, callBack);
    }

    /**
     * 总数的回调形式：失败时回调 null
     */
    public BridgeRequest requestTotalCount(String personId, final DataCallback<BossDynamicTotalCountModel> callback) {
        return requestBossDynamicTotalCount(personId, new NetworkRequestCallBack<BossDynamicTotalCountModel>() {
            @Override
            public void onSuccess(BossDynamicTotalCountModel model) {
                if (callback != null) {
                    callback.onData(model);
                }
            }

            @Override
            public void onFail(String msg) {
                if (callback != null) {
                    callback.onData(null);
                }
            }
        });
    }

    public BridgeRequest requestConditionData(String intelType, NetworkRequestCallBack<BossDynamicConditionModel> callBack) {
        BossDynamicConditionParam param = new BossDynamicConditionParam();
        param.intelType = intelType;
        return executeRequest(param, callBack);
    }

    private static void fill(BossDynamicFilterParam param, String personId, String riskLevel, String dataType,
                             String changeDate, String intelType, String object) {
        param.personId = personId;
        param.riskLevel = riskLevel;
        param.dataType = dataType;
        param.changeDate = changeDate;
        param.intelType = intelType;
        param.object = object;
    }

    public static final class Companion {
        private Companion() {
        }
    }

    static class BossDynamicFilterParam extends GetParams implements KeepAttr {
        String personId;
        String riskLevel;
        String dataType;
        String changeDate;
        String intelType;
        String object;
    }

    static class BossDynamicListParam extends BossDynamicFilterParam {
        Integer p;
    }

    static class BossDynamicCountParam extends BossDynamicFilterParam {
    }

    static class BossDynamicTotalCountParam extends GetParams implements KeepAttr {
        String personId;
    }

    static class BossDynamicConditionParam extends GetParams implements KeepAttr {
        String intelType;
    }
}
