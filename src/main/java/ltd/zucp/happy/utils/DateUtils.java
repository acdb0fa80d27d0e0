/*
 * Formats times for display and requests, parses server date text back into a Date, and works out
 * remaining time, age and zodiac sign. The long-taking formatters and countdowns pass their input
 * through toMillis, so seconds and milliseconds may be mixed. Text inputs go through parseDate,
 * which gives the epoch instead of failing. Duration text comes from TimeFormatUtils, and
 * formatting uses the device's default locale and time zone.
 */
package ltd.zucp.happy.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time formatting for the app's lists and profiles. Times given as long are milliseconds;
 * a value too small to be a millisecond time (below 10^11, i.e. before 1973) is taken as seconds.
 */
public class DateUtils {

    /**
     * Example: 1,700,000,000 is below this limit and becomes 1,700,000,000,000 ms, while a
     * millisecond value of that size is kept unchanged.
     */
    private static final long SECONDS_LIMIT = 100_000_000_000L;
    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * Thirteen entries: the sign at the start of the year is repeated at the end, so late-December
     * days map to index 12 without wrapping.
     */
    private static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /**
     * For each month (index 0 is January), the day on which the next sign in CONSTELLATIONS
     * begins.
     */
    private static final int[] CONSTELLATION_EDGE_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    private static long toMillis(long time) {
        return time < SECONDS_LIMIT ? time * 1000L : time;
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    // ---- parsing ----

    public static Date parseDate(String text) {
        // Empty or null text gives the epoch as Date(0) rather than null, so callers can always
        // call getTime().
        if (TextUtils.isEmpty(text)) {
            return new Date(0);
        }
        if (TextUtils.isDigitsOnly(text)) {
            return new Date(toMillis(Long.parseLong(text)));
        }
        // The longest pattern is tried first because parse only needs a leading match, so the
        // date-only pattern would also accept a date with a time and drop the time.
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
            } catch (ParseException ignored) {
            }
        }
        return new Date(0);
    }

    public static long toMillis(String text) {
        return parseDate(text).getTime();
    }

    // ---- dates ----

    public static String formatDate(long time) {
        return formatDate(new Date(toMillis(time)));
    }

    public static String formatDate(Date date) {
        return format("yyyy-MM-dd", date);
    }

    public static String formatDateTime(long time) {
        return formatDateTime(new Date(toMillis(time)));
    }

    public static String formatDateTime(Date date) {
        return format("yyyy-MM-dd HH:mm", date);
    }

    public static String formatTime(long time) {
        return formatDateTime(time);
    }

    public static String formatTime(String time) {
        return formatDateTime(parseDate(time));
    }

    public static String formatUnixTime(long seconds) {
        return formatDateTime(seconds * 1000L);
    }

    public static String formatCreateTime(String time) {
        return formatTime(time);
    }

    public static String formatCreateTime(long time) {
        return formatTime(time);
    }

    public static String formatExpireTime(long time) {
        return formatDateTime(time);
    }

    /** The date as the rank requests send it. */
    public static String formatRequestDate(Date date) {
        return format("yyyy-MM-dd", date);
    }

    /** The short date shown in rank titles. */
    public static String formatDisplayDate(Date date) {
        return format("MM.dd", date);
    }

    /**
     * Two nulls count as the same day and one null as different. Otherwise both days are compared
     * as yyyy-MM-dd text in the default time zone.
     */
    public static boolean isSameDay(Date first, Date second) {
        if (first == null || second == null) {
            return first == second;
        }
        return formatDate(first).equals(formatDate(second));
    }

    // ---- durations ----

    public static String formatDuration(long millis) {
        return TimeFormatUtils.formatDuration(millis);
    }

    /** Time left until the given end time, e.g. "3天", "5小时", "12分钟". */
    public static String formatRemainingTime(long endTime) {
        // A negative remainder, when the end has already passed, is clamped to zero. Example: 26
        // hours left gives 1天, and 90 minutes gives 1小时.
        long left = Math.max(0, toMillis(endTime) - System.currentTimeMillis());
        if (left >= DAY) {
            return left / DAY + "天";
        }
        if (left >= HOUR) {
            return left / HOUR + "小时";
        }
        // Less than a minute left, including an end already passed, still shows 1 minute, never 0.
        return Math.max(1, left / MINUTE) + "分钟";
    }

    public static String formatLeftTime(long endTime, String prefix) {
        return prefix + formatRemainingTime(endTime);
    }

    /** Countdown to the given end time as "d天HH:mm:ss". */
    public static String formatCountdown(long endTime) {
        long left = Math.max(0, toMillis(endTime) - System.currentTimeMillis());
        // Whole days come first, and only the part below one day goes to formatDuration, so 25
        // hours left gives 1 day plus the text for 1 hour.
        return left / DAY + "天" + TimeFormatUtils.formatDuration(left % DAY);
    }

    // ---- birthdays ----

    public static int getAge(Date birthday) {
        Calendar now = Calendar.getInstance();
        Calendar born = Calendar.getInstance();
        born.setTime(birthday);
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        // If the birthday has not come yet this year, by day of year, one is subtracted: born on
        // day 200 and today is day 100, so one year is taken off.
        if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        return Math.max(age, 0);
    }

    public static String getAge(long birthday) {
        // Unlike the formatters, this treats the long as milliseconds directly, with no seconds
        // check.
        return String.valueOf(getAge(new Date(birthday)));
    }

    public static String getConstellation(int month, int day) {
        int index = month - 1;
        if (index < 0 || index > 11) {
            return "";
        }
        // Before the edge day the month's own sign is used, and from that day on the next one.
        // Example: month 3, day 25 gives index 2 with edge 21; since 25 >= 21 the result is
        // CONSTELLATIONS[3]. Month 12, day 25 reaches index 12.
        return day < CONSTELLATION_EDGE_DAYS[index] ? CONSTELLATIONS[index] : CONSTELLATIONS[index + 1];
    }

    public static String getConstellation(long birthday) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(birthday);
        return getConstellation(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }
}
