package com.baidu.newbridge.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.manger.BAKeyValue;
import com.baidu.barouter.model.BAParserModel;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.newbridge.comment.activity.CommentDetailActivity;
import com.baidu.newbridge.comment.activity.HotTalkActivity;
import com.baidu.newbridge.expert.activity.VideoCommentDetailActivity;
import com.baidu.crm.customui.SwitchButton;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.newbridge.main.find.activity.FindPubDialogActivity;
import com.baidu.newbridge.main.find.activity.FindSearchTieZiActivity;
import com.baidu.newbridge.main.find.model.FindTieZiItemModel;
import com.baidu.newbridge.main.mine.set.AppIconActivity;
import com.baidu.newbridge.main.mine.set.ContactActivity;
import com.baidu.newbridge.nps.NPSManager;
import com.baidu.newbridge.application.swan.SwanActivity;
import com.baidu.newbridge.standin.SharedStandIn;
import com.baidu.newbridge.utils.launcher.LauncherIconManager;
import com.baidu.newbridge.utils.life.AppLifeManger;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

import java.util.Collections;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The talk, expert, find, AI chat, hot news and settings jobs, each from the running program: started as
 * the launcher does, signed in through the login route, then the route or tap that opens the screen,
 * against the stand-in server's data set.
 */
@RunWith(RobolectricTestRunner.class)
public class TalkSettingsJobsTest {

    private Activity host;

    @BeforeClass
    public static void startStandIn() throws Exception {
        SharedStandIn.start();
    }

    @Before
    public void signIn() throws Exception {
        host = RoutesOpenTest.startSignedIn();
    }

    /** Starts a route (module, page or null, then name/value pairs) and opens the screen it starts. */
    private ActivityController<? extends Activity> route(String module, String page, String... params) throws Exception {
        BARouterModel model = new BARouterModel(module);
        model.setPage(page);
        for (int i = 0; i < params.length; i += 2) {
            model.addParams(params[i], params[i + 1]);
        }
        BARouter.start(host, model);
        return RoutesOpenTest.open(next(host));
    }

    /** The activity that the given one (or the application) started last. */
    static Intent next(Activity from) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent != null ? intent : shadowOf(from).getNextStartedActivity();
    }

    static String shown(View root) {
        return String.join(" | ", RoutesOpenTest.texts(root));
    }

    static String shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    /** Taps the view showing the text (or the nearest parent that takes taps). */
    public static void tap(View root, String text) throws Exception {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        RoutesOpenTest.settle(4);
    }

    static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Screens opened from now on are tall enough for whole lists. */
    private static void tall() {
        RuntimeEnvironment.setQualifiers("+h3000dp");
    }

    @Test
    public void hotTalkTabsNarrowAndPage() throws Exception {
        tall();
        HotTalkActivity talk = (HotTalkActivity) route("talk", null).get();
        assertTrue(shown(talk), shown(talk).contains("农业企业如何查看供应商的经营状态？"));
        assertTrue(shown(talk).contains("物流老张：可以看经营状态和近期变更，青禾农业目前是开业状态。"));
        // the list's end is in sight, so the second page (the last two) comes too
        assertEquals(12, talk.recommendFragment.mPageListView.dataList.size());
        assertTrue(shown(talk).contains("12 | 企业年报没按时公示会怎样？"));

        tap(talk.mSelectTabView, "行业");
        String hot = shown(talk.hotFragment.getView());
        assertTrue(hot, hot.contains("物流公司需要哪些经营资质？") && hot.contains("星河物流有限公司"));
        assertFalse(hot, hot.contains("个体户和有限公司怎么选？"));
        tap(talk.mSelectTabView, "最新");
        assertTrue(shown(talk.newFragment.getView()).startsWith("1 | 企业年报没按时公示会怎样？"));
    }

    @Test
    public void replySentAppearsInTheThread() throws Exception {
        tall();
        Activity detail = route("talk", "detail", "nid", "t2001").get();
        String thread = shown(detail);
        assertTrue(thread, thread.contains("农业企业如何查看供应商的经营状态？")
                && thread.contains("可以看经营状态和近期变更，青禾农业目前是开业状态。")
                && thread.contains("青禾观察员 回复 星河用户：谢谢，股东信息很有用。"));

        detail.findViewById(R.id.bottomComment).performClick();
        Activity send = RoutesOpenTest.open(next(detail)).get();
        Dialog compose = ShadowDialog.getLatestDialog();
        // no draft: the box opens empty
        assertEquals("", ((EditText) compose.findViewById(R.id.input_edit)).getText().toString());
        ((EditText) compose.findViewById(R.id.input_edit)).setText("供应商的年报也值得看");
        compose.findViewById(R.id.publish).performClick();
        RoutesOpenTest.settle(2);
        // the first reply asks for the community agreement
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_tv).performClick();
        RoutesOpenTest.settle(4);
        assertTrue(send.isFinishing());
        assertTrue(shown(detail), shown(detail).contains("供应商的年报也值得看"));

        Activity again = route("talk", "detail", "nid", "t2001").get();
        assertTrue(shown(again), shown(again).contains("星河用户") && shown(again).contains("供应商的年报也值得看"));
    }

    @Test
    public void unknownQuestionAndBlankReply() throws Exception {
        String missing = shown(route("talk", "detail", "nid", "t9999").get());
        // an unknown question: the server's message, with a reload
        assertTrue(missing, missing.contains("话题不存在 | 重新加载"));

        Activity detail = route("talk", "detail", "nid", "t2002").get();
        detail.findViewById(R.id.bottomComment).performClick();
        Activity send = RoutesOpenTest.open(next(detail)).get();
        Dialog compose = ShadowDialog.getLatestDialog();
        ((EditText) compose.findViewById(R.id.input_edit)).setText("   ");
        compose.findViewById(R.id.publish).performClick();
        RoutesOpenTest.settle(2);
        assertFalse("a blank reply is not sent", send.isFinishing());
    }

    @Test
    public void operateTapOnACommentThatFailedToLoadDoesNothing() throws Exception {
        CommentDetailActivity page = (CommentDetailActivity) route("talk", "comment",
                "KEY_NID", "t2001", "KEY_PARENT_ID", "r9999").get();
        // the comment is unknown, so it never loads; the header's operate button stays a no-op
        page.headView.findViewById(R.id.news_operate).performClick();
        RoutesOpenTest.settle(2);
        assertFalse(page.isFinishing());
    }

    @Test
    public void companyQuestionsComeBeforeHotTalk() throws Exception {
        tall();
        String page = shown(route("companyDetail", "hotComment", "pid", "31045662917203").get());
        int own = page.indexOf("股份有限公司的董事长和总经理有什么不同？");
        assertTrue(page, page.indexOf("农业企业如何查看供应商的经营状态？") < own && own >= 0
                && page.indexOf("物流公司需要哪些经营资质？") > own);
    }

    @Test
    public void myInteractionsReceivedAndSent() throws Exception {
        Activity mine = route("mineComment", null).get();
        String received = shown(mine);
        assertTrue(received, received.contains("谢谢，股东信息很有用。 | 青禾观察员 | 补充一点：还可以看它的股东和对外投资。"));
        assertFalse(received, received.contains("我一般先看经营范围是否覆盖采购的品类。"));
        tap(mine.getWindow().getDecorView(), "我发出的");
        String sent = shown(mine);
        assertTrue(sent, sent.contains("我一般先看经营范围是否覆盖采购的品类。 | 星河用户"));
    }

    @Test
    public void hotNewsListPages() throws Exception {
        tall();
        Activity news = route("hotNews", null).get();
        String list = shown(news);
        assertTrue(list, list.contains("1 | 星河数据科技发布新一代数据处理平台")
                && list.contains("南山医疗器械有限公司 | 4 | 南山医疗器械完成注销清算公告")
                && list.contains("12 | 青禾农业与济南多家商超签约"));
        // a row opens its news page, served from the news data
        tap(news.getWindow().getDecorView(), "星河物流开通天津至济南货运专线");
        String page = CompanyJobsTest.loadedPage(RoutesOpenTest.open(next(news)).get());
        assertTrue(page, page.contains("<h1>星河物流开通天津至济南货运专线</h1><p>相关企业：星河物流有限公司</p>"));
    }

    @Test
    public void expertLecturesListVideoCommentsAndFeatured() throws Exception {
        tall();
        Activity list = route("expertClass", null).get();
        assertTrue(shown(list), shown(list).contains("精选 | 经营之道 | 行业观察 | 风险防范")
                && shown(list).contains("查供应商先看这三项"));
        tap(list.getWindow().getDecorView(), "查供应商先看这三项");
        Activity video = RoutesOpenTest.open(next(list)).get();
        String detail = shown(video);
        assertTrue(detail, detail.contains("星河数据科技有限公司 执行董事") && detail.contains("发布时间 2024-05-07")
                && detail.contains("讲得很清楚，查供应商前先看这几项。") && detail.contains("数据企业如何规划注册资本"));
        tap(list.getWindow().getDecorView(), "经营之道");
        assertTrue(shown(list), shown(list).contains("播放1.2万次 | 林远 | 08:15 | 查供应商先看这三项"));

        // a video with no related videos and no comments: its header above the empty comment state
        String alone = shown(route("expertClass", "detail", "dataId", "v6005").get());
        assertTrue(alone, alone.contains("识别合作方的经营异常") && alone.contains("林小禾") && alone.contains("暂无评论，期待你的声音"));

        Activity comments = route("expertClass", "detail", "dataId", "v6001", "receiverId", "r5101",
                "replayId", "r5102").get();
        Activity thread = RoutesOpenTest.open(next(comments)).get();
        assertTrue(shown(thread), shown(thread).contains("同意，尤其是经营状态。"));

        Activity featured = route("expertClass", "haoKanDetail", "KEY_DATA_ID", "h7001", "KEY_OBJ_ID", "hk7001").get();
        String hao = shown(featured);
        assertTrue(hao, hao.contains("走进星河物流的智能仓库") && hao.contains("3200次播放")
                && hao.contains("物流行业确实需要关注仓储资质。") && hao.contains("青禾农业的春耕现场"));
    }

    @Test
    public void secondReplyThreadLeavesTheFirstOnItsOwnThread() throws Exception {
        tall();
        VideoCommentDetailActivity first = (VideoCommentDetailActivity) route("expertClass", "comment",
                "KEY_PARENT_ID", "r5101", "KEY_REPLAY_ID", "r5102").get();
        assertTrue(shown(first), shown(first).contains("同意，尤其是经营状态。"));
        route("expertClass", "comment", "KEY_PARENT_ID", "r5103").get();
        // the first page's next pages still ask for its own thread
        assertEquals("r5101", first.mCommentPresenter.parentId);
    }

    @Test
    public void aiChatAnswersFromTheQuestion() throws Exception {
        Activity chat = route("wenxin", null).get();
        assertTrue(shown(chat), shown(chat).contains("你好，星河用户"));
        EditText input = chat.findViewById(R.id.input_edt);
        input.setText("星河物流的注册资本是多少");
        chat.findViewById(R.id.sendIv).performClick();
        RoutesOpenTest.settle(6);
        String answer = shown(chat);
        assertTrue(answer, answer.contains("星河物流的注册资本是多少")
                && answer.contains("星河物流有限公司成立于2016-06-20，法定代表人林远，注册资本800万元"));
    }

    @Test
    public void aiChatOpenedWithAQuestionLeavesLoading() throws Exception {
        Activity chat = route("wenxin", null, "question", "星河物流的注册资本是多少").get();
        assertTrue(shown(chat), shown(chat).contains("你好，星河用户"));
    }

    /** The switch in the notification row titled so. */
    private static SwitchButton noticeSwitch(Activity notes, String title) {
        View view = find(notes.getWindow().getDecorView(), title);
        while (view.findViewById(R.id.switch_button) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(R.id.switch_button);
    }

    @Test
    public void settingsAreStoredAndLogoutSignsOut() throws Exception {
        Activity notes = route("set", "notification").get();
        assertTrue(shown(notes), shown(notes).contains("互动消息") && shown(notes).contains("有人回复你的观点时提醒"));
        assertFalse(noticeSwitch(notes, "点赞").isChecked());
        noticeSwitch(notes, "点赞").performClick();
        RoutesOpenTest.settle(4);
        assertTrue(noticeSwitch(notes, "点赞").isChecked());
        assertTrue(noticeSwitch(route("set", "notification").get(), "点赞").isChecked());

        Activity privacy = route("set", "privacy").get();
        tap(privacy.getWindow().getDecorView(), "用户协议");
        assertTrue(CompanyJobsTest.loadedPage(RoutesOpenTest.open(next(privacy)).get()).contains("<h1>用户服务协议</h1>"));
        tap(privacy.getWindow().getDecorView(), "用户隐私协议");
        assertTrue(CompanyJobsTest.loadedPage(RoutesOpenTest.open(next(privacy)).get()).contains("<h1>用户隐私协议</h1>"));

        // the lists of personal information, collected (the signed-in user's) and shared, as pages
        Activity settings = route("set", null).get();
        // no business renewal signed: 未签约, and the row opens the business mini-program
        assertEquals("未签约", ((TextView) settings.findViewById(R.id.auto_renewal_business_status_tv)).getText().toString());
        settings.findViewById(R.id.auto_renewal_business_ll).performClick();
        RoutesOpenTest.settle(4);
        assertEquals(SwanActivity.class.getName(), next(settings).getComponent().getClassName());
        tap(settings.getWindow().getDecorView(), "已收集个人信息清单");
        String collected = CompanyJobsTest.loadedPage(RoutesOpenTest.open(next(settings)).get());
        assertTrue(collected, collected.contains("<p>昵称：星河用户</p><p>账号：u3001</p>"));
        tap(settings.getWindow().getDecorView(), "与第三方个人信息共享清单");
        assertTrue(CompanyJobsTest.loadedPage(RoutesOpenTest.open(next(settings)).get()).contains("<p>推送服务SDK · "));
        tap(settings.getWindow().getDecorView(), "退出登录");
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
        RoutesOpenTest.settle(4);
        assertFalse(AccountUtils.getInstance().isLoginVaild());
        assertEquals("立即登录", ((TextView) settings.findViewById(R.id.logout_tv)).getText().toString());
    }

    @Test
    public void appIconSwitchEnablesTheChosenIcon() throws Exception {
        PackageManager packages = host.getPackageManager();
        ComponentName svip = new ComponentName(host, "com.baidu.newbridge.fast.SvipIconAlias");
        // a non-member may look at a member icon, but not switch to it
        Activity icons = route("set", "appIcon").get();
        tap(icons.getWindow().getDecorView(), "超级会员");
        icons.findViewById(R.id.switch_btn_tv).performClick();
        RoutesOpenTest.settle(4);
        AppLifeManger.getInstance().appLifeListener.onBackGround();
        assertFalse(packages.getComponentEnabledSetting(svip) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED);

        // the member icon in use (set while a member), back to the default one
        packages.setComponentEnabledSetting(svip, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        icons = route("set", "appIcon").get();
        tap(icons.getWindow().getDecorView(), "默认图标");
        icons.findViewById(R.id.switch_btn_tv).performClick();
        RoutesOpenTest.settle(4);
        AppLifeManger.getInstance().appLifeListener.onBackGround();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, packages.getComponentEnabledSetting(svip));
        assertEquals(LauncherIconManager.IconType.DEFAULT, ((AppIconActivity) route("set", "appIcon").get()).currentType);

        // a member's member icon is read back
        SharedStandIn.start().setMember("u3001", true);
        try {
            icons = route("set", "appIcon").get();
            tap(icons.getWindow().getDecorView(), "超级会员");
            icons.findViewById(R.id.switch_btn_tv).performClick();
            RoutesOpenTest.settle(4);
            assertEquals(LauncherIconManager.IconType.SVIP, ((AppIconActivity) route("set", "appIcon").get()).currentType);
        } finally {
            SharedStandIn.start().setMember("u3001", false);
        }
    }

    @Test
    public void aMemberIconReplacesTheDefaultIconInTheLauncher() throws Exception {
        PackageManager packages = host.getPackageManager();
        ComponentName svip = new ComponentName(host, "com.baidu.newbridge.fast.SvipIconAlias");
        ComponentName launcher = new ComponentName(host, "com.baidu.newbridge.fast.MainFastActivity");
        SharedStandIn.start().setMember("u3001", true);
        try {
            Activity icons = route("set", "appIcon").get();
            tap(icons.getWindow().getDecorView(), "超级会员");
            icons.findViewById(R.id.switch_btn_tv).performClick();
            RoutesOpenTest.settle(4);
            AppLifeManger.getInstance().appLifeListener.onBackGround();
            // one icon in the launcher: the member icon on, the default one off
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, packages.getComponentEnabledSetting(svip));
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, packages.getComponentEnabledSetting(launcher));
        } finally {
            SharedStandIn.start().setMember("u3001", false);
        }
    }

    @Test
    public void contactRateShareFeedbackAndSystemSettings() throws Exception {
        Activity contact = route("contactUs", null).get();
        assertTrue(shown(contact), shown(contact).contains("bd@app.example") && shown(contact).contains("北京市海淀区知春路1号"));
        // nothing routes to the older contact page; started, it shows the same contact data and copies an address
        Activity older = RoutesOpenTest.open(new Intent(host, ContactActivity.class)).get();
        assertTrue(shown(older), shown(older).contains("service@app.example") && shown(older).contains("bd@app.example"));
        tap(older.getWindow().getDecorView(), "service@app.example");
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("service@app.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Activity system = route("systemNotiSetting", null).get();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", next(system).getAction());
        for (String[] store : new String[][]{{"evaluateApp", null}, {"system", null}, {"system", "appstore"}}) {
            Activity market = route(store[0], store[1]).get();
            assertEquals("market://details?id=" + host.getPackageName(), next(market).getDataString());
            assertTrue(market.isFinishing());
        }
        // no WeChat on this host: the share sheet has no channel, so the page closes (asking to install it)
        assertTrue(route("shareApp", null).get().isFinishing());
        assertTrue(route("ufo", null).get().isFinishing());
    }

    @Test
    public void npsScoreAskedAfterTheDwellTime() throws Exception {
        // a survey not yet shown today (tests share the app's state; the debug page resets it so)
        NPSManager.Companion.getInstance().reset();
        // the app config asks on the hot news page after 30 seconds there
        ActivityController<? extends Activity> news = route("hotNews", null);
        RoutesOpenTest.settle(2);
        news.pause().stop().destroy();
        assertFalse("too short a stay asks nothing", ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.count10) != null);

        news = route("hotNews", null);
        // shown 31 seconds ago (the base page counts its visible time by the wall clock)
        ReflectionHelpers.setField(news.get(), "baseStartTime", System.currentTimeMillis() - 31_000);
        news.pause().stop().destroy();
        RoutesOpenTest.settle(4);
        Dialog score = ShadowDialog.getLatestDialog();
        assertTrue(shown(score.getWindow().getDecorView()), shown(score.getWindow().getDecorView())
                .contains("您有多大可能把我们推荐给朋友或同事？"));
        score.findViewById(R.id.count9).performClick();
        score.findViewById(R.id.btn).performClick();
        RoutesOpenTest.settle(2);
        Dialog reason = ShadowDialog.getLatestDialog();
        assertTrue(shown(reason.getWindow().getDecorView()).contains("您最满意的地方是？"));
        tap(reason.getWindow().getDecorView(), "数据全面");
        reason.findViewById(R.id.btn).performClick();
        RoutesOpenTest.settle(4);
        assertFalse(reason.isShowing());
        assertEquals("感谢您的宝贵建议", ShadowToast.getTextOfLatestToast());
    }

    /** A screen nothing routes to, started with the parameters a route would hand it. */
    private Activity start(Class<? extends Activity> screen, String... params) throws Exception {
        BAParserModel model = new BAParserModel();
        for (int i = 0; i < params.length; i += 2) {
            model.keyValues.add(new BAKeyValue(params[i], params[i + 1]));
        }
        return RoutesOpenTest.open(new Intent(host, screen).putExtra("INTENT_MODULE_PARAM", model)).get();
    }

    @Test
    public void findFeedPostSearchAndPublish() throws Exception {
        Activity find = route("find", null).get();
        String feed = shown(find);
        // the companies counted by status, under their heading (the data set grows with every area, so no fixed count)
        assertTrue(feed, feed.matches(".*按经营状态 \\| .*\\b[1-9]\\d* 家 \\| 开业 \\| .*按地区.*"));
        // a value opens the list of its companies
        tap(find.getWindow().getDecorView(), "股份有限公司");
        String companies = CompanyJobsTest.loadedPage(RoutesOpenTest.open(next(find)).get());
        assertTrue(companies, companies.contains("<p>青禾农业发展股份有限公司 · 周青禾 · 1.2亿元 · 2008-09-01</p>"));

        FindSearchTieZiActivity search = (FindSearchTieZiActivity) start(FindSearchTieZiActivity.class,
                FindSearchTieZiActivity.KEY_QUERY_CONTENT, "星河物流");
        String all = shown(search.recommendList.getFragmentView());
        assertTrue(all, all.indexOf("星河物流承接天津至济南整车运输") < all.indexOf("星河物流滨海仓储中心开放参观")
                && !all.contains("青禾农业采购有机肥"));
        tap(search.tabView, "商机");
        String business = shown(search.businessList.getFragmentView());
        assertTrue(business, business.contains("星河物流承接天津至济南整车运输") && !business.contains("仓储中心"));
        tap(search.tabView, "综合");
        search.searchInput.setText("有机肥");
        search.searchButton.performClick();
        RoutesOpenTest.settle(4);
        assertTrue(shown(search.recommendList.getFragmentView()).contains("青禾观察员 · 青禾农业发展股份有限公司"));
        search.searchInput.setText("肥");
        search.searchButton.performClick();
        assertEquals("请输入至少两个字符", ShadowToast.getTextOfLatestToast());

        Activity publish = start(FindPubDialogActivity.class, FindPubDialogActivity.KEY_CONTENT,
                "{\"userName\":\"星河用户\",\"hasZhiye\":true}");
        assertTrue(shown(publish), shown(publish).contains("星河用户 | 无认证信息"));
        assertTrue(publish.findViewById(R.id.v_iv).isShown());
        tap(publish.getWindow().getDecorView(), "发需求");
        assertEquals("敬请期待！", ShadowToast.getTextOfLatestToast());
        tap(publish.getWindow().getDecorView(), "发帖子");
        assertTrue(publish.isFinishing());
    }

    @Test
    public void findSearchPostWithoutAuthorShowsCompanyOnly() throws Exception {
        FindSearchTieZiActivity search = (FindSearchTieZiActivity) start(FindSearchTieZiActivity.class,
                FindSearchTieZiActivity.KEY_QUERY_CONTENT, "星河物流");
        PageListView list = search.recommendList.getFragmentView().findViewById(R.id.page_list);
        ListAdapter adapter = list.getListView().getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        // a post whose author details are missing, only its company
        FindTieZiItemModel post = new FindTieZiItemModel();
        post.setEntName("星河物流有限公司");
        post.setContent("星河物流招聘司机");
        ((BridgeBaseAdapter<FindTieZiItemModel>) adapter).addData(Collections.singletonList(post));
        View row = adapter.getView(adapter.getCount() - 1, null, list.getListView());
        assertEquals("星河物流有限公司", ((TextView) row.findViewById(R.id.name_tv)).getText().toString());
    }

    @Test
    public void findPublishSheetWithoutUserStillOpens() throws Exception {
        Activity publish = start(FindPubDialogActivity.class);
        tap(publish.getWindow().getDecorView(), "发帖子");
        assertTrue(publish.isFinishing());
    }

    @Test
    public void findSearchOneCharacterWithSpaceIsTooShort() throws Exception {
        FindSearchTieZiActivity search = (FindSearchTieZiActivity) start(FindSearchTieZiActivity.class,
                FindSearchTieZiActivity.KEY_QUERY_CONTENT, "星河物流");
        search.searchInput.setText(" 肥");
        search.searchButton.performClick();
        assertEquals("请输入至少两个字符", ShadowToast.getTextOfLatestToast());
        RoutesOpenTest.settle(8); // the toast times out (3.5 s), so a later same toast shows again
    }
}
