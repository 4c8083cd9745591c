/*
 * Forwards a code and status string to a Status2TextView for binding code.
 */
package app.action;

import com.ixtavio.distribution.view.Status2TextView;

public class StatusBinder {
    public static void setStatus(Status2TextView tv, String strCode, String strStatus) {
        tv.setStatus(strCode, strStatus);
    }
}
