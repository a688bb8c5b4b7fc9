package com.baidu.newbridge.main.mine.set.request;

import android.content.Context;

import com.baidu.newbridge.main.mine.set.model.NotificationSetModel;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 设置页的请求：通知开关的查询与保存。
 * 这两个接口的路径在代码中没有出处，这里取的是与同类接口一致的命名（stand-in 服务按此应答）。
 */
public class SetRequest extends AppRequest {

    public static int type = 0;

    static {
        addProtocol("设置", NoticeStatusParam.class,
                createB2BUrlModel("/usercenter/getNoticeStatusAjax"),
                new TypeToken<List<NotificationSetModel>>() {
                }.getType());
        addProtocol("设置", SaveNoticeStatusParam.class,
                createB2BUrlModel("/usercenter/saveNoticeStatusAjax"), Void.class);
    }

    public SetRequest(Context context) {
        super(context);
    }

    public void getNoticeStatus(NetworkRequestCallBack<List<NotificationSetModel>> callBack) {
        executeRequest(new NoticeStatusParam(), false, callBack);
    }

    public void saveNoticeStatus(String type, String isOpen, NetworkRequestCallBack<Void> callBack) {
        SaveNoticeStatusParam param = new SaveNoticeStatusParam();
        param.type = type;
        param.isOpen = isOpen;
        executeRequest(param, false, callBack);
    }
}
