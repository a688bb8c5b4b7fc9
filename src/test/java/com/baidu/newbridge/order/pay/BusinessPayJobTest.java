package com.baidu.newbridge.order.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.newbridge.activity.model.H5BusinessPayModel;
import com.baidu.newbridge.activity.utils.H5PayUtils;
import com.baidu.newbridge.order.activity.OrderListActivity;
import com.baidu.newbridge.order.pay.dialog.IOnPayListener;
import com.baidu.newbridge.search.normal.condition.item.SingleListView;
import com.baidu.newbridge.module.RoutesOpenTest;
import com.baidu.newbridge.standin.SharedStandIn;
import com.baidu.xin.aiqicha.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Business pay as a web page's toBusinessPayPop asks for it: the dialog lists the business goods
 * on sale, the first selected; paying creates an order, the cashier stand-in leaves it unpaid and
 * the page hears of the failure.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessPayJobTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        SharedStandIn.start();
    }

    @Test
    public void theDialogListsTheBusinessGoodsAndPayingStaysUnpaid() throws Exception {
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi");
        Activity host = RoutesOpenTest.startSignedIn();
        List<String> heard = new ArrayList<>();
        H5BusinessPayModel model = GsonHelper.fromJson("{\"entry\":\"h5\"}", H5BusinessPayModel.class);
        H5PayUtils.h5BusinessPay(host, model, new IOnPayListener() {
            @Override
            public void onPaySuccess(long orderId) {
                heard.add("success");
            }

            @Override
            public void onPayFail(int errCode, String errMsg) {
                heard.add("fail " + errMsg);
            }
        });
        RoutesOpenTest.settle(6);
        Dialog pay = ShadowDialog.getLatestDialog();
        String shown = String.join(" | ", RoutesOpenTest.texts(pay.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("企业推广·年度套餐") && shown.contains("2980"));
        // on a phone-sized screen the goods have their width and the pay button is on the screen
        View button = pay.findViewById(2131299428);
        int[] at = new int[2];
        button.getLocationOnScreen(at);
        assertTrue(at[1] + "+" + button.getHeight(), at[1] + button.getHeight() <= button.getResources().getDisplayMetrics().heightPixels);
        assertTrue(pay.findViewById(R.id.horizontalView).getWidth() > 0);
        // tick the agreement, then the pay button (its id is a literal in the dialog)
        pay.findViewById(R.id.checkIv).performClick();
        pay.findViewById(2131299428).performClick();
        RoutesOpenTest.settle(6);
        assertEquals("[fail 支付取消]", heard.toString());

        // the order made shows among the user's orders under the type filter 供需集市会员 (the type list's last option)
        RuntimeEnvironment.setQualifiers("w360dp-h2000dp");
        BARouter.start(host, new BARouterModel("order"));
        OrderListActivity orders = (OrderListActivity) RoutesOpenTest.open(
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).get();
        SingleListView type = (SingleListView) new ArrayList<>(orders.conditionView.viewMap.values()).get(0);
        type.changeSelectedItem(type.adapter.getCount() - 1, true);
        RoutesOpenTest.settle(4);
        String listed = String.join(" | ", RoutesOpenTest.texts(orders.getWindow().getDecorView()));
        assertTrue(listed, listed.contains("2980.00") && !listed.contains("360.00"));
    }
}
