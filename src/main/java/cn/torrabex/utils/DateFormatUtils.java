/*
 * Converts between timestamps and yyyy-MM-dd or yyyy-MM-dd HH:mm text in the default time zone.
 */
package cn.torrabex.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期字符串和时间戳互转
 */
public class DateFormatUtils {

    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";

    //解析失败返回0
    public static long str2Long(String dateStr, boolean isPreciseTime) {
        try {
            // A new SimpleDateFormat on each call, because that class is not thread-safe. parse
            // reads from the start and may ignore trailing text, so a date-time string parsed
            // date-only gives that day's midnight. Null input throws NullPointerException, which
            // is caught and also gives 0.
            return new SimpleDateFormat(isPreciseTime ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD, Locale.CHINA)
                    .parse(dateStr.trim()).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static String long2Str(long timestamp, boolean isPreciseTime) {
        return new SimpleDateFormat(isPreciseTime ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD, Locale.CHINA)
                .format(new Date(timestamp));
    }
}
