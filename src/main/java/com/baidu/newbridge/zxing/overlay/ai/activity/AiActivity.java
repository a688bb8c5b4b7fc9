package com.baidu.newbridge.zxing.overlay.ai.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.activity.BABaseActivity;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.scan.BAScan;
import com.baidu.crm.scan.activity.CaptureActivity;
import com.baidu.newbridge.zxing.manger.ScanManger;

/**
 * AI拍照入口（scan/aiSearch）：打开只含 AI 识图一个界面的扫码页，然后关闭自己。
 * 扫码页的相机权限由 "scan" 子页面的 ScanConfig 申请；识别结果由 ScanAiView 打开结果页。
 */
public class AiActivity extends BABaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BARouterModel model = new BARouterModel(BAScan.SCAN);
        model.setPage(BAScan.SCAN);
        model.setTab(ScanManger.TAB_AI_SEARCH);
        // 只创建 AI 识图界面：ScanAiView 因此显示自己的选图按钮，标题栏右侧选图按钮隐藏
        model.addParams(CaptureActivity.INTENT_SCAN_ONE_TYPE, ScanManger.TAB_AI_SEARCH);
        BARouter.start(this, model);
        finish();
    }
}
