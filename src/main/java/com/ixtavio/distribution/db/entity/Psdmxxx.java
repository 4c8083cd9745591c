/*
 * Holds one detail line of a delivery document as a data-binding observable row, and builds the
 * SQL text that reads, deletes and updates rows of the PSDMXXX table. Quantities move one way: the
 * large-pack count, the small-pack count and the conversion rate feed computePssl, and its result
 * feeds computeXj together with the unit price. computePsjg goes the other way and derives the
 * price from the subtotal. Only the setters for psjg, pssl, xj, xbzsl, dbzsl, sfzs, zsyy and by1
 * notify observers. The static factories copy item fields into a new line and leave pssl and xj at
 * 0 for the compute methods to fill.
 */
package com.ixtavio.distribution.db.entity;

import android.databinding.BaseObservable;
import app.annotation.Bindable;

import app.callback.CodeProvider;

import com.ixtavio.distribution.bean.PrcBmdqkc013;

import java.math.BigDecimal;

import org.joda.time.DateTime;

/**
 * 配送单明细档
 * 
 */
public class Psdmxxx extends BaseObservable implements CodeProvider {


    public long psdjbxxId;
    /*行号*/
    @Bindable
    public String xh ;
    /*配送单号*/
    @Bindable
    public String psdbh;
    /*项目编号*/
    @Bindable
    public String xmbh;
    /*项目名称*/
    @Bindable
    public String xmmc;
    /*规格*/
    @Bindable
    public String gg;
    /*单位*/
    @Bindable
    public String dw;
    /*配送价格*/
    @Bindable
    public float psjg;

    /**
     * psjg2 and xj2 sit beside psjg and xj, but no compute method or query here reads them, and
     * their setters notify no observers.
     */
    public float psjg2;

    /**
     * setZdkdj assigns without notifying observers, while every SELECT built here reads this value
     * back from the zdkdj column.
     */
    @Bindable
    public float zdkdj;

    public float xj2;
    /*配送数量*/
    @Bindable
    public float pssl;
    /*小计*/
    @Bindable
    public float xj;
    /*是否金额*/
    @Bindable
    public String sfjg;
    /*配送备注*/
    @Bindable
    public String psbz;

    /**
     * 所属类别
     * */
    @Bindable
    public String sslb;

    /**
     * 条码
     */
    @Bindable
    public String tm;
    /*大单位转换率*/
    @Bindable
    public float dwzhl;
    /*小包装数量*/
    @Bindable
    public float xbzsl;
    /*大包装数量*/
    @Bindable
    public float dbzsl;
    /*实用最小单位*/
    @Bindable
    public String syzjldw;
    /*助记符*/
    @Bindable
    public String py;
    /*参考价格*/
    @Bindable
    public float ckjg;

    /**
     * 是否赠送
     */
    @Bindable
    public String sfzs;

    /**
     * 赠送原因
     */
    @Bindable
    public String zsyy;
    /*是否指定成本价*/
    @Bindable
    public String sfzdcbj;
    /*备用1*/
    @Bindable
    public String by1;
    /*备用2*/
    @Bindable
    public String by2;
    /*备用3*/
    @Bindable
    public String by3;
    /*计划数量*/
    @Bindable
    public float jhsl;
    /*计划单价*/
    @Bindable
    public float jhdj;
    /*计划金额小计*/
    @Bindable
    public float  jhjexj;
    /*审核数量*/
    @Bindable
    public float shsl;
    /*审核单价*/
    @Bindable
    public float shdj;
    /*审核金额小计*/
    @Bindable
    public float  shjexj;
    @Bindable
    public String ylsx;
    /*明细备用4*/
    @Bindable
    public String mxby4;
    /*明细备用5*/
    @Bindable
    public String mxby5;
    /*明细删除标记*/
    @Bindable
    public String mxby6;
    /**
     * updatePsdmxxx fills this with a summed pssl, and bookingOrderImportSql2 compares it against
     * jhsl to decide which lines to import.
     */
    @Bindable
    public float mxby7;
    @Bindable
    public float mxby8;
    @Bindable
    public float mxby9;
    @Bindable
    public DateTime mxby10;


    /*ID*/
    public long id;

    /**
     * Not read by querySqlWithPsdbh; only the two import queries select it, from y.lbmc of the
     * joined YCLJBXX row.
     */
    public String lbmc;

    /**
     * 以项目编号作为编号
     * @return 项目编号
     */
    @Override
    public String getBh() {
        // Lines are keyed by xmbh for CodeProvider, so two lines for the same item report the same
        // code.
        return xmbh;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public void setPsdbh(String psdbh) {
        this.psdbh = psdbh;
    }

    public void setXmbh(String xmbh) {
        this.xmbh = xmbh;
    }

    public String getXmbh() {
        return xmbh;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public void setJhdj(float jhdj) {
        this.jhdj = jhdj;
    }

    public void setJhjexj(float jhjexj) {
        this.jhjexj = jhjexj;
    }

    public void setShdj(float shdj) {
        this.shdj = shdj;
    }

    public void setShjexj(float shjexj) {
        this.shjexj = shjexj;
    }

    public void setYlsx(String ylsx) {
        this.ylsx = ylsx;
    }

    public void setMxby4(String mxby4) {
        this.mxby4 = mxby4;
    }

    public void setMxby5(String mxby5) {
        this.mxby5 = mxby5;
    }

    public void setMxby6(String mxby6) {
        this.mxby6 = mxby6;
    }

    public void setMxby7(float mxby7) {
        this.mxby7 = mxby7;
    }

    public void setMxby8(float mxby8) {
        this.mxby8 = mxby8;
    }

    public void setMxby9(float mxby9) {
        this.mxby9 = mxby9;
    }

    public void setMxby10(DateTime mxby10) {
        this.mxby10 = mxby10;
    }

    public String getXmmc() {
        return xmmc;
    }

    public String getPsdbh() {
        return psdbh;
    }

    public String getGg() {
        return gg;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public String getDw() {
        return dw;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public void setPsjg(float value) {
        psjg = value;
        // Notifies observers of the new price, but xj is not recomputed here; computeXj has to be
        // called for that.
        notifyPropertyChanged(57);
    }

    public float getPsjg() {
        return psjg;
    }

    public void setPsjg2(float psjg2) {
        this.psjg2 = psjg2;
    }

    public float getPsjg2() {
        return psjg2;
    }

    public float getZdkdj() {
        return zdkdj;
    }

    public void setZdkdj(float zdkdj) {
        this.zdkdj = zdkdj;
    }

    public void setPssl(float value) {
        pssl = value;
        // Notifies observers of the quantity only; the subtotal stays stale until computeXj runs.
        notifyPropertyChanged(59);
    }

    /**
     * Expresses the whole quantity in large units as dbzsl + xbzsl / dwzhl and stores it through
     * setPssl so observers are notified; call it after changing either pack count or the rate.
     */
    public void computePssl()
    {
        // A rate of exactly 1 skips the division and just adds the counts, e.g. 2 large and 3
        // small give 5.
        if (dwzhl == 1) {
            setPssl(BigDecimal.valueOf(dbzsl + xbzsl).setScale(4, BigDecimal.ROUND_HALF_UP).floatValue());
        }
        else {
            // Small packs are divided by dwzhl to 4 places half-up, then added and rounded again,
            // e.g. dbzsl 2, xbzsl 3, dwzhl 12 give 2 + 0.25 = 2.25; a dwzhl of 0 makes
            // BigDecimal.divide throw ArithmeticException, so the rate must be nonzero.
            setPssl(BigDecimal.valueOf(dbzsl).add(BigDecimal.valueOf(xbzsl).divide(BigDecimal.valueOf(dwzhl),4,BigDecimal.ROUND_HALF_UP))
                    .setScale(4, BigDecimal.ROUND_HALF_UP).floatValue());
        }

    }

    public float getPssl() {
        return pssl;
    }

    public void setXj2(float xj2) {
        this.xj2 = xj2;
    }

    public float getXj2() {
        return xj2;
    }

    /**
     * Multiplies price by quantity and rounds to 2 places half-up, e.g. psjg 3.5 and pssl 2.25
     * give 7.875, stored as 7.88; run after computePssl so pssl is current.
     */
    public void computeXj() {
        // A zero price or quantity gives a zero subtotal without building BigDecimal values.
        if (psjg == 0 || pssl == 0){
            setXj(0);
        }else {
            setXj(BigDecimal.valueOf(psjg).multiply(BigDecimal.valueOf(pssl)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
        }
    }

    /**
     * 由小计和配送数量反算配送价格
     */
    public void computePsjg() {
        // A zero quantity would be a division by zero, so it forces price 0; a zero subtotal gives
        // 0 as well.
        if (pssl == 0 || xj == 0){
            setPsjg(0);
        }else {
            // Divides to 4 places half-up, e.g. xj 7.88 over pssl 2.25 gives 3.5022, and computeXj
            // afterwards gives about 7.87995, which rounds back to 7.88.
            setPsjg(BigDecimal.valueOf(xj).divide(BigDecimal.valueOf(pssl), 4, BigDecimal.ROUND_HALF_UP).floatValue());
        }
    }

    public void setXj(float xj) {
        this.xj = xj;
        notifyPropertyChanged(94);
    }

    public float getXj() {
        // Rounds again on read from the exact binary value of the float, so a value set directly
        // through setXj, such as 7.875, still reads as 7.88.
        return new BigDecimal(xj).setScale(2,BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public void setSfjg(String sfjg) {
        this.sfjg = sfjg;
    }

    public String getSfjg() {
        return sfjg;
    }

    public String getPsbz() {
        return psbz;
    }

    public void setPsbz(String psbz) {
        this.psbz = psbz;
    }

    public String getSslb() {
        return sslb;
    }

    public void setSslb(String sslb) {
        this.sslb = sslb;
    }

    public String getTm() {
        return tm;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public float getDwzhl() {
        return dwzhl;
    }

    public void setDwzhl(float dwzhl) {
        this.dwzhl = dwzhl;
    }

    public void setXbzsl(float xbzsl) {
        this.xbzsl = xbzsl;
        // Notifies observers of the small-pack count but leaves pssl unchanged; computePssl must
        // follow.
        notifyPropertyChanged(93);
    }

    public float getXbzsl() {
        return xbzsl;
    }

    public float getJhjexj() {
        return jhjexj;
    }

    public void setDbzsl(float dbzsl) {
        this.dbzsl = dbzsl;
        // Same as setXbzsl: pssl is not recomputed here.
        notifyPropertyChanged(14);
    }

    public float getDbzsl() {
        return dbzsl;
    }

    public String getSyzjldw() {
        return syzjldw;
    }

    public void setSyzjldw(String syzjldw) {
        this.syzjldw = syzjldw;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public void setCkjg(float ckjg) {
        this.ckjg = ckjg;
    }

    public float getCkjg() {
        return ckjg;
    }

    public void setSfzs(String sfzs) {
        this.sfzs = sfzs;
        notifyPropertyChanged(77);
    }

    public String getSfzs() {
        return sfzs;
    }

    public void setZsyy(String zsyy) {
        this.zsyy = zsyy;
        notifyPropertyChanged(104);
    }

    public String getZsyy() {
        return zsyy;
    }

    public void setSfzdcbj(String sfzdcbj) {
        this.sfzdcbj = sfzdcbj;
    }

    public String getSfzdcbj() {
        return sfzdcbj;
    }

    public void setBy1(String by1) {
        this.by1 = by1;
        notifyPropertyChanged(5);
    }

    public String getBy1() {
        return by1;
    }

    public void setBy2(String by2) {
        this.by2 = by2;
    }

    public String getBy2() {
        return by2;
    }

    public void setBy3(String by3) {
        this.by3 = by3;
    }

    public String getBy3() {
        return by3;
    }

    public void setJhsl(float jhsl) {
        this.jhsl = jhsl;
    }

    public float getJhsl() {
        return jhsl;
    }

    public float getJhdj() {
        return jhdj;
    }

    public void setShsl(float shsl) {
        this.shsl = shsl;
    }

    public float getShsl() {
        return shsl;
    }

    public float getShdj() {
        return shdj;
    }

    public float getShjexj() {
        return shjexj;
    }

    public String getYlsx() {
        return ylsx;
    }

    public String getMxby4() {
        return mxby4;
    }

    public String getMxby5() {
        return mxby5;
    }

    public String getMxby6() {
        return mxby6;
    }

    public float getMxby7() {
        return mxby7;
    }

    public float getMxby8() {
        return mxby8;
    }

    public float getMxby9() {
        return mxby9;
    }

    public DateTime getMxby10() {
        return mxby10;
    }
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPsdjbxxId() {
        return psdjbxxId;
    }

    public void setPsdjbxxId(long psdjbxxId) {
        this.psdjbxxId = psdjbxxId;
    }

    public String getLbmc() {
        return lbmc;
    }

    public void setLbmc(String lbmc) {
        this.lbmc = lbmc;
    }

    /**
     * 转义SQL字符串字面量中的单引号
     */
    private static String escapeSql(String value) {
        // Doubles each single quote so the value cannot close the quoted literal early, e.g. O'B
        // becomes O''B.
        return value == null ? null : value.replace("'", "''");
    }

    public static String deletePsdmxxxAllSql(String psdbh) {
        // Removes every line of the given document; like each SQL string built here, the statement
        // ends with '|'.
        return "DELETE FROM PSDMXXX WHERE PSDBH = '" + escapeSql(psdbh) + "'|";
    }

    public static String querySqlWithPsdbh(String psdbh) {
        // Orders lines by mxby5, then sslb, then by2 cast to float so numeric text sorts by value,
        // e.g. 10 after 9 rather than before it.
        return "SELECT xh, " + "psdbh, " + "xmbh, " + "xmmc, " + "gg, " + "dw, " + "psjg, " + "pssl, " + "xj, "
                + "sfjg, " + "psbz, " + "sslb, "
                + "tm, " + "dwzhl, " + "xbzsl, " + "dbzsl, "
                + "syzjldw, "
                + "py, " + "ckjg, " + "sfzs, " + "zsyy, " + "sfzdcbj, " + "zdkdj, "
                + "by1, " + "by2, "+ "by3, "
                + "jhsl, jhdj, jhjexj, "
                + "shsl, shdj, shjexj, "
                + "ylsx, "
                + "mxby4, mxby5, mxby6, mxby7, mxby8, mxby9, mxby10 "
                + "FROM PSDMXXX WHERE PSDBH = '" + escapeSql(psdbh) + "' ORDER BY MXBY5,SSLB,cast(BY2 as float)|";
    }

    /**
     * 订购导入数据列表的查询sql
     */
    public  static  String bookingOrderImportSql2(String psdbh){
        // Same join and filters as bookingOrderImportSql, plus a quantity check: a line is kept
        // when mxby7 is null or 0, or when mxby7 is positive and still below jhsl by at least
        // 0.000000001. For example, jhsl 10 with mxby7 4 is kept and with mxby7 10 is dropped.
        return "SELECT m.xh, m.psdbh, m.xmbh, m.xmmc, m.gg, m.dw, m.psjg, m.pssl, m.xj, m.sfjg, m.psbz, m.sslb, m.tm, m.dwzhl, m.xbzsl, " +
                "m.dbzsl, m.syzjldw, m.py, m.ckjg, m.sfzs, m.zsyy, m.sfzdcbj, m.zdkdj, m.by1, m.by2, m.by3, m.jhsl, m.jhdj, m.jhjexj, " +
                "m.shsl, m.shdj, m.shjexj, m.ylsx, m.mxby4, y.by14 as mxby5, m.mxby6, m.mxby7, m.mxby8, m.mxby9, m.mxby10,y.lbmc " +
                "FROM PSDMXXX M, YCLJBXX Y " +
                "WHERE M.XMBH = Y.YCLBH AND ISNULL(Y.BY2, '0') = '1' AND M.PSDBH = '" + escapeSql(psdbh) + "' " +
                "AND ISNULL(M.MXBY6, '') <> 'Del' " +
                "AND ((ISNULL(M.JHSL,0)-ISNULL(M.MXBY7,0) BETWEEN 0.000000001 AND 999999999) AND (ISNULL(M.MXBY7,0) BETWEEN 0.000000001 AND 999999999) " +
                "OR ISNULL(M.MXBY7,0)=0)" +
                " ORDER BY M.SSLB|";
    }

    public  static  String bookingOrderImportSql(String psdbh){
        // Joins each line to YCLJBXX on xmbh = yclbh and keeps rows whose YCLJBXX.by2 is '1', with
        // null counted as '0'. Lines whose mxby6 is 'Del' are dropped. The query returns y.by14 in
        // place of mxby5 and adds y.lbmc.
        return "SELECT m.xh, m.psdbh, m.xmbh, m.xmmc, m.gg, m.dw, m.psjg, m.pssl, m.xj, m.sfjg, m.psbz, m.sslb, m.tm, m.dwzhl, m.xbzsl, " +
                "  m.dbzsl, m.syzjldw, m.py, m.ckjg, m.sfzs, m.zsyy, m.sfzdcbj, m.zdkdj, m.by1, m.by2, m.by3, m.jhsl, m.jhdj, m.jhjexj, " +
                "  m.shsl, m.shdj, m.shjexj, m.ylsx, m.mxby4, y.by14 as mxby5, m.mxby6, m.mxby7, m.mxby8, m.mxby9, m.mxby10,y.lbmc " +
                "FROM PSDMXXX M, YCLJBXX Y " +
                "WHERE M.XMBH = Y.YCLBH AND ISNULL(Y.BY2, '0') = '1' AND M.PSDBH = '" + escapeSql(psdbh) + "' " +
                "AND ISNULL(M.MXBY6, '') <> 'Del' " +
                "ORDER BY M.SSLB|";
    }


    /**
     * 更新配送单明细档被申请数量
     * @param psdbh String
     * @return String
     */
    public static String updatePsdmxxx(String psdbh) {
        // Builds two statements. The first clears mxby7 so items with no match end up NULL instead
        // of keeping an old total. The second sets mxby7, per xmbh, to the summed pssl (null
        // counted as 0) over the lines of every PSDJBXX document whose PSSQDBH equals psdbh.
        return "UPDATE PSDMXXX SET MXBY7=NULL WHERE PSDBH='" + escapeSql(psdbh) + "'|" +
            "UPDATE PSDMXXX SET MXBY7 = A.PSSL FROM (SELECT XMBH, SUM(ISNULL(PSSL, 0)) PSSL                          FROM PSDMXXX                          WHERE PSDBH IN (SELECT PSDBH                                          FROM PSDJBXX                                          WHERE ISNULL(PSSQDBH, '') = '" +
            escapeSql(psdbh) + "')                          GROUP BY XMBH) A, PSDMXXX WHERE A.XMBH = PSDMXXX.XMBH AND PSDBH = '" +
            escapeSql(psdbh) + "'|";
    }

    /**
     * Copies item fields from the Ycljbxx record, sets both pack counts and marks the line as not
     * a gift with sfzs "0"; pssl and xj stay 0 until computePssl and computeXj are called.
     */
    public static Psdmxxx createPsdmxxx(Psdjbxx psdjbxx, Ycljbxx ycljbxx, float dbzsl, float xbzsl) {

        Psdmxxx item = new Psdmxxx();
        item.setXmbh(ycljbxx.getYclbh());
        item.setXmmc(ycljbxx.getYclmc());
        item.setGg(ycljbxx.getGg());
        item.setDw(ycljbxx.getDw());
        item.setSfjg(ycljbxx.getSfjg());
        item.setSslb(ycljbxx.getSslb());
        item.setTm(ycljbxx.getTm());
        item.setDwzhl(ycljbxx.getDwzhl());
        item.setXbzsl(xbzsl);
        item.setDbzsl(dbzsl);
        item.setSyzjldw(ycljbxx.getSyzjldw());
        item.setPy(ycljbxx.getPy());
        item.setCkjg(ycljbxx.getCkjg());
        item.setSfzs("0");
        return item;
    }

    /**
     * Like createPsdmxxx, but the item fields come from the PrcBmdqkc013 record, sfjg is left
     * null, and by1 receives getDqkcsl() as text through a notifying setter.
     */
    public static Psdmxxx createPsdmxxxFromNet(Psdjbxx psdjbxx, Ycljbxx ycljbxx, PrcBmdqkc013 prcBmdqkc013, float dbzsl, float xbzsl) {

        Psdmxxx item = new Psdmxxx();
        item.setXmbh(prcBmdqkc013.getYclbh());
        item.setXmmc(prcBmdqkc013.getYclmc());
        item.setGg(prcBmdqkc013.getGg());
        item.setSslb(prcBmdqkc013.getSslb());
        item.setPy(prcBmdqkc013.getPy());
        item.setTm(prcBmdqkc013.getTm());
        item.setDw(prcBmdqkc013.getDw());
        item.setSyzjldw(prcBmdqkc013.getSyzjldw());
        item.setDwzhl(prcBmdqkc013.getDwzhl());
        item.setBy1(String.valueOf(prcBmdqkc013.getDqkcsl()));
        item.setCkjg(prcBmdqkc013.getCkjg());
        item.setXbzsl(xbzsl);
        item.setDbzsl(dbzsl);
        item.setSfzs("0");
        return item;
    }
}
