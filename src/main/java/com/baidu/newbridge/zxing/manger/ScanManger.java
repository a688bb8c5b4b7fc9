package com.baidu.newbridge.zxing.manger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.scan.BAScan;
import com.baidu.crm.scan.activity.CaptureActivity;
import com.baidu.newbridge.zxing.overlay.ai.ScanAiView;
import com.baidu.newbridge.zxing.overlay.card.ScanCardView;
import com.baidu.newbridge.zxing.overlay.normal.ScanQrView;

/**
 * 扫一扫入口：登记扫码页可切换的三个界面（二维码、名片、AI 识图），打开扫码页，
 * 以及只取扫码文字的打开方式
 */
public class ScanManger {
    public static final String TAB_QR_CODE = "qrCode";
    public static final String TAB_CARD = "card";
    public static final String TAB_AI_SEARCH = "aiSearch";

    /**
     * 顺序即扫码页底部按钮的顺序，描述与 BAScanPic 登记的 tab 相同
     */
    public static void init() {
        BAScan.addOverLay(TAB_QR_CODE, ScanQrView.class);
        BAScan.addOverLay(TAB_CARD, ScanCardView.class);
        BAScan.addOverLay(TAB_AI_SEARCH, ScanAiView.class);
    }

    /**
     * 打开扫码页，tab 为空时停在扫码页的默认界面
     */
    public static void start(Context context, String tab) {
        BARouterModel model = new BARouterModel(BAScan.SCAN);
        if (tab != null) {
            model.setTab(tab);
        }
        BARouter.start(context, model);
    }

    public static void startForResult(Context context, OnScanResultListener listener) {
        startForResult(context, false, listener);
    }

    /**
     * 打开二维码扫码，识别出的文字不做处理，交给 listener 后关闭扫码页
     *
     * @param hideBottomBtn 是否隐藏底部切换按钮
     */
    public static void startForResult(Context context, boolean hideBottomBtn, OnScanResultListener listener) {
        BARouterModel model = new BARouterModel(BAScan.SCAN);
        model.setTab(TAB_QR_CODE);
        model.addParams(CaptureActivity.INTENT_CALLBACK_RESULT, true);
        model.addParams(CaptureActivity.INTENT_HIDE_BOTTOM_BTN, hideBottomBtn);
        BARouter.start(context, model, (resultCode, data) -> onScanResult(resultCode, data, listener));
    }

    private static void onScanResult(int resultCode, Intent data, OnScanResultListener listener) {
        if (resultCode == Activity.RESULT_OK && data != null && listener != null) {
            listener.onResult(data.getStringExtra(CaptureActivity.INTENT_RESULT));
        }
    }

    /**
     * 扫码结果已交给后续页面处理，关闭扫码页
     */
    public static void onScanFinish(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
