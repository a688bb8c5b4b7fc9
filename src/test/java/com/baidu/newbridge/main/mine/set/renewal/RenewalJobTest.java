package com.baidu.newbridge.main.mine.set.renewal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.newbridge.application.swan.SwanActivity;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.newbridge.activity.web.WebViewActivity;
import com.baidu.newbridge.module.EntryLinkPushTest;
import com.baidu.newbridge.module.RoutesOpenTest;
import com.baidu.newbridge.order.OrderJobTest;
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
 * Auto renewal from the running program: the local account's signed renewal shows on the renewal
 * page and its close stops it, after which the route's check keeps the renewal page shut; with no
 * business renewal signed the business renewal route opens the business mini-program instead.
 */
@RunWith(RobolectricTestRunner.class)
public class RenewalJobTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        SharedStandIn.start();
    }

    @Test
    public void aSignedRenewalShowsAndOnceCancelledThePageStaysShut() throws Exception {
        Activity host = RoutesOpenTest.startSignedIn();
        BARouterModel model = new BARouterModel("set");
        model.setPage("renewal");
        BARouter.start(host, model);
        RoutesOpenTest.settle(4);
        Activity renewal = RoutesOpenTest.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).get();
        RoutesOpenTest.settle(2);
        String shown = String.join(" | ", RoutesOpenTest.texts(renewal.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("已开通") && shown.contains("SVIP会员（连续包月）") && shown.contains("2025-01-15"));
        // close: the offer to keep it (its coupon off the next payment), cancelled anyway: the renewal stops
        renewal.findViewById(R.id.close_tv).performClick();
        RoutesOpenTest.settle(2);
        String offer = String.join(" | ", RoutesOpenTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        assertTrue(offer, offer.contains("送你一张10.00元续费券") && offer.contains("领券续费 | ¥ | 20.00"));
        OrderJobTest.tapTarget(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "仍要取消").performClick();
        RoutesOpenTest.settle(2);
        assertEquals("自动续费已关闭", ShadowToast.getTextOfLatestToast());
        assertTrue(renewal.isFinishing());
        // the settings' row reads the cancelled renewal as 已解约
        BARouter.start(host, new BARouterModel("set"));
        RoutesOpenTest.settle(4);
        Activity settings = RoutesOpenTest.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).get();
        RoutesOpenTest.settle(2);
        assertEquals("已解约", ((TextView) settings.findViewById(R.id.auto_renewal_super_status_tv)).getText().toString());
        // with no renewal signed now, the route's check keeps the renewal page shut and opens the member page (a web page of the site)
        model = new BARouterModel("set");
        model.setPage("renewal");
        BARouter.start(host, model);
        RoutesOpenTest.settle(4);
        Intent member = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), member.getComponent().getClassName());
        assertTrue(String.valueOf(EntryLinkPushTest.param(member, WebViewActivity.INTENT_URL)).endsWith("/m/usercenter/member"));
    }

    @Test
    public void withoutASignedBusinessRenewalTheBusinessPageOpensInstead() throws Exception {
        Activity host = RoutesOpenTest.startSignedIn();
        BARouterModel model = new BARouterModel("set");
        model.setPage("businessRenewal");
        BARouter.start(host, model);
        RoutesOpenTest.settle(4);
        boolean business = false;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(BusinessAutoRenewalActivity.class.getName(), next.getComponent() == null ? null : next.getComponent().getClassName());
            business |= next.getComponent() != null && next.getComponent().getClassName().equals(SwanActivity.class.getName());
        }
        assertTrue(business);
    }
}
