package com.baidu.newbridge.module;

import static com.baidu.newbridge.module.PersonJobsTest.findText;
import static com.baidu.newbridge.module.PersonJobsTest.route;
import static com.baidu.newbridge.module.PersonJobsTest.shown;
import static com.baidu.newbridge.module.PersonJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.baidu.newbridge.standin.SharedStandIn;
import com.baidu.xin.aiqicha.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The message centre of u3001 as the running program reaches it: five system notices (two unread, two of them
 * business notices of a subscribed keyword, one no longer received), two
 * feedback replies, the daily reports of what the user monitors and one cooperation intent.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        SharedStandIn.start();
    }

    @Test
    public void messageCentreShowsEachTabAndKeepsTheReadState() throws Exception {
        Activity host = PersonJobsTest.start();
        Activity messages = route(host, "message", null, null);
        String shown = shown(messages);
        assertTrue(shown, shown.contains("共有 5 条系统信息，"));
        assertTrue(shown, shown.contains("2024-05-11 08:00:00 | 监控日报已生成 | 您监控的企业有新动态，请前往监控日报查看。"));
        tap(messages, "全部已读");
        messages = route(host, "message", "list", "system");
        assertTrue(shown(messages), shown(messages).contains("共有 5 条系统信息，0 条未读"));

        tap(messages, "纠错反馈");
        assertTrue(shown(messages), shown(messages).contains("星河数据科技有限公司 | 联系电话有误 | 网站回复：已核实并更正，感谢您的反馈。"));
        tap(messages, "监控日报");
        assertTrue(shown(messages), shown(messages).contains("2024-05-10 | 星河数据科技有限公司 等 1 个企业新增 2 条动态信息"));
        tap(messages, "合作意向");
        assertTrue(shown(messages), shown(messages).contains("采购合作 | 他的身份 | 采购经理"));
    }

    @Test
    public void aBusinessNoticesKeywordIsNoLongerReceivedThenReceivedAgain() throws Exception {
        Activity host = PersonJobsTest.start();
        Activity messages = route(host, "message", "list", "system");
        assertTrue(shown(messages), shown(messages).contains("商机订阅：冷链物流 | [深圳] 新增冷链运输招标商机2条。 | 继续接收"));
        // the swipe menu's button is a finger wide
        assertTrue(messages.findViewById(R.id.receive_tv).getWidth() >= 48 * messages.getResources().getDisplayMetrics().density);
        MonitorJobsTest.tapInRow(messages, "商机订阅：数据服务", R.id.receive_tv);
        assertEquals("已不再接收此商机消息", ShadowToast.getTextOfLatestToast());
        messages = route(host, "message", "list", "system");
        assertTrue(shown(messages), shown(messages).contains("商机订阅：数据服务 | [北京] 新增采购数据处理服务的商机1条。 | 继续接收"));
        MonitorJobsTest.tapInRow(messages, "商机订阅：数据服务", R.id.receive_tv);
        assertEquals("已继续接收此商机消息", ShadowToast.getTextOfLatestToast());
        messages = route(host, "message", "list", "system");
        assertTrue(shown(messages), shown(messages).contains("商机订阅：数据服务 | [北京] 新增采购数据处理服务的商机1条。 | 不再接收"));
    }

    @Test
    public void shieldingACooperationSenderIsStoredAndReadBack() throws Exception {
        Activity host = PersonJobsTest.start();
        Activity messages = route(host, "message", "list", "cooperation");
        tap(messages, "屏蔽此人");
        Dialog confirm = ShadowDialog.getLatestDialog();
        findText(confirm.getWindow().getDecorView(), "确认").performClick();
        RoutesOpenTest.settle(4);
        assertEquals("屏蔽成功", ShadowToast.getTextOfLatestToast());
        messages = route(host, "message", "list", "cooperation");
        assertTrue(shown(messages), shown(messages).contains("已屏蔽"));
    }
}
