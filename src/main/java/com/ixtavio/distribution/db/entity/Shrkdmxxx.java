/*
 * Holds one row of the SHRKDMXXX table as a data-binding observable that is also serializable and
 * reports its yclbh as its code through getBh. createShrkdmxxx builds a row from a Ycljbxx record
 * plus a price and quantity and computes the cost subtotal. computeXj and computCgjg keep price,
 * quantity and subtotal in step in either direction. The static and instance helpers build SQL
 * text for reading and deleting rows, doubling single quotes through escapeSql and ending each
 * statement with '|'. Only the setters for cgjg, cgsl and xj notify observers, so only those
 * changes refresh bound views on their own.
 */
package com.ixtavio.distribution.db.entity;

import android.text.TextUtils;

import android.databinding.BaseObservable;

import app.annotation.Bindable;
import app.callback.CodeProvider;

import java.io.Serializable;
import java.math.BigDecimal;

import org.joda.time.DateTime;

public class Shrkdmxxx extends BaseObservable implements CodeProvider, Serializable {
    @Bindable public String xh;//  序号
    @Bindable public String rkdbh;//  入库单编号
    @Bindable public String yclbh;//  原材料编号
    @Bindable public String yclmc;//  原材料名称
    @Bindable public String dw;//  单位
    @Bindable public String gg;//  规格
    @Bindable public String tm;//  条码
    @Bindable public String py;//  拼音
    @Bindable public float ckjg;//  参考进价
    @Bindable public float cgjg;//  采购进价
    @Bindable public float cgsl;//  采购数量

    @Bindable public String sslb;
    @Bindable public String syzjldw;//  适用计量单位
    @Bindable public float dwzhl;//  单位转换率
    /**
     * createShrkdmxxx sets this to the same quantity it puts in cgsl.
     */
    @Bindable public float dbzsl;
    @Bindable public float jyfjj;//  进价
    /**
     * createShrkdmxxx computes this as jyfjj times cgsl rounded to 4 places, while computeXj
     * overwrites it with xj, which is rounded to 2 places.
     */
    @Bindable public float cbxj;//  成本小计

    @Bindable public String mxby1;
    @Bindable public String mxby2;
    @Bindable public String mxby3;
    @Bindable public float mxby4;
    @Bindable public org.joda.time.DateTime mxby5;
    @Bindable public String mxbmbh;//  部门编号
    @Bindable public String mxbmmc;//  部门名称
    @Bindable public String mxgysmd;//  供应商码单
    @Bindable public String mxby6;
    @Bindable public String mxby7;
    @Bindable public String mxby8;
    @Bindable public String mxby9;
    @Bindable public String mxby10;
    @Bindable public float mxby11;
    @Bindable public float mxby12;
    @Bindable public float mxby13;
    @Bindable public float mxby14;
    @Bindable public org.joda.time.DateTime mxby15;
    @Bindable public String sfzs;//  是否赠送
    @Bindable public float xbzsl;
    /**
     * Either derived from cgjg times cgsl by computeXj, or entered directly and used by computCgjg
     * to derive cgjg.
     */
    @Bindable public float xj;//  小计
    @Bindable public float dhsl;//  到货数量


    /**
     * Neither id nor shrkdjbxxId appears in the SQL built in this class, so they are only read and
     * written through their accessors.
     */
    public int id;
    public long shrkdjbxxId;

    public float getMxby4() {
        return mxby4;
    }

    public void setMxby4(float mxby4) {
        this.mxby4 = mxby4;
    }

    public String getMxby1() {
        return mxby1;
    }

    public void setMxby1(String mxby1) {
        this.mxby1 = mxby1;
    }

    public DateTime getMxby5() {
        return mxby5;
    }

    public void setMxby5(DateTime mxby5) {
        this.mxby5 = mxby5;
    }

    public String getMxgysmd() {
        return mxgysmd;
    }

    public void setMxgysmd(String mxgysmd) {
        this.mxgysmd = mxgysmd;
    }

    public String getMxby7() {
        return mxby7;
    }

    public void setMxby7(String mxby7) {
        this.mxby7 = mxby7;
    }

    public String getMxby6() {
        return mxby6;
    }

    public void setMxby6(String mxby6) {
        this.mxby6 = mxby6;
    }

    public String getMxby3() {
        return mxby3;
    }

    public void setMxby3(String mxby3) {
        this.mxby3 = mxby3;
    }

    public long getShrkdjbxxId() {
        return shrkdjbxxId;
    }

    public void setShrkdjbxxId(long shrkdjbxxId) {
        this.shrkdjbxxId = shrkdjbxxId;
    }

    /**
     * Copies the descriptive and pricing fields from the Ycljbxx record, then uses price for both
     * cgjg and jyfjj and number for both cgsl and dbzsl. xj is not set here, so it stays 0 until
     * computeXj runs.
     */
    public static Shrkdmxxx createShrkdmxxx(Ycljbxx ycljbxx, float price, float number) {
        Shrkdmxxx shrkdmxxx = new Shrkdmxxx();
        shrkdmxxx.setYclbh(ycljbxx.getYclbh());
        shrkdmxxx.setYclmc(ycljbxx.getYclmc());
        shrkdmxxx.setDw(ycljbxx.getDw());
        shrkdmxxx.setGg(ycljbxx.getGg());
        shrkdmxxx.setTm(ycljbxx.getTm());
        shrkdmxxx.setPy(ycljbxx.getPy());
        shrkdmxxx.setCkjg(ycljbxx.getCkjg());
        shrkdmxxx.setCgjg(price);
        shrkdmxxx.setCgsl(number);
        shrkdmxxx.setSslb(ycljbxx.getSslb());
        shrkdmxxx.setSyzjldw(ycljbxx.getSyzjldw());
        shrkdmxxx.setDwzhl(ycljbxx.getDwzhl());
        shrkdmxxx.setDbzsl(number);
        shrkdmxxx.setJyfjj(price);
        // BigDecimal avoids float error in the product before it is narrowed back to float, for
        // example price 2.5 and number 3 give 7.5000, stored as 7.5. It must run after the jyfjj
        // and cgsl setters because it reads them back.
        float cbxj = BigDecimal.valueOf(shrkdmxxx.getJyfjj()).multiply(BigDecimal.valueOf(shrkdmxxx.getCgsl())).setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
        shrkdmxxx.setCbxj(cbxj);
        return shrkdmxxx;
    }

    /**
     * Returns an empty string when xh is null or empty, so callers get no statement for a row
     * without a serial number instead of a delete that matches nothing.
     */
    public String toDeleteSql() {
        String sql = "";
        if (!TextUtils.isEmpty(xh)) {
            sql += "delete from SHRKDMXXX where xh = '" + escapeSql(xh) + "'|";
        }
        return sql;
    }

    public static String querySqlWithRkdbh(String rkdbh) {
        String sql = "select xh, rkdbh, yclbh, yclmc, dw, gg, tm, py, ckjg, cgjg, cgsl, xj, sfzs, sslb, xbzsl, dbzsl, syzjldw, dwzhl, dhsl, jyfjj, cbxj, mxby1, mxby2, mxby3, mxby4, mxby5, mxbmbh, mxbmmc, mxgysmd, mxby6, mxby7, mxby8, mxby9, mxby10, mxby11, mxby12, mxby13, mxby14, mxby15 from SHRKDMXXX WHERE RKDBH = '" + escapeSql(rkdbh) + "'|";
        return sql;
    }

    public static String toDeleteAllSql(String rkdbh) {
        // Removes every row sharing the given rkdbh in one statement, unlike toDeleteSql, which
        // targets a single xh. Unlike toDeleteSql, it does not check for an empty argument.
        String sql = "delete from SHRKDMXXX where rkdbh = '" + escapeSql(rkdbh) + "'|";
        return sql;
    }

    /**
     * Doubles each single quote so a value such as O'Neil stays inside its quoted SQL literal. A
     * null value comes back as null, which string concatenation turns into the text null.
     */
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public String getXh() {

        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getRkdbh() {
        return rkdbh;
    }

    public void setRkdbh(String rkdbh) {
        this.rkdbh = rkdbh;
    }

    public String getYclbh() {
        return yclbh;
    }

    public void setYclbh(String yclbh) {
        this.yclbh = yclbh;
    }

    public String getYclmc() {
        return yclmc;
    }

    public void setYclmc(String yclmc) {
        this.yclmc = yclmc;
    }

    public String getDw() {
        return dw;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public String getGg() {
        return gg;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public String getTm() {
        return tm;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public float getCkjg() {
        return ckjg;
    }

    public void setCkjg(float ckjg) {
        this.ckjg = ckjg;
    }

    public float getCgjg() {
        return cgjg;
    }

    public void setCgjg(float cgjg) {
        this.cgjg = cgjg;
        // Notifies observers so views bound to cgjg refresh. computCgjg relies on this when it
        // writes a derived price.
        notifyPropertyChanged(8);
    }

    public float getCgsl() {
        return cgsl;
    }

    public void setCgsl(float cgsl) {
        this.cgsl = cgsl;
        // Notifies observers so views bound to the quantity refresh.
        notifyPropertyChanged(9);
    }

    public String getSslb() {
        return sslb;
    }

    public void setSslb(String sslb) {
        this.sslb = sslb;
    }

    public String getSyzjldw() {
        return syzjldw;
    }

    public void setSyzjldw(String syzjldw) {
        this.syzjldw = syzjldw;
    }

    public float getDwzhl() {
        return dwzhl;
    }

    public void setDwzhl(float dwzhl) {
        this.dwzhl = dwzhl;
    }

    public float getDbzsl() {
        return dbzsl;
    }

    public void setDbzsl(float dbzsl) {
        this.dbzsl = dbzsl;
    }

    public float getJyfjj() {
        return jyfjj;
    }

    public void setJyfjj(float jyfjj) {
        this.jyfjj = jyfjj;
    }

    public float getCbxj() {
        return cbxj;
    }

    public void setCbxj(float cbxj) {
        this.cbxj = cbxj;
    }

    public String getMxbmbh() {
        return mxbmbh;
    }

    public void setMxbmbh(String mxbmbh) {
        this.mxbmbh = mxbmbh;
    }

    public String getMxbmmc() {
        return mxbmmc;
    }

    public void setMxbmmc(String mxbmmc) {
        this.mxbmmc = mxbmmc;
    }

    public String getMxby8() {
        return mxby8;
    }

    public void setMxby8(String mxby8) {
        this.mxby8 = mxby8;
    }

    public String getMxby9() {
        return mxby9;
    }

    public void setMxby9(String mxby9) {
        this.mxby9 = mxby9;
    }

    public String getMxby10() {
        return mxby10;
    }

    public void setMxby10(String mxby10) {
        this.mxby10 = mxby10;
    }

    public float getMxby11() {
        return mxby11;
    }

    public void setMxby11(float mxby11) {
        this.mxby11 = mxby11;
    }

    public float getMxby12() {
        return mxby12;
    }

    public void setMxby12(float mxby12) {
        this.mxby12 = mxby12;
    }

    public float getMxby13() {
        return mxby13;
    }

    public void setMxby13(float mxby13) {
        this.mxby13 = mxby13;
    }

    public float getMxby14() {
        return mxby14;
    }

    public void setMxby14(float mxby14) {
        this.mxby14 = mxby14;
    }

    public DateTime getMxby15() {
        return mxby15;
    }

    public void setMxby15(DateTime mxby15) {
        this.mxby15 = mxby15;
    }

    public String getSfzs() {
        return sfzs;
    }

    public void setSfzs(String sfzs) {
        this.sfzs = sfzs;
    }

    public float getXbzsl() {
        return xbzsl;
    }

    public void setXbzsl(float xbzsl) {
        this.xbzsl = xbzsl;
    }

    public float getXj() {
        return xj;
    }

    public void setXj(float xj) {
        this.xj = xj;
        // Notifies observers, which makes the subtotal computed by computeXj visible in bound
        // views.
        notifyPropertyChanged(94);
    }

    public float getDhsl() {
        return dhsl;
    }

    public void setDhsl(float dhsl) {
        this.dhsl = dhsl;
    }

    /**
     * Implements CodeProvider by reporting the yclbh as this row's code.
     */
    @Override
    public String getBh() {
        return this.yclbh;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMxby2() {
        return mxby2;
    }

    public void setMxby2(String mxby2) {
        this.mxby2 = mxby2;
    }

    /**
     * Multiplies cgjg by cgsl and rounds to 2 places, for example 2.5 and 3 give 7.50, stored as
     * 7.5. If either factor is 0 the subtotal is set to 0 directly.
     */
    public void computeXj() {
        if (cgsl != 0 && cgjg != 0) {
            BigDecimal cgjgBigDecimal = BigDecimal.valueOf(cgjg);
            BigDecimal cgslBigDecimal = BigDecimal.valueOf(cgsl);
            float xjTemp = cgjgBigDecimal.multiply(cgslBigDecimal).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            setXj(xjTemp);
        } else {
            setXj(0);
        }
        // Runs after xj is set, so the cost fields copy the price and subtotal just computed.
        // Because of this, cbxj ends up with 2-place rounding rather than the 4-place rounding
        // used in createShrkdmxxx.
        setJyfjj(getCgjg());
        setCbxj(getXj());
    }

    // 单价 = 小计 / 数量
    public void computCgjg() {
        // The zero check on cgsl keeps BigDecimal.divide from throwing ArithmeticException. A zero
        // xj skips the division and gives a price of 0.
        if (cgsl != 0 && xj != 0) {
            BigDecimal xjBigDecimal = BigDecimal.valueOf(xj);
            BigDecimal cgslBigDecimal = BigDecimal.valueOf(cgsl);
            // Divides at 4 places with half-up rounding, for example xj 10 and cgsl 3 give 3.3333,
            // so computeXj run afterwards would give 10.00 back only after its own rounding.
            float cgjgTemp = xjBigDecimal.divide(cgslBigDecimal, 4, BigDecimal.ROUND_HALF_UP).floatValue();
            setCgjg(cgjgTemp);
        } else {
            setCgjg(0);
        }
    }

}
