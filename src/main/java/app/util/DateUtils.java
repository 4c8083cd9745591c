/*
 * Parses dashed year-month-day dates and compact date-'T'-time timestamps into Joda DateTime
 * objects; input not matching the pattern throws.
 */
package app.util;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class DateUtils {
    public static DateTime parseDate(String str) {
        return DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(str);
    }

    public static DateTime parseDateTime(String str) {
        return DateTimeFormat.forPattern("yyyyMMdd'T'HH:mm:ss").parseDateTime(str);
    }
}
