package com.baidu.newbridge.businesscard.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.businesscard.model.EditBusinessCardModel;
import com.baidu.newbridge.businesscard.request.param.EditBusinessCardParam;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.radar.model.RadarListModel;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 名片雷达：名片列表、名片详情与编辑、雷达的开启/关闭与删除
 */
public class BusinessCardRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    static {
        BaseAppRequest.addProtocol("名片雷达", RadarListParam.class,
                createB2BUrlModel("/zxcenter/getBizCardRadarListAjax"), RadarListModel.class);
        BaseAppRequest.addProtocol("名片雷达", BusinessCardDetailParam.class,
                createB2BUrlModel("/zxcenter/getBizCardDetailAjax"), EditBusinessCardModel.class);
        BaseAppRequest.addProtocol("名片雷达", EditBusinessCardParam.class,
                createB2BUrlModel("/zxcenter/editBizCardAjax"), EditBusinessCardModel.class);
        BaseAppRequest.addProtocol("名片雷达", DeleteRadarParam.class,
                createB2BUrlModel("/zxcenter/delBizCardRadarAjax"), Void.class);
        BaseAppRequest.addProtocol("名片雷达", StartRadarParam.class,
                createB2BUrlModel("/zxcenter/switchBizCardRadarAjax"), Void.class);
    }

    public BusinessCardRequest(Context context) {
        super(context);
    }

    /**
     * 名片雷达列表
     */
    public BridgeRequest requestList(NetworkRequestCallBack<RadarListModel> callBack) {
        RadarListParam param = new RadarListParam();
        return executeRequest(param, callBack);
    }

    /**
     * 名片详情
     */
    public BridgeRequest businessCardDetail(String mbox, NetworkRequestCallBack<EditBusinessCardModel> callBack) {
        BusinessCardDetailParam param = new BusinessCardDetailParam();
        param.mbox = mbox;
        return executeRequest(param, callBack);
    }

    /**
     * 新增、更新或另存名片（EditBusinessCardType）
     */
    public BridgeRequest editBusinessCard(EditBusinessCardParam param, NetworkRequestCallBack<EditBusinessCardModel> callBack) {
        return executeRequest(param, callBack);
    }

    public BridgeRequest deleteRadar(long id, NetworkRequestCallBack callBack) {
        DeleteRadarParam param = new DeleteRadarParam();
        param.id = id;
        return executeRequest(param, callBack);
    }

    /**
     * @param start true 开启，false 关闭
     */
    public BridgeRequest startRadar(long id, boolean start, NetworkRequestCallBack callBack) {
        StartRadarParam param = new StartRadarParam();
        param.id = id;
        param.status = start ? 1 : 0;
        return executeRequest(param, callBack);
    }

    static class RadarListParam extends GetParams {
    }

    static class BusinessCardDetailParam extends GetParams {
        public String mbox;
    }

    static class DeleteRadarParam implements KeepAttr {
        public long id;
    }

    static class StartRadarParam implements KeepAttr {
        public long id;
        public int status;
    }
}
