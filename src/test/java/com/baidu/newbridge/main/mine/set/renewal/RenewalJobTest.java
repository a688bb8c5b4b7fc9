package com.baidu.newbridge.main.mine.set.renewal;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.baidu.barouter.BARouter;
import com.baidu.newbridge.application.swan.SwanActivity;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.newbridge.module.RoutesOpenTest;
import com.baidu.newbridge.standin.SharedStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Auto renewal from the running program: the local account has signed no renewal (it is no
 * member), so the renewal route's check keeps the renewal page shut; with no business renewal
 * signed the business renewal route opens the business mini-program instead.
 */
@RunWith(RobolectricTestRunner.class)
public class RenewalJobTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        SharedStandIn.start();
    }

    @Test
    public void withoutASignedRenewalTheRenewalPageStaysShut() throws Exception {
        Activity host = RoutesOpenTest.startSignedIn();
        BARouterModel model = new BARouterModel("set");
        model.setPage("renewal");
        BARouter.start(host, model);
        RoutesOpenTest.settle(4);
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(AutoRenewalActivity.class.getName(), next.getComponent() == null ? null : next.getComponent().getClassName());
        }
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
