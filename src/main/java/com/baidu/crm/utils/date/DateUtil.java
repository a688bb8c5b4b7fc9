package com.baidu.crm.utils.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as text in a given pattern, in the device's time zone.
 */
public class DateUtil {

    private DateUtil() {
    }

    /**
     * Today (now) formatted with the pattern, e.g. "yyyy-MM-dd".
     */
    public static String getCurrDate(String pattern) {
        return longToStringTime(System.currentTimeMillis(), pattern);
    }

    public static String longToStringTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The time in milliseconds that the text gives in the pattern; 0 when it does not parse.
     */
    public static long parserTimeStr(String time, String pattern) {
        if (time == null) {
            return 0;
        }
        try {
            Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
