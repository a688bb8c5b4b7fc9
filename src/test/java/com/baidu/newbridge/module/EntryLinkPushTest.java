package com.baidu.newbridge.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.adapter.BATabAdapter;
import com.baidu.barouter.manger.BAKeyValue;
import com.baidu.barouter.model.BAParserModel;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.newbridge.activity.web.WebViewActivity;
import com.baidu.newbridge.application.boardcastreceiver.NotificationClickReceiver;
import com.baidu.newbridge.application.swan.SwanActivity;
import com.baidu.newbridge.baidupush.BaiduPushMessageReceiver;
import com.baidu.newbridge.baidupush.PushListener;
import com.baidu.newbridge.baidupush.activity.CustomerPushActivity;
import com.baidu.newbridge.company.n.ui.NewCompanyDetailActivity;
import com.baidu.newbridge.fast.MainFastActivity;
import com.baidu.newbridge.login.activity.LoginActivity;
import com.baidu.newbridge.main.MainActivity;
import com.baidu.newbridge.main.monitor.MonitorFragment;
import com.baidu.newbridge.search.normal.activity.SearchResultActivity;
import com.baidu.newbridge.standin.SharedStandIn;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.newbridge.utils.user.LogoutUtils;
import com.baidu.newbridge.webopen.WebOpenActivity;
import com.baidu.push.BdPushUtils;
import com.baidu.push.MiddleActivity;
import com.baidu.push.param.BaiDuPushBindParam;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Links, routes, push messages and notification clicks reach the screen they name,
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryLinkPushTest {

    private static final String PID = "28783255028393";
    private static final String CUSTOM_PUSH = "{\"msgType\":24,\"msgId\":7,\"extData\":{\"jumpType\":1,"
            + "\"naModule\":\"search/company\",\"naParam\":{\"searchKey\":\"星河\"}%s}}";

    private static String host;

    @BeforeClass
    public static void startStandIn() throws Exception {
        host = SharedStandIn.start().getBaseUrl();
    }

    /** The next screen the program started, from wherever it was started. */
    static Intent next(Activity from) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent != null || from == null ? intent : shadowOf(from).getNextStartedActivity();
    }

    public static Object param(Intent intent, String key) {
        BAParserModel params = (BAParserModel) intent.getSerializableExtra("INTENT_MODULE_PARAM");
        for (BAKeyValue keyValue : params.keyValues) {
            if (key.equals(keyValue.key)) {
                return keyValue.value;
            }
        }
        return null;
    }

    static void assertStarted(Class<? extends Activity> screen, Intent intent) {
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Opens a link as the system does (ACTION_VIEW to WebOpenActivity) and returns what it started. */
    private static Intent openLink(String link) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Activity web = Robolectric.buildActivity(WebOpenActivity.class, view).setup().get();
        // the link is resolved over the network, in real time
        for (int i = 0; i < 100 && !web.isFinishing(); i++) {
            RoutesOpenTest.settle(1);
        }
        assertTrue("the link page closes", web.isFinishing());
        return next(web);
    }

    @Test
    public void appLinkOpensTheScreenItNames() throws Exception {
        RoutesOpenTest.startSignedIn();
        Intent target = openLink("aiqicha://open.app/search/company?searchKey=%E6%98%9F%E6%B2%B3");
        assertStarted(SearchResultActivity.class, target);
        Activity result = RoutesOpenTest.open(target).get();
        assertTrue(RoutesOpenTest.texts(result.getWindow().getDecorView()).contains("星河"));
    }

    @Test
    public void linkFormsAndUnknownTargets() throws Exception {
        RoutesOpenTest.startSignedIn();
        // a company page of the site: the stand-in names its in-app link
        Intent company = openLink(host + "/company_detail_" + PID);
        assertStarted(NewCompanyDetailActivity.class, company);
        assertEquals(PID, param(company, "pid"));
        // a page of an unknown company has none: the home page opens
        assertStarted(MainFastActivity.class, openLink(host + "/company_detail_1"));
        // the legacy form /aqc/<name>
        assertStarted(NewCompanyDetailActivity.class, openLink("aiqicha://open.app/aqc/detail?pid=" + PID));
        // an H5 page and a mini-program page
        Intent h5 = openLink("aiqicha://open.app/h5?h5Url=" + Uri.encode(host + "/m/about"));
        assertStarted(WebViewActivity.class, h5);
        assertEquals(host + "/m/about", param(h5, "INTENT_URL"));
        assertStarted(SwanActivity.class, openLink("aiqicha://open.app/swan/appKey1/pages/index"));
        // a module the router doesn't know: the home page
        assertStarted(MainFastActivity.class, openLink("aiqicha://open.app/nosuchModule"));
        // the system hands the site's own links to the link page
        Intent site = new Intent(Intent.ACTION_VIEW, Uri.parse("https://aiqicha.baidu.com/company_detail_" + PID))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(WebOpenActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(site, 0).activityInfo.name);
    }

    @Test
    public void fileLinkOpensNothingAndThePageCloses() throws Exception {
        RoutesOpenTest.startSignedIn();
        assertNull(openLink("file:///sdcard/Download/page.html"));
    }

    @Test
    public void routeWithATabAndNoPageOpensThatTab() throws Exception {
        MainFastActivity home = (MainFastActivity) RoutesOpenTest.startSignedIn();
        BARouterModel monitor = new BARouterModel("monitor");
        monitor.setTab(MonitorFragment.TAB_DAILY);
        BARouter.start(home, monitor);
        // the running home page (single task) takes the route
        Intent intent = next(home);
        assertStarted(MainFastActivity.class, intent);
        home.onNewIntent(intent);
        RoutesOpenTest.settle(2);
        assertEquals(MainActivity.TAG_MONITOR, home.getCurrentTab());
        BATabAdapter tabs = ((MonitorFragment) home.getMainActivity().mAdapter.getCurrentFragment()).getAdapter();
        assertEquals(MonitorFragment.TAB_DAILY, tabs.getTagById(tabs.getCurrentTab()));
    }

    @Test
    public void pushClickOpensTheTargetOfTheMessage() throws Exception {
        Activity main = RoutesOpenTest.startSignedIn();
        new BaiduPushMessageReceiver().onNotificationClicked(main.getApplicationContext(), "t", "d",
                String.format(CUSTOM_PUSH, ""));
        Intent landing = next(main);
        assertStarted(CustomerPushActivity.class, landing);
        Activity push = RoutesOpenTest.open(landing).get();
        Intent target = next(push);
        assertStarted(SearchResultActivity.class, target);
        assertEquals("星河", param(target, "searchKey"));
    }

    @Test
    public void trampolineAndNotificationClicks() throws Exception {
        Activity main = RoutesOpenTest.startSignedIn();
        // a phone maker's notification opens the trampoline with the message as "data"
        Intent data = new Intent().putExtra("data", String.format(CUSTOM_PUSH, "").replace("24", "\"24\""));
        Activity middle = Robolectric.buildActivity(MiddleActivity.class, data).setup().get();
        assertTrue(middle.isFinishing());
        assertStarted(CustomerPushActivity.class, next(middle));
        // a message type without a handler opens the home page
        middle = Robolectric.buildActivity(MiddleActivity.class,
                new Intent().putExtra("data", "{\"msgType\":\"99\",\"msgId\":\"1\"}")).setup().get();
        assertStarted(MainFastActivity.class, next(middle));
        // so does such a message, or one that is no JSON, clicked in the notification bar
        new BaiduPushMessageReceiver().onNotificationClicked(main.getApplicationContext(), "t", "d", "{\"msgType\":33}");
        assertStarted(MainFastActivity.class, next(main));
        new BaiduPushMessageReceiver().onNotificationClicked(main.getApplicationContext(), "t", "d", "早上好");
        assertStarted(MainFastActivity.class, next(main));
        // the local notification of a company's news opens its detail
        main.sendBroadcast(new Intent(main, NotificationClickReceiver.class).putExtra("entId", PID));
        RoutesOpenTest.settle(2);
        Intent detail = next(main);
        assertStarted(NewCompanyDetailActivity.class, detail);
        assertEquals(PID, param(detail, "pid"));
    }

    @Test
    public void pushBindSavesTheAndroidVersionAsOsVersion() throws Exception {
        Activity main = RoutesOpenTest.startSignedIn();
        Application app = RuntimeEnvironment.getApplication();
        new PushListener().onBind(app, 0, new BaiDuPushBindParam.Builder(app));
        RoutesOpenTest.settle(2);
        assertEquals(android.os.Build.VERSION.RELEASE, BdPushUtils.getBindParam(main).get("osVersion"));
    }

    @Test
    public void pushThatNeedsLoginSignsInFirst() throws Exception {
        Activity main = RoutesOpenTest.startSignedIn();
        LogoutUtils.logout2();
        new BaiduPushMessageReceiver().onNotificationClicked(main.getApplicationContext(), "t", "d",
                String.format(CUSTOM_PUSH, ",\"needLogin\":1"));
        Intent login = next(main);
        assertStarted(LoginActivity.class, login);
        Activity loginPage = RoutesOpenTest.open(login).get();
        assertTrue(AccountUtils.getInstance().isLoginVaild());
        assertStarted(CustomerPushActivity.class, next(loginPage));
    }
}
