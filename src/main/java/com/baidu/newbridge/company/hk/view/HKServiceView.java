package com.baidu.newbridge.company.hk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.company.model.CompanyServiceModel;
import com.baidu.newbridge.company.view.BaseServiceView;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.List;

/**
 * 港股企业的服务维度（九宫格），按 hkid 请求，全部维度都展示
 */
public class HKServiceView extends BaseServiceView {

    public HKServiceView(@NonNull Context context) {
        super(context);
    }

    public HKServiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HKServiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BridgeRequest buildRequest() {
        return request.hkStockJiuGongGeInfoBuild(pid, new NetworkRequestCallBack<List<CompanyServiceModel>>() {
            @Override
            public void onSuccess(List<CompanyServiceModel> list) {
                // 空数据时 mergeData 会隐藏本视图
                mergeData(false, false, list);
            }

            @Override
            public void onFail(String msg) {
                setVisibility(GONE);
            }
        });
    }
}
