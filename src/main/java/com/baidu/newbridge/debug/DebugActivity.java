/*
 * Builds a debug menu screen where each row in activity_debug gets a click handler. A row either
 * opens another debug activity through an explicit intent, or sets a static flag on Debug and
 * shows a toast; other rows clear the Fresco cache, reset NPS, or go through a login check first.
 * Two groups of switches persist settings through PreferencesUtil: one switch for H5 domain
 * exemption, and three mutually exclusive switches that select the pay environment stored under
 * KEY_PAY_ENV. init wires the title bar, then the rows, then the switches, and each switch shows
 * its stored state before its listener is attached.
 */
package com.baidu.newbridge.debug;

import android.content.Intent;
import android.view.View;

import com.baidu.crm.customui.SwitchButton;
import com.baidu.crm.customui.imageview.FrescoUtils;
import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.debug.apk.DownLoadApkActivity;
import com.baidu.newbridge.debug.domain.DoMainActivity;
import com.baidu.newbridge.debug.domain.DoMainYiQiFuActivity;
import com.baidu.newbridge.debug.h5.H5DebugActivity;
import com.baidu.newbridge.debug.h5.SwanDebugActivity;
import com.baidu.newbridge.debug.market.MarketDialogDebugActivity;
import com.baidu.newbridge.debug.mock.MockActivity;
import com.baidu.newbridge.debug.sid.SidDebugActivity;
import com.baidu.newbridge.debug.view.Debug;
import com.baidu.newbridge.debug.view.DebugItemView;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.nps.NPSManager;
import com.baidu.xin.aiqicha.R;

/**
 * 调试页面
 */
@SuppressWarnings("All")
public class DebugActivity extends BaseFragActivity {

    /**
     * The stored value is one of PAY_ENV_ONLINE, PAY_ENV_TEST or PAY_ENV_PRE; when nothing has
     * been stored yet, initPayEnvSwitch falls back to PAY_ENV_ONLINE.
     */
    public static final String KEY_PAY_ENV = "KEY_SVIP_PAY_ENV";
    public static final int PAY_ENV_ONLINE = 0;
    public static final int PAY_ENV_TEST = 1;
    public static final int PAY_ENV_PRE = 2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_debug;
    }

    @Override
    public void prepareContentView() {

    }

    @Override
    public void prepareHeaderView() {

    }

    @Override
    public void prepareFooterView() {

    }

    @Override
    public Object getUiScreen() {
        return null;
    }

    @Override
    public void init() {
        // The title bar comes first, then the row handlers, then the two switch groups; each step
        // looks up its own views, so none depends on another.
        initTitle();

        initDebugItems();

        initPayEnvSwitch();
        initH5DomainExemptSwitch();
    }

    private void initH5DomainExemptSwitch() {
        SwitchButton domainSwitch = findViewById(R.id.h5_domain_exempt_switch);
        // Defaults to false, so the switch starts off until it has been turned on once; this key
        // string must match the one written in saveH5DomainExemptValue.
        boolean domainExempt = PreferencesUtil.getBoolean("KEY_H5_DOMAIN_EXEMPT", false);
        domainSwitch.setChecked(domainExempt);
        // Attached after setChecked, so restoring the stored state does not save it again; each
        // later toggle writes the new value at once.
        domainSwitch.setOnCheckedChangeListener(DebugActivity::saveH5DomainExemptValue);
    }

    /**
     * @desc 支付环境选择
     */
    private void initPayEnvSwitch() {
        SwitchButton onLineSwitchButton = findViewById(R.id.pay_switch_button_online);
        SwitchButton testSwitchButton = findViewById(R.id.pay_switch_button);
        SwitchButton preSwitchButton = findViewById(R.id.pay_switch_button_pre);

        // Example: a stored 2 checks only the pre switch and leaves online and test off; with
        // nothing stored, 0 checks only the online switch.
        int env = PreferencesUtil.getInt(KEY_PAY_ENV, PAY_ENV_ONLINE);

        onLineSwitchButton.setChecked(env == PAY_ENV_ONLINE);
        testSwitchButton.setChecked(env == PAY_ENV_TEST);
        preSwitchButton.setChecked(env == PAY_ENV_PRE);

        // Each listener gets all three buttons, so whichever switch turns on can reset the other
        // two through selectPayEnv; the listeners are attached only after the restored state is
        // shown.
        onLineSwitchButton.setOnCheckedChangeListener(
                (view, checked) -> onPayEnvOnlineSwitched(onLineSwitchButton, testSwitchButton, preSwitchButton,
                        view, checked));
        testSwitchButton.setOnCheckedChangeListener(
                (view, checked) -> onPayEnvTestSwitched(onLineSwitchButton, testSwitchButton, preSwitchButton,
                        view, checked));
        preSwitchButton.setOnCheckedChangeListener(
                (view, checked) -> onPayEnvPreSwitched(onLineSwitchButton, testSwitchButton, preSwitchButton,
                        view, checked));
    }

    /**
     * 标题栏
     */
    private void initTitle() {
        BGATitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                // Only the left title bar button acts, closing this screen; the other three
                // callbacks do nothing.
                finish();
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightCtv() {

            }

            @Override
            public void onClickRightSecondaryCtv() {

            }
        });
    }

    /**
     * Every id listed here must name a DebugItemView in activity_debug, because setDebugItemClick
     * casts the view it finds. Rows that only set flags, clear caches or reset use static
     * handlers, and rows that start activities use instance handlers.
     */
    private void initDebugItems() {
        // APK调试页面
        setDebugItemClick(R.id.apk, this::openApkDebugPage);
        // 域名切换页面
        setDebugItemClick(R.id.domain, this::openDomainPage);
        // YiQiFu域名切换页面
        setDebugItemClick(R.id.yi_qi_fu_domain, this::openYiQiFuDomainPage);
        // Mock调试页面
        setDebugItemClick(R.id.mock, this::openMockPage);
        // SID调试页面
        setDebugItemClick(R.id.sid, this::openSidPage);
        // 开启抓包工具
        setDebugItemClick(R.id.server, DebugActivity::showCharlesEnabledToast);
        // 页面路由调试
        setDebugItemClick(R.id.router, DebugActivity::showRouterEnabledToast);
        // SWAN调试页面
        setDebugItemClick(R.id.swan, this::openSwanPage);
        // UBC调试页面
        setDebugItemClick(R.id.ubc, DebugActivity::showUbcEnabledToast);
        // 清理Fresco缓存
        setDebugItemClick(R.id.fresco, DebugActivity::clearFrescoCacheAndToast);
        // 重置NPS
        setDebugItemClick(R.id.test2, DebugActivity::resetNpsSettings);
        // 用户信息
        setDebugItemClick(R.id.user_info, this::checkLoginThenOpenPage);
        // H5调试页面
        setDebugItemClick(R.id.h5, this::openH5Page);
        // 营销弹窗调试页面
        setDebugItemClick(R.id.market_dialog, this::openMarketDialogPage);
    }

    /**
     * 打开APK下载页面
     */
    private void openApkDebugPage(View item) {
        startDebugActivity(DownLoadApkActivity.class);
    }

    /**
     * 打开域名切换页面
     */
    private void openDomainPage(View item) {
        startDebugActivity(DoMainActivity.class);
    }

    /**
     * 打开YiQiFu域名切换页面
     */
    private void openYiQiFuDomainPage(View item) {
        startDebugActivity(DoMainYiQiFuActivity.class);
    }

    /**
     * 打开Mock调试页面
     */
    private void openMockPage(View item) {
        startDebugActivity(MockActivity.class);
    }

    /**
     * 打开SID调试页面
     */
    private void openSidPage(View item) {
        startDebugActivity(SidDebugActivity.class);
    }

    /**
     * 开启Charles查看视图
     */
    private static void showCharlesEnabledToast(View item) {
        // Sets a static flag on Debug; nothing on this screen turns it back off, so pressing the
        // row again only repeats the toast.
        Debug.showCharlesView = true;
        ToastUtil.showToastCenter("抓包工具已开启");
    }

    /**
     * 开启页面路由查看视图
     */
    private static void showRouterEnabledToast(View item) {
        // Same pattern as the Charles row: a one-way static flag on Debug, then a toast.
        Debug.showRouter = true;
        ToastUtil.showToastCenter("查看页面地址已开启");
    }

    /**
     * 打开SWANAPP调试页面
     */
    private void openSwanPage(View item) {
        startDebugActivity(SwanDebugActivity.class);
    }

    /**
     * 开启UBC查看
     */
    private static void showUbcEnabledToast(View item) {
        // Same one-way pattern for the UBC flag on Debug.
        Debug.showUbcEvent = true;
        ToastUtil.showToastCenter("UBC数据埋点开启");
    }

    /**
     * 清理Fresco缓存
     */
    private static void clearFrescoCacheAndToast(View item) {
        // The confirmation toast is shown after deleteAllCache returns.
        FrescoUtils.deleteAllCache();
        ToastUtil.showToastCenter("缓存清理成功");
    }

    /**
     * 重置NPS
     */
    private static void resetNpsSettings(View view) {
        // Unlike the other rows, gives no toast; the reset goes through the singleton that the
        // NPSManager companion returns.
        NPSManager.Companion.getInstance().reset();
    }

    /**
     * 打开用户信息页面
     *
     * @param loginComplete 是否登录完成
     */
    private void openUserInfoPage(boolean loginComplete) {
        // Called back by LoginCheck.check from checkLoginThenOpenPage rather than directly from
        // the row click.
        startDebugActivity(UserInfoDebugActivity.class);
    }

    /**
     * 登录判断然后执行
     */
    private void checkLoginThenOpenPage(View item) {
        // The row click only starts the check; whether and when openUserInfoPage runs is decided
        // by LoginCheck.
        LoginCheck.check(this::openUserInfoPage);
    }

    /**
     * 打开H5调试页面
     */
    private void openH5Page(View item) {
        startDebugActivity(H5DebugActivity.class);
    }

    /**
     * 打开营销弹窗调试页面
     */
    private void openMarketDialogPage(View item) {
        startDebugActivity(MarketDialogDebugActivity.class);
    }

    /**
     * 获取支付环境线上环境选中回调
     * <p>
     * 设置支付环境为线上环境
     */
    private void onPayEnvOnlineSwitched(SwitchButton onLineSwitchButton,
                                        SwitchButton testSwitchButton,
                                        SwitchButton preSwitchButton,
                                        SwitchButton compoundChecked,
                                        boolean checked) {
        // Turning a switch off is ignored, so nothing is stored and the other switches keep their
        // state; only a switch turning on changes the environment.
        if (!checked) {
            return;
        }

        selectPayEnv(PAY_ENV_ONLINE, onLineSwitchButton, testSwitchButton, preSwitchButton);
    }

    /**
     * 获取支付环境测试环境选中回调
     * <p>
     * 设置支付环境为测试环境
     */
    private void onPayEnvTestSwitched(SwitchButton onLineSwitchButton,
                                      SwitchButton testSwitchButton,
                                      SwitchButton preSwitchButton,
                                      SwitchButton compoundChecked,
                                      boolean checked) {
        // Same rule as the online switch: an uncheck ends here without storing anything.
        if (!checked) {
            return;
        }

        selectPayEnv(PAY_ENV_TEST, onLineSwitchButton, testSwitchButton, preSwitchButton);
    }

    /**
     * 获取支付环境PRE环境选中回调
     * <p>
     * 设置支付环境为PRE环境
     */
    private void onPayEnvPreSwitched(SwitchButton onLineSwitchButton,
                                     SwitchButton testSwitchButton,
                                     SwitchButton preSwitchButton,
                                     SwitchButton compoundChecked,
                                     boolean checked) {
        // Same rule as the online switch: an uncheck ends here without storing anything.
        if (!checked) {
            return;
        }

        selectPayEnv(PAY_ENV_PRE, onLineSwitchButton, testSwitchButton, preSwitchButton);
    }

    /**
     * 保存H5域名豁免逻辑
     */
    private static void saveH5DomainExemptValue(SwitchButton compoundButton, boolean b) {
        // Writes under the same key that initH5DomainExemptSwitch reads, so the value is shown
        // again the next time this screen opens.
        PreferencesUtil.putBoolean("KEY_H5_DOMAIN_EXEMPT", b);
    }

    /**
     * 选择支付环境
     *
     * @param env 0 线上 1 测试 2 PRE
     */
    private void selectPayEnv(final int env, SwitchButton onLineSwitchButton, SwitchButton testSwitchButton,
                              SwitchButton preLimitReachedSwitchButton) {
        // Stores the value first, then sets each switch to whether it matches env, so for the
        // values 0, 1 and 2 exactly one switch ends up checked. Example: env 1 stores 1, keeps
        // test on, and turns online and pre off.
        PreferencesUtil.putInt(KEY_PAY_ENV, env);
        onLineSwitchButton.setChecked(env == PAY_ENV_ONLINE);
        testSwitchButton.setChecked(env == PAY_ENV_TEST);
        preLimitReachedSwitchButton.setChecked(env == PAY_ENV_PRE);
    }

    /**
     * 添加调试入口
     */
    private void setDebugItemClick(int id, View.OnClickListener clickListener) {
        // The cast assumes the view with this id is a DebugItemView; the row receives its listener
        // through setData.
        DebugItemView itemView = (DebugItemView) findViewById(id);
        itemView.setData(clickListener);
    }

    /**
     * 跳转调试页面
     */
    private void startDebugActivity(Class<?> clazz) {
        // An explicit intent from this activity with no extras, so each debug page starts without
        // arguments.
        startActivity(new Intent(DebugActivity.this, clazz));
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
