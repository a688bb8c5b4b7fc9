package com.baidu.newbridge.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.newbridge.activity.model.ImageData;
import com.baidu.newbridge.search.normal.view.SearchHistoryView;
import com.baidu.newbridge.search.normal.view.patent.model.PatentHistoryModel;
import com.baidu.newbridge.standin.SharedStandIn;
import com.baidu.newbridge.standin.StandInServer;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.xin.aiqicha.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/**
 * The search area's jobs, each started from the running program (launcher, login route, then the
 * route or tap that opens it) against the stand-in server, asserting what the screen shows from
 * the stand-in's data and that its actions work.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    private Activity host;

    @BeforeClass
    public static void startStandIn() throws Exception {
        SharedStandIn.start();
    }

    @Before
    public void signIn() throws Exception {
        // a tall screen lays out every row of the lists (set here: a @Config would make another sandbox)
        RuntimeEnvironment.setQualifiers("w360dp-h2400dp");
        host = RoutesOpenTest.startSignedIn();
    }

    /** Opens a route as the app does and returns the screen it starts. */
    private Activity route(String module, String page, Map<String, Object> params) throws Exception {
        BARouterModel model = new BARouterModel(module);
        model.setPage(page);
        if (params != null) {
            params.forEach(model::addParams);
        }
        BARouter.start(host, model);
        return next();
    }

    /** The screen that the last action started. */
    private Activity next() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        for (int i = 0; intent == null && i < 40; i++) {
            RoutesOpenTest.settle(1);
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("a screen is started", intent);
        return RoutesOpenTest.open(intent).get();
    }

    private static String shown(Activity activity) {
        return String.join(" | ", RoutesOpenTest.texts(activity.getWindow().getDecorView()));
    }

    /** Taps the view showing text (or its nearest clickable parent). */
    static void tap(Activity activity, String text) throws Exception {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("shows " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (!view.isClickable() && view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        RoutesOpenTest.settle(4);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the company row showing name: the company's detail opens (the row's link). */
    private static void opensCompany(Activity list, String name, String pid) throws Exception {
        tap(list, name);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        EntryLinkPushTest.assertStarted(com.baidu.newbridge.company.n.ui.NewCompanyDetailActivity.class, detail);
        assertEquals(pid, EntryLinkPushTest.param(detail, "pid"));
    }

    private static void type(EditText edit, String text) throws Exception {
        edit.requestFocus();
        edit.setText(text);
        RoutesOpenTest.settle(4);
    }

    @Test
    public void searchHomeShowsHotListSearchesAndKeepsHistory() throws Exception {
        Activity search = route("search", null, null);
        String home = shown(search);
        assertTrue(home, home.contains("企业热榜 | 1 | 星河数据科技有限公司 | 2 | 星河云计算有限公司"));

        EditText edit = search.findViewById(R.id.search);
        type(edit, "星河");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity results = next();
        RoutesOpenTest.settle(4);
        String list = shown(results);
        assertTrue(list, list.contains("星河云计算有限公司"));
        assertFalse(list, list.contains("青禾农业发展股份有限公司"));
        opensCompany(results, "星河云计算有限公司", "33018426690135");

        String again = shown(route("search", null, null));
        assertTrue(again, again.contains("星河"));

        // a company's full name brings its big card above the results
        EditText named = route("search", null, null).findViewById(R.id.search);
        type(named, "星河数据科技有限公司");
        named.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity carded = next();
        RoutesOpenTest.settle(4);
        com.baidu.newbridge.search.normal.view.group.NewBigCardView card = bigCard(carded.getWindow().getDecorView());
        assertNotNull(shown(carded), card);
        assertTrue(card.isShown());
        assertEquals("星河数据科技有限公司", card.name.getText().toString());
        // its phone and address, and its risks' page
        String contact = String.join(" | ", RoutesOpenTest.texts(card));
        assertTrue(contact, contact.contains("010-60000001") && contact.contains("北京市海淀区知春路1号"));
        // the card counts the risks as the page it opens lists them
        assertTrue(contact, contact.contains("8条自身风险 2条关联风险"));
        card.findViewById(R.id.risk_cl).performClick();
        String risks = page(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(risks, risks.contains("<h1>星河数据科技有限公司 自身风险 8 条"));
    }

    private static com.baidu.newbridge.search.normal.view.group.NewBigCardView bigCard(View view) {
        if (view instanceof com.baidu.newbridge.search.normal.view.group.NewBigCardView) {
            return (com.baidu.newbridge.search.normal.view.group.NewBigCardView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            com.baidu.newbridge.search.normal.view.group.NewBigCardView card = bigCard(((ViewGroup) view).getChildAt(i));
            if (card != null) {
                return card;
            }
        }
        return null;
    }

    @Test
    public void resultTabsListTheMatchesOfEachKind() throws Exception {
        Activity results = route("search", "company", Map.of("searchKey", "星河"));
        String companies = shown(results);
        assertTrue(companies, companies.contains("搜索到 7 条结果"));

        tap(results, "更多筛选");
        tap(results, "吊销");
        tap(results, "查看 1 家企业");
        String revoked = shown(results);
        assertTrue(revoked, revoked.contains("星河餐饮管理有限公司"));
        assertFalse(revoked, revoked.contains("星河云计算有限公司"));

        tap(results, "查老板");
        String persons = shown(results);
        assertTrue(persons, persons.contains("许晨") && persons.contains("王清"));
        // the matches come before the hot persons' rank, which lists everyone
        assertFalse(persons, persons.split("人物热榜")[0].contains("周青禾"));
        // 全部行业 offers the industries; one leaves the persons of its companies (星河物流: 林远)
        tap(results, "全部行业");
        tap(results, "交通运输、仓储和邮政业");
        AdapterView<?> subs = results.findViewById(R.id.right_listView);
        subs.performItemClick(subs.getChildAt(0), 0, 0);
        RoutesOpenTest.settle(4);
        String carriers = shown(results).split("人物热榜")[0];
        assertTrue(carriers, carriers.contains("林远") && !carriers.contains("许晨"));

        tap(results, "查风险");
        String risks = shown(results);
        assertTrue(risks, risks.contains("星河餐饮管理有限公司"));

        tap(results, "查商标");
        String marks = shown(results);
        assertTrue(marks, marks.contains("星河速运") && marks.contains("星河智造"));
        assertFalse(marks, marks.contains("南山康"));

        tap(results, "查专利");
        String patents = shown(results);
        assertTrue(patents, patents.contains("一种分布式数据清洗方法及系统"));
        assertFalse(patents, patents.contains("一次性无菌采样拭子"));
        // the results take the place of the hot patents
        assertFalse(patents, patents.contains("热搜专利"));

        // plain titles; 专利类型 narrows the list to one type
        Activity data = route("search", "company", Map.of("searchKey", "数据"));
        tap(data, "查专利");
        assertTrue(shown(data), shown(data).contains("一种分布式数据清洗方法及系统"));
        tap(data, "专利类型");
        tap(data, "实用新型");
        String utility = shown(data);
        assertTrue(utility, utility.contains("基于日志的数据质量监测装置") && !utility.contains("一种分布式数据清洗方法及系统"));
    }

    @Test
    public void aCompanysPageLeftWithoutAResultLeavesTheResultsAsTheyWere() throws Exception {
        Activity results = route("search", "company", Map.of("searchKey", "星河"));
        tap(results, "星河云计算有限公司");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity detail = RoutesOpenTest.open(opened).get();
        detail.onBackPressed();
        shadowOf(results).receiveResult(opened, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        RoutesOpenTest.settle(2);
        assertTrue(shown(results), shown(results).contains("星河云计算有限公司"));
    }

    @Test
    public void anEmptyPersonSearchLeavesTheShownListsWordForItsRefresh() throws Exception {
        com.baidu.newbridge.search.normal.activity.BossListActivity persons = (com.baidu.newbridge.search.normal.activity.BossListActivity)
                RoutesOpenTest.open(new Intent(host, com.baidu.newbridge.search.normal.activity.BossListActivity.class)).get();
        persons.mSearchEdt.setText("星河");
        RoutesOpenTest.settle(4);
        assertTrue(shown(persons), shown(persons).contains("许晨"));
        persons.searchPresenter.requestBossList("1", "", null);
        String before = shown(persons);
        persons.getListView().autoRefresh(true);
        RoutesOpenTest.settle(4);
        assertEquals(before, shown(persons));
    }

    @Test
    public void patentHistoryDeleteForgetsTheKeptWords() throws Exception {
        Activity data = route("search", "company", Map.of("searchKey", "数据"));
        tap(data, "查专利");
        EditText edit = data.findViewById(R.id.search);
        type(edit, "清洗");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RoutesOpenTest.settle(4);
        PatentHistoryModel kept = DataManger.getInstance().get(PatentHistoryModel.class);
        assertTrue(kept != null && kept.getList().contains("清洗"));
        // the history row's delete, once confirmed, forgets the kept words
        SearchHistoryView history = data.findViewById(R.id.patentMidView).findViewById(R.id.history);
        history.delete.performClick();
        RoutesOpenTest.settle(2);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        RoutesOpenTest.settle(2);
        kept = DataManger.getInstance().get(PatentHistoryModel.class);
        assertTrue(kept == null || kept.getList() == null || kept.getList().isEmpty());
    }

    @Test
    public void advancedSearchCountsAndOpensItsResultsForMembersOnly() throws Exception {
        Activity senior = route("advancedSearch", null, null);
        type(senior.findViewById(R.id.searchEdit), "星河");
        tap(senior, "吊销");
        TextView confirm = senior.findViewById(R.id.senior_confirm_tv);
        assertEquals("查看1家企业", confirm.getText().toString());

        confirm.performClick();
        RoutesOpenTest.settle(4);
        assertNull("no results unpaid", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        SharedStandIn.start().setMember("u3001", true);
        try {
            confirm.performClick();
            RoutesOpenTest.settle(4);
            Activity results = next();
            String list = shown(results);
            assertTrue(list, list.contains("星河餐饮管理有限公司"));
            assertFalse(list, list.contains("星河数据科技有限公司"));
            opensCompany(results, "星河餐饮管理有限公司", "34187720056418");
        } finally {
            SharedStandIn.start().setMember("u3001", false);
        }
    }

    @Test
    public void brandProjectsRelatedPersonsAndGroups() throws Exception {
        Activity projects = route("search", "group", Map.of("searchKey", "星河"));
        String all = shown(projects);
        assertTrue(all, all.contains("星河数据") && all.contains("星河集团") && all.contains("星河创投"));
        assertFalse(all, all.contains("青禾优选"));
        // a brand project's and an investor's row open their web pages
        tap(projects, "星河数据");
        String brand = page(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(brand, brand.contains("<h1>星河数据</h1>") && brand.contains("星河数据科技有限公司"));
        tap(projects, "星河创投");
        String investor = page(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(investor, investor.contains("<h1>星河创投</h1>") && investor.contains("星河云计算有限公司 B轮"));
        // its investment events are the financing rounds that name it, as its row counts them
        assertTrue(investor, investor.contains("投资事件 2 起"));
        assertTrue(all, all.contains("星河创投 | 早期科技企业投资 | 星河文化传媒有限公司 | 2 | 2"));
        tap(projects, "全部类型");
        tap(projects, "集团");
        String groups = shown(projects);
        assertTrue(groups, groups.contains("星河集团"));
        assertFalse(groups, groups.contains("星河创投"));

        Activity groupPage = route("group", null, Map.of("gid", "g5001", "groupName", "星河集团"));
        String group = shown(groupPage);
        assertTrue(group, group.contains("星河集团") && group.contains("星河数据科技有限公司 | 5") && group.contains("集团信息"));
        // a section opens its page of the members
        tap(groupPage, "集团成员");
        String members = page(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(members, members.contains("<h1>星河集团 集团成员 5 家</h1>") && members.contains("星河物流有限公司 · 林远"));
        // 风险信息: each member's own risk rows, as its 自身风险 page lists them (星河数据's 8, 星河物流's 1)
        tap(groupPage, "风险信息");
        String risks = page(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(risks, risks.contains("<h1>星河集团 风险信息 9 条</h1><p>星河数据科技有限公司 · 涉诉关系 · ")
                && risks.contains("<p>星河物流有限公司 · 经营异常 · 2021-07-01</p>") && !risks.contains("关联风险"));
        assertTrue(group, group.contains("9 | 风险信息"));
        String unknown = shown(route("group", null, Map.of("gid", "g9999", "groupName", "无此集团")));
        assertFalse(unknown, unknown.contains("星河数据科技有限公司"));

        String persons = shown(route("search", "relationPerson", Map.of("searchKey", "星河")));
        assertTrue(persons, persons.contains("林远") && persons.contains("许晨"));
    }

    /** The web page that a started h5 screen loads. */
    public static String page(Intent h5) throws Exception {
        assertNotNull("a page is opened", h5);
        String url = (String) EntryLinkPushTest.param(h5, "INTENT_URL");
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return url + " " + new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    @Test
    public void hotListsRankCompaniesAndPersonsByHeat() throws Exception {
        String all = shown(route("rank", "company", null));
        assertTrue(all, all.indexOf("星河数据科技有限公司") < all.indexOf("星河云计算有限公司"));
        assertTrue(all, all.contains("青禾农业发展股份有限公司"));

        Activity separate = tab("rank", "company", "separate");
        String trade = shown(separate);
        assertTrue(trade, trade.contains("青禾农业发展股份有限公司"));
        assertFalse(trade, trade.contains("星河数据科技有限公司"));
        // the industry picker shows its rows, the chosen one among the next
        tap(separate, "农、林、牧、渔业");
        String picker = String.join(" | ", RoutesOpenTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        assertTrue(picker, picker.contains("农、林、牧、渔业 | 制造业"));

        String persons = shown(route("rank", "person", null));
        assertTrue(persons, persons.contains("林远"));

        String registered = shown(tab("rank", "list", "register"));
        assertTrue(registered, registered.indexOf("禾丰农产品贸易有限公司") >= 0
                && registered.indexOf("禾丰农产品贸易有限公司") < registered.indexOf("星河新能源科技有限公司"));
        String financed = shown(tab("rank", "list", "finance"));
        assertTrue(financed, financed.contains("星河云计算有限公司") && financed.contains("B轮"));
        String settled = shown(tab("rank", "list", "claim"));
        assertTrue(settled, settled.contains("青禾农业发展股份有限公司"));
        assertFalse(settled, settled.contains("禾丰农产品贸易有限公司"));
    }

    private Activity tab(String module, String page, String tab) throws Exception {
        BARouterModel model = new BARouterModel(module);
        model.setPage(page);
        model.setTab(tab);
        BARouter.start(host, model);
        Activity activity = next();
        RoutesOpenTest.settle(4);
        return activity;
    }

    @Test
    public void exportStoresAMembersExportsAndListsThem() throws Exception {
        // unpaid, the membership check shows the pay dialog (RoutesOpenTest asserts it for export)
        SharedStandIn.start().setMember("u3001", true);
        try {
            // the search results page sends the word as {"q": word}; the record is named with the word
            Activity export = route("export", null, Map.of("type", "search", "searchKey", "{\"q\":\"星河\"}", "count", "7"));
            String shown = shown(export);
            assertTrue(shown, shown.contains("本次查询结果共 7 条") && shown.contains("每天最多导出：5次 (剩余5次)"));
            // 立即导出 shows on a phone (640dp high) without scrolling: the rights picture keeps its own size
            View submit = export.findViewById(R.id.export);
            int[] at = new int[2];
            submit.getLocationInWindow(at);
            assertTrue(at[1] + submit.getHeight() + " px", at[1] + submit.getHeight() <= 640 * export.getResources().getDisplayMetrics().density);
            ((EditText) export.findViewById(R.id.email)).setText("u3001@example.com");
            export.findViewById(R.id.export).performClick();
            RoutesOpenTest.settle(4);
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertTrue(String.join(" | ", RoutesOpenTest.texts(dialog)), RoutesOpenTest.texts(dialog).contains("数据导出任务提交成功"));
            find(dialog, "去看看").performClick();
            Activity records = next();
            RoutesOpenTest.settle(4);
            String list = shown(records);
            assertTrue(list, list.contains("企业搜索_星河_") && list.contains("新增企业_浙江省_20250702"));
            tap(records, "新增企业");
            String newOnes = shown(records);
            assertFalse(newOnes, newOnes.contains("企业搜索_星河_"));
        } finally {
            SharedStandIn.start().setMember("u3001", false);
        }
    }

    @Test
    public void browseHistoryDeletesOnlyTheRowsLeftSelected() throws Exception {
        // runs before browseHistoryListsAndDeletes (JUnit's order) and keeps the rows that one needs
        Activity history = route("history", null, null);
        tap(history, "编辑");
        history.findViewById(R.id.all).performClick();
        RoutesOpenTest.settle(2);
        // unselecting rows after 全选 leaves them out of the deletion
        for (String row : new String[]{"星河数据科技有限公司", "周青禾", "周青禾：让农产品走得更远", "星河云计算有限公司"}) {
            tap(history, row);
        }
        history.findViewById(R.id.delete).performClick();
        RoutesOpenTest.settle(2);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        RoutesOpenTest.settle(4);
        // a fresh history screen shows what the server kept (every tab)
        String left = shown(route("history", null, null));
        assertTrue(left, left.contains("星河数据科技有限公司") && left.contains("周青禾：让农产品走得更远")
                && left.contains("星河云计算有限公司") && !left.contains("南山医疗器械有限公司") && !left.contains("赵一鸣"));
    }

    @Test
    public void browseHistoryListsAndDeletes() throws Exception {
        Activity history = route("history", null, null);
        String all = shown(history);
        assertTrue(all, all.contains("星河数据科技有限公司") && all.contains("周青禾") && all.contains("周青禾：让农产品走得更远"));
        opensCompany(history, "星河云计算有限公司", "33018426690135");
        // a news row opens the news
        tap(history, "周青禾：让农产品走得更远");
        String news = page(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(news, news.contains("<h1>周青禾：让农产品走得更远</h1>"));

        tap(history, "编辑");
        history.findViewById(R.id.all).performClick();
        history.findViewById(R.id.delete).performClick();
        RoutesOpenTest.settle(2);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        RoutesOpenTest.settle(4);
        assertTrue(shown(history), shown(history).contains("这里空空如也…"));
    }

    @Test
    public void riskScanResultsListTheWordsCompanies() throws Exception {
        Activity risks = route("riskScan", "resultList", Map.of("searchKey", "星河"));
        String companies = shown(risks);
        assertTrue(companies, companies.contains("星河数据科技有限公司"));
        assertFalse(companies, companies.contains("青禾农业发展股份有限公司"));
        // the dishonest line follows the company's own risks: 星河餐饮 has a 失信被执行 record, 星河数据 none
        // a company's counts are its risk pages' (自身 8, 关联 2 with its held companies', 历史 1, 提示信息 4), as its detail's tiles
        assertTrue(companies, companies.contains("星河餐饮管理有限公司 | 风险总量：2 条 | 是否进入失信名单：是")
                && companies.contains("星河数据科技有限公司 | 风险总量：11 条 | 是否进入失信名单：否 | 自身风险 | 8")
                && companies.contains("变更提醒 | 4 | 变更记录(4)"));
        // all of a company's and a person's records count, as their risk pages list them (失信被执行人, 2019-09-09)
        String nanshan = shown(route("riskScan", "resultList", Map.of("searchKey", "南山")));
        assertTrue(nanshan, nanshan.contains("南山医疗器械有限公司 | 风险总量：8 条 | 是否进入失信名单：是 | 自身风险 | 6"));
        // the region narrows the list (北京市: not 星河物流, in 天津市), as does the industry
        tap(risks, "全部区域");
        tap(risks, "北京市");
        AdapterView<?> cities = risks.findViewById(R.id.city_listView);
        cities.performItemClick(cities.getChildAt(0), 0, 0);
        RoutesOpenTest.settle(4);
        String beijing = shown(risks);
        assertTrue(beijing, beijing.contains("星河数据科技有限公司") && !beijing.contains("星河物流有限公司"));
        tap(risks, "北京市");
        tap(risks, "全部区域");
        tap(risks, "全部行业");
        tap(risks, "交通运输、仓储和邮政业");
        AdapterView<?> subs = risks.findViewById(R.id.right_listView);
        subs.performItemClick(subs.getChildAt(0), 0, 0);
        RoutesOpenTest.settle(4);
        String carriers = shown(risks);
        assertTrue(carriers, carriers.contains("星河物流有限公司") && !carriers.contains("星河数据科技有限公司"));
        Activity person = route("riskScan", "resultList", Map.of("searchKey", "陈书"));
        tap(person, "人员风险");
        assertTrue(shown(person), shown(person).contains("陈书 | 风险总量：5 条 | 是否进入失信名单：是"));
    }

    @Test
    public void trademarkResultsListTheWordsMarks() throws Exception {
        Activity brands = route("searchBrand", "resultList", Map.of("searchKey", "星河"));
        String marks = shown(brands);
        assertTrue(marks, marks.contains("星河智造") && marks.contains("星河云"));
        assertFalse(marks, marks.contains("青禾"));
        assertTrue(marks, marks.contains("查商标"));
        // 排序 → 申请日期升序 lists the oldest first
        find(brands.getWindow().getDecorView(), "排序").performClick();
        RoutesOpenTest.settle(1);
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        View row = find(WindowManagerGlobal.getInstance().getRootView(names[names.length - 1]), "申请日期升序");
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        RoutesOpenTest.settle(4);
        String ascending = shown(brands);
        assertTrue(ascending, ascending.indexOf("2013-06-01") >= 0 && ascending.indexOf("2013-06-01") < ascending.indexOf("2024-11-20"));
        // 国际分类 42 leaves the class's marks, 申请日期 offers their years and narrows to one; a row opens its mark's page
        tap(brands, "国际分类");
        tap(brands, "42类 网站服务(2)");
        String web = shown(brands);
        assertTrue(web, web.contains("2013-06-01") && web.contains("2016-03-12") && !web.contains("2024-11-20"));
        tap(brands, "申请日期");
        tap(brands, "2016年(1)");
        assertFalse(shown(brands), shown(brands).contains("2013-06-01"));
        tap(brands, "星河云");
        String mark = page(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(mark, mark.contains("<h1>星河云</h1>") && mark.contains("注册号：50010002"));
        // each tab searches its own field: 办理机构 the agent, 商标名称 the name
        Activity agents = route("searchBrand", "resultList", Map.of("searchKey", "京华"));
        tap(agents, "办理机构");
        String byAgent = shown(agents);
        assertTrue(byAgent, byAgent.contains("星河数据科技有限公司") && byAgent.contains("星河云计算有限公司"));
        tap(agents, "商标名称");
        assertFalse(shown(agents), shown(agents).contains("星河云计算有限公司"));
    }

    @Test
    public void shellScanShowsAMembersFeaturesAndTheirCompanies() throws Exception {
        SharedStandIn.start().setMember("u3001", true);
        try {
            Activity search = route("shell", "search", null);
            RoutesOpenTest.settle(4);
            assertTrue(shown(search), shown(search).contains("星河数据科技有限公司"));
            tap(search, "星河数据科技有限公司");
            Activity detail = next();
            RoutesOpenTest.settle(4);
            String features = shown(detail);
            assertTrue(features, features.contains("星河数据科技有限公司") && features.contains("该公司存在 1 项特征")
                    && features.contains("治理结构"));
            tap(detail, "治理结构");
            String peers = shown(next());
            assertTrue(peers, peers.contains("星河物流有限公司"));
            assertFalse(peers, peers.contains("青禾农业发展股份有限公司"));
            // the person area's records count too: 南山医疗器械's 失信被执行人 (2019-09-09) is a serious violation
            Activity again = route("shell", "search", null);
            RoutesOpenTest.settle(4);
            tap(again, "南山医疗器械有限公司");
            Activity nanshan = next();
            RoutesOpenTest.settle(4);
            assertTrue(shown(nanshan), shown(nanshan).contains("严重违法 | 1 | 吊销或失信记录"));
            tap(nanshan, "严重违法");
            String serious = shown(next());
            assertTrue(serious, serious.contains("失信被执行人 | 列入日期： | 2019-09-09"));
        } finally {
            SharedStandIn.start().setMember("u3001", false);
        }
    }

    @Test
    public void newCompanyQueryListsAProvincesNewCompaniesForMembers() throws Exception {
        Method data = StandInServer.class.getDeclaredMethod("data");
        data.setAccessible(true);
        JsonArray exports = ((JsonObject) data.invoke(SharedStandIn.start())).getAsJsonArray("exports");
        int kept = exports.size();
        SharedStandIn.start().setMember("u3001", true);
        try {
            Activity query = route("newCompany", null, null);
            RoutesOpenTest.settle(4);
            String home = shown(query);
            assertTrue(home, home.contains("今日剩余可查地区10/10个") && home.contains("中南"));
            tap(query, "广东省");
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertTrue(String.join(" | ", RoutesOpenTest.texts(dialog)), RoutesOpenTest.texts(dialog).contains("1"));
            View all = find(dialog, "全部");
            while (!all.isClickable()) {
                all = (View) all.getParent();
            }
            all.performClick();
            Activity companies = next();
            String list = shown(companies);
            assertTrue(list, list.contains("星河新能源科技有限公司"));
            assertFalse(list, list.contains("禾丰农产品贸易有限公司"));
            opensCompany(companies, "星河新能源科技有限公司", "33520768813249");
            // the list's export is named by the region it exports
            companies.findViewById(R.id.export_operate).performClick();
            Activity export = next();
            RoutesOpenTest.settle(2);
            ((EditText) export.findViewById(R.id.email)).setText("u3001@example.com");
            export.findViewById(R.id.export).performClick();
            RoutesOpenTest.settle(4);
            find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去看看").performClick();
            Activity records = next();
            RoutesOpenTest.settle(4);
            assertTrue(shown(records), shown(records).contains("新增企业_广东省全部_"));
            // a name no new company of the province has: the list says that none was found
            type((EditText) companies.findViewById(R.id.search_edt), "南山医疗");
            assertTrue(shown(companies), shown(companies).contains("未找到相关企业"));

            // a second look at 广东省 the same day counts once, and the history names it once
            Activity second = route("newCompany", null, null);
            RoutesOpenTest.settle(4);
            View guangdong = find(second.findViewById(R.id.region_layout), "广东省");
            while (!guangdong.isClickable()) {
                guangdong = (View) guangdong.getParent();
            }
            guangdong.performClick();
            RoutesOpenTest.settle(4);
            ShadowDialog.getLatestDialog().dismiss();
            String again = shown(route("newCompany", null, null));
            assertTrue(again, again.contains("今日剩余可查地区9/10个"));
            assertEquals(again, 2, again.split("广东省", -1).length - 1);
        } finally {
            // the export test counts the day's exports from five: this test's record goes
            while (exports.size() > kept) {
                exports.remove(kept);
            }
            SharedStandIn.start().setMember("u3001", false);
        }
    }

    @Test
    public void websiteSearchListsTheWordsRecordsThreeTimesADayForAFreeUser() throws Exception {
        // the stand-in keeps the day's result lists per user: this test starts from none and puts back what was there
        Method data = StandInServer.class.getDeclaredMethod("data");
        data.setAccessible(true);
        JsonObject set = (JsonObject) data.invoke(SharedStandIn.start());
        JsonElement kept = set.remove("linkSearches");
        try {
            Activity search = route("searchLink", "search", null);
            RoutesOpenTest.settle(2);
            type((EditText) search.findViewById(R.id.search_edit), "星河");
            assertEquals("3", ((TextView) search.findViewById(R.id.countTv)).getText().toString());
            for (int i = 0; i < 3; i++) {
                search.findViewById(R.id.ok_senior).performClick();
                RoutesOpenTest.settle(4);
                String list = shown(next());
                assertTrue(list, list.contains("星河数据官网") && list.contains("星河云控制台") && list.contains("京ICP备12000001号-1"));
                assertFalse(list, list.contains("青禾农业"));
            }
            search.findViewById(R.id.ok_senior).performClick();
            RoutesOpenTest.settle(4);
            assertNull("no fourth list", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            View limit = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertTrue(String.join(" | ", RoutesOpenTest.texts(limit)), RoutesOpenTest.texts(limit).contains("成为超级会员"));
            find(limit, "立即开通").performClick();
            RoutesOpenTest.settle(4);
            assertNotNull("the pay dialog", ShadowDialog.getLatestDialog().findViewById(R.id.payNum));
            ShadowDialog.getLatestDialog().dismiss();
        } finally {
            set.remove("linkSearches");
            if (kept != null) {
                set.add("linkSearches", kept);
            }
        }
    }

    @Test
    public void supplierFinderListsTheWordsSuppliersAndOpensAShop() throws Exception {
        Activity search = route("supplier", null, null);
        RoutesOpenTest.settle(2);
        tap(search, "大米");
        Activity list = next();
        RoutesOpenTest.settle(2);
        String found = shown(list);
        assertTrue(found, found.contains("青禾农业发展股份有限公司") && found.contains("禾丰农产品贸易有限公司"));
        assertFalse(found, found.contains("星河智能装备有限公司"));
        // 排序 drops its choices below the search bar over the list, on the screen
        tap(list, "排序");
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        View sorts = WindowManagerGlobal.getInstance().getRootView(names[names.length - 1]);
        assertEquals("默认排序 | 注册资本升序 | 注册资本降序 | 成立日期升序 | 成立日期降序", String.join(" | ", RoutesOpenTest.texts(sorts)));
        View choices = sorts.findViewById(R.id.listview);
        int[] sortsAt = new int[2];
        choices.getLocationOnScreen(sortsAt);
        int screen = list.getWindow().getDecorView().getHeight();
        assertTrue(sortsAt[1] + "+" + choices.getHeight() + " / " + screen, sortsAt[1] >= 0 && sortsAt[1] + choices.getHeight() <= screen);
        // 成立日期降序 lists the newest first: 禾丰 (2025) above 青禾 (2008)
        View newestFirst = find(sorts, "成立日期降序");
        while (newestFirst.getId() != R.id.layout) {
            newestFirst = (View) newestFirst.getParent();
        }
        newestFirst.performClick();
        RoutesOpenTest.settle(2);
        String sorted = shown(list);
        assertTrue(sorted, sorted.indexOf("禾丰农产品贸易有限公司") < sorted.indexOf("青禾农业发展股份有限公司"));
        tap(list, "禾丰农产品贸易有限公司");
        Activity shop = next();
        RoutesOpenTest.settle(4);
        String goods = shown(shop);
        assertTrue(goods, goods.contains("东北长粒香大米 10kg") && goods.contains("饲料玉米"));
        // whole and decimal prices alike
        assertTrue(goods, goods.contains("¥75.00") && goods.contains("¥2.60"));
        // 电话联系 dials the shop's phone
        tap(shop, "电话联系");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the dialer is opened", dial);
        assertEquals("tel:0531-60000016", String.valueOf(dial.getData()));
        // the shop sharing a category shows its capital and start date
        assertTrue(goods, goods.contains("青禾农业发展股份有限公司 | 建立联系 | 山东省济南市历下区经十路8号 | 1.2亿元 | 2008-09-01"));
        // 价格 sorts the goods by price, lowest first
        tap(shop, "价格");
        assertTrue(shown(shop), shown(shop).indexOf("¥2.60") < shown(shop).indexOf("¥75.00"));
        // the list's capital filter: 2000万以上 leaves 青禾 (1.2亿元), not 禾丰 (200万元)
        tap(list, "注册资本");
        tap(list, "2000万以上");
        tap(list, "确定");
        String rich = shown(list);
        assertTrue(rich, rich.contains("青禾农业发展股份有限公司") && !rich.contains("禾丰农产品贸易有限公司"));
        // 更多筛选 offers the shops' labels: 贸易商 leaves 禾丰
        Activity rice = route("supplier", "list", Map.of("searchKey", "大米"));
        RoutesOpenTest.settle(2);
        tap(rice, "更多筛选");
        tap(rice, "贸易商");
        tap(rice, "确定");
        String traders = shown(rice);
        assertTrue(traders, traders.contains("禾丰农产品贸易有限公司") && !traders.contains("青禾农业发展股份有限公司"));
    }

    @Test
    public void supplierImageShowsThePictureHandedToItAndClosesOnATap() throws Exception {
        ImageData image = new ImageData();
        image.picUrl = "file:///sdcard/Pictures/g301.png";
        image.desc = "东北长粒香大米 10kg";
        Activity page = route("supplier", "image", Map.of("data", image));
        assertTrue(shown(page), shown(page).contains("东北长粒香大米 10kg"));
        page.findViewById(R.id.content).performClick();
        assertTrue("closed", page.isFinishing());
    }

    @Test
    public void aPersonsNameShowsThePersonsRowAndTypingShowsSuggestions() throws Exception {
        String results = shown(route("search", "company", Map.of("searchKey", "林远")));
        assertTrue(results, results.contains("相关人员(1)") && results.contains("任职 2 家企业") && results.contains("天津市 1 家"));

        Activity shell = route("shell", "resultList", null);
        type(((ViewGroup) shell.findViewById(R.id.search_edt)).findViewById(R.id.search), "物流");
        String typed = shown(shell);
        assertTrue(typed, typed.contains("星河物流有限公司"));
    }

    @Test
    public void supplierListWithoutResultOffersTheIntentionForm() throws Exception {
        Activity none = route("supplier", "list", Map.of("searchKey", "无此商品"));
        String form = shown(none);
        assertTrue(form, form.contains("商品采购"));
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()), "当前没有网络连接".equals(ShadowToast.getTextOfLatestToast()));
        // typing in 采购商品 suggests the goods holding the word
        tap(none, "商品采购");
        type(none.findViewById(R.id.input).findViewById(R.id.edit), "大米");
        assertTrue(shown(none), shown(none).contains("东北长粒香大米 10kg") && shown(none).contains("青禾有机大米 5kg"));

        // the intention choices stay on the form whichever is picked
        Activity screws = route("supplier", "list", Map.of("searchKey", "螺丝钉"));
        tap(screws, "寻找代理");
        assertTrue(shown(screws), shown(screws).contains("商品采购") && shown(screws).contains("立即发布"));
        // published with a checked phone, without a company
        type(screws.findViewById(R.id.phone_edit), "13800005678");
        screws.findViewById(R.id.sms).performClick();
        RoutesOpenTest.settle(2);
        type(screws.findViewById(R.id.sms_edit), "005678");
        screws.findViewById(R.id.commit).performClick();
        RoutesOpenTest.settle(4);
        assertEquals("发布成功，请耐心等待供应商回复", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void advancedSearchWithConditionsAloneOpensTheirResults() throws Exception {
        SharedStandIn.start().setMember("u3001", true);
        try {
            Activity senior = route("advancedSearch", null, null);
            tap(senior, "注销");
            tap(senior, "查看2家企业");
            String list = shown(next());
            assertTrue(list, list.contains("当前范围内共找到2家企业") && list.contains("海岳建筑工程有限公司"));
        } finally {
            SharedStandIn.start().setMember("u3001", false);
        }
    }

    @Test
    public void shellScanSearchesTheWordAndKeepsItInTheHistory() throws Exception {
        Activity search = route("shell", "search", null);
        EditText edit = search.findViewById(R.id.search);
        type(edit, "南山");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        String list = shown(next());
        assertTrue(list, list.contains("当前范围内共找到2家企业") && list.contains("南山生物科技有限公司"));
        String again = shown(route("shell", "search", null));
        assertTrue(again, again.contains("历史搜索 | 南山"));
    }

    @Test
    public void advancedResultsSortInTheChosenOrder() throws Exception {
        // a phone-high screen: the list's last shown row is a company, whose page the bar's label shows
        RuntimeEnvironment.setQualifiers("w320dp-h470dp");
        SharedStandIn.start().setMember("u3001", true);
        try {
            Activity senior = route("advancedSearch", null, null);
            tap(senior, "注销");
            tap(senior, "查看2家企业");
            Activity results = next();
            RoutesOpenTest.settle(2);
            find(results.getWindow().getDecorView(), "排序").performClick();
            for (int i = 0; i < 10; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            }
            assertFalse("the screen settles", results.getWindow().getDecorView().isLayoutRequested());
            WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
            String[] names = windows.getViewRootNames();
            View sorts = windows.getRootView(names[names.length - 1]);
            assertEquals("默认排序 | 注册资本升序 | 注册资本降序 | 成立日期升序 | 成立日期降序",
                    String.join(" | ", RoutesOpenTest.texts(sorts)));
            View row = find(sorts, "注册资本降序");
            while (!row.isClickable()) {
                row = (View) row.getParent();
            }
            row.performClick();
            RoutesOpenTest.settle(4);
            String list = shown(results);
            assertTrue(list, list.indexOf("海岳建筑工程有限公司") < list.indexOf("南山医疗器械有限公司"));
        } finally {
            SharedStandIn.start().setMember("u3001", false);
        }
    }

    @Test
    public void headTextShownBeforeLayoutIsSizedFromTheLaidOutWidth() throws Exception {
        // a row's avatar declared match_parent gets its name before it is laid out
        Activity page = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        com.baidu.newbridge.view.imageview.TextHeadImage head = new com.baidu.newbridge.view.imageview.TextHeadImage(page);
        head.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        head.showHeadText("南");
        page.setContentView(head);
        RoutesOpenTest.settle(2);
        assertEquals(head.getWidth() * 0.6f, head.getHeadText().getTextSize(), 1f);
    }
}
