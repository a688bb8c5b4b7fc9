package com.baidu.newbridge.order.pay.manger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class PayTypeTest {

    @Test
    public void everyConstantIsFoundByItsOwnId() {
        // getPayType(int) returns the first match, so a repeated id would hide a constant
        for (PayType type : PayType.values()) {
            assertSame(type, PayType.getPayType(type.getType()));
        }
        assertNull(PayType.getPayType(-1));
    }

    @Test
    public void onlyThePvipIconNeedsAProLevelMembership() {
        // Level 2 opens the pvip panel in PayDialog and SVIPManager; the rest accept any member
        assertEquals(2, PayType.APP_ICON_PVIP.getVipLevel());
        assertEquals(1, PayType.APP_ICON_SVIP.getVipLevel());
        assertEquals(1, PayType.MONITOR.getVipLevel());
    }

    @Test
    public void lookupByNameFindsTheFirstConstantWithThatName() {
        assertSame(PayType.IDENTIFICATION, PayType.getPayType("glf"));
        assertNull(PayType.getPayType(""));
        assertNull(PayType.getPayType("none"));
    }
}
