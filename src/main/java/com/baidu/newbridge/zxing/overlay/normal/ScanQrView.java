/*
 * Customises the QR-code mode of the scanner overlay. The base view calls handleDecode with the
 * decoded result, which is passed to ScanHandlerManager to act on its text, and then
 * ScanManger.onScanFinish is called. The remaining overrides supply this mode's button image,
 * label and bottom layout, and allow picking an image.
 */
package com.baidu.newbridge.zxing.overlay.normal;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.baidu.crm.scan.overlay.normal.BaseScanQrCodeView;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.zxing.manger.ScanManger;
import com.baidu.newbridge.zxing.overlay.normal.handler.ScanHandlerManager;
import com.baidu.xin.aiqicha.R;
import com.google.zxing.Result;

/**
 * 扫一扫二维码定制
 *
 */
public final class ScanQrView extends BaseScanQrCodeView {

    public ScanQrView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void handleDecode(Result rawResult, Bitmap barcode) {
        // A null result counts as a failed scan: the early return after the toast skips both the
        // handler dispatch and onScanFinish.
        if (rawResult == null) {
            ToastUtil.showToastCenter("扫描失败");
            return;
        }
        // A new manager is built for every decode, and it receives both the plain text and the
        // full Result.
        ScanHandlerManager scanHandlerManager = new ScanHandlerManager();
        scanHandlerManager.handler(context, rawResult.getText(), rawResult);
        // Runs only after the handler call has returned, so dispatch always happens before the
        // scan is finished.
        ScanManger.onScanFinish(context);
    }

    @Override
    public void onClick() {
        // 二维码的扫码不需要主动点击事件，当识别成功以后就直接弹出信息
    }

    @Override
    public int getBtnImageSelect() {
        return R.drawable.bg_scan_qrcode_selector;
    }

    @Override
    public String getBtnText() {
        return "扫码";
    }

    @Override
    public int getBottomLayout() {
        // 自定义底部布局
        return R.layout.scan_qr_view;
    }

    @Override
    public boolean isSupportSelectImage() {
        return true;
    }

}
