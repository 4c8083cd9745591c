/*
 * Converts a Joda DateTime to and from ISO-style text, passing null through both ways; formatting
 * drops milliseconds and zone.
 */
package app.stockin.codec;

import org.joda.time.DateTime;

/**
 * 日期编解码
 */
public class DateConverters {

    public static String formatIsoDateTime(DateTime dateTime) {
        return dateTime != null ? dateTime.toString("yyyy-MM-dd'T'HH:mm:ss") : null;
    }

    public static DateTime parseIsoDateTime(String isDT) {
        return isDT != null ? new DateTime(isDT) : null;
    }

}
