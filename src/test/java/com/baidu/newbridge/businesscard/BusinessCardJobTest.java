package com.baidu.newbridge.businesscard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.newbridge.businesscard.activity.EditBusinessCardActivity;
import com.baidu.newbridge.module.RoutesOpenTest;
import com.baidu.newbridge.standin.SharedStandIn;
import com.baidu.xin.aiqicha.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Business cards from the running program: the card list of the signed-in user, a card added
 * through the add page appears in the list, and a card's detail lists the companies of its person.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessCardJobTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        SharedStandIn.start();
    }

    static Activity openRoute(Activity host, BARouterModel model) throws Exception {
        BARouter.start(host, model);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return RoutesOpenTest.open(intent).get();
    }

    static String shown(Activity activity) {
        return String.join(" | ", RoutesOpenTest.texts(activity.getWindow().getDecorView()));
    }

    @Test
    public void aCardAddedShowsInTheListAndItsDetail() throws Exception {
        Activity host = RoutesOpenTest.startSignedIn();
        // the screens opened from here are tall enough to show whole lists
        RuntimeEnvironment.setQualifiers("w360dp-h2000dp");
        Activity list = openRoute(host, new BARouterModel("connections"));
        assertTrue(shown(list), shown(list).contains("林远") && shown(list).contains("周青禾"));

        list.findViewById(R.id.add).performClick();
        EditBusinessCardActivity add = (EditBusinessCardActivity) RoutesOpenTest.open(shadowOf(list).getNextStartedActivity()).get();
        View form = add.mEditInfoView;
        ((EditText) form.findViewById(R.id.name_view).findViewById(R.id.contents_edt)).setText("林小禾");
        ((EditText) form.findViewById(R.id.phone_view).findViewById(R.id.edit_phone)).setText("13900000021");
        add.findViewById(R.id.save).performClick();
        RoutesOpenTest.settle(4);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        list = openRoute(host, new BARouterModel("connections"));
        assertTrue(shown(list), shown(list).contains("林小禾"));

        BARouterModel detail = new BARouterModel("connections");
        detail.setPage("detail");
        detail.addParams("ID", 6001L);
        Activity info = openRoute(host, detail);
        assertTrue(shown(info), shown(info).contains("星河物流有限公司"));
    }
}
