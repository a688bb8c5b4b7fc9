/*
 * Shows a scanned text result and lets the user copy it. initActivity binds the views and the copy
 * click, then initData fills contentTv from the SCAN_CONTENT string param. Copying reads the text
 * back from the TextView, not from the param, so it copies whatever initData displayed.
 */
package com.baidu.newbridge.zxing.overlay.normal.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.utils.clip.ActivityUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.xin.aiqicha.R;

/**
 * 扫描结果文本
 *
 */
public class ScanTextActivity extends LoadingBaseActivity {

    /**
     * Callers must put the scanned text under this key; initData reads it with getStringParam.
     */
    public static final String SCAN_CONTENT = "SCAN_CONTENT";

    public TextView contentTv, copyTv;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_scan_text;
    }

    @Override
    public void initActivity() {
        setTitleText("扫描结果");
        contentTv = findViewById(R.id.scan_text_tv);
        copyTv = findViewById(R.id.copy_tv);
        copyTv.setOnClickListener(this::copyContent);
    }

    @Override
    public void initData() {
        String content = getStringParam(SCAN_CONTENT);
        contentTv.setText(content);
    }

    /**
     * 点击复制
     */
    private void copyContent(View view) {
        CharSequence content = contentTv.getText();
        // Null or empty text is skipped, so there is no clipboard write and no toast.
        if (!TextUtils.isEmpty(content)) {
            ActivityUtils.copyTextToSystem(NewBridgeApplication.context, content.toString());
            ToastUtil.showToastShortCenter("复制成功");
        }
    }
}
