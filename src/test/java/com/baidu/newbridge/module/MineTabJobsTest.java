package com.baidu.newbridge.module;

import static com.baidu.newbridge.module.PersonJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.baidu.newbridge.fast.MainFastActivity;
import com.baidu.newbridge.main.MainActivity;
import com.baidu.newbridge.standin.SharedStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's mine and monitor tabs, signed in (account u3001, no member), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineTabJobsTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        SharedStandIn.start();
    }

    static String tabShows(MainActivity main, String tab) throws Exception {
        main.selectTab(tab, true);
        RoutesOpenTest.settle(6);
        return String.join(" | ", RoutesOpenTest.texts(main.mAdapter.getCurrentFragment().getFragmentView()));
    }

    @Test
    public void mineTabShowsTheUserCentreAndEachEntryOpensItsScreen() throws Exception {
        MainFastActivity host = (MainFastActivity) PersonJobsTest.start();
        MainActivity main = host.getMainActivity();
        String shown = tabShows(main, MainActivity.TAG_MINE);
        assertTrue(shown, shown.contains("开通超级会员，解锁全部权益 | 星河用户"));
        assertTrue(shown, shown.contains("我的订单 | 普通用户 | 实时掌握风险 | 监控企业"));
        String[][] entries = {{"监控企业", "monitor.ui.add.AddMonitorActivity"},
                {"批量查询", "main.mine.activity.PullDataRecordActivity"},
                {"认领企业", "main.claim.activity.ClaimCompanyListActivity"},
                {"我的名片", "businesscard.activity.BusinessCardListActivity"},
                {"浏览历史", "history.activity.HistoryActivity"}, {"我的订单", "order.activity.OrderListActivity"},
                {"消息通知", "main.mine.message.activity.MessageNotificationActivity"},
                {"联系我们", "main.mine.set.ContactUsActivity"}, {"设置", "main.mine.set.SettingActivity"}};
        for (String[] entry : entries) {
            tap(host, entry[0]);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(entry[0], next);
            assertEquals(entry[0], "com.baidu.newbridge." + entry[1], next.getComponent().getClassName());
        }
        // 开通会员 opens the served member page, 爱豆 the user's 爱豆 page, each with the site's host
        tap(host, "开通会员");
        String member = CompanyJobsTest.loadedPage(PersonJobsTest.openStarted(host));
        assertTrue(member, member.contains("<h1>会员专区</h1><p>星河用户</p><p>未开通会员</p>"));
        tap(host, "爱豆");
        String idols = CompanyJobsTest.loadedPage(PersonJobsTest.openStarted(host));
        assertTrue(idols, idols.contains("<h1>积分商城</h1><p>星河用户</p><p>我的爱豆：0</p>"));

        // the monitor tab opens on the monitor list, which the stand-in computes for the user
        shown = tabShows(main, MainActivity.TAG_MONITOR);
        assertTrue(shown, shown.contains("陈 | 陈书 | 1 | 已监控 | 高风险"));

        // a member's card (the older style: the card has no rights count) shows 续费 and the end date
        SharedStandIn.start().setMember("u3001", true);
        try {
            shown = tabShows(main, MainActivity.TAG_MINE);
            assertTrue(shown, shown.contains("续费 | 2027-12-31到期 | 超级会员"));
        } finally {
            SharedStandIn.start().setMember("u3001", false);
        }
    }
}
