/*
 * Formats the current date with a caller's pattern, and formats a millisecond count as a clock
 * time in the fixed GMT+8 zone.
 */
package library.tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期时间格式化
 */
public class DateTimeUtils {

    /**
     * 按给定格式取今天的日期，如 yyyy-MM-dd
     */
    public static String getStringToday(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * 毫秒数按北京时间(GMT+8)格式化为 HH:mm:ss，倒计时的时长因此多出八小时
     */
    public static String getDateToHMS(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        // The zone is fixed rather than taken from the device, so results match on every device:
        // 3,600,000 ms gives 09:00:00.
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return format.format(new Date(millis));
    }
}
