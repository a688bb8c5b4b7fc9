/*
 * Shows the text from a scan: initView sets the page title and finds the text view, then
 * showContent fills it with the string passed in under the SCAN_CONTENT parameter.
 */
package com.baidu.newbridge.main.scan;

import android.widget.TextView;

import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.xin.aiqicha.R;

public class ScanTextActivity extends LoadingBaseActivity{

    private TextView contentView;

    @Override
    public void initView() {
        setPageTitle("文本");
        this.contentView = (TextView) findViewById(R.id.scan_text_tv);
    }

    @Override
    public void showContent() {
        String text = getStringParam("SCAN_CONTENT");
        this.contentView.setText(text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_text;
    }
}
