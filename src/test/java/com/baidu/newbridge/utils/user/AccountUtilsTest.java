package com.baidu.newbridge.utils.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.baidu.crm.utils.app.ResourcesManager;
import com.baidu.newbridge.login.model.LoginData;
import com.baidu.sapi2.SapiAccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountUtilsTest {

    @Test
    public void kickOutInvalidatesTheLoginUntilTheNextSave() {
        ResourcesManager.init(RuntimeEnvironment.getApplication());
        // signed out of the sign-in SDK too, as LogoutUtils does (the SDK's session outlives a test)
        SapiAccountManager.getInstance().logout();
        AccountUtils account = AccountUtils.getInstance();
        assertFalse(account.isLoginVaild());

        LoginData data = new LoginData();
        data.setBduss("bduss-1");
        data.setUid("u1");
        account.save(data);
        assertTrue(account.isLoginVaild());
        assertEquals("u1", account.getUid());

        account.setAuthorizeError();
        assertTrue(account.isLogin());
        assertFalse(account.isLoginVaild());

        account.save(data);
        assertTrue(account.isLoginVaild());
        account.clearLoginInfo();
        assertFalse(account.isLogin());
    }
}
