package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * The time the given number of hours from now, as "yyyy-MM-dd/HH:mm" (date and hour parts
     * split by '/').
     */
    public static String formatHourFromNow(int hours) {
        long time = System.currentTimeMillis() + hours * 3600000L;
        return new SimpleDateFormat("yyyy-MM-dd/HH:mm", Locale.CHINA).format(new Date(time));
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getNowString() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
