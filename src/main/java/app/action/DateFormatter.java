/*
 * Turns a Joda DateTime into its local-date text, and turns null into an empty string.
 */
package app.action;

import org.joda.time.DateTime;

public class DateFormatter {
    public static String formatDate(DateTime date) {
        if (date != null) {
            return date.toLocalDate().toString();
        }
        return "";
    }
}
