/*
 * Lets the user set date ranges, three quantity flags and a set of gg values, then builds one SQL
 * query text and hands it to BookingOrderListActivity2. onCreate fills DistributionQuerySearchData
 * with defaults and binds it to the layout with a DistributionQueryHandler presenter. It then
 * starts loadKzList, which fetches the distinct gg values asynchronously into kzList and the
 * search data. The search menu item runs openOrderList on a background thread, which reads
 * searchData and kzList, looks up Jgsz and Yhbmqxsz rows from AppDatabase, assembles the query and
 * closes this screen.
 */
package com.ixtavio.distribution.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import android.databinding.DataBindingUtil;

import com.ixtavio.distribution.R;
import com.ixtavio.distribution.bean.Department;
import com.ixtavio.distribution.bean.DistributionQuerySearchData;
import com.ixtavio.distribution.bean.Kz;
import com.ixtavio.distribution.db.AppDatabase;
import com.ixtavio.distribution.db.entity.Jgsz;
import com.ixtavio.distribution.db.entity.Yhbmqxsz;

import app.baseui.BaseActivity;
import app.action.DistributionQueryHandler;
import app.config.ServerConfig;
import app.ui.binding.QuerySearchBinding;
import app.util.ListCallback;
import app.util.NetUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class DistributionQueryActivity extends BaseActivity {

    public QuerySearchBinding binding;
    public DistributionQuerySearchData searchData;

    /**
     * openOrderList reads isChecked on these entries. When the fetch failed or returned nothing,
     * the list stays empty and no gg condition is added.
     */
    public List<Kz> kzList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("门店订货单查询");

        binding = DataBindingUtil.setContentView(this, R.layout.activity_distribution_query);
        searchData = new DistributionQuerySearchData();
        // Defaults: the Jhrq range runs from 15 days before today to today, and the Sdrq range
        // from today to 15 days ahead. Only Wbl and Bfbl start set.
        LocalDate now = new LocalDate();
        searchData.setJhrq1(now.plusDays(-15));
        searchData.setJhrq2(now);
        searchData.setSdrq1(now);
        searchData.setSdrq2(now.plusDays(15));
        searchData.setYbl(false);
        searchData.setWbl(true);
        searchData.setBfbl(true);

        binding.setQuerySearchData(searchData);

        DistributionQueryHandler handler = new DistributionQueryHandler(this);
        binding.setPresenter(handler);
        kzList.clear();

        loadKzList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_search) {
            openOrderList();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Collects the gg choices as distinct values, with a constant 0 as sfty, from both order
     * sources whose SDRQ lies between 180 days before and 16 days after today, skipping detail
     * rows marked 'Del'. The second source maps XMBH to YCLJBXX rows with BY2 '1' and takes their
     * by14. A line with no match there yields NULL through the LEFT JOIN, and the outer isnull
     * turns that into an empty string.
     */
    public final void loadKzList() {

        LocalDate date = new LocalDate();
        String sql =
                "SELECT DISTINCT gg, 0 sfty FROM "
                        + "(SELECT isnull(GG, '') gg       "
                        + "FROM pssqdjbxx J, PSSQDMXXX M       "
                        + "WHERE J.PSSQDBH = M.PSSQDBH AND SDRQ BETWEEN '" + date.plusDays(-180).toString() + "' AND '" + date.plusDays(16).toString() + "' AND "
                        + "ISNULL(m.MXBY5, '') <> 'Del'       "
                        + "UNION ALL SELECT isnull(b.GG, '') gg                 "
                        + "FROM (SELECT xmbh AS yclbh                       "
                        + "FROM psdjbxx j, psdmxxx m                       "
                        + "WHERE j.psdbh = m.psdbh AND SDRQ BETWEEN '" + date.plusDays(-180).toString() + "' AND '" + date.plusDays(16).toString() + "' AND                             "
                        + "ISNULL(m.MXBY6, '') <> 'Del') a LEFT JOIN "
                        + "(SELECT yclbh, isnull(by14, '') AS GG                                                                        "
                        + "FROM YCLJBXX                                                                        "
                        + "WHERE ISNULL(BY2, '0') = '1') b                     "
                        + "ON a.yclbh = b.yclbh) A";

        // The query text ends with "|", the same form openOrderList produces. A non-empty result
        // is bound into searchData and its Kz objects are appended to kzList. An empty result or
        // an error changes nothing and is not reported.
        NetUtils.fetchListAsync(sql + "|", Kz.class, new ListCallback<Kz>() {
            @Override
            public void onSuccess(List<Kz> data) {
                if (data.size() > 0) {
                    searchData.setKzList(data);
                    binding.executePendingBindings();
                    kzList.addAll(data);
                }
            }

            @Override
            public void onError(Exception ex) {

            }
        });
    }

    /**
     * Runs on a new thread because it reads AppDatabase, then starts the list screen with the
     * finished query. When the user picked no stores, every Jgsz row from loadAll is used for the
     * SQBMBH and PRBMBH lists.
     */
    public final void openOrderList() {

        new Thread(() -> {
            List<Jgsz> jgszList = searchData.getDhmdList().size() > 0 ? searchData.getDhmdList()
                    : AppDatabase.getDatabase().getJgszDao().loadAll();
            String strDhmdSql = Jgsz.toSql(jgszList);

            // When PszxList has entries, szList is that same list and the block below is skipped,
            // so nothing is appended to it. Otherwise a login with Dlbh "0000" takes every Jgsz
            // row with Sfpszx "1", and any other login takes only the Yhbmqxsz rows for its own
            // Yhbh with Sfpszx "1". An empty result is still passed to Department.toSql.
            List<Department> szList = searchData.getPszxList().size() > 0 ? searchData.getPszxList()
                    : new ArrayList<>();
            if (searchData.getPszxList().size() <= 0) {
                if ("0000".equals(ServerConfig.loginUser.getDlbh())) {
                    for (Jgsz jgsz : AppDatabase.getDatabase().getJgszDao().getAll()) {
                        if ("1".equals(jgsz.getSfpszx())) {
                            szList.add(new Department(jgsz.getBmmc(), jgsz.getBmbh()));
                        }
                    }
                } else {
                    for (Yhbmqxsz yhcz : AppDatabase.getDatabase().getYhbmqxszDao().loadAll()) {
                        if (ServerConfig.loginUser.getYhbh().equals(yhcz.getYhbh())
                                && "1".equals(yhcz.getSfpszx())) {
                            szList.add(new Department(yhcz.getBmmc(), yhcz.getBmbh()));
                        }
                    }
                }
            }
            String strPszxSql = Department.toSql(szList);

            String strGgFilter = "";

            String strPrbmSl = "";
            String strPcbmSl = "";

            String strGg = "";
            String strGgZhsx = "";

            // strPrbmSl tests MXBY1 against ZZDLDW for the first source, and strPcbmSl tests
            // M.MXBY7 against M.JHSL for the second; each ends in AND so it can sit before the
            // next condition. Alone, Ybl keeps a first-minus-second difference of 0 to 999999999
            // (10 vs 8 passes, 5 vs 8 gives -3 and fails), Wbl keeps a first value of 0, and Bfbl
            // keeps a positive first value below the second (5 vs 8). Pairs join these with OR,
            // except Ybl with Bfbl, which only needs a non-zero first value. With no flag set,
            // quantities are not filtered.
            if (searchData.isYbl() && searchData.isWbl() && searchData.isBfbl()) {
                strPrbmSl =
                        " ((ISNULL(MXBY1, 0) - ISNULL(ZZDLDW, 0) BETWEEN 0 AND 999999999) OR ISNULL(MXBY1, 0) = 0 OR ((ISNULL(ZZDLDW, 0) - ISNULL(MXBY1, 0) BETWEEN 0.000000001 AND 999999999) AND (ISNULL(MXBY1, 0) BETWEEN 0.000000001 AND 999999999))) AND ";
                strPcbmSl =
                        " ((ISNULL(M.MXBY7, 0) - ISNULL(M.JHSL, 0) BETWEEN 0 AND 999999999) OR ISNULL(M.MXBY7, 0) = 0 OR ((ISNULL(M.JHSL, 0) - ISNULL(M.MXBY7, 0) BETWEEN 0.000000001 AND 999999999) AND (ISNULL(M.MXBY7, 0) BETWEEN 0.000000001 AND 999999999))) AND ";
            } else if (searchData.isYbl() && searchData.isWbl()) {
                strPrbmSl = " ((ISNULL(MXBY1, 0) - ISNULL(ZZDLDW, 0) BETWEEN 0 AND 999999999) OR ISNULL(MXBY1, 0) = 0) AND ";
                strPcbmSl =
                        " ((ISNULL(M.MXBY7, 0) - ISNULL(M.JHSL, 0) BETWEEN 0 AND 999999999) OR ISNULL(M.MXBY7, 0) = 0) AND ";
            } else if (searchData.isYbl() && searchData.isBfbl()) {
                strPrbmSl = " ISNULL(MXBY1, 0) <> 0 AND";
                strPcbmSl = " ISNULL(M.MXBY7, 0) <> 0 AND";
            } else if (searchData.isWbl() && searchData.isBfbl()) {
                // SQL's AND binds tighter than OR, so this reads as (positive difference AND
                // positive MXBY1) OR MXBY1 = 0, the same shape as the three-flag case.
                strPrbmSl =
                        " ((ISNULL(ZZDLDW, 0) - ISNULL(MXBY1, 0) BETWEEN 0.000000001 AND 999999999) AND (ISNULL(MXBY1, 0) BETWEEN 0.000000001 AND 999999999) OR ISNULL(MXBY1, 0) = 0) AND ";
                strPcbmSl =
                        " ((ISNULL(M.JHSL, 0) - ISNULL(M.MXBY7, 0) BETWEEN 0.000000001 AND 999999999) AND (ISNULL(M.MXBY7, 0) BETWEEN 0.000000001 AND 999999999)  OR ISNULL(M.MXBY7, 0) = 0) AND ";
            } else if (searchData.isYbl()) {
                strPrbmSl = " ISNULL(MXBY1, 0) - ISNULL(ZZDLDW, 0) BETWEEN 0 AND 999999999 AND ";
                strPcbmSl =
                        " ISNULL(M.MXBY7, 0) - ISNULL(M.JHSL, 0) BETWEEN 0 AND 999999999 AND ";
            } else if (searchData.isWbl()) {
                strPrbmSl = " ISNULL(MXBY1, 0) = 0 AND ";
                strPcbmSl = " ISNULL(M.MXBY7, 0) = 0 AND ";
            } else if (searchData.isBfbl()) {
                strPrbmSl =
                        " (ISNULL(ZZDLDW, 0) - ISNULL(MXBY1, 0) BETWEEN 0.000000001 AND 999999999) AND (ISNULL(MXBY1, 0) BETWEEN 0.000000001 AND 999999999) AND";
                strPcbmSl =
                        " (ISNULL(M.JHSL, 0) - ISNULL(M.MXBY7, 0) BETWEEN 0.000000001 AND 999999999) AND (ISNULL(M.MXBY7, 0) BETWEEN 0.000000001 AND 999999999) AND";
            }

            // Turns the checked entries into quoted, comma-separated values, doubling any single
            // quote. For example, checked "A" and "B'C" give 'A','B''C', once the trailing comma
            // is cut off below.
            for (int i = 0; i < kzList.size(); i++) {
                Kz kz = kzList.get(i);
                if (kz.isChecked()) {
                    strGg += "'" + escapeLiteral(kz.getGg()) + "',";
                }
            }

            // 按选中的规格过滤
            if (!TextUtils.isEmpty(strGg)) {
                strGg = strGg.substring(0, strGg.length() - 1);
                // The same list filters the sources differently: the first by its own gg column,
                // the second by keeping only M.XMBH values whose YCLJBXX row has by14 in the list.
                strGgFilter = " ISNULL(gg,'') IN (" + strGg + ") AND";
                strGgZhsx = " AND M.XMBH in (select yclbh from YCLJBXX where isnull(by14,'') IN (" + strGg + "))";
            }

            // UNION ALL matches columns by position. The first source yields A.* ending in GG,
            // then TM2, YCLGG and LBMC, while the second places b.GG right after a.* so the
            // positions line up. The first joins YCLJBXX rows with BY2 '0'. The second joins rows
            // with BY2 '1' and a non-empty by14, and keeps only JHCLZT '2' or '3'. The upper Jhrq
            // bound is Jhrq2 plus one day, so a timestamp later on Jhrq2 itself still sorts below
            // it.
            String sqlSb = "";
            // When YPSSL minus ZZDLDW lies between 0 and 9999999999, QHSL is ZZDLDW minus ZZDLDW,
            // i.e. 0; otherwise YPSSL is subtracted. With ZZDLDW 10 and YPSSL 6, the difference -4
            // is out of range, so QHSL is 4. With YPSSL 12, 2 is in range and QHSL is 0. PSBMMC is
            // split at its first '-': "01-X" gives PCBMBH "01" and PCBMMC "X".
            sqlSb +=
                    "SELECT aa.*, BB.BMMC,   (ISNULL(AA.ZZDLDW, 0) - "
                            + "(CASE WHEN (ISNULL(AA.YPSSL, 0) - ISNULL(AA.ZZDLDW, 0) BETWEEN 0 AND 9999999999)     "
                            + "THEN ISNULL(AA.ZZDLDW, 0)                            "
                            + "ELSE ISNULL(AA.YPSSL, 0) END)) QHSL "
                            + "FROM (SELECT A.*, B.TM AS TM2, B.YCLGG, B.LBMC       "
                            + "FROM (SELECT M.XH, J.DJZJM, J.PSSQDBH, J.SQBMBH PRBMBH, J.JBBY5                                   "
                            + "AS PRBMMC,                                              "
                            + "substring(PSBMMC, 1, Charindex('-', PSBMMC) - 1)           "
                            + "AS PCBMBH,                                              "
                            + "substring(PSBMMC, Charindex('-', PSBMMC) + 1, LEN(PSBMMC)) AS PCBMMC, SDRQ,               "
                            + "BZ,                            "
                            + "ZHBH                                                       "
                            + "AS YCLBH,                                              "
                            + "ZHMC                                                       "
                            + "AS YCLMC, SSLB,               "
                            + "PY, ZZDLDW, DW,                "
                            + "ISNULL(MXBY1, 0) YPSSL, ZZDLDW DQKCSL, '按销售量预估订货模式'        "
                            + "AS DDFS,                                              "
                            + "substring(JSR, LEN(JSR) - 19, 19) JHRQ, PSJG               "
                            + "AS JHDJ,                                              "
                            + "XJ                                                         "
                            + "AS JHJEXJ, TM,               "
                            + "GG             "
                            + "FROM pssqdjbxx J, PSSQDMXXX M             "
                            + "WHERE J.PSSQDBH = M.PSSQDBH AND "
                            + "SDRQ BETWEEN '" + searchData.getSdrq1().toString() + "' AND '" + searchData.getSdrq2().toString() + "' AND                   "
                            + "substring(JSR, LEN(JSR) - 19, 19) BETWEEN '" + searchData.getJhrq1().toString() + "' AND '" + searchData.getJhrq2().plusDays(1).toString() + "' AND                   "
                            + "SQBMBH IN (" + strDhmdSql + ") AND " + strPrbmSl
                            + "                  substring(PSBMMC, 1, Charindex('-', PSBMMC) - 1) IN ("
                            + strPszxSql + ") AND " + strGgFilter
                            + "                  ISNULL(m.MXBY5, '') <> 'Del') A LEFT JOIN "
                            + "(SELECT yclbh, TM, GG AS YCLGG, LBMC                                                              "
                            + "FROM YCLJBXX                                                              "
                            + "WHERE ISNULL(BY2, '0') = '0') b "
                            + "ON a.YCLBH = b.yclbh       "
                            + "UNION ALL SELECT a.*, b.GG, A.TM AS TM2, B.YCLGG, B.LBMC                 "
                            + "FROM                   "
                            + "(SELECT m.xh, J.DJZJM, j.psdbh AS PSSQDBH, "
                            + "PRBMBH, "
                            + "PRBMMC, "
                            + "PCBMBH, "
                            + "PCBMMC, "
                            + "SDRQ, "
                            + "JHBZ, "
                            + "xmbh AS YCLBH,                                          "
                            + "xmmc    AS YCLMC, SSLB, PY, JHSL AS "
                            + "ZZDLDW, DW, "
                            + "ISNULL(MXBY7, 0) YPSSL,                                          "
                            + "JHSL       DQKCSL, '独立订货模式' AS "
                            + "DDFS, convert(VARCHAR(20), "
                            + "JHRQ, "
                            + "120) "
                            + "JHRQ,                      "
                            + "JHDJ, JHJEXJ, TM                    "
                            + "FROM psdjbxx j, psdmxxx m                    "
                            + "WHERE j.psdbh = m.psdbh AND (J.JHCLZT = '2' OR "
                            + "J.JHCLZT = '3') AND                          "
                            + "SDRQ BETWEEN '" + searchData.getSdrq1().toString() + "' AND '" + searchData.getSdrq2().toString() + "' AND                          "
                            + "JHRQ BETWEEN '" + searchData.getJhrq1().toString() + "' AND '" + searchData.getJhrq2().plusDays(1).toString() + "' AND " + strPcbmSl
                            + "                         PRBMBH IN (" + strDhmdSql + ") " + strGgZhsx
                            + "                         AND PCBMBH IN (" + strPszxSql + ") "
                            + "AND ISNULL(m.MXBY6, '') <> 'Del') a LEFT JOIN                   "
                            + "(SELECT yclbh, isnull(by14, '') AS GG, GG AS YCLGG, LBMC                    "
                            + "FROM YCLJBXX                    "
                            + "WHERE ISNULL(BY2, '0') = '1' AND isnull(by14, '') <> '') b "
                            + "ON a.yclbh = b.yclbh) aa, JGSZ BB WHERE AA.PRBMBH = "
                            + "BB.BMBH ORDER BY SDRQ ASC, BMBH ASC, JHRQ ASC, PSSQDBH, GG, SSLB, "
                            + "YCLBH|";

            // The query travels as the "sql" extra, and finish removes this screen, so going back
            // from the list skips the search form.
            Intent intent = new Intent(this, BookingOrderListActivity2.class);
            intent.putExtra("sql", sqlSb);
            startActivity(intent);

            finish();
        }).start();
    }

    /**
     * Doubles single quotes so the value stays inside its quoted SQL literal; String.valueOf turns
     * a null gg into the text null.
     */
    private static String escapeLiteral(String value) {
        return String.valueOf(value).replace("'", "''");
    }
}
