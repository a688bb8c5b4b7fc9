package com.baidu.crm.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class StringUtilMaskPhoneTest {

    @Test
    public void maskPhoneKeepsFirstThreeAndLastFour() {
        assertEquals("138****5678", StringUtil.maskPhone("13812345678"));
        assertEquals("1234567", StringUtil.maskPhone("1234567"));
        assertNull(StringUtil.maskPhone(null));
    }
}
