/*
 * A debug screen for opening swan apps. init wires the title bar to a delegate whose right icon
 * starts a scan, and sets two tappable hint texts. One hint opens a fixed swan route directly. The
 * other starts the scanner, whose result flows through ScanResultListener into redirectUrl and
 * then RedirectUrlTask, which opens the resolved app.
 */
package com.baidu.newbridge.debug.h5;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.zxing.manger.ScanManger;
import com.baidu.walletsdk.R;

public class SwanDebugActivity extends BaseFragActivity {

    /**
     * Preference key under which RedirectUrlTask saves the last swan link it opened.
     */
    public static final String KEY_SWAN_DEBUG_URL = "KEY_SWAN_DEBUG_URL";

    @Override
    public int getLayoutId() {
        return com.baidu.xin.aiqicha.R.layout.activity_swan_debug;
    }

    @Override
    public Object getUiScreen() {
        return null;
    }

    @Override
    public void prepareHeaderView() {

    }

    @Override
    public void prepareContentView() {

    }

    @Override
    public void prepareFooterView() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void init() {
        BGATitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setDelegate(new TitleBarDelegate(this));
        // The scan icon is drawn at 22 by 22 in the right slot, and TitleBarDelegate maps taps on
        // it to scan().
        titleBar.setRightDrawable(getResources().getDrawable(com.baidu.xin.aiqicha.R.drawable.icon_scan), 22, 22);

        TextView debugTool = findViewById(androidx.media.R.id.text2);
        SpannableStringBuilder tipTxt2 = new SpannableStringBuilder();
        tipTxt2.append("打开小程序调试工具中的「");
        // The two switch names are colored red and the trailing call to action blue; a tap
        // anywhere in the view opens the debug tool, not just on the blue part.
        tipTxt2.append(SpanStringUtils.getString("域名校验豁免", "#FF1111"));
        tipTxt2.append("」和「");
        tipTxt2.append(SpanStringUtils.getString("请求不校验https", "#FF1111"));
        tipTxt2.append("」，");
        tipTxt2.append(SpanStringUtils.getString("去打开小程序调试工具", "#2972FA"));
        debugTool.setText(tipTxt2);
        debugTool.setOnClickListener(this::openDebugTool);


        TextView scan = findViewById(R.id.text4);
        SpannableStringBuilder tipTxt = new SpannableStringBuilder();
        tipTxt.append("扫描小程序二维码，");
        tipTxt.append(SpanStringUtils.getString("去扫码", "#2972FA"));
        scan.setText(tipTxt);
        scan.setOnClickListener(this::scanFromButton);
    }

    private void openDebugTool(View view) {
        BARouterModel model = new BARouterModel("swan");
        // This route uses a fixed link rather than one built from a scanned appid, and it adds no
        // isCheckLogin parameter.
        model.addParams("INTENT_SWAN_URL", "aiqicha://swan/YOUR_SWAN_APP_KEY");
        BARouter.start(context, model);
    }

    private void scanFromButton(View view) {
        scan();
    }

    /**
     * Package-private so ScanResultListener can call it; each call creates a new task because an
     * AsyncTask instance can run only once.
     */
    void redirectUrl(String url) {
        new RedirectUrlTask(this, url).execute();
    }

    void scan() {
        // Results come back through ScanResultListener to redirectUrl.
        ScanManger.startForResult(this, true, new ScanResultListener(this));
    }
}
