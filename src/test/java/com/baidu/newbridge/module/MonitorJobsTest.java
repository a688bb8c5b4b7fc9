package com.baidu.newbridge.module;

import static com.baidu.newbridge.module.PersonJobsTest.findText;
import static com.baidu.newbridge.module.PersonJobsTest.openStarted;
import static com.baidu.newbridge.module.PersonJobsTest.route;
import static com.baidu.newbridge.module.PersonJobsTest.shown;
import static com.baidu.newbridge.module.PersonJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.EditText;

import com.baidu.crm.customui.SwitchButton;
import com.baidu.newbridge.activity.web.WebViewFragment;
import com.baidu.newbridge.main.MainActivity;
import com.baidu.newbridge.main.home.NewHomeFragment;
import com.baidu.newbridge.main.home.model.HotWordCacheModel;
import com.baidu.newbridge.main.home.view.head.n.HeadNewHotWordView;
import com.baidu.newbridge.main.home.view.tab2.model.HomeTab2ItemModel;
import com.baidu.newbridge.main.home.view.tab2.view.NewHomeTab2View;
import com.baidu.newbridge.fast.MainFastActivity;
import com.baidu.newbridge.monitor.ui.monitor.MonitorActivity;
import com.baidu.newbridge.standin.SharedStandIn;
import com.baidu.xin.aiqicha.R;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * The monitor centre, adding monitors, the reminder settings and the daily reports, as the running program
 * reaches them, signed in as u3001, who monitors 星河数据, 青禾农业 and the person 陈书.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitorJobsTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        SharedStandIn.start();
    }

    /** Clicks the view with the id in the row (or card) that shows the text. */
    static void tapInRow(Activity activity, String text, int id) throws Exception {
        View view = findText(activity.getWindow().getDecorView(), text);
        assertNotNull("shown: " + text, view);
        while (view.findViewById(id) == null && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.findViewById(id).performClick();
        RoutesOpenTest.settle(6);
    }

    @Test
    public void monitorCentreListsWhatTheUserMonitorsAndItsTabsNarrowIt() throws Exception {
        Activity host = PersonJobsTest.start();
        Activity centre = route(host, "monitor", "list", "monitor");
        String shown = shown(centre);
        assertTrue(shown, shown.contains("陈 | 陈书 | 1 | 已监控 | 高风险"));
        assertTrue(shown, shown.contains("青禾农业发展股份有限公司 | 1 | 已监控 | 警示"));
        assertTrue(shown, shown.contains("星河数据科技有限公司 | 2 |"));
        tap(centre, "人员");
        assertFalse(shown(centre), shown(centre).contains("青禾农业发展股份有限公司"));
        // a person row has no legal-representative line
        assertTrue(shown(centre), shown(centre).contains("陈书") && !shown(centre).contains("法定代表人"));

        Activity dynamics = route(host, "monitor", "list", "dynamic");
        assertTrue(shown(dynamics), shown(dynamics).contains("共 6 条动态信息 | 任职变更 | 林远新任星河数据科技有限公司总经理"));
        assertTrue(shown(dynamics), shown(dynamics).contains("南山医疗器械有限公司已注销"));
    }

    @Test
    public void theRiskTabLoadsTheOverviewOfTheMonitoredRisks() throws Exception {
        Activity host = PersonJobsTest.start();
        MonitorActivity centre = (MonitorActivity) route(host, "monitor", "list", "monitor");
        tap(centre, "风险概览");
        String url = shadowOf(((WebViewFragment) centre.getAdapter().getFragment("risk")).getWebView()).getLastLoadedUrl();
        assertEquals(SharedStandIn.start().getBaseUrl() + "/m/app/monitoroverview?VNK=b84f46ba", url);
        // the page as the web view fetches it, with the cookies the app keeps for its host
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        page.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url));
        String html;
        try (InputStream in = page.getInputStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(html, html.contains("<h1>监控对象 3 个，风险 7 条</h1><p>高风险 3 警示 2 提示 2 </p>"));
        assertTrue(html, html.contains("<h2>星河数据科技有限公司</h2><ul><li>关联风险 · 提示 · 2024-01-22</li>"));
        assertTrue(html, html.contains("<li>限制高消费 · 高风险 · 2023-04-12</li>"));
        assertTrue(html, html.contains("<h2>青禾农业发展股份有限公司</h2><ul><li>行政处罚 · 警示 · 2022-06-18</li>"));
        assertTrue(html, html.contains("<h2>陈书</h2><ul><li>失信被执行人 · 高风险 · 2019-09-09</li>"));
    }

    @Test
    public void theHomeTabsMonitorPageShowsTheMonitoredDynamicsNewestFirst() throws Exception {
        MainActivity main = ((MainFastActivity) PersonJobsTest.start()).getMainActivity();
        main.selectTab(MainActivity.TAG_HOME, true);
        RoutesOpenTest.settle(6);
        View home = main.mAdapter.getCurrentFragment().getFragmentView();
        View tab = findText(home, "监控动态");
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        RoutesOpenTest.settle(6);
        NewHomeTab2View page = ((NewHomeFragment) main.mAdapter.getCurrentFragment()).floorOneView.tab2View;
        String shown = String.join(" | ", RoutesOpenTest.texts(page));
        assertTrue(shown, shown.contains("任职变更 | 林远新任星河数据科技有限公司总经理 | 星河数据 | 星河数据科技有限公司 | 提示 | 2024-05-10"));
        // all six dynamics of the two companies and the person, the person's (2023) last
        assertEquals(6, page.homeTab2Adapter.getCount());
        HomeTab2ItemModel.DetailModel last = page.homeTab2Adapter.getItem(5).getDetail();
        assertEquals("陈书 注销 2", last.getName() + " " + last.getDataType() + " " + last.getRiskType());
    }

    @Test
    public void theHomeTabsHotWordSearchesTheWord() throws Exception {
        Activity host = PersonJobsTest.start();
        MainActivity main = ((MainFastActivity) host).getMainActivity();
        main.selectTab(MainActivity.TAG_HOME, true);
        RoutesOpenTest.settle(6);
        View word = findText(((NewHomeFragment) main.mAdapter.getCurrentFragment()).floorOneView.headView
                .homeHeadTopView.headHotWordView, "星河数据");
        while (!word.isClickable()) {
            word = (View) word.getParent();
        }
        word.performClick();
        Activity results = openStarted(host);
        assertTrue(shown(results), shown(results).contains("星河数据科技有限公司"));
    }

    @Test
    public void theHomeTabsHotWordsPageOnlyWhileTheRowIsShown() throws Exception {
        Activity host = PersonJobsTest.start();
        MainActivity main = ((MainFastActivity) host).getMainActivity();
        main.selectTab(MainActivity.TAG_HOME, true);
        RoutesOpenTest.settle(6);
        HeadNewHotWordView row = ((NewHomeFragment) main.mAdapter.getCurrentFragment()).floorOneView.headView
                .homeHeadTopView.headHotWordView;
        ViewGroup parent = (ViewGroup) row.getParent();
        parent.removeView(row);
        // seven words (two pages) that arrive once the row is off the window
        row.onLocalDataSuccess(new Gson().fromJson("{\"list\":[{\"word\":\"星河数据\"},{\"word\":\"青禾农业\"},"
                + "{\"word\":\"医疗器械\"},{\"word\":\"物流\"},{\"word\":\"农业\"},{\"word\":\"数据\"},{\"word\":\"医疗\"}]}",
                HotWordCacheModel.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(HeadNewHotWordView.INTERVAL));
        assertEquals(0, row.currentGroup);
        parent.addView(row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(HeadNewHotWordView.INTERVAL));
        assertEquals(1, row.currentGroup);
    }

    /** Takes each of these off the monitor list that it still shows (a test's leftovers). */
    static void unmonitor(Activity host, String... names) throws Exception {
        Activity centre = route(host, "monitor", "list", "monitor");
        for (String name : names) {
            if (findText(centre.getWindow().getDecorView(), name) != null) {
                tapInRow(centre, name, R.id.state);
            }
        }
    }

    @Test
    public void aCompanyAddedAppearsInTheMonitorListAndGoesWhenRemoved() throws Exception {
        Activity host = PersonJobsTest.start();
        try {
            Activity add = route(host, "monitor", "add", null);
            assertEquals("输入企业名称搜索", String.valueOf(((EditText) add.findViewById(R.id.search)).getHint()));
            assertTrue(shown(add), shown(add).contains("星河物流 | 星河物流有限公司 | 法定代表人：林远 | 监控"));
            tapInRow(add, "星河物流有限公司", R.id.monitor);
            // the main screen's monitor tab shows it too
            MainActivity main = ((MainFastActivity) host).getMainActivity();
            assertTrue(MineTabJobsTest.tabShows(main, MainActivity.TAG_MONITOR).contains("星河物流有限公司 | 1 | 已监控"));

            Activity centre = route(host, "monitor", "list", "monitor");
            assertTrue(shown(centre), shown(centre).contains("星河物流有限公司 | 1 | 已监控 | 警示"));
            tapInRow(centre, "星河物流有限公司", R.id.state);
            assertEquals("已取消监控", ShadowToast.getTextOfLatestToast());
            centre = route(host, "monitor", "list", "monitor");
            assertFalse(shown(centre), shown(centre).contains("星河物流有限公司"));
        } finally {
            unmonitor(host, "星河物流有限公司");
        }
    }

    @Test
    public void aUserWhoIsNoMemberStopsAtTheMonitorLimit() throws Exception {
        Activity host = PersonJobsTest.start();
        Activity add = route(host, "monitor", "add", null);
        try {
            // u3001 monitors 3; the limit of a user who is no member is 5
            tapInRow(add, "星河物流有限公司", R.id.monitor);
            tapInRow(add, "南山医疗器械有限公司", R.id.monitor);
            ModuleHandler.openBossDetail(host, PersonJobsTest.PERSON);
            Activity detail = openStarted(host);
            tap(detail, "+ 监控");
            // at the limit the code takes its pay path (no member): the person stays unmonitored
            assertTrue(shown(detail), shown(detail).contains("+ 监控"));

            Activity centre = route(host, "monitor", "list", "monitor");
            assertFalse(shown(centre), shown(centre).contains("林 | 林远"));
            assertTrue(shown(centre), shown(centre).contains("南山医疗器械有限公司 | 1 |"));
        } finally {
            unmonitor(host, "星河物流有限公司", "南山医疗器械有限公司", "林远");
        }
    }

    @Test
    public void aMemberMonitorsPastThatLimitAndSeesAllOfAPersonsDynamics() throws Exception {
        SharedStandIn.start().setMember("u3001", true);
        Activity host = PersonJobsTest.start();
        try {
            Activity add = route(host, "monitor", "add", null);
            tapInRow(add, "星河物流有限公司", R.id.monitor);
            tapInRow(add, "南山医疗器械有限公司", R.id.monitor);
            ModuleHandler.openBossDetail(host, PersonJobsTest.PERSON);
            Activity detail = openStarted(host);
            tap(detail, "+ 监控");
            // a member's limit is 100: the sixth monitor is added
            Activity centre = route(host, "monitor", "list", "monitor");
            assertTrue(shown(centre), shown(centre).contains("林 | 林远 | 1 | 已监控"));

            // the member passes the dynamics' rights check: every dynamic, no pay entry
            Activity dynamic = route(host, "person", "dynamic", "unionIntel", "personId", PersonJobsTest.PERSON);
            assertTrue(shown(dynamic), shown(dynamic).contains("相关结果(3) | 星河数据科技有限公司发布年度数据安全报告"));
            assertTrue(shown(dynamic), shown(dynamic).contains("星河物流有限公司被列入经营异常名录：未按规定公示年度报告 | 2024-03-18"));
            assertFalse(shown(dynamic), shown(dynamic).contains("立即开通"));
            // so does a daily report's 查看全部 under the person
            Activity report = route(host, "monitor", "dailyDetail", null, "reportDate", "2024-05-10");
            tapInRow(report, "林远", R.id.all);
            Activity fromReport = openStarted(report);
            assertTrue(shown(fromReport), shown(fromReport).contains("林远新任星河数据科技有限公司总经理") && !shown(fromReport).contains("立即开通"));
        } finally {
            unmonitor(host, "星河物流有限公司", "南山医疗器械有限公司", "林远");
            SharedStandIn.start().setMember("u3001", false);
        }
    }

    @Test
    public void reminderSettingsAreStoredAndReadBack() throws Exception {
        Activity host = PersonJobsTest.start();
        Activity settings = route(host, "monitor", "set", null);
        try {
            // the e-mail button reads "修改设置" once an address is stored
            tap(settings, findText(settings.getWindow().getDecorView(), "立即设置") != null ? "立即设置" : "修改设置");
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.search)).setText("xinghe@example.com");
            tapInDialog(dialog, "确定");
            ((SwitchButton) settings.findViewById(R.id.wechat_state)).performClick();
            RoutesOpenTest.settle(4);

            settings = route(host, "monitor", "set", null);
            assertTrue(shown(settings), shown(settings).contains("xinghe@example.com | 修改设置"));
            assertTrue(((SwitchButton) settings.findViewById(R.id.email_state)).isChecked());
            assertTrue(((SwitchButton) settings.findViewById(R.id.wechat_state)).isChecked());
        } finally {
            // both reminders off again, as the switches turn them off
            settings = route(host, "monitor", "set", null);
            SwitchButton email = settings.findViewById(R.id.email_state);
            if (email.isChecked()) {
                email.performClick();
                RoutesOpenTest.settle(4);
            }
            if (((SwitchButton) settings.findViewById(R.id.wechat_state)).isChecked()) {
                ((SwitchButton) settings.findViewById(R.id.wechat_state)).performClick();
                RoutesOpenTest.settle(2);
                tapInDialog(ShadowDialog.getLatestDialog(), "取消订阅");
            }
        }
    }

    private static void tapInDialog(Dialog dialog, String text) throws Exception {
        View view = findText(dialog.getWindow().getDecorView(), text);
        assertNotNull("shown: " + text, view);
        view.performClick();
        RoutesOpenTest.settle(4);
    }

    @Test
    public void aDailyReportOpensFromTheListAndIsReadAfterwards() throws Exception {
        Activity host = PersonJobsTest.start();
        Activity daily = route(host, "monitor", "list", "daily");
        String shown = shown(daily);
        assertTrue(shown, shown.contains("共 5 封日报"));
        int unread = Integer.parseInt(shown.replaceAll("(?s).*共 5 封日报，有 (\\d+) 封未读.*", "$1"));
        tapInRow(daily, "共 2 条动态", R.id.card_content);
        Activity detail = openStarted(daily);
        assertTrue(shown(detail), shown(detail).contains("2024-05-10  共 1 家企业 2 条动态"));
        assertTrue(shown(detail), shown(detail).contains("林远新任星河数据科技有限公司总经理 | 提示 | 任职变更"));

        daily = route(host, "monitor", "list", "daily");
        assertTrue(shown(daily), unread == 0 || shown(daily).contains("有 " + (unread - 1) + " 封未读"));
        Activity week = route(host, "monitor", "dailyDetail", null, "reportDate", "2024-05-06", "reportType", 1);
        assertTrue(shown(week), shown(week).contains("2024-05-06 至 2024-05-12  共 2 家企业 3 条动态"));
        // a person's 查看全部 passes the count check and opens the person's dynamics
        Activity person = route(host, "monitor", "dailyDetail", null, "reportDate", "2023-12-01");
        tapInRow(person, "陈书", R.id.all);
        Activity dynamics = openStarted(person);
        assertTrue(shown(dynamics), shown(dynamics).contains("老板情报动态 | 陈 | 陈书 | 自身动态 0 | 关联动态 1"));
    }
}
