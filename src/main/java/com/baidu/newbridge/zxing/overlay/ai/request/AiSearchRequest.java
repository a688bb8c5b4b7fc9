package com.baidu.newbridge.zxing.overlay.ai.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.zxing.overlay.ai.model.AiSearchModel;
import com.baidu.newbridge.zxing.overlay.ai.model.BarSearchModel;
import com.baidu.newbridge.zxing.overlay.ai.model.FontPosition;

import java.util.List;

/**
 * 扫一扫：拍照识字后搜企业/商标，扫条形码搜商品
 */
public class AiSearchRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    static {
        BaseAppRequest.addProtocol("AI识别", AiSearchParam.class,
                createB2BUrlModel("/app/aiImageSearchAjax"), AiSearchModel.class);
        BaseAppRequest.addProtocol("AI识别", BarSearchParam.class,
                createB2BUrlModel("/app/barCodeSearchAjax"), BarSearchModel.class);
    }

    public AiSearchRequest(Context context) {
        super(context);
    }

    /**
     * @param image         JPEG 的 Base64 串
     * @param fontPositions 图中识别出的文字及位置
     */
    public BridgeRequest search(String image, List<FontPosition> fontPositions, NetworkRequestCallBack<AiSearchModel> callBack) {
        AiSearchParam param = new AiSearchParam();
        param.image = image;
        param.fontPositions = fontPositions;
        return executeRequest(param, false, callBack);
    }

    public BridgeRequest searchBar(String code, NetworkRequestCallBack<BarSearchModel> callBack) {
        BarSearchParam param = new BarSearchParam();
        param.code = code;
        return executeRequest(param, false, callBack);
    }

    static class AiSearchParam implements KeepAttr {
        public String image;
        public List<FontPosition> fontPositions;
    }

    static class BarSearchParam extends GetParams {
        public String code;
    }
}
