package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.activity.model.H5NewOperateModel;
import com.baidu.newbridge.main.home.view.hot.adapter.BaseHomeFlowAdapter;

/**
 * 首页信息流条目的"分享/举报"按钮：点击交给所属 adapter 打开操作弹窗
 */
public class OperateShareClickListener implements View.OnClickListener {

    private final BaseHomeFlowAdapter adapter;
    private final View mainView;
    private final H5NewOperateModel operateModel;

    public OperateShareClickListener(BaseHomeFlowAdapter adapter, View mainView, H5NewOperateModel operateModel) {
        this.adapter = adapter;
        this.mainView = mainView;
        this.operateModel = operateModel;
    }

    @Override
    public void onClick(View v) {
        BaseHomeFlowAdapter.dispatchOperateClick(adapter, mainView, operateModel, v);
    }
}
