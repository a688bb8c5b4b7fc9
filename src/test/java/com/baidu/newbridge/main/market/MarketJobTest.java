package com.baidu.newbridge.main.market;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.newbridge.fast.MainFastActivity;
import com.baidu.newbridge.main.MainActivity;
import com.baidu.newbridge.module.RoutesOpenTest;
import com.baidu.newbridge.standin.SharedStandIn;
import com.baidu.xin.aiqicha.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
        MainFastActivity host = (MainFastActivity) RoutesOpenTest.startSignedIn();
        host.getMainActivity().selectTab(MainActivity.TAG_MINE, true);
        RoutesOpenTest.settle(6);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(shown(pay), shown(pay).contains("12个月·SVIP会员") && shown(pay).contains("360.00"));
        visible(pay.getWindow().getDecorView(), R.id.payNum).performClick();
        RoutesOpenTest.settle(4);
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(shown(result), shown(result).contains("订单未支付成功"));
    }
}
