/*
 * Turns a year-month-day string into a whole-year count up to today by comparing calendar fields.
 */
package cn.torrabex.utils;

import java.util.Calendar;

public class BirthdayToAgeUtil {
    /**
     * 由日期（yyyy-MM-dd，也可只有年份）算到今天的整年数：出生日期算年龄，参加工作时间算工作年限
     */
    public static int BirthdayToAge(String date) {
        // Splits on any run of non-digits, so yyyy/M/d or yyyy年M月d日 also work; a bare year counts
        // from the first of January.
        String[] s = date.trim().split("\\D+");
        int month = s.length > 1 ? Integer.parseInt(s[1]) : 1;
        int day = s.length > 2 ? Integer.parseInt(s[2]) : 1;
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - Integer.parseInt(s[0]);
        int nowMonth = now.get(Calendar.MONTH) + 1;
        // Example: a string with month 5 and day 20, on day 10 of month 5, gives the year
        // difference minus one.
        if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;//今年的这一天还没到
        }
        return age;
    }
}
