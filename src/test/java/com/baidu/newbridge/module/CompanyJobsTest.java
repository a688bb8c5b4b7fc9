package com.baidu.newbridge.module;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.newbridge.standin.SharedStandIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The company area's jobs through the running program: signed in through the login route, each
 * screen reached by its route or ModuleHandler call with companies of the stand-in's data set.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyJobsTest {

    /** 星河数据科技有限公司 of the data set, and its legal person 林远. */
    private static final String PID = "28783255028393";

    private static Activity host;

    @BeforeClass
    public static void startStandIn() throws Exception {
        SharedStandIn.start();
    }

    /** Each test gets a fresh application: the program is started and signed in anew. */
    @Before
    public void startSignedIn() throws Exception {
        host = RoutesOpenTest.startSignedIn();
    }

    private static Activity host() {
        return host;
    }

    /** The screen the last call started, opened and settled. */
    private static Activity started() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = null;
        for (int i = 0; (intent == null || intent.getComponent() == null) && i < 20; i++) {
            RoutesOpenTest.settle(2);
            intent = shadowOf(app).getNextStartedActivity();
            intent = intent != null ? intent : shadowOf(host).getNextStartedActivity();
        }
        assertTrue("a screen started", intent != null && intent.getComponent() != null);
        Activity activity = RoutesOpenTest.open(intent).get();
        RoutesOpenTest.settle(6);
        return activity;
    }

    private static Activity detailPage(String page, String tab, String... params) throws Exception {
        return route("companyDetail", page, tab, params);
    }

    private static Activity route(String module, String page, String tab, String... params) throws Exception {
        BARouterModel model = new BARouterModel(module);
        model.setPage(page);
        model.setTab(tab);
        for (int i = 0; i < params.length; i += 2) {
            model.addParams(params[i], params[i + 1]);
        }
        BARouter.start(host(), model);
        return started();
    }

    private static void assertShows(Activity activity, String... words) {
        List<String> shown = RoutesOpenTest.texts(activity.getWindow().getDecorView());
        String all = String.join(" | ", shown);
        for (String word : words) {
            assertTrue(activity.getClass().getSimpleName() + " shows " + word + ": " + all, all.contains(word));
        }
    }

    @Test
    public void companyDetailShowsTheCompanyOfTheData() throws Exception {
        ModuleHandler.openCompanyDetail(host(), PID);
        assertShows(started(), "星河数据科技有限公司", "林远", "91110108MA00000001", "TA有 2 家企业");
    }

    @Test
    public void hongKongDetailShowsTheListedCompanyAndAnUnknownIdGetsTheError() throws Exception {
        ModuleHandler.openHKCompanyDetail(host(), "HK00001688", null);
        assertShows(started(), "星河国际控股有限公司", "10.00亿股", "董事会主席", "852-21000001");
        ModuleHandler.openHKCompanyDetail(host(), "HK09999999", null);
        Activity unknown = started();
        assertShows(unknown, "重新加载");
        assertTrue(!RoutesOpenTest.texts(unknown.getWindow().getDecorView()).contains("星河国际控股有限公司"));
    }

    @Test
    public void samePhoneListsTheOtherCompaniesAndAMissingPhoneGetsTheError() throws Exception {
        assertShows(detailPage("samePhone", null, "pid", PID, "phone", "13800000001", "companyName", "星河数据科技有限公司"),
                "找到 1 家同电话企业", "星河物流有限公司", "第1/1页");
        // the same-email route opens the same page, which asks for a phone
        assertShows(detailPage("sameEmail", null, "pid", PID), "缺少参数phone");
    }

    @Test
    public void registrationShareholdersPersonsHoldingsAndChanges() throws Exception {
        assertShows(detailPage("register", null, "pid", PID), "星河数据科技有限公司", "北京市海淀区知春路1号", "5000万元");
        assertShows(detailPage("register", "businesshistory", "pid", PID), "历史名称 1", "星河数据技术工作室");
        assertShows(detailPage("stockInfo", null, "pid", PID), "70%", "3500万元", "林远");
        assertShows(detailPage("mainPerson", "directorshistory", "pid", PID), "陈书", "监事", "2019-06-30");
        assertShows(detailPage("indirectHold", null, "pid", PID), "南山医疗器械有限公司");
        assertShows(detailPage("changeRecord", null, "pid", PID), "高级管理人员备案", "林远（执行董事兼总经理）");
    }

    @Test
    public void litigationAndCourtNotices() throws Exception {
        assertShows(detailPage("litigation", null, "pid", PID), "当前企业共与 3 个主体", "南山医疗器械有限公司");
        assertShows(detailPage("opennotice", null, "pid", PID), "开庭公告", "历史开庭公告");
    }

    @Test
    public void newsAndHotComments() throws Exception {
        assertShows(detailPage("newsList", null, "pid", PID), "星河数据发布新一代数据分析平台", "科技日报");
        assertShows(detailPage("hotComment", null, "pid", PID), "该公司有2条热议", "星河数据科技有限公司");
    }

    @Test
    public void claimListSortsTheUsersClaimsIntoItsTabs() throws Exception {
        assertShows(route("claim", "list", "success"), "当前认领成功企业 1 家", "星河数据科技有限公司", "2023-03-01");
        assertShows(route("claim", "list", "fail"), "当前认领失败企业 1 家", "青禾农业发展股份有限公司", "营业执照与企业名称不符");
        assertShows(route("claim", "list", "going"), "当前认领中企业 0 家");
    }
}
