package com.baidu.newbridge.main.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowToast;

/**
 * Invite code from the running program: a wrong code gets the server's message, the page's own
 * checks stop a short one, and another user's code is taken.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteCodeJobTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        SharedStandIn.start();
    }

    static void submit(Activity page, String code, String captcha) throws Exception {
        ((EditText) page.findViewById(R.id.verify_invite_code_edt)).setText(code);
        ((EditText) page.findViewById(R.id.verify_code_edt)).setText(captcha);
        page.findViewById(R.id.verify_code_btn).performClick();
        RoutesOpenTest.settle(4);
    }

    @Test
    public void aWrongCodeGetsTheServersMessageAndAnotherUsersCodeIsTaken() throws Exception {
        Activity host = RoutesOpenTest.startSignedIn();
        BARouter.start(host, new BARouterModel("invite"));
        Activity page = RoutesOpenTest.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).get();
        submit(page, "XH30", "a1b2");
        assertEquals("请输入正确的邀请码", ShadowToast.getTextOfLatestToast());
        submit(page, "ZZ9999", "a1b2");
        assertEquals("邀请码不存在，请核对后重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) page.findViewById(R.id.verify_code_edt)).getText().toString());
        submit(page, "XH3001", "a1b2");
        assertEquals("不能填写自己的邀请码", ShadowToast.getTextOfLatestToast());
        submit(page, "XH3002", "a1b2");
        assertEquals("邀请码XH3002提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }
}
