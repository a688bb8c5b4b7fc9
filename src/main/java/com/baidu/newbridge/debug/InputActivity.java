/*
 * Debug screen that opens a chat conversation from a typed passId. The button reads the text field
 * and, when it is non-empty, routes to the chat module's message page with the text as the uid
 * param.
 */
package com.baidu.newbridge.debug;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.xin.aiqicha.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * im测试页
 */
public class InputActivity extends LoadingBaseActivity{
    @Override
    public int getLayoutResId() {
        return R.layout.activity_input;
    }

    @Override
    public void initActivity() {
        setTitle("IM测试");
        final EditText editText = findViewById(R.id.passid_et);
        editText.setHint("输入passId");
        findViewById(R.id.open_by_uid).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read twice, once for the check and once for the param. Empty input
                // opens nothing, but the click is still tracked.
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    BARouterModel model = new BARouterModel("chat");
                    model.setPage("message");
                    model.addParams("uid", editText.getText().toString());
                    BARouter.start(InputActivity.this, model);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    public void initData() {

    }
}
