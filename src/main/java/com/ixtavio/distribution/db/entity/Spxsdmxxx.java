/*
 * Holds one line of a sales order for data binding. createSpxsdmxxx builds the line from a
 * material record, and the line keeps two package counts (dbzsl and xbzsl), a unit conversion rate
 * and price fields. It derives quantity, unit price and subtotal with BigDecimal half-up rounding.
 * computeSl must run before computeXj or computeDj, because both read sl. Static helpers build SQL
 * text that reads or deletes every line of one order number, with single quotes in the number
 * doubled. Setters for the counts, quantity, price, subtotal, sfzs and zsyy notify bound
 * observers, while the other setters only assign.
 */
package com.ixtavio.distribution.db.entity;

import android.databinding.BaseObservable;
import app.annotation.Bindable;
import app.callback.CodeProvider;

import java.math.BigDecimal;

import org.joda.time.DateTime;

/**
 * 商品销售单明细信息实体类
 */
public class Spxsdmxxx extends BaseObservable implements CodeProvider {
    public long id;
    @Bindable
    public String xh;// 商品货号
    @Bindable
    public String xsdh;// 销售单号
    @Bindable
    public String yclbh;// 原材料编号
    @Bindable
    public String yclmc;// 原材料名称
    @Bindable
    public String sslb;// 所属类别
    @Bindable
    public String gg;// 规格
    @Bindable
    public String dw;// 单位
    @Bindable
    public float ckjg;// 参考价格
    @Bindable
    public float dj;// 单价
    @Bindable
    public float xbzsl;// 小包装数量
    @Bindable
    public String syzjldw;// 使用中间单位
    @Bindable
    public float dwzhl;// 单位转换率
    @Bindable
    public float dbzsl;
    @Bindable
    public float sl;// 数量，大包装数 + 小包装数/单位换算率
    @Bindable
    public String py;// 拼音，不填
    @Bindable
    public String tm;// 条码
    @Bindable
    public String sfzs;// 是否赠送
    @Bindable
    public String zsyy;
    @Bindable
    public String sfzdcbj;// 是否最大差别警
    @Bindable
    public float zdkdj;// 最低控单价

    public long spxsdjbxxId;

    @Bindable
    public float xj;// 小计
    @Bindable
    public String by1; //该商品的价格
    @Bindable
    public String by2; //选定的价格顺序
    @Bindable
    public String by3; // 议价原因
    @Bindable
    public DateTime by4; // 延长时间1

    /**
     * Copies tm, yclmc, yclbh, gg, dw, syzjldw and dwzhl from the material and stores the two
     * counts. sl, dj and xj stay 0 until computeSl is called, followed by computeXj or computeDj.
     */
    public static Spxsdmxxx createSpxsdmxxx(Spxsdjbxx parent, Ycljbxx myCpxx, float dbzsl, float xbzsl) {
        Spxsdmxxx spxsdmxxx = new Spxsdmxxx();
        spxsdmxxx.setTm(myCpxx.getTm());
        spxsdmxxx.setYclmc(myCpxx.getYclmc());
        spxsdmxxx.setYclbh(myCpxx.getYclbh());
        spxsdmxxx.setGg(myCpxx.getGg());
        spxsdmxxx.setDbzsl(dbzsl);
        spxsdmxxx.setDw(myCpxx.getDw());
        spxsdmxxx.setXbzsl(xbzsl);
        spxsdmxxx.setSyzjldw(myCpxx.getSyzjldw());
        spxsdmxxx.setDwzhl(myCpxx.getDwzhl());

        return spxsdmxxx;
    }

    /**
     * Returns SQL text for every line of one order number. It orders by sslb and then by by2 read
     * as a number, so a by2 of '9' sorts before '10'. The number is quote-escaped, so A'1 becomes
     * 'A''1'.
     */
    public static String querySqlWithXsdh(String xsdh) {
        return "SELECT xh, xsdh, yclbh, yclmc, sslb, gg, dw, ckjg, dj, xbzsl, syzjldw, dwzhl, dbzsl, "
                + "sl, xj, py, tm, sfzs, zsyy, sfzdcbj, zdkdj, "
                + "by1, by2, by3, by4 "
                + "FROM SPXSDMXXX WHERE XSDH = '" + escapeLiteral(xsdh) + "' ORDER BY SSLB, CAST(BY2 AS FLOAT)|";
    }

    /**
     * Returns SQL text that removes every line carrying the given order number, escaped the same
     * way as in querySqlWithXsdh.
     */
    public static String deleteSpxsdmxxxAllSql(String xsdh) {
        return "DELETE FROM SPXSDMXXX WHERE XSDH = '" + escapeLiteral(xsdh) + "'|";
    }

    /**
     * Doubles each single quote so the value stays inside the quoted SQL literal. A null value is
     * returned as null.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Sets sl to dbzsl plus xbzsl divided by dwzhl, rounded half-up to 4 places. For example,
     * dbzsl 2, xbzsl 3 and dwzhl 12 give 3/12 = 0.25, so sl is 2.25. A dwzhl of 1 skips the
     * division and adds the two counts as floats. A dwzhl of 0 makes BigDecimal.divide throw
     * ArithmeticException.
     */
    public void computeSl() {
        if (dwzhl == 1) {
            // BigDecimal.valueOf widens the float to double, so 0.1f reads as 0.10000000149011612.
            // The 4-place rounding trims that float noise.
            setSl(BigDecimal.valueOf(dbzsl + xbzsl).setScale(4, BigDecimal.ROUND_HALF_UP).floatValue());
        } else {
            setSl(BigDecimal.valueOf(dbzsl).add(BigDecimal.valueOf(xbzsl).divide(BigDecimal.valueOf(dwzhl), 4, BigDecimal.ROUND_HALF_UP)).setScale(4, BigDecimal.ROUND_HALF_UP).floatValue());
        }
    }

    /**
     * Sets dj to xj divided by sl, rounded half-up to 4 places. If either value is 0, dj becomes
     * 0, which also keeps the division from running with sl at 0. For example, xj 25 and sl 2.25
     * give dj 11.1111.
     */
    public void computeDj() {
        if (sl == 0 || xj == 0)
            setDj(0);
        else
            setDj(BigDecimal.valueOf(xj).divide(BigDecimal.valueOf(sl), 4, BigDecimal.ROUND_HALF_UP).floatValue());
    }

    /**
     * Sets xj to dj times sl, rounded half-up to 2 places, and a zero dj or sl gives 0. For
     * example, dj 11.1111 times sl 2.25 is about 24.99998, which rounds to 25.00, so running
     * computeDj and then computeXj gives back the original subtotal.
     */
    public void computeXj() {
        if (dj == 0 || sl == 0)
            setXj(0);
        else
            setXj(BigDecimal.valueOf(dj).multiply(BigDecimal.valueOf(sl)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
    }

    @Override
    public String getBh() {
        return yclbh;
    }

    public String getBy1() {
        return by1;
    }

    public String getBy2() {
        return by2;
    }

    public String getBy3() {
        return by3;
    }

    public DateTime getBy4() {
        return by4;
    }

    public float getCkjg() {
        return ckjg;
    }

    public float getDbzsl() {
        return dbzsl;
    }

    public float getDj() {
        return dj;
    }

    public String getDw() {
        return dw;
    }

    public float getDwzhl() {
        return dwzhl;
    }

    public String getGg() {
        return gg;
    }

    public long getId() {
        return id;
    }

    public String getPy() {
        return py;
    }

    public String getSfzdcbj() {
        return sfzdcbj;
    }

    public String getSfzs() {
        return sfzs;
    }

    public float getSl() {
        return sl;
    }

    public long getSpxsdjbxxId() {
        return spxsdjbxxId;
    }

    public String getSslb() {
        return sslb;
    }

    public String getSyzjldw() {
        return syzjldw;
    }

    public String getTm() {
        return tm;
    }

    public float getXbzsl() {
        return xbzsl;
    }

    public String getXh() {
        return xh;
    }

    public float getXj() {
        return xj;
    }

    public String getXsdh() {
        return xsdh;
    }

    public String getYclbh() {
        return yclbh;
    }

    public String getYclmc() {
        return yclmc;
    }

    public float getZdkdj() {
        return zdkdj;
    }

    public String getZsyy() {
        return zsyy;
    }

    public void setBy1(String by1) {
        this.by1 = by1;
    }

    public void setBy2(String by2) {
        this.by2 = by2;
    }

    public void setBy3(String by3) {
        this.by3 = by3;
    }

    public void setBy4(DateTime by4) {
        this.by4 = by4;
    }

    public void setCkjg(float ckjg) {
        this.ckjg = ckjg;
    }

    public void setDbzsl(float dbzsl) {
        this.dbzsl = dbzsl;
        // Setters that call notifyPropertyChanged tell bound observers that the property changed.
        // Setters without the call, such as setDw or setCkjg, change the field without any
        // notification.
        notifyPropertyChanged(14);
    }

    public void setDj(float dj) {
        this.dj = dj;
        notifyPropertyChanged(19);
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public void setDwzhl(float dwzhl) {
        this.dwzhl = dwzhl;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public void setSfzdcbj(String sfzdcbj) {
        this.sfzdcbj = sfzdcbj;
    }

    public void setSfzs(String sfzs) {
        this.sfzs = sfzs;
        notifyPropertyChanged(77);
    }

    public void setSl(float sl) {
        this.sl = sl;
        // computeSl, computeDj and computeXj write through setSl, setDj and setXj, so every
        // derived value also notifies observers.
        notifyPropertyChanged(86);
    }

    public void setSpxsdjbxxId(long spxsdjbxxId) {
        this.spxsdjbxxId = spxsdjbxxId;
    }

    public void setSslb(String sslb) {
        this.sslb = sslb;
    }

    public void setSyzjldw(String syzjldw) {
        this.syzjldw = syzjldw;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public void setXbzsl(float xbzsl) {
        this.xbzsl = xbzsl;
        notifyPropertyChanged(93);
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public void setXj(float xj) {
        this.xj = xj;
        notifyPropertyChanged(94);
    }

    public void setXsdh(String xsdh) {
        this.xsdh = xsdh;
    }

    public void setYclbh(String yclbh) {
        this.yclbh = yclbh;
    }

    public void setYclmc(String yclmc) {
        this.yclmc = yclmc;
    }

    public void setZdkdj(float zdkdj) {
        this.zdkdj = zdkdj;
    }

    public void setZsyy(String zsyy) {
        this.zsyy = zsyy;
        // setZsyy and setSfzs both notify, so views bound to either field refresh when it is set.
        notifyPropertyChanged(104);
    }
}
