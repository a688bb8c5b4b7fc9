package com.baidu.newbridge.module;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.crm.utils.company.CompanyTask;
import com.baidu.newbridge.company.aibot.activity.AIBotActivity;
import com.baidu.newbridge.company.aibot.view.AiBotWelcomeView;
import com.baidu.newbridge.company.aibot.websocket.model.WSResultData;
import com.baidu.newbridge.company.community.activity.CommunityListActivity;
import com.baidu.newbridge.company.community.model.CommunityListModel;
import com.baidu.newbridge.company.community.reqeust.CommunityRequest;
import com.baidu.newbridge.company.model.CompanyPhoneInfoModel;
import com.baidu.newbridge.company.model.RiskBannerModel;
import com.baidu.newbridge.company.n.ui.NewCompanyDetailActivity;
import com.baidu.newbridge.company.n.view.CompanyDetailView;
import com.baidu.newbridge.company.request.CompanyRequest;
import com.baidu.newbridge.company.service.registered.model.RegisterNormalItem;
import com.baidu.newbridge.company.service.view.HistoryNameView;
import com.baidu.newbridge.company.ui.CompanyServiceDetailActivity;
import com.baidu.newbridge.company.view.ServiceView;
import com.baidu.newbridge.interest.ui.activity.InterestMangerActivity;
import com.baidu.newbridge.interest.ui.fragment.ContactInfoFragment;
import com.baidu.newbridge.interest.view.ClaimCompanyView;
import com.baidu.newbridge.interest.view.RightsManagerTipView;
import com.baidu.newbridge.interest.view.UpLoadAuthorizationView;
import com.baidu.newbridge.interest.view.UpLoadAuthorizationView1;
import com.baidu.newbridge.main.claim.activity.ClaimCompanyActivity;
import com.baidu.newbridge.main.claim.model.MyClaimItemModel;
import com.baidu.newbridge.main.claim.view.InputEditText;
import com.baidu.newbridge.search.normal.request.SearchRequest;
import com.baidu.newbridge.standin.SharedStandIn;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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

    /** WeChat's signing certificate, as the WeChat SDK checks an installed WeChat (WXApiImplComm.validateAppSignature). */
    private static final String WECHAT_SIGNATURE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    @Test
    public void companyDetailShowsTheCompanyOfTheData() throws Exception {
        ModuleHandler.openCompanyDetail(host(), PID);
        // monitored by u3001 in the data
        Activity detail = started();
        assertShows(detail, "星河数据科技有限公司", "林远", "91110108MA00000001", "TA有 2 家企业", "已监控");
        // the info scrolls in the room under its tabs
        assertTrue(detail.findViewById(R.id.scroll).getHeight() > 0);
        // a risk tile counts the rows of its page (关联风险: the held 星河物流's and the related ones)
        assertShows(detail, "涉诉关系(3) | 8 | 自身风险", "对外投资企业风险(1) | 2 | 关联风险");
        // a risk tile opens, past the risk check, the risk page of the company's risks of its tab
        PersonJobsTest.tap(detail, "自身风险");
        String risks = loadedPage(started());
        assertTrue(risks, risks.contains("<h1>星河数据科技有限公司 自身风险 8 条</h1><p>涉诉关系 · 买卖合同纠纷（原告） · 南山医疗器械有限公司"));
        // 发票抬头: the invoice head of the company's data, each row after the title its copied text uses, the bank
        // account masked, the day's unlock limits
        PersonJobsTest.tap(detail, "发票抬头");
        Dialog invoice = ShadowDialog.getLatestDialog();
        String head = String.join(" | ", RoutesOpenTest.texts(invoice.getWindow().getDecorView()));
        assertTrue(head, head.contains("企业名称： | 星河数据科技有限公司 | 企业税号： | 91110108MA00000001 | 电话号码： | 010-60000001 | "
                + "企业地址： | 北京市海淀区知春路1号 | 开户银行： | 招商银行北京海淀支行 | 银行账户： | "
                + "1109****0101 | 开通会员，解锁完整银行开户信息 | * 超级会员可解锁 20 家/天，专业会员可解锁 100 家/天"));
        // 保存发票抬头 keeps the head for the user
        PersonJobsTest.findText(invoice.getWindow().getDecorView(), "保存发票抬头").performClick();
        RoutesOpenTest.settle(2);
        assertTrue(ShadowToast.getTextOfLatestToast(), "保存成功\n可在我的-发票抬头查看".equals(ShadowToast.getTextOfLatestToast()));
        invoice.dismiss();
        // the title bar's more (更多操作) → 简洁模式 switches the brief mode (the detail's saved switch), and back
        // with WeChat installed the sheet has six entries, each within the screen's width
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new android.content.pm.Signature[] {new android.content.pm.Signature(WECHAT_SIGNATURE)};
        shadowOf(detail.getPackageManager()).installPackage(wechat);
        detail.findViewById(R.id.company_title_bar).findViewById(com.baidu.crm.splash.R.id.ctv_bgatitlebar_right_img).performClick();
        RoutesOpenTest.settle(1);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ViewGroup entries = sheet.findViewById(R.id.contentView);
        String sheetEntries = String.join(" | ", RoutesOpenTest.texts(entries));
        assertTrue(sheetEntries, "简洁模式 | 微信好友 | 微信朋友圈 | 下载报告 | 下载长图 | 纠错".equals(sheetEntries));
        for (int i = 0; i < entries.getChildCount(); i++) {
            View entry = entries.getChildAt(i);
            int[] at = new int[2];
            entry.getLocationOnScreen(at);
            assertTrue(RoutesOpenTest.texts(entry) + ": " + at[0] + "+" + entry.getWidth(), RoutesOpenTest.texts(entry).isEmpty()
                    || entry.getWidth() > 0 && at[0] >= 0 && at[0] + entry.getWidth() <= detail.getWindow().getDecorView().getWidth());
        }
        shadowOf(detail.getPackageManager()).removePackage("com.tencent.mm");
        // 简洁模式 shows whether it is on: its background and its icon differ on and off
        View brief = (View) PersonJobsTest.findText(sheet, "简洁模式").getParent();
        int off = ((android.graphics.drawable.ColorDrawable) brief.getBackground().getCurrent()).getColor();
        android.graphics.drawable.Drawable icon = ((android.widget.ImageView) ((android.view.ViewGroup) brief).getChildAt(0)).getDrawable();
        Object iconOff = icon.getCurrent();
        TalkSettingsJobsTest.tap(sheet, "简洁模式");
        assertTrue(PreferencesUtil.getBoolean(ServiceView.KEY_BRIEF_MODEL, false) && "已隐藏无数据维度".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(brief.isSelected() && ((android.graphics.drawable.ColorDrawable) brief.getBackground().getCurrent()).getColor() != off);
        assertTrue(iconOff != null && icon.getCurrent() != iconOff);
        // the open page hides its rows without data at once, and its own switch says so
        assertShows(detail, "已显示 ", "显示所有纬度");
        TalkSettingsJobsTest.tap(sheet, "简洁模式");
        assertTrue(!PreferencesUtil.getBoolean(ServiceView.KEY_BRIEF_MODEL, true) && "已显示无数据维度".equals(ShadowToast.getTextOfLatestToast()));
        assertShows(detail, "共 ", "过滤无数据维度");
        ShadowDialog.getLatestDialog().dismiss();
        // 在线联系: the code sent to the phone typed, the contact sent with it, and the AI bot takes it up
        PersonJobsTest.tap(detail, "在线联系");
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        PersonJobsTest.findText(form, "商务合作").performClick();
        ((EditText) form.findViewById(R.id.phone_edit)).setText("13900005678");
        form.findViewById(R.id.sms).performClick();
        RoutesOpenTest.settle(2);
        ((EditText) form.findViewById(R.id.sms_edit)).setText("005678");
        form.findViewById(R.id.commit).performClick();
        assertTrue(started() instanceof AIBotActivity);
        // a company monitored from its page shows so when it opens again
        try {
            ModuleHandler.openCompanyDetail(host(), "29566301284471");
            PersonJobsTest.tap(started(), "+ 监控");
            ModuleHandler.openCompanyDetail(host(), "29566301284471");
            // its 自身风险 tile is headed by the kind of its first risk row
            assertShows(started(), "星河物流有限公司", "已监控", "经营异常(1) | 1 | 自身风险");
        } finally {
            MonitorJobsTest.unmonitor(host(), "星河物流有限公司");
        }
        // the dynamic tab's web page: the company's changes, news and monitor dynamics, newest first
        String dynamic = loadedPage(route("companyDetail", null, "dynamic", "pid", PID));
        assertTrue(dynamic, dynamic.contains("<h1>星河数据科技有限公司 动态 10 条</h1><p>2024-05-10 · 新闻舆情 · 星河数据科技有限公司发布年度数据安全报告</p>"
                + "<p>2024-05-10 · 任职变更 · 林远新任星河数据科技有限公司总经理</p>"));
        assertTrue(dynamic, dynamic.contains("<p>2023-06-12 · 新闻资讯 · 星河数据发布新一代数据分析平台</p>"));
    }

    @Test
    public void theDetailHeaderGetsThePagesVideoView() throws Exception {
        ModuleHandler.openCompanyDetail(host(), PID);
        CompanyDetailView view = ((NewCompanyDetailActivity) started()).detailView;
        // the header's logo plays the company video in the page's full-screen video view
        assertTrue(view.companyVideoView != null && view.companyDetailHeadInfoView.companyVideoView == view.companyVideoView);
    }

    @Test
    public void aHeadInfoRequestHandsTheCompanyToItsCallback() throws Exception {
        ModuleHandler.openCompanyDetail(host(), PID);
        Object[] got = new Object[1];
        ((NewCompanyDetailActivity) started()).requestHeadInfo(new NetworkRequestCallBack<com.baidu.newbridge.company.model.CompanyInfoModel>() {
            @Override
            public void onSuccess(com.baidu.newbridge.company.model.CompanyInfoModel data) {
                got[0] = data.getEntName();
            }
        });
        RoutesOpenTest.settle(2);
        assertTrue(String.valueOf(got[0]), "星河数据科技有限公司".equals(got[0]));
    }

    @Test
    public void theRiskBannerRequestHandsOnTheCompanysBanners() throws Exception {
        Object[] got = new Object[1];
        new CompanyRequest(host(), PID).requestRiskBanner(new NetworkRequestCallBack<List<RiskBannerModel>>() {
            @Override
            public void onSuccess(List<RiskBannerModel> data) {
                got[0] = data;
            }
        });
        RoutesOpenTest.settle(2);
        List<?> banners = (List<?>) got[0];
        assertTrue(String.valueOf(got[0]), banners != null && !banners.isEmpty()
                && PID.equals(((RiskBannerModel) banners.get(0)).getPid()));
    }

    @Test
    public void aHistoryTimelineShownAgainKeepsItsToggleToTheFullList() throws Exception {
        HistoryNameView names = new HistoryNameView(host());
        List<RegisterNormalItem> six = GsonUtils.fromJson("[{\"value\":\"甲\"},{\"value\":\"乙\"},{\"value\":\"丙\"},"
                + "{\"value\":\"丁\"},{\"value\":\"戊\"},{\"value\":\"己\"}]", new TypeToken<List<RegisterNormalItem>>() {
                }.getType());
        names.setData(six, PID, 1, true);
        // the data refreshed: the first five again, and the toggle to the full list
        names.setData(six, PID, 1, true);
        List<String> shown = RoutesOpenTest.texts(names);
        assertTrue(shown.toString(), shown.contains("戊") && !shown.contains("己") && shown.contains("查看全部"));
    }

    /** The page that the screen's web view loaded, as the stand-in serves it (with the app's cookies for its host). */
    static String loadedPage(Activity activity) throws Exception {
        String url = shadowOf(webView(activity.getWindow().getDecorView())).getLastLoadedUrl();
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        page.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url));
        try (InputStream in = page.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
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
    public void aHongKongCompanyTheServerTakesOfflineGetsTheOfflinePage() throws Exception {
        showsTheOfflinePage("/app/hkCompHeadAjax", () -> ModuleHandler.openHKCompanyDetail(host(), "HK00001688", null));
    }

    /** Opens a company page while the stand-in's head answer at path says 4 (offline), then puts the answer back. */
    private void showsTheOfflinePage(String path, java.util.concurrent.Callable<?> open) throws Exception {
        java.lang.reflect.Method route = com.baidu.newbridge.standin.StandInServer.class.getDeclaredMethod("route", String.class, java.util.function.Function.class);
        java.lang.reflect.Method answer = com.baidu.newbridge.standin.StandInServer.class.getDeclaredMethod("answer", String.class);
        route.setAccessible(true);
        answer.setAccessible(true);
        Object head = answer.invoke(SharedStandIn.start(), path);
        com.google.gson.JsonObject offline = GsonUtils.fromJson("{\"status\":4,\"msg\":\"企业已下线\"}", com.google.gson.JsonObject.class);
        route.invoke(SharedStandIn.start(), path, (java.util.function.Function<Object, Object>) params -> offline);
        try {
            open.call();
            assertShows(started(), "返回首页");
        } finally {
            route.invoke(SharedStandIn.start(), path, head);
        }
    }

    @Test
    public void samePhoneListsTheOtherCompaniesAndAMissingPhoneGetsTheError() throws Exception {
        assertShows(detailPage("samePhone", null, "pid", PID, "phone", "13800000001", "companyName", "星河数据科技有限公司"),
                "找到 1 家同电话企业", "星河物流有限公司", "第1/1页");
        // the same-email route opens the same page, which asks for a phone
        assertShows(detailPage("sameEmail", null, "pid", PID), "缺少参数phone");
    }

    @Test
    public void morePhonesShowTheBuyPathAndAMemberSeesEveryPhone() throws Exception {
        // the page gets the phone info as MorePhoneDialog hands it on (KEY_LIST)
        Activity unpaid = detailPage("morePhone", null, "pid", PID, "KEY_LIST", phoneInfo());
        assertShows(unpaid, "星河数据科技有限公司-更多电话", "为您找到 2 条联系电话", "010-60000001", "开通SVIP会员", "同电话企业 2");
        assertTrue(!String.join(" | ", RoutesOpenTest.texts(unpaid.getWindow().getDecorView())).contains("13800000001")
                && ((ViewGroup) unpaid.findViewById(R.id.payBtnContent)).getChildCount() > 0);
        SharedStandIn.start().setMember("u3001", true);
        try {
            assertShows(detailPage("morePhone", null, "pid", PID, "KEY_LIST", phoneInfo()), "010-60000001", "13800000001");
        } finally {
            SharedStandIn.start().setMember("u3001", false);
        }
    }

    /** The company's phone info as the app asks for it (SearchRequest.requestPhone), as JSON. */
    private static String phoneInfo() throws Exception {
        String[] json = new String[1];
        new SearchRequest(host()).requestPhone(PID, new NetworkRequestCallBack<CompanyPhoneInfoModel>() {
            @Override
            public void onSuccess(CompanyPhoneInfoModel data) {
                json[0] = GsonUtils.toJson(data);
            }
        });
        RoutesOpenTest.settle(2);
        assertTrue(json[0] != null);
        return json[0];
    }

    @Test
    public void registrationShareholdersPersonsHoldingsAndChanges() throws Exception {
        assertShows(detailPage("register", null, "pid", PID), "星河数据科技有限公司", "北京市海淀区知春路1号", "5000万元");
        assertShows(detailPage("register", "businesshistory", "pid", PID), "历史名称 1", "星河数据技术工作室");
        assertShows(detailPage("stockInfo", null, "pid", PID), "70%", "3500万元", "林远");
        assertShows(detailPage("mainPerson", "directorshistory", "pid", PID), "陈书", "监事", "2019-06-30");
        assertShows(detailPage("indirectHold", null, "pid", PID), "南山医疗器械有限公司", "投资路径1（占比约8%）");
        // along the whole chain: 青禾 holds 南山 through 星河数据 and 星河物流
        assertShows(detailPage("indirectHold", null, "pid", "31045662917203"), "南山医疗器械有限公司", "投资路径1（占比约2.4%）");
        // a tile of the more page (its model comes as JSON, as StockView hands it on) opens the grid's company
        Activity more = detailPage("more", null, "pid", "29566301284471", CompanyServiceDetailActivity.kIntentDetailModel,
                "{\"name\":\"基本信息\",\"children\":[{\"id\":\"shareholders\",\"name\":\"股东信息\",\"total\":\"2\",\"available\":1}]}");
        PersonJobsTest.tap(more, "股东信息");
        assertShows(started(), "星河数据科技有限公司", "80%", "640万元", "林远", "20%");
        assertShows(detailPage("changeRecord", null, "pid", PID), "高级管理人员备案", "林远（执行董事兼总经理）");
    }

    @Test
    public void litigationAndCourtNotices() throws Exception {
        // two parties, the one with the most cases named with its share
        assertShows(detailPage("litigation", null, "pid", PID), "当前企业共与 2 个主体", "最多的是 南山医疗器械有限公司 ，占比为 67%。");
        assertShows(detailPage("opennotice", null, "pid", PID), "开庭公告", "历史开庭公告");
    }

    @Test
    public void propertyCluesAreAMembersRightAndTheUnpaidGetTheBuyPath() throws Exception {
        // unpaid: the list's answer says no right, and the code offers the pay dialog (or its view in the page)
        Activity unpaid = detailPage("propertyClue", null, "pid", PID);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue("the pay dialog or the pay view in the page",
                pay != null && pay.isShowing() && pay.findViewById(R.id.payNum) != null
                        || unpaid.findViewById(R.id.payViewContainer).getVisibility() == View.VISIBLE);
        pay.dismiss();
        SharedStandIn.start().setMember("u3001", true);
        try {
            Activity member = detailPage("propertyClue", null, "pid", PID);
            assertShows(member, "财产线索(3)", "对外投资星河物流有限公司，认缴640万元");
            Dialog latest = ShadowDialog.getLatestDialog();
            assertTrue("no pay offered to a member", !(latest != pay && latest.isShowing() && latest.findViewById(R.id.payNum) != null)
                    && member.findViewById(R.id.payViewContainer).getVisibility() != View.VISIBLE);
        } finally {
            SharedStandIn.start().setMember("u3001", false);
        }
    }

    @Test
    public void newsAndHotComments() throws Exception {
        Activity news = detailPage("newsList", null, "pid", PID);
        assertShows(news, "星河数据发布新一代数据分析平台", "科技日报");
        // a row opens the news' page
        PersonJobsTest.tap(news, "星河数据发布新一代数据分析平台");
        String page = loadedPage(started());
        assertTrue(page, page.contains("<h1>星河数据发布新一代数据分析平台</h1><p>科技日报 · 2023-06-12</p>"));
        Activity hot = detailPage("hotComment", null, "pid", PID);
        assertShows(hot, "该公司有2条热议", "星河数据科技有限公司");
        // the company's own questions are its hot comments, not the recommendations under "none of its own"
        String comments = String.join(" | ", RoutesOpenTest.texts(hot.getWindow().getDecorView()));
        assertTrue(comments, !comments.contains("暂无该企业相关热议"));
    }

    @Test
    public void theAiBotAnswersAQuestionFromTheCompanysData() throws Exception {
        Activity bot = detailPage("aiBot", null, "pid", PID);
        shownWithin(bot, "星河数据科技有限公司的工商信息");
        EditText input = bot.findViewById(R.id.input_edt);
        input.setText("法定代表人是谁，注册资本多少？");
        bot.findViewById(R.id.sendIv).performClick();
        assertTrue("a sent question clears the input", input.getText().length() == 0);
        shownWithin(bot, "星河数据科技有限公司的法定代表人是林远。星河数据科技有限公司的注册资本是5000万元。");
        // a company the server doesn't know: the first frame's error status shows the page's error
        shownWithin(detailPage("aiBot", null, "pid", "99999999999999"), "服务异常");
    }

    @Test
    public void theAiBotsWelcomeShowsItsOptionsWhenItsTextComesWithoutTyping() throws Exception {
        // the bot page sets every welcome without typing (AiBotView.createWelcomeView)
        AiBotWelcomeView welcome = new AiBotWelcomeView(host());
        WSResultData hello = GsonUtils.fromJson("{\"type\":1,\"helloWord\":{\"content\":\"您好\","
                + "\"optionsV2\":[{\"text\":\"注册资本多少？\"}]}}", WSResultData.class);
        hello.setNotShowAnim(true);
        welcome.setData(hello);
        assertTrue(welcome.layout1.getVisibility() == View.VISIBLE && welcome.refreshLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aCompanyTheServerTakesOfflineKeepsTheOfflinePage() throws Exception {
        showsTheOfflinePage("/appcompdata/headInfoV2Ajax", () -> ModuleHandler.openCompanyDetail(host(), PID));
    }

    @Test
    public void aTapOnTheAiBotsWelcomeRefreshRowReachesItsListener() throws Exception {
        AiBotWelcomeView welcome = new AiBotWelcomeView(host());
        boolean[] tapped = new boolean[1];
        welcome.setOnRefreshClickListener(v -> tapped[0] = true);
        welcome.refreshLayout.performClick();
        assertTrue("the refresh row's tap reaches the listener", tapped[0]);
    }

    @Test
    public void aLikeOnAPostWithoutReactionDataOpensNoReactionPicker() throws Exception {
        CommunityListActivity list = (CommunityListActivity) route("community", null, null, "pid", PID);
        MonitorJobsTest.tapInRow(list, "星河数据的客服响应很快。", R.id.zan);
        try {
            // its rows would add the reaction to the post's missing reaction data
            View row = rowOf(list.getWindow().getDecorView(), "星河数据的客服响应很快。");
            assertTrue(row.findViewById(R.id.zan_other).getVisibility() != View.VISIBLE);
        } finally {
            MonitorJobsTest.tapInRow(list, "星河数据的客服响应很快。", R.id.zan);
        }
    }

    /** The words shown within a few seconds (the bot answers over its web socket, which settle doesn't wait for). */
    private static void shownWithin(Activity activity, String... words) throws Exception {
        for (int i = 0; i < 20 && !String.join(" | ", RoutesOpenTest.texts(activity.getWindow().getDecorView()))
                .contains(words[words.length - 1]); i++) {
            Thread.sleep(200);
            RoutesOpenTest.settle(1);
        }
        assertShows(activity, words);
    }

    @Test
    public void claimListSortsTheUsersClaimsIntoItsTabs() throws Exception {
        Activity passed = route("claim", "list", "success");
        assertShows(passed, "当前认领成功企业 2 家", "星河数据科技有限公司", "2023-03-01", "星河物流有限公司");
        assertShows(route("claim", "list", "fail"), "当前认领失败企业 1 家", "青禾农业发展股份有限公司", "营业执照与企业名称不符");
        assertShows(route("claim", "list", "going"), "当前认领中企业 0 家");
        // 升级为电子版认证: the authorization link of the claim is shared, its page names the claimed company
        PersonJobsTest.tap(passed, "升级为电子版认证");
        MyClaimItemModel upgraded = PersonJobsTest.findItem(passed.getWindow().getDecorView(), MyClaimItemModel.class);
        HttpURLConnection licence = (HttpURLConnection) new URL(SharedStandIn.start().getBaseUrl()
                + "/m/claim/eleLicense?businessKey=" + upgraded.getBusinessKey()).openConnection();
        try (InputStream in = licence.getInputStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains("<p>企业名称：星河数据科技有限公司</p>") && page.contains("&amp;authorize=1\">确认授权</a>"));
        }
        // its 确认授权 completes it: back on the list (the tab shown again), 我已完成 finds the claim's licence electronic
        new URL(SharedStandIn.start().getBaseUrl() + "/m/claim/eleLicense?businessKey=" + upgraded.getBusinessKey()
                + "&authorize=1").openStream().close();
        PersonJobsTest.tap(passed, "认领失败");
        PersonJobsTest.tap(passed, "已认领");
        PersonJobsTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我已完成").performClick();
        RoutesOpenTest.settle(2);
        assertShows(passed, "认领资质：电子版");
        // a claim: the company picked from the suggestions, a licence picture uploaded, then submitted
        Activity claim = route("claim", "submit", null);
        ((InputEditText) claim.findViewById(R.id.input_company_name)).input.setText("南山");
        RoutesOpenTest.settle(4);
        ListView suggestions = claim.findViewById(R.id.claim_suggest_list_view);
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
        RoutesOpenTest.settle(4);
        claim.findViewById(R.id.bg_iv).performClick();
        // the user grants the storage that picking a picture asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowDialog.getLatestDialog().findViewById(R.id.take_photo).performClick();
        pickPicture(claim);
        ((CheckBox) claim.findViewById(R.id.agree)).setChecked(true);
        claim.findViewById(R.id.submit).performClick();
        // the certification page shows the claim's tasks, the list's 认领中 tab the claim
        Activity certification = started();
        assertShows(certification, "立即认证");
        // 立即认证: the bank transfer task opens its page, the legal person's scan shows the QR image of its page
        certification.findViewById(R.id.certificate_tv_1).performClick();
        String bank = loadedPage(started());
        assertTrue(bank, bank.contains("<p>企业名称：南山医疗器械有限公司</p>"));
        certification.findViewById(R.id.certificate_tv_2).performClick();
        RoutesOpenTest.settle(2);
        android.widget.ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.qr_code_iv);
        assertTrue(((android.graphics.drawable.BitmapDrawable) qr.getDrawable()).getBitmap() != null);
        ShadowDialog.getLatestDialog().dismiss();
        assertShows(route("claim", "list", "going"), "当前认领中企业 1 家", "南山医疗器械有限公司");
        // the claim pages' rights video
        claim.findViewById(R.id.rights_tv).performClick();
        assertTrue(((ClaimCompanyActivity) claim).companyVideoView.getVisibility() == View.VISIBLE);
        // my rights: the rights page of the user's claims
        route("rights", null, null);
        String rights = loadedPage(started());
        assertTrue(rights, rights.contains("<p>已认领企业：星河数据科技有限公司、星河物流有限公司</p>"));
    }

    /** The picture route's answer to the page that asked: a picture picked from the gallery. */
    private static void pickPicture(Activity page) throws Exception {
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        Activity pick = RoutesOpenTest.open(asked.intent).get();
        File picture = new File(pick.getCacheDir(), "licence.png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        RoutesOpenTest.settle(6);
    }

    @Test
    public void anAgentsClaimAsksForTheAuthorizationInTheUploadTemplateDialog() throws Exception {
        Activity claims = route("claim", "list", "success");
        // the manage button of the agent's claim (星河物流有限公司): the template dialog with its UpLoadAuthorizationView1
        rowOf(claims.getWindow().getDecorView(), "星河物流有限公司").findViewById(R.id.manger).performClick();
        RoutesOpenTest.settle(2);
        Dialog template = ShadowDialog.getLatestDialog();
        assertTrue(template.isShowing() && template.findViewById(R.id.upload_certificate_view) instanceof UpLoadAuthorizationView1);
        template.findViewById(R.id.confirm).performClick();
        assertTrue(template.isShowing() && "请上传授权书".equals(ShadowToast.getTextOfLatestToast()));
        // the rights tip of the same claim (status 0 from the claimed-company list): its tap opens the
        // same template, as an UpLoadAuthorizationView (no screen of the program shows the tip: the
        // rights page goes to its H5 page at once)
        ClaimCompanyView companies = new ClaimCompanyView(claims);
        RightsManagerTipView tip = new RightsManagerTipView(claims);
        companies.setPid("29566301284471", tip);
        companies.requestData(new CompanyTask() {
            @Override
            public void startTask() {
            }
        });
        RoutesOpenTest.settle(2);
        tip.performClick();
        Dialog upload = ShadowDialog.getLatestDialog();
        assertTrue(upload != template && upload.isShowing()
                && upload.findViewById(R.id.upload_certificate_view) instanceof UpLoadAuthorizationView);
    }

    /** The row of a list on the screen that shows the text. */
    private static View rowOf(View view, String text) {
        if (view instanceof AbsListView) {
            AbsListView list = (AbsListView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (String.join(" ", RoutesOpenTest.texts(list.getChildAt(i))).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = rowOf(((ViewGroup) view).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    @Test
    public void aPostSentAppearsInTheCompanysPosts() throws Exception {
        CommunityListActivity list = (CommunityListActivity) route("community", null, null, "pid", PID);
        // the newest post first (the screen has room for one)
        assertShows(list, "星河数据科技有限公司", "2帖子", "4互动", "星河数据的客服响应很快。", "青禾观察员");
        // a like on 青禾观察员's post (2 likes) is kept: the list opened again counts it and marks it
        MonitorJobsTest.tapInRow(list, "星河数据的客服响应很快。", R.id.zan);
        list.findViewById(R.id.create).performClick();
        RoutesOpenTest.settle(2);
        // the community terms are asked for until the user has agreed to them
        Dialog terms = ShadowDialog.getLatestDialog();
        if (terms != null && terms.isShowing() && terms.findViewById(R.id.reject_tv) != null) {
            terms.findViewById(R.id.agree_tv).performClick();
        }
        Activity send = started();
        assertShows(send, "星河用户");
        ((EditText) send.findViewById(R.id.input_edit)).setText("星河数据的年报按时公示了");
        send.findViewById(R.id.send).performClick();
        RoutesOpenTest.settle(4);
        assertTrue(send.isFinishing());
        CommunityListActivity again = (CommunityListActivity) route("community", null, null, "pid", PID);
        try {
            assertShows(again, "3帖子", "星河数据的年报按时公示了", "星河用户");
            CommunityListModel liked = (CommunityListModel) again.pageListView.getListView().getAdapter().getItem(1);
            assertTrue(liked.getContent() + " " + liked.getLikes() + " " + liked.getIsLiked(),
                    "星河数据的客服响应很快。".equals(liked.getContent()) && liked.getLikes() == 3 && liked.getIsLiked() == 1);
            // 我的: the user's page with its identities and posts
            again.findViewById(R.id.mine).performClick();
            String mine = loadedPage(started());
            assertTrue(mine, mine.contains("<h1>星河用户的主页</h1><p>职业认证：数据分析师</p><p>企业认证：星河数据科技有限公司</p>")
                    && mine.contains("星河数据的年报按时公示了"));
        } finally {
            // the post is taken back through the app's own delete
            CommunityListModel mine = (CommunityListModel) again.pageListView.getListView().getAdapter().getItem(0);
            new CommunityRequest(again, PID).deletePost(mine.getPostId(), "", mine.getUserId(), mine.getUserAuthType(), null);
            // and the like through its own tap again
            MonitorJobsTest.tapInRow(list, "星河数据的客服响应很快。", R.id.zan);
            RoutesOpenTest.settle(2);
        }
    }

    @Test
    public void basicInfoOfAClaimedCompanyShowsItsContactAndAChangeIsStored() throws Exception {
        Activity claims = route("claim", "list", "success");
        claims.getWindow().getDecorView().findViewById(R.id.manger).performClick();
        InterestMangerActivity basic = (InterestMangerActivity) started();
        assertShows(basic, "星河数据科技有限公司", "企业Logo", "联系方式", "所属行业", "审核通过");
        // a picture picked into the logo tab's second slot is uploaded (its address the stored file's), and 提交审核 may go
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        com.baidu.newbridge.interest.view.InterestUploadView other = basic.findViewById(R.id.other_upload);
        other.findViewById(R.id.add_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.take_photo).performClick();
        pickPicture(basic);
        assertTrue(other.getImageUrl() + "", other.getImageUrl() != null && other.getImageUrl().contains("/img/upload/u3001/")
                && ((View) other.getParent()).findViewById(R.id.commit).isEnabled());
        ContactInfoFragment contact = contactTab(basic);
        assertTrue(contact.phone.getData() + " " + contact.net.getData(), "010-60000001".equals(contact.phone.getData())
                && "www.xinghe.example".equals(contact.net.getData()) && "北京市海淀区知春路1号".equals(contact.address.getData()));
        try {
            // the change is confirmed with the code sent to the claim's phone (the stand-in's: its last six digits)
            contact.email.setData("ir@xinghe.example");
            Dialog code = saveContact(contact.commit, "000002");
            assertTrue("a wrong code shows the dialog again", code.isShowing());
            code.dismiss();
            assertTrue(!saveContact(contact.commit, "000001").isShowing());
            ContactInfoFragment again = contactTab((InterestMangerActivity) route("rights", "basic", null, "pid", PID,
                    "entname", "星河数据科技有限公司", "phonenum", "13800000001"));
            assertTrue(again.email.getData(), "ir@xinghe.example".equals(again.email.getData()));
        } finally {
            contact.email.setData("contact@xinghe.example");
            saveContact(contact.commit, "000001");
        }
        // the industry saved as it is is read back on the next open
        basic.adapter.changeTab("industry");
        RoutesOpenTest.settle(4);
        assertTrue(!saveContact(basic.adapter.getFragments().get(2).getView().findViewById(R.id.commit), "000001").isShowing());
        InterestMangerActivity again = (InterestMangerActivity) route("rights", "basic", null, "pid", PID,
                "entname", "星河数据科技有限公司", "phonenum", "13800000001");
        again.adapter.changeTab("industry");
        RoutesOpenTest.settle(4);
        assertShows(again, "当前所选行业：", "信息技术，数据服务");
    }

    private static ContactInfoFragment contactTab(InterestMangerActivity basic) throws Exception {
        basic.adapter.changeTab("contact");
        RoutesOpenTest.settle(4);
        return (ContactInfoFragment) basic.adapter.getFragments().get(1);
    }

    /** Commits a basic info tab (its commit button), asks for the code and submits it; the code dialog. */
    private static Dialog saveContact(View commit, String smsCode) throws Exception {
        commit.performClick();
        Dialog code = ShadowDialog.getLatestDialog();
        code.findViewById(R.id.get_sms).performClick();
        RoutesOpenTest.settle(2);
        ((InputEditText) code.findViewById(R.id.edit_code)).input.setText(smsCode);
        code.findViewById(R.id.positiveButton).performClick();
        RoutesOpenTest.settle(4);
        return code;
    }
}
