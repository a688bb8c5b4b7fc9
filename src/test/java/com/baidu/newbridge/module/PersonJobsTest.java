package com.baidu.newbridge.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.newbridge.boss.newboss.NewBossDetailActivity;
import com.baidu.newbridge.boss.model.PersonHoldModel;
import com.baidu.newbridge.company.n.ui.NewCompanyDetailActivity;
import com.baidu.newbridge.standin.SharedStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The person pages as the running program reaches them, signed in, against the stand-in's data set: person
 * p1001 (林远) holds roles in 星河数据 (legal person, 70%) and 星河物流 (legal person, 20%), and held some in 南山医疗.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonJobsTest {

    static final String PERSON = "p1001";
    static final String XINGHE_DATA = "28783255028393";

    @BeforeClass
    public static void startStandIn() throws Exception {
        SharedStandIn.start();
    }

    /** Starts the program signed in, then takes a tall screen, so that the lists lay out all their rows. */
    static Activity start() throws Exception {
        Activity host = RoutesOpenTest.startSignedIn();
        RuntimeEnvironment.setQualifiers("w360dp-h4000dp");
        return host;
    }

    /** Starts a route (module, page, tab, then key/value params) and opens the screen it starts. */
    static Activity route(Activity host, String module, String page, String tab, Object... params) throws Exception {
        BARouterModel model = new BARouterModel(module);
        model.setPage(page);
        model.setTab(tab);
        for (int i = 0; i < params.length; i += 2) {
            model.addParams((String) params[i], params[i + 1]);
        }
        BARouter.start(host, model);
        return openStarted(host);
    }

    /** Opens the activity that the host (or the application) was last asked to start. */
    static Activity openStarted(Activity from) throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull("a screen is started", intent);
        return RoutesOpenTest.open(intent).get();
    }

    static String shown(Activity activity) {
        return String.join(" | ", RoutesOpenTest.texts(activity.getWindow().getDecorView())).replace("\n", "");
    }

    /** The shown TextView whose text is exactly the given one, or null. */
    static TextView findText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void tap(Activity activity, String text) throws Exception {
        View view = findText(activity.getWindow().getDecorView(), text);
        assertNotNull("shown: " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        RoutesOpenTest.settle(6);
    }

    @Test
    public void personDetailShowsThePersonItsRisksAndDynamicsAndMonitorsIt() throws Exception {
        Activity host = PersonJobsTest.start();
        ModuleHandler.openBossDetail(host, PERSON);
        Activity detail = openStarted(host);
        assertTrue(detail instanceof NewBossDetailActivity);
        String shown = shown(detail);
        assertTrue(shown, shown.contains("林远，现任星河数据科技有限公司执行董事兼总经理"));
        // the risk tiles: self, union, history and change counts with their largest item
        assertTrue(shown, shown.contains("限制高消费(1) | 1 | 自身风险 | "));
        assertTrue(shown, shown.contains("担任股东 2"));
        assertTrue(shown, shown.contains("自身动态 1 | 关联动态 3"));

        try {
            tap(detail, "+ 监控");
            assertTrue(shown(detail), shown(detail).contains("已监控"));
            // read back: the monitor list holds the person now; taking it off leaves it out again
            Activity list = route(host, "monitor", "list", "monitor");
            assertTrue(shown(list), shown(list).contains("林 | 林远 | 1 | 已监控"));
            tap(detail, "已监控");
            list = route(host, "monitor", "list", "monitor");
            assertFalse(shown(list), shown(list).contains("林 | 林远"));
        } finally {
            MonitorJobsTest.unmonitor(host, "林远");
        }
    }

    @Test
    public void personRiskShowsEachTabAndItsChangeRecordAndCompanyRisks() throws Exception {
        Activity host = PersonJobsTest.start();
        Activity risk = route(host, "person", "risk", "self", "personId", PERSON);
        String shown = shown(risk);
        assertTrue(shown, shown.contains("作为星河数据科技有限公司的相关人员涉及限制高消费"));
        // each tab's count in the head is the count its list shows
        for (String tab : new String[]{"自身风险", "关联风险", "历史风险", "变更提醒"}) {
            String count = shown.replaceAll("(?s).*" + tab + " (\\d+) \\|.*", "$1");
            assertTrue(tab + ": " + shown, shown.contains("共 " + count + " 条符合条件的" + tab + "信息"));
        }

        // a row of a record of the search lists opens the risk page of its tab and type, which lists it
        tap(risk, "星河数据科技有限公司涉及关联风险");
        String related = CompanyJobsTest.loadedPage(openStarted(risk));
        assertTrue(related, related.contains("<h1>星河数据科技有限公司 关联风险 1 条</h1><p>关联风险 · 2024-01-22"));
        // a person of the search lists: its own risks (personRisks) and those of the companies it holds
        Activity zhao = route(host, "person", "risk", "self", "personId", "p2003");
        assertTrue(shown(zhao), shown(zhao).contains("自身风险 1 | 关联风险 2 | 历史风险 0")
                && shown(zhao).contains("作为星河餐饮管理有限公司法定代表人被限制高消费"));

        // a change reminder opens the change record of its kind
        tap(risk, "林远的任职变更");
        Activity record = openStarted(risk);
        assertTrue(shown(record), shown(record).contains("2021-03-02 | 任职变更（星河数据科技有限公司） | 执行董事 | 执行董事,总经理"));
        assertFalse(shown(record), shown(record).contains("投资变更"));

        Activity companyRisk = route(host, "person", "companyRisk", null, "personId", PERSON, "pid", XINGHE_DATA);
        // only the risks of that company in which the person takes part
        assertTrue(shown(companyRisk), shown(companyRisk).contains("星河数据科技有限公司涉及被执行人"));
        assertFalse(shown(companyRisk), shown(companyRisk).contains("星河物流有限公司"));
    }

    @Test
    public void personDynamicsNarrowByTabAndInvestmentsOpenTheirHoldingPath() throws Exception {
        Activity host = PersonJobsTest.start();
        Activity dynamic = route(host, "person", "dynamic", "unionIntel", "personId", PERSON);
        String shown = shown(dynamic);
        assertTrue(shown, shown.contains("林远 | 自身动态 1 | 关联动态 3"));
        // not a member: the code's pay path shows the first dynamic, then the pay entry
        assertTrue(shown, shown.contains("相关结果(3) | 星河数据科技有限公司发布年度数据安全报告 | 2024-05-10"));
        assertTrue(shown, shown.contains("开通SVIP会员"));
        assertTrue(shown, shown.endsWith("立即开通"));
        tap(dynamic, "自身动态 1");
        assertTrue(shown(dynamic), shown(dynamic).contains("相关结果(1)"));

        Activity invest = route(host, "person", "invest", null, "personId", PERSON);
        // the shares of the companies' own shareholder lists
        assertTrue(shown(invest), shown(invest).contains("直接持股 2 | 间接持股 2 | 70% | 星河数据科技有限公司"));
        assertTrue(shown(invest), shown(invest).contains("20% | 星河物流有限公司"));
        // the holding path page gets the holding that the list shows, as the path view's "view all" hands it on
        PersonHoldModel holding = findItem(invest.getWindow().getDecorView(), PersonHoldModel.class);
        assertNotNull(holding);
        Activity holdPath = route(host, "person", "path", null, "data", holding);
        assertTrue(shown(holdPath), shown(holdPath).contains("星河数据科技有限公司"));
        // indirect holdings along the whole chain: 南山 through 星河数据→星河物流 and through 星河物流
        tap(invest, "间接持股 2");
        assertTrue(shown(invest), shown(invest).contains("7.6% | 南山医疗器械有限公司 | 南山医疗器械有限公司 | 投资路径1（占比约5.6%）"));
        assertTrue(shown(invest), shown(invest).contains("投资路径2（占比约2%）"));
    }

    /** The first item of that type in an adapter of the shown lists. */
    static <T> T findItem(View view, Class<T> type) {
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                if (type.isInstance(adapter.getItem(i))) {
                    return type.cast(adapter.getItem(i));
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findItem(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void personSubListsShowRelatedCompaniesHistoryNewsAndResume() throws Exception {
        Activity host = PersonJobsTest.start();
        Activity union = route(host, "person", "union", null, "personId", PERSON);
        String shown = shown(union);
        assertTrue(shown, shown.contains("全部关联企业 2 | 担任法定代表人 2 | 担任股东 2 | 担任高管 2 | 最终受益人 1"));
        assertTrue(shown, shown.contains("担任法定代表人、执行董事、股东(持股20%)"));
        // a tab narrows the list to its companies
        tap(union, "最终受益人 1");
        assertTrue(shown(union), shown(union).contains("担任法定代表人、执行董事、总经理、股东(持股70%)"));
        assertFalse(shown(union), shown(union).contains("星河物流有限公司"));

        // a person of the search lists holds a role in each of its companies
        Activity sun = route(host, "person", "union", null, "personId", "p2004");
        assertTrue(shown(sun), shown(sun).contains("全部关联企业 2 | 担任法定代表人 2 | 担任高管 2")
                && shown(sun).contains("海岳建筑工程有限公司 | 担任法定代表人、执行董事"));

        Activity history = route(host, "person", "historyInfo", null, "personId", PERSON);
        assertTrue(shown(history), shown(history).contains("南山医疗器械有限公司 | 担任董事、股东(持股10%) | 注销"));
        Activity news = route(host, "person", "news", null, "personId", PERSON);
        assertTrue(shown(news), shown(news).contains("2024-03-20 | 林远：数据产业进入精耕细作期"));
        // a row's company label opens the company, the row its news page
        tap(news, "星河物流有限公司");
        assertTrue(openStarted(news) instanceof NewCompanyDetailActivity);
        tap(news, "林远：数据产业进入精耕细作期");
        String page = CompanyJobsTest.loadedPage(openStarted(news));
        assertTrue(page, page.contains("<h1>林远：数据产业进入精耕细作期</h1><p>科技日报 · 2024-03-20</p><p>相关人物：林远</p>"));
        Activity resume = route(host, "person", "resume", null, "personId", PERSON);
        assertTrue(shown(resume), shown(resume).contains("TA的所有企业共 3 家"));
    }

    @Test
    public void aPersonWithoutFormerRolesOpensTheHistoryPage() throws Exception {
        Activity host = PersonJobsTest.start();
        // 陈书 (p1003) left no role: every history category counts 0, so the page adds no tab
        Activity history = route(host, "person", "historyInfo", null, "personId", "p1003");
        RoutesOpenTest.settle(2);
        assertFalse(shown(history), history.isFinishing());
        assertFalse(shown(history), shown(history).contains("注销"));
    }

    @Test
    public void anUnknownOrMissingPersonGetsTheScreensOwnHandling() throws Exception {
        Activity host = PersonJobsTest.start();
        Activity unknown = route(host, "person", "union", null, "personId", "p9999");
        assertTrue(shown(unknown), shown(unknown).contains("人员不存在"));
        Activity risk = route(host, "person", "risk", null, "personId", "p9999");
        assertTrue(shown(risk), shown(risk).contains("人员不存在"));
        ModuleHandler.openBossDetail(host, "p9999");
        Activity detail = openStarted(host);
        assertTrue(shown(detail), shown(detail).contains("人员不存在"));
        // without any params the router holds the detail page back, as it does an empty params map
        assertFalse(BARouter.start(host, new BARouterModel("person")));
        assertEquals(false, ModuleHandler.openBossDetail(host, "", false, false, null));
    }
}
