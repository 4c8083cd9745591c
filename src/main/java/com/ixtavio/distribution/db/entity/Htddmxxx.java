/*
 * Builds the two SQL Server statements that recompute MXBY3 on each HTDDMXXX line of one order
 * from receipt quantities.
 */
package com.ixtavio.distribution.db.entity;

public class Htddmxxx {

    // Doubles single quotes so a value stays inside its SQL string literal.
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public static String updateHtddmxxx(String ddh) {
        String escapedDdh = escapeSql(ddh);
        StringBuilder builder = new StringBuilder();
        // The first statement clears MXBY3 on every line of the order, so lines with no matching
        // receipts end as NULL rather than keeping an old total. The second statement sums CGSL
        // per YCLBH over receipt lines whose header YSDH equals the DDH. For example, receipts of
        // 3 and 4 for one YCLBH set MXBY3 to 7.
        builder.append("UPDATE HTDDMXXX SET MXBY3 = NULL WHERE DDH = '").append(escapedDdh).append("'|").append(
                "UPDATE HTDDMXXX SET MXBY3 = A.SL FROM (SELECT YCLBH, SUM(ISNULL(CGSL, 0)) SL" +
                        "                        FROM SHRKDMXXX" +
                        "                        WHERE RKDBH IN (SELECT RKDBH" +
                        "                                        FROM SHRKDJBXX" +
                        "                                        WHERE ISNULL(YSDH, '') = '")
                .append(escapedDdh)
                .append("')" +
                        "                        GROUP BY YCLBH) A, HTDDMXXX WHERE A.YCLBH = HTDDMXXX.YCLBH AND DDH = '")
                .append(escapedDdh).append("'|");

        return builder.toString();
    }
}
