// Test stand-in for the app's T-SQL server (the real server can't be had): the ten stored procedures the app calls,
// written in Java over the H2 tables (counters in AADBPRK, stock movements in the ledger KCBDLL).
package stub.server;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Procs {
    private static final Pattern CODE = Pattern.compile("@([^@]*)@");

    private Procs() {
    }

    /** Runs procedure name with its (unquoted) arguments; answers its result set, or null when it has none. */
    static Batch.Table call(Connection c, String name, List<String> a) throws SQLException {
        switch (name.toLowerCase()) {
            case "prc_aadbprk_001": return single(allocate(c, a.get(0), Long.parseLong(a.get(1).trim()), false));
            case "prc_aadbprk_002": return single(allocate(c, a.get(0), 1, true));
            case "prc_psjg_001": return prices(c, a.get(0), "MDSJSZ s WHERE s.bmbh", a.get(1), a.get(2), a.get(3));
            case "prc_khxsjg_001": return prices(c, a.get(0), "KHSJSZ s WHERE s.khbh", a.get(1), a.get(2), a.get(3));
            case "prc_bmdqkc_013": return stock(c, a.get(0), a.get(1), a.size() > 2 ? a.get(2) : "");
            case "prc_checkstore_002": return single(unaudited(c, a.get(0), a.get(1)));
            case "prc_checkshrk_0001": return audit(c, "SHRKDJBXX", "rkdbh", a.get(0), "",
                    "SELECT h.rkbmbh, m.yclbh, 'RKD', h.rkdbh, ISNULL(h.sjgjrq, LOCALTIMESTAMP), m.cgsl, m.cgjg, "
                            + "m.cgsl * ISNULL(m.cgjg, 0) FROM SHRKDJBXX h JOIN SHRKDMXXX m ON m.rkdbh = h.rkdbh "
                            + "WHERE h.rkdbh = ? AND ISNULL(m.cgsl, 0) <> 0");
            case "prc_checkspxs_0001": return audit(c, "SPXSDJBXX", "xsdh", a.get(0), "",
                    "SELECT h.bmbh, m.yclbh, 'XSD', h.xsdh, ISNULL(h.xsrq, LOCALTIMESTAMP), -m.sl, m.ckjg, "
                            + "-m.sl * ISNULL(m.ckjg, 0) FROM SPXSDJBXX h JOIN SPXSDMXXX m ON m.xsdh = h.xsdh "
                            + "WHERE h.xsdh = ? AND ISNULL(m.sl, 0) <> 0");
            case "prc_checkpsd_0001": return audit(c, "PSDJBXX", "psdbh", a.get(0), a.size() > 1 ? a.get(1) : null,
                    psd("h.pcbmbh", "-"), psd("h.prbmbh", ""));
            case "prc_checkpcd_0001": return single(stockTake(c, a.get(0)));
            default: throw new SQLException("Could not find stored procedure '" + name + "'.");
        }
    }

    /** Distribution note lines (not marked Del) as ledger rows of department column dept, with the given sign. */
    private static String psd(String dept, String sign) {
        return "SELECT " + dept + ", m.xmbh, 'PSD', h.psdbh, ISNULL(h.psrq, LOCALTIMESTAMP), " + sign + "m.pssl, m.ckjg, "
                + sign + "m.pssl * ISNULL(m.ckjg, 0) FROM PSDJBXX h JOIN PSDMXXX m ON m.psdbh = h.psdbh WHERE h.psdbh = ? "
                + "AND " + dept + " IS NOT NULL AND ISNULL(m.mxby6, '') <> 'Del' AND ISNULL(m.pssl, 0) <> 0";
    }

    /**
     * prc_AADBPRK_001/_002: adds n to the table's counter; _001 answers the value before the add, _002 the new value.
     * The PSDJBXX counter restarts at 1 rather than pass 999999 (the app builds a 6-digit check code from it).
     */
    private static long allocate(Connection c, String table, long n, boolean after) throws SQLException {
        table = table == null ? "" : table.trim().toUpperCase();
        Batch.Table t = select(c, "SELECT maxvalue FROM AADBPRK WHERE tablename = ? FOR UPDATE", table);
        long v = t.rows.isEmpty() ? 0 : ((Number) t.rows.get(0)[0]).longValue();
        if (t.rows.isEmpty()) update(c, "INSERT INTO AADBPRK (tablename, maxvalue) VALUES (?, 0)", table);
        if (table.equals("PSDJBXX") && v + n > 999999) v = 1;
        update(c, "UPDATE AADBPRK SET maxvalue = ? WHERE tablename = ?", v + n, table);
        return after ? v + n : v;
    }

    /**
     * prc_PSJG_001 / prc_KHXSJG_001: per item YCLBH, PSJG (the store's MDSJSZ or the customer's KHSJSZ price, else
     * YCLJBXX.psjg), CBJ (cost ckjg) and KCSL (stock of department dept up to the date).
     */
    private static Batch.Table prices(Connection c, String dept, String priceTable, String who, String date, String items)
            throws SQLException {
        List<Object> p = new ArrayList<>();
        p.add(who);
        p.add(dept);
        p.add(end(date));
        return select(c, "SELECT y.yclbh YCLBH, ISNULL((SELECT MAX(s.ydsj) FROM " + priceTable + " = ? AND s.yclbh = y.yclbh), "
                + "y.psjg) PSJG, y.ckjg CBJ, " + sum("sl", "?") + " KCSL FROM YCLJBXX y WHERE " + in("y.yclbh", items, p)
                + " ORDER BY y.yclbh", p.toArray());
    }

    /** prc_bmdqkc_013: stock per department x item up to the date ('' items = every distributable item). */
    private static Batch.Table stock(Connection c, String depts, String date, String items) throws SQLException {
        Timestamp end = end(date);
        List<Object> p = new ArrayList<>();
        p.add(end);
        p.add(end);
        String where = in("j.bmbh", depts, p) + " AND " + in("y.yclbh", items, p);
        return select(c, "SELECT j.bmbh, j.bmmc, y.yclbh, y.yclmc, y.gg, y.sslb, y.lbmc, y.dw, y.tm, y.py, y.syzjldw, "
                + "y.dwzhl, y.ckjg, " + sum("sl", "j.bmbh") + " dqkcsl, " + sum("je", "j.bmbh") + " "
                + "dqkcje, y.by8, (SELECT MAX(pc.pcrq) FROM PCDJBXX pc WHERE pc.pcbmbh = j.bmbh AND pc.clzt = '2') pcrq "
                + "FROM JGSZ j, YCLJBXX y WHERE " + where + " ORDER BY j.bmbh, y.yclbh", p.toArray());
    }

    /** Ledger total of column col for department expression dept and item y.yclbh before a ? date. */
    private static String sum(String col, String dept) {
        return "ISNULL((SELECT SUM(k." + col + ") FROM KCBDLL k WHERE k.bmbh = " + dept + " AND k.yclbh = y.yclbh AND k.rq < ?), 0)";
    }

    /** col IN (the @code@ list), or for an empty list "every department" / "every distributable item". */
    private static String in(String col, String list, List<Object> params) {
        Matcher m = CODE.matcher(list == null ? "" : list);
        StringBuilder b = new StringBuilder();
        while (m.find()) {
            b.append(b.length() == 0 ? "?" : ", ?");
            params.add(m.group(1));
        }
        if (b.length() > 0) return col + " IN (" + b + ")";
        return col.startsWith("y.") ? "y.by2 = '1'" : "1 = 1";
    }

    /** prc_CheckStore_002: the department's unaudited documents up to the date, joined by |; NULL when none. */
    private static String unaudited(Connection c, String dept, String date) throws SQLException {
        Timestamp end = end(date);
        Batch.Table t = select(c, "SELECT CONCAT('采购入库单', rkdbh), sjgjrq FROM SHRKDJBXX WHERE rkbmbh = ? AND clzt IN ('0', '1') AND sjgjrq < ? "
                + "UNION ALL SELECT CONCAT('配送出库单', psdbh), psrq FROM PSDJBXX WHERE pcbmbh = ? AND clzt IN ('0', '1') AND psrq < ? "
                + "UNION ALL SELECT CONCAT('销售出库单', xsdh), xsrq FROM SPXSDJBXX WHERE bmbh = ? AND clzt IN ('0', '1') AND xsrq < ? "
                + "UNION ALL SELECT CONCAT('部门盘存单', pcdbh), pcrq FROM PCDJBXX WHERE pcbmbh = ? AND clzt IN ('0', '1') AND pcrq < ? "
                + "ORDER BY 2, 1", dept, end, dept, end, dept, end, dept, end);
        StringBuilder b = new StringBuilder();
        for (Object[] row : t.rows) b.append(b.length() > 0 ? "|" : "").append(row[0]);
        return b.length() == 0 ? null : b.toString();
    }

    /**
     * The receipt, sale and distribution audits: "2" when the document is missing or already audited, else
     * CLZT='2' (SHR/SHRQ for a distribution note) and the ledger rows of each posting query, "0"; "1" on failure.
     */
    private static Batch.Table audit(Connection c, String table, String key, String id, String auditor, String... posts)
            throws SQLException {
        Batch.Table h = select(c, "SELECT clzt FROM " + table + " WHERE " + key + " = ?", id);
        if (h.rows.isEmpty() || "2".equals(h.rows.get(0)[0])) return single("2");
        Savepoint sp = c.setSavepoint();
        try {
            update(c, "UPDATE " + table + " SET clzt = '2'" + (table.equals("PSDJBXX") ? ", shr = ?, shrq = LOCALTIMESTAMP" : "")
                    + " WHERE " + key + " = ?", table.equals("PSDJBXX") ? new Object[]{auditor, id} : new Object[]{id});
            for (String post : posts) update(c, "INSERT INTO KCBDLL (bmbh, yclbh, djlx, djbh, rq, sl, dj, je) " + post, id);
            return single("0");
        } catch (SQLException e) {
            c.rollback(sp);
            return single("1");
        }
    }

    /**
     * prc_CheckPCD_0001: sets each line's stock to the counted quantity (a ledger row of counted - stock on hand at the
     * stock-take date) with a PCDCBJ cost row per line, CLZT='2'; "1" on success, else a message.
     */
    private static String stockTake(Connection c, String pcdbh) throws SQLException {
        Batch.Table h = select(c, "SELECT clzt, pcbmbh, ISNULL(pcrq, LOCALTIMESTAMP) FROM PCDJBXX WHERE pcdbh = ?", pcdbh);
        if (h.rows.isEmpty() || "2".equals(h.rows.get(0)[0])) return "该盘存单已审核或不存在";
        String dept = (String) h.rows.get(0)[1];
        Timestamp rq = (Timestamp) h.rows.get(0)[2];
        Timestamp end = end(rq.toString());
        Savepoint sp = c.setSavepoint();
        try {
            update(c, "DELETE FROM PCDCBJ WHERE thdbh = ?", pcdbh);
            Batch.Table lines = select(c, "SELECT m.xh, m.yclbh, ISNULL(m.splpsl, 0), ISNULL(m.ckjg, 0), ISNULL((SELECT SUM(k.sl) "
                    + "FROM KCBDLL k WHERE k.bmbh = ? AND k.yclbh = m.yclbh AND k.rq < ?), 0) FROM PCDMXXX m WHERE m.pcdbh = ? "
                    + "ORDER BY m.xh", dept, end, pcdbh);
            for (Object[] l : lines.rows) {
                BigDecimal diff = ((BigDecimal) l[2]).subtract((BigDecimal) l[4]);
                BigDecimal xj = diff.multiply((BigDecimal) l[3]);
                int serial;
                try (PreparedStatement ps = c.prepareStatement("INSERT INTO KCBDLL (bmbh, yclbh, djlx, djbh, rq, sl, dj, je) "
                        + "VALUES (?, ?, 'PCD', ?, ?, ?, ?, ?)", Statement.RETURN_GENERATED_KEYS)) {
                    bind(ps, dept, l[1], pcdbh, rq, diff, l[3], xj);
                    ps.executeUpdate();
                    try (ResultSet keys = ps.getGeneratedKeys()) {
                        keys.next();
                        serial = keys.getInt(1);
                    }
                }
                update(c, "INSERT INTO PCDCBJ (thdbh, xh, cbxh, kcbdllxh, djbh, djlx, sl, dj, xj) VALUES (?, ?, '1', ?, ?, 'PCD', ?, ?, ?)",
                        pcdbh, l[0], serial, pcdbh, diff, l[3], xj);
            }
            update(c, "UPDATE PCDJBXX SET clzt = '2' WHERE pcdbh = ?", pcdbh);
            return "1";
        } catch (SQLException e) {
            c.rollback(sp);
            return "审核失败: " + e.getMessage();
        }
    }

    /** Start of the day after the date 'yyyy-MM-dd[...]' (stock "up to the date" includes that whole day). */
    private static Timestamp end(String date) {
        try {
            return Timestamp.valueOf(LocalDate.parse(date.trim().substring(0, 10)).plusDays(1).atStartOfDay());
        } catch (RuntimeException e) {
            return Timestamp.valueOf("9999-12-31 00:00:00");
        }
    }

    /** One row, one unnamed column: the app reads it as [{"":value}]. */
    private static Batch.Table single(Object v) {
        Batch.Table t = new Batch.Table();
        t.keys.add("");
        t.rows.add(new Object[]{v});
        return t;
    }

    static Batch.Table select(Connection c, String sql, Object... params) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement(sql)) {
            bind(ps, params);
            try (ResultSet rs = ps.executeQuery()) {
                return Batch.read(rs, null);
            }
        }
    }

    static int update(Connection c, String sql, Object... params) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement(sql)) {
            bind(ps, params);
            return ps.executeUpdate();
        }
    }

    private static void bind(PreparedStatement ps, Object... params) throws SQLException {
        for (int i = 0; i < params.length; i++) ps.setObject(i + 1, params[i]);
    }
}
