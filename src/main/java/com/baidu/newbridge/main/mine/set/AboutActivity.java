/*
 * Shows an about screen with the app name and installed version, a tap that runs the update check
 * and a tap that opens a fixed web page. All wiring happens in initActivity, and initData is
 * empty.
 */
package com.baidu.newbridge.main.mine.set;

import android.view.View;
import android.widget.TextView;

import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.update.UpdateManger;
import com.baidu.xin.aiqicha.R;

public class AboutActivity extends LoadingBaseActivity {
    /**
     * Created on the first update tap and then reused, so later taps call start on the same
     * instance.
     */
    public UpdateManger updateUtils;

    private String getVersion() {
        try {
            // Reads the versionName of this package, so for a versionName of 1.2.0 the label reads
            // as the app name followed by V1.2.0. If the lookup throws, the catch returns the app
            // name alone.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            return getString(R.string.bridge_app_name) + " V" + versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return getString(R.string.bridge_app_name);
        }
    }

    private void initUpdate() {
        this.mainView.findViewById(R.id.update).setOnClickListener(this::onUpdateClick);
    }

    private void onBeianClick(View view) {
        ClickUtils.openH5(getViewContext(), "https://beian.miit.gov.cn/", "");
    }

    private void onUpdateClick(View view) {
        if (this.updateUtils == null) {
            this.updateUtils = new UpdateManger(this);
        }
        this.updateUtils.start(true);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.about;
    }

    @Override
    public String getUBCPageName() {
        return "about_us";
    }

    @Override
    public void initActivity() {
        setTitleText("关于我们");
        initUpdate();
        ((TextView) this.mainView.findViewById(R.id.text_name)).setText(getVersion());
        findViewById(R.id.textView1).setOnClickListener(this::onBeianClick);
    }

    @Override
    public void initData() {
    }
}
