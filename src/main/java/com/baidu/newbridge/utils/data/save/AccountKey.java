/*
 * Builds keys as the account uid, an underscore and the class simple name, e.g. uid 42 with class
 * Foo gives "42_Foo".
 */
package com.baidu.newbridge.utils.data.save;

import com.baidu.newbridge.utils.user.AccountUtils;

public class AccountKey implements SaveKey {
    @Override
    public String getKey(Class saveCls) {
        return AccountUtils.getInstance().getUid() + "_" + saveCls.getSimpleName();
    }
}
