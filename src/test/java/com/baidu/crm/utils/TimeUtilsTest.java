package com.baidu.crm.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class TimeUtilsTest {

    @Test
    public void currentDateIsTodaysDayAndDateTextGoesToTheMinute() {
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()),
                TimeUtils.getCurrentDate());
        Date date = new GregorianCalendar(2024, 2, 5, 9, 7, 30).getTime();
        assertEquals("2024-03-05 09:07", TimeUtils.formatDateText(date));
        assertEquals("", TimeUtils.formatDateText(null));
    }
}
