/*
 * Debug screen where a developer types or scans an address and then opens it. The text field is
 * filled from preferences on start and written back after every edit, so the last entry survives
 * restarts. Pressing ok sends input starting with "http" through BARouter to the h5 module, using
 * the full-content toggle's selected state as both the full-screen and hide-title-bar flags. Any
 * other input goes to WebOpenAppRouter.jump. The title bar's left button closes the screen, and
 * its right button starts a scan whose result replaces the field's text.
 */
package com.baidu.newbridge.debug.h5;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.webopen.WebOpenAppRouter;
import com.baidu.newbridge.zxing.manger.OnScanResultListener;
import com.baidu.newbridge.zxing.manger.ScanManger;
import com.baidu.walletsdk.R;

/**
 * h5的debug界面
 */
public class H5DebugActivity extends BaseFragActivity {


    /**
     * Preferences key holding the field's last text. It is read in init and rewritten by the text
     * watcher.
     */
    public static final String KEY_H5_DEBUG_URL = "KEY_H5_DEBUG_URL";
    public EditText editText;

    @Override
    public int getLayoutId() {
        return com.baidu.xin.aiqicha.R.layout.activity_h5_debug;
    }

    @Override
    public Object getUiScreen() {
        return null;
    }

    @Override
    public void init() {
        BGATitleBar titleBar= findViewById(R.id.title_bar);
        titleBar.setDelegate(new BGATitleBar.Delegate() {

            @Override
            public void onClickLeftCtv() {
                finish();
            }

            @Override
            public void onClickTitleCtv() {
            }

            @Override
            public void onClickRightCtv() {
                ScanManger.startForResult(H5DebugActivity.this, true, new OnScanResultListener() {
                    @Override
                    public void onResult(String json) {
                        // The scan result string goes into the field unchanged, which fires the
                        // watcher and saves it.
                        editText.setText(json);
                    }
                });
            }

            @Override
            public void onClickRightSecondaryCtv() {

            }
        });
        titleBar.setRightDrawable(getResources().getDrawable(com.baidu.xin.aiqicha.R.drawable.icon_scan), 22, 22);

        TextView view = findViewById(com.baidu.xin.aiqicha.R.id.full_content);
        // Each tap flips the view's selected state, which is read only when ok is pressed.
        view.setOnClickListener(v -> toggleSelected(view, v));

        editText = ((EditText) findViewById(com.baidu.crm.splash.R.id.edit));

        // Falls back to the built-in sample address when nothing is stored under the key.
        editText.setText(PreferencesUtil.getString(KEY_H5_DEBUG_URL,
                "https://reports.example/report/样本文件_Excel操作版企业信息报告.xlsx"));

        findViewById(com.baidu.xin.aiqicha.R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = editText.getText().toString();
                // Only the prefix is checked, so both "http" and "https" addresses match.
                // Everything else is handed to WebOpenAppRouter.
                if (url.startsWith("http")) {
                    BARouterModel barRouterModel = new BARouterModel();
                    barRouterModel.setModuleName("h5");
                    barRouterModel.addParams("INTENT_IS_FULL_SCREEN", view.isSelected());
                    barRouterModel.addParams("INTENT_HIND_TITLEBAR", view.isSelected());
                    // Reads the field again instead of using url. Both hold the same text at this
                    // point.
                    barRouterModel.addParams("INTENT_URL", editText.getText().toString());
                    barRouterModel.addParams("INTENT_FROM_DEBUG", true);
                    BARouter.start(H5DebugActivity.this, barRouterModel);
                } else {
                    new WebOpenAppRouter().jump(H5DebugActivity.this, url);
                }
            }
        });

        // The watcher is added after the initial setText above, so restoring the saved value does
        // not write it back.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                PreferencesUtil.putString(KEY_H5_DEBUG_URL, editText.getText().toString());
            }
        });

    }

    @Override
    public void initEvent() {
    }

    private static void toggleSelected(TextView tView, View view) {
        tView.setSelected(!tView.isSelected());
    }

    @Override
    public void prepareContentView() {

    }

    @Override
    public void prepareFooterView() {

    }

    @Override
    public void prepareHeaderView() {

    }
}
