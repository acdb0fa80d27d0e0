/*
 * Splits millisecond or second counts into clock fields, passes each through TextFormatUtils'
 * two-digit helpers and joins them with colons.
 */
package ltd.zucp.happy.utils;

import java.util.concurrent.TimeUnit;

public class TimeFormatUtils {

    public static final long MILLIS_PER_HOUR = TimeUnit.HOURS.toMillis(1);
    public static final long MILLIS_PER_MINUTE = TimeUnit.MINUTES.toMillis(1);

    /**
     * Example: 3,725,000 ms gives hours 1, minutes 125,000 / 60,000 = 2 and seconds 5,000 / 1000 =
     * 5. Hours are not wrapped at 24.
     */
    public static String formatDuration(long millis) {
        int hours = hoursPart(millis);
        int minutes = minutesPart(millis);
        long seconds = (millis % MILLIS_PER_MINUTE) / 1000;
        return TextFormatUtils.padTwoDigits(hours) + ":" + TextFormatUtils.padTwoDigits(minutes) + ":" + TextFormatUtils.padTwoDigitsLong(seconds);
    }

    public static int hoursPart(long millis) {
        return (int) (millis / MILLIS_PER_HOUR);
    }

    public static int minutesPart(long millis) {
        return (int) ((millis % MILLIS_PER_HOUR) / MILLIS_PER_MINUTE);
    }

    /**
     * Minutes are not capped, so 3,700 seconds gives 61 minutes and 40 seconds.
     */
    public static String formatMinutesSeconds(long seconds) {
        long minutes = seconds / 60;
        seconds = seconds % 60;
        return TextFormatUtils.padTwoDigitsLong(minutes) + ":" + TextFormatUtils.padTwoDigitsLong(seconds);
    }



}
