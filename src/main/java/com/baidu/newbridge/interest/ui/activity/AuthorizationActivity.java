package com.baidu.newbridge.interest.ui.activity;

import android.widget.TextView;

import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.utils.function.ShareWXUtil;
import com.baidu.xin.aiqicha.R;

/**
 * 授权书模板：说明填写方式，并可把模板文件（assets 里的 Word 文档）分享到微信或保存到手机
 */
public class AuthorizationActivity extends LoadingBaseActivity {
    /**
     * 模板在 assets 里的文件名
     */
    public static final String TEMPLATE_FILE = "authorization_template.docx";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_authorization;
    }

    @Override
    public void initActivity() {
        setTitleText("授权书模板");
        TextView descTv = findViewById(R.id.authorization_desc_tv);
        descTv.setText("如认领手机号已丢失或无法接收短信，请下载授权书模板，填写后加盖企业公章，拍照上传即可更换认领手机号。");
        TextView downloadTv = findViewById(R.id.authorization_download_tv);
        downloadTv.setText("下载模板");
        downloadTv.setOnClickListener(v -> ShareWXUtil.shareFileToWx(this, "企业授权书模板",
                "填写后加盖企业公章", TEMPLATE_FILE, null));
    }

    @Override
    public void initData() {
        setPageLoadingViewGone();
    }
}
