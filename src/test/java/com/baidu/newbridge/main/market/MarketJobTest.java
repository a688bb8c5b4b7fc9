package com.baidu.newbridge.main.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.newbridge.activity.model.H5PayModel;
import com.baidu.newbridge.activity.utils.H5PayUtils;
import com.baidu.newbridge.fast.MainFastActivity;
import com.baidu.newbridge.main.MainActivity;
import com.baidu.newbridge.main.market.view.HomeFloorTipDialog;
import com.baidu.newbridge.module.RoutesOpenTest;
import com.baidu.newbridge.order.pay.dialog.IOnPayListener;
import com.baidu.newbridge.standin.SharedStandIn;
import com.baidu.xin.aiqicha.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Marketing popups from the running program: the popup the server configures for the mine tab is
 * the home pay dialog; paying through it stays unpaid and the pay failure shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketJobTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        SharedStandIn.start();
    }

    static String shown(Dialog dialog) {
        return String.join(" | ", RoutesOpenTest.texts(dialog.getWindow().getDecorView()));
    }

    /** The first shown view with that id. */
    static View visible(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = visible(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theMineTabsPopupIsThePayDialogAndPayingStaysUnpaid() throws Exception {
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi");
        MainFastActivity host = (MainFastActivity) RoutesOpenTest.startSignedIn();
        host.getMainActivity().selectTab(MainActivity.TAG_MINE, true);
        RoutesOpenTest.settle(6);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(shown(pay), shown(pay).contains("12个月·SVIP会员") && shown(pay).contains("360.00"));
        // the goods row has its width: each product can be seen and chosen
        assertTrue(visible(pay.getWindow().getDecorView(), R.id.horizontalView).getWidth() > 0);
        // on a phone the pay button lies whole above the round close, the lighting over it; the closes show the NPS close
        View root = pay.getWindow().getDecorView();
        View button = visible(root, R.id.payNum);
        ImageView close = (ImageView) visible(root, R.id.bottom_close_iv);
        int[] at = new int[2];
        int[] closeAt = new int[2];
        int[] light = new int[2];
        button.getLocationInWindow(at);
        close.getLocationInWindow(closeAt);
        visible(root, R.id.lighting_btn).getLocationInWindow(light);
        assertTrue(at[1] + "+" + button.getHeight() + " / " + closeAt[1], at[1] >= 0 && at[1] + button.getHeight() <= closeAt[1]);
        assertTrue(Arrays.toString(light), Arrays.equals(at, light) && visible(root, R.id.lighting_btn).getHeight() == button.getHeight());
        assertTrue(close.getDrawable() != null && ((ImageView) root.findViewById(R.id.close)).getDrawable() != null);
        // the close shows on the panel it lies on: its colour is not the panel's
        int panel = ((android.graphics.drawable.GradientDrawable) visible(root, R.id.pay_goods_layout).getBackground()).getColor().getDefaultColor();
        assertTrue(Integer.toHexString(panel), ((android.graphics.drawable.GradientDrawable) close.getDrawable()).getColor().getDefaultColor() != panel);
        assertEquals("关闭", close.getContentDescription());
        visible(pay.getWindow().getDecorView(), R.id.payNum).performClick();
        RoutesOpenTest.settle(4);
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(shown(result), shown(result).contains("订单未支付成功"));

        // a member is offered no pay popup
        SharedStandIn.start().setMember("u3001", true);
        try {
            host = (MainFastActivity) RoutesOpenTest.startSignedIn();
            ShadowDialog.reset();
            host.getMainActivity().selectTab(MainActivity.TAG_MINE, true);
            RoutesOpenTest.settle(6);
            Dialog popup = ShadowDialog.getLatestDialog();
            assertTrue(popup == null ? "" : shown(popup), popup == null || !popup.isShowing() || !shown(popup).contains("SVIP会员"));
        } finally {
            SharedStandIn.start().setMember("u3001", false);
        }
    }

    @Test
    public void aPagesDirectPayCreatesTheOrderAndThePageHearsItUnpaid() throws Exception {
        Activity host = RoutesOpenTest.startSignedIn();
        List<String> heard = new ArrayList<>();
        // what a member page hands to toPayPop: the goods picked on the page, paid at once
        H5PayModel model = GsonHelper.fromJson("{\"directPayCash\":true,\"entry\":\"1\",\"selectPayGood\":"
                + "{\"type\":1,\"skuType\":1,\"tickname\":\"SVIP会员\",\"strcurrentprice\":\"128.00\"}}", H5PayModel.class);
        H5PayUtils.h5Pay(host, model, false, true, new IOnPayListener() {
            @Override
            public void onPaySuccess(long orderId) {
                heard.add("success " + orderId);
            }

            @Override
            public void onPayFail(long orderId) {
                heard.add("fail " + orderId);
            }
        });
        RoutesOpenTest.settle(4);
        assertEquals(1, heard.size());
        // the order was created (a new id past the data set's) and stays unpaid
        assertTrue(heard.toString(), heard.get(0).startsWith("fail ") && Long.parseLong(heard.get(0).substring(5)) > 7004);
    }

    @Test
    public void theFloorTipClosedByBackTellsItsListenerOnce() throws Exception {
        Activity host = RoutesOpenTest.startSignedIn();
        List<String> heard = new ArrayList<>();
        HomeFloorTipDialog tip = new HomeFloorTipDialog();
        tip.setDismissListener(dialog -> heard.add("closed"));
        tip.show(host);
        tip.dialog.onBackPressed();
        RoutesOpenTest.settle(2);
        assertEquals(1, heard.size());
    }
}
