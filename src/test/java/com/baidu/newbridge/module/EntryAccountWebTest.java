package com.baidu.newbridge.module;

import static com.baidu.newbridge.module.EntryLinkPushTest.assertStarted;
import static com.baidu.newbridge.module.EntryLinkPushTest.next;
import static com.baidu.newbridge.module.EntryLinkPushTest.param;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.utils.permission.PermissionManager;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.activity.web.WebJavascript;
import com.baidu.newbridge.activity.web.WebViewActivity;
import com.baidu.newbridge.fast.MainFastActivity;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.login.activity.LoginActivity;
import com.baidu.newbridge.main.home.HomeFragment;
import com.baidu.newbridge.main.home.view.HomeHoldSearchView;
import com.baidu.newbridge.main.home.view.head.HomeHeadTopView;
import com.baidu.newbridge.main.home.view.head.HomeHeadView;
import com.baidu.newbridge.main.mine.set.AccountMangerActivity;
import com.baidu.newbridge.module.other.AuthenticationActivity;
import com.baidu.newbridge.iplimit.IpLimitActivity;
import com.baidu.newbridge.net.action.PassAuthorityAction;
import com.baidu.newbridge.net.activity.PassAuthorityActivity;
import com.baidu.newbridge.search.normal.activity.SearchResultActivity;
import com.baidu.newbridge.standin.SharedStandIn;
import com.baidu.newbridge.utils.shortcut.ShortCutData;
import com.baidu.newbridge.utils.shortcut.ShortCutUtils;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.newbridge.utils.user.LogoutUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.webopen.request.WebOpenRequest;
import com.baidu.xin.aiqicha.R;
import com.baidu.xin.aiqicha.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The WeChat callback, launcher shortcut, pinned apps, login, face check, the H5 page with its
 * bridge and the rating prompt, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryAccountWebTest {

    private static String host;

    @BeforeClass
    public static void startStandIn() throws Exception {
        host = SharedStandIn.start().getBaseUrl();
    }

    /** An intent as WeChat sends it to the app's callback, with the SDK's checksum. */
    private static Intent fromWeChat(Context context, Bundle message) {
        Intent intent = new Intent(context, WXEntryActivity.class).putExtras(message);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_sdkVersion", 0x27000d00);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, 0x27000d00, "com.tencent.mm"));
        return intent;
    }

    @Test
    public void weChatCallbackOpensTheSchemeAndReportsResults() throws Exception {
        Activity main = RoutesOpenTest.startSignedIn();
        List<Integer> codes = new ArrayList<>();
        main.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                codes.add(intent.getIntExtra(WXEntryActivity.KEY_WECHAT_RECEIVER_CODE, 1));
            }
        }, new IntentFilter(WXEntryActivity.WECHAT_SIGN_AUTO_RENEW_RECEIVER_ACTION));
        // WeChat opens the app with the scheme its mini-program carries (and signs with code 0)
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        req.message.messageExt = "aiqicha://open.app/search/company?searchKey=%E6%98%9F%E6%B2%B3";
        Bundle bundle = new Bundle();
        req.toBundle(bundle);
        Activity callback = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(main, bundle)).setup().get();
        assertTrue(callback.isFinishing());
        Intent target = next(callback);
        assertStarted(SearchResultActivity.class, target);
        assertEquals("星河", param(target, "searchKey"));
        // a web page's link opens that page
        req.message.messageExt = host + "/m/help";
        req.toBundle(bundle);
        callback = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(main, bundle)).setup().get();
        Intent page = next(callback);
        assertStarted(WebViewActivity.class, page);
        assertEquals(host + "/m/help", param(page, WebViewActivity.INTENT_URL));
        // a share's or sign's answer goes to the cashier's receiver with WeChat's code
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = -2;
        bundle = new Bundle();
        resp.toBundle(bundle);
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(main, bundle)).setup();
        RoutesOpenTest.settle(1);
        assertEquals(List.of(0, 0, -2), codes);
    }

    @Test
    public void pinnedAppsAndLauncherShortcut() throws Exception {
        Activity main = RoutesOpenTest.startSignedIn();
        BARouterModel mine = new BARouterModel("main");
        mine.setPage("moreMineApp");
        BARouter.start(main, mine);
        Activity apps = RoutesOpenTest.open(next(main)).get();
        List<String> shown = RoutesOpenTest.texts(apps.getWindow().getDecorView());
        // the signed-in user's pinned apps, in the stand-in's order
        assertTrue(shown.toString(), shown.indexOf("地图查询") >= 0 && shown.indexOf("地图查询") < shown.indexOf("查企业"));
        assertFalse(shown.contains("热门榜单"));

        ShortCutData data = new ShortCutData();
        data.setId("company");
        data.setName("查企业");
        data.longName = "查企业";
        data.setImage(R.drawable.app_icon);
        data.intent = new Intent(main, MainFastActivity.class).putExtra("KEY_SHORT_CUT", "company");
        ShortCutUtils.create(main, data, false);
        List<ShortcutInfo> pinned = main.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals("company", pinned.get(0).getId());
        // the launcher opens the shortcut: the home page hands it to the company search
        Activity launched = Robolectric.buildActivity(MainFastActivity.class, pinned.get(0).getIntent()).setup().get();
        RoutesOpenTest.settle(4);
        Intent search = next(launched);
        assertNotNull(search);
        assertEquals("company", search.getStringExtra("INTENT_MODULE_PAGE_NAME"));
    }

    @Test
    public void oldHomeTabShowsTheHomeAnswers() throws Exception {
        // nothing adds the old home tab to the bar: the running program's main activity hosts it
        FragmentActivity main = (FragmentActivity) RoutesOpenTest.startSignedIn();
        HomeFragment home = new HomeFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        RoutesOpenTest.settle(6);
        assertTrue(home.isResumed());
        List<String> shown = RoutesOpenTest.texts(home.getView());
        // the daily report (dated by the newest company), a hot word, the hot topics, the search box's suggestion
        assertTrue(shown.toString(), shown.containsAll(List.of("2025-06-18", "星期三", "禾丰农产品贸易有限公司：开业",
                "星河数据", "#农业企业如何查看供应商的经营状态？")));
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.startsWith("星河数据科技有限公司") && text.endsWith("林远")));
    }

    @Test
    public void oldHomeTabShowsTheHeldSearchBoxOnceTheInlineBoxIsAbove() throws Exception {
        FragmentActivity main = (FragmentActivity) RoutesOpenTest.startSignedIn();
        HomeFragment home = new HomeFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        RoutesOpenTest.settle(6);
        HomeHeadTopView top = ((HomeHeadView) home.getView().findViewById(R.id.head_view)).headTopView;
        // a held box that is scrolled once before its first layout (0 high, 1 px down), then laid out
        // where the inline box ends
        HomeHoldSearchView hold = new HomeHoldSearchView(main);
        hold.setVisibility(View.INVISIBLE);
        ((ViewGroup) home.getView()).addView(hold);
        hold.layout(0, 1, 720, 1);
        top.onViewScroll(hold);
        int[] box = new int[2];
        top.searchView.getLocationOnScreen(box);
        int bottom = box[1] + top.searchView.getHeight();
        hold.layout(0, bottom, 720, bottom + 100);
        top.onViewScroll(hold);
        assertEquals(View.VISIBLE, hold.getVisibility());
    }

    @Test
    public void routeBehindLoginSignsInThenOpens() throws Exception {
        Activity main = RoutesOpenTest.startSignedIn();
        LogoutUtils.logout2();
        assertFalse(AccountUtils.getInstance().isLoginVaild());
        BARouterModel account = new BARouterModel("set");
        account.setPage("accountManger");
        BARouter.start(main, account);
        RoutesOpenTest.settle(1);
        Intent login = next(main);
        assertStarted(LoginActivity.class, login);
        Activity loginPage = RoutesOpenTest.open(login).get();
        assertTrue(AccountUtils.getInstance().isLoginVaild());
        Intent target = next(loginPage);
        assertStarted(AccountMangerActivity.class, target);
        // the account centre is the sign-in SDK's page: this screen hands over and closes
        assertTrue(RoutesOpenTest.open(target).get().isFinishing());
    }

    @Test
    public void loginCheckAndFaceAuthentication() throws Exception {
        Activity main = RoutesOpenTest.startSignedIn();
        List<Boolean> results = new ArrayList<>();
        LoginCheck.check(results::add);
        assertEquals(List.of(true), results);
        // the sign-in SDK's face check passes for the signed-in account: the page says so and closes
        ShadowToast.reset();
        BARouter.start(main, "authentication");
        assertTrue(RoutesOpenTest.open(next(main)).get().isFinishing());
        assertEquals("认证完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratingAsksAfterAStayAndTakesTheFeedback() throws Exception {
        Activity main = RoutesOpenTest.startSignedIn();
        BARouterModel question = new BARouterModel("talk");
        question.setPage("detail");
        question.addParams("nid", "t2004");
        BARouter.start(main, question);
        RoutesOpenTest.open(next(main));
        // the stand-in's rule: 30 s on a question's page
        RoutesOpenTest.settle(62);
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        rating.findViewById(R.id.bad).performClick();
        Dialog feedback = ShadowDialog.getLatestDialog();
        ((EditText) feedback.findViewById(R.id.edit)).setText("希望能按地区筛选企业");
        feedback.findViewById(R.id.commit).performClick();
        RoutesOpenTest.settle(4);
        assertFalse(feedback.isShowing());
    }

    @Test
    public void h5PageAndItsBridge() throws Exception {
        Activity main = RoutesOpenTest.startSignedIn();
        BARouterModel h5 = new BARouterModel("h5");
        h5.addParams(WebViewActivity.INTENT_URL, host + "/m/about");
        h5.addParams(WebViewActivity.INTENT_TITLE, "关于我们");
        BARouter.start(main, h5);
        WebViewActivity page = (WebViewActivity) RoutesOpenTest.open(next(main)).get();
        assertTrue(RoutesOpenTest.texts(page.getWindow().getDecorView()).contains("关于我们"));
        android.webkit.WebView webView = page.getFragment().getWebView();
        assertEquals(host + "/m/about", shadowOf(webView).getLastLoadedUrl());
        // the page's script calls the bridge that the app adds for its own hosts
        WebJavascript bridge = (WebJavascript) shadowOf(webView).getJavascriptInterface("aiqichaSdk");
        assertNotNull(bridge);
        bridge.routerPush("{\"naModule\":\"search/company\",\"naParam\":{\"searchKey\":\"星河\"}}");
        RoutesOpenTest.settle(1);
        Intent target = next(page);
        assertStarted(SearchResultActivity.class, target);
        assertEquals("星河", param(target, "searchKey"));
        assertEquals("0", bridge.systemCalendarAuthStatus());
        // adding an event asks for the calendar first
        bridge.addCalendarEvent("[{\"title\":\"年报公示截止\",\"startDate\":\"1750000000000\",\"endDate\":\"1750003600000\"}]");
        Activity ask = RoutesOpenTest.open(next(page)).get();
        String[] asked = shadowOf(ask).getLastRequestedPermission().requestedPermissions;
        assertEquals(List.of(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR), List.of(asked));
        shadowOf(ask.getApplication()).grantPermissions(asked);
        ask.onRequestPermissionsResult(PermissionManager.REQUEST_CODE_PERMISSION, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("1", bridge.systemCalendarAuthStatus());
        // logout from the page signs out and tells the page
        bridge.logout();
        RoutesOpenTest.settle(4);
        assertFalse(AccountUtils.getInstance().isLoginVaild());
        assertEquals("javascript:_h5Logout()", shadowOf(webView).getLastEvaluatedJavascript());
        // login from the page opens the login route
        bridge.login();
        RoutesOpenTest.settle(1);
        assertStarted(LoginActivity.class, next(page));
    }

    /** Lets the program run until the condition holds (network answers arrive in real time). */
    private static void settleUntil(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            RoutesOpenTest.settle(1);
        }
        RoutesOpenTest.settle(2);
    }

    /** What the security check page answers once passed: the address it sends the browser to. */
    private static String passCheck(String checkPage) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(checkPage).openConnection();
        try (InputStream in = connection.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("redirect").getAsString();
        }
    }

    @Test
    public void crawlingLinksAsksForTheSecurityCheckThenLimitsTheAddress() throws Exception {
        Activity main = RoutesOpenTest.startSignedIn();
        List<String> answers = Collections.synchronizedList(new ArrayList<>());
        NetworkRequestCallBack<String> callBack = new NetworkRequestCallBack<String>() {
            @Override
            public void onSuccess(String link) {
                answers.add(link);
            }

            @Override
            public void onFail(int code, String msg) {
                answers.add("fail " + code);
            }
        };
        for (int i = 0; i < 9; i++) {
            new WebOpenRequest(main).checkOpenUrl(host + "/s?q=%E6%98%9F%E6%B2%B3", callBack);
        }
        settleUntil(() -> answers.size() >= 8);
        // the ninth call within the window needs the check: it waits while the check page opens
        assertEquals(8, answers.size());
        Activity starter = BaseFragActivity.getTopActivity();
        Intent check = next(starter);
        assertStarted(PassAuthorityActivity.class, check);
        ActivityController<? extends Activity> checkController = RoutesOpenTest.open(check);
        PassAuthorityActivity checkPage = (PassAuthorityActivity) checkController.get();
        String redirect = passCheck((String) param(check, "INTENT_URL"));
        android.webkit.WebView webView = checkPage.mFragment.getWebView();
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, redirect);
        assertTrue(checkPage.isFinishing());
        shadowOf(starter).receiveResult(check, shadowOf(checkPage).getResultCode(), shadowOf(checkPage).getResultIntent());
        checkController.pause().stop().destroy();
        settleUntil(() -> answers.size() >= 9);
        // with the passed check's token the held call goes through
        assertEquals(9, answers.size());
        assertEquals(Collections.nCopies(9, "aiqicha://open.app/search/company?searchKey=%E6%98%9F%E6%B2%B3"), answers);

        // past the hard limit the address is refused: the IP limit page opens
        answers.clear();
        for (int i = 0; i < 17; i++) {
            new WebOpenRequest(main).checkOpenUrl(host + "/s?q=x", callBack);
        }
        settleUntil(() -> answers.size() >= 8);
        List<Intent> started = new ArrayList<>();
        for (Intent intent = next(starter); intent != null; intent = next(starter)) {
            started.add(intent);
        }
        assertTrue(started.stream().anyMatch(i -> i.getComponent().getClassName().equals(IpLimitActivity.class.getName())));
        // the calls over the soft limit wait for a check; closing its page unpassed fails them
        assertEquals(8, answers.size());
        check = started.stream().filter(i -> i.getComponent().getClassName().equals(PassAuthorityActivity.class.getName()))
                .findFirst().orElseThrow();
        checkController = RoutesOpenTest.open(check);
        checkController.get().onBackPressed();
        shadowOf(starter).receiveResult(check, shadowOf(checkController.get()).getResultCode(), null);
        checkController.pause().stop().destroy();
        RoutesOpenTest.settle(4);
        assertEquals(Collections.nCopies(8, "fail " + PassAuthorityAction.PASS_AUTH_ERROR_CODE), answers.subList(8, answers.size()));
        // the guard forgets the calls once its window has passed
        Thread.sleep(3100);
    }
}
