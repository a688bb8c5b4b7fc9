package com.baidu.newbridge.main.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.newbridge.module.RoutesOpenTest;
import com.baidu.newbridge.standin.SharedStandIn;
import com.baidu.xin.aiqicha.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/**
 * Gift membership and the WeChat subscription from the running program: a member gives a card
 * through the share page; no member sees the exchange path; the subscription hands the
 * mini-program to WeChat and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class GiveMemberJobTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        SharedStandIn.start();
    }

    private static Activity openGiveMember(Activity host) throws Exception {
        BARouter.start(host, new BARouterModel("giveMember"));
        Activity page = RoutesOpenTest.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).get();
        RoutesOpenTest.settle(4);
        return page;
    }

    @Test
    public void aMemberGivesACardThroughTheSharePageAndNoMemberSeesTheExchange() throws Exception {
        Activity host = RoutesOpenTest.startSignedIn();
        Activity page = openGiveMember(host);
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_member_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.member_layout).getVisibility());
        SharedStandIn.start().setMember("u3001", true);
        try {
            page = openGiveMember(host);
            assertEquals(View.GONE, page.findViewById(R.id.no_member_layout).getVisibility());
            assertEquals("你可赠出的会员体验卡数量: 1 张",
                    ((TextView) page.findViewById(R.id.member_experience_card_count)).getText().toString());
            page.findViewById(R.id.member_experience_card_layout).performClick();
            assertTrue(((CheckBox) page.findViewById(R.id.member_card_ck)).isChecked());
            page.findViewById(R.id.sure_give_member_card).performClick();
            Activity share = RoutesOpenTest.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).get();
            share.findViewById(R.id.random_input).performClick();
            RoutesOpenTest.settle(4);
            String word = ((EditText) share.findViewById(R.id.input_content)).getText().toString();
            assertTrue(word, Arrays.asList("送你一张会员体验卡，查企业更方便", "愿你生意兴隆，合作顺利", "新的一年，一起把握每个商机").contains(word));
            ((EditText) share.findViewById(R.id.input_name)).setText("青禾");
            share.findViewById(R.id.share).performClick();
            RoutesOpenTest.settle(4);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("From: 青禾", ((TextView) dialog.findViewById(R.id.share_from)).getText().toString());
            assertEquals(word, ((TextView) dialog.findViewById(R.id.share_content)).getText().toString());
        } finally {
            SharedStandIn.start().setMember("u3001", false);
        }
    }

    @Test
    public void theWeChatSubscriptionHandsTheMiniProgramToWeChat() throws Exception {
        Activity host = RoutesOpenTest.startSignedIn();
        ShadowLog.clear();
        BARouter.start(host, new BARouterModel("weChatSubscribe"));
        Activity page = RoutesOpenTest.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).get();
        RoutesOpenTest.settle(2);
        assertTrue(page.isFinishing());
        // WeChat is not installed: the SDK takes the request and refuses it at its own check
        assertTrue(ShadowLog.getLogs().stream().anyMatch(item -> item.msg.startsWith("sendReq failed for wechat app")));
    }
}
