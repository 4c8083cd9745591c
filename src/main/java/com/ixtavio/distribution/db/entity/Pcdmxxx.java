/*
 * Represents one detail row keyed by pcdbh as an observable bean, and supplies the SQL text that
 * reads and deletes such rows and the arithmetic that derives splpsl, pcxj and cesl. createPcdmxxx
 * fills a new row from two other entities and the entered zxsl and lspcsl. computePcxj then turns
 * those into splpsl and pcxj, and computeCesl compares that splpsl with yykcsl, so the two must
 * run in that order. Setters that call notifyPropertyChanged inform registered observers, while
 * the others only assign, as does writing the public fields directly.
 */
package com.ixtavio.distribution.db.entity;

import android.databinding.BaseObservable;
import android.text.TextUtils;

import app.annotation.Bindable;
import app.callback.CodeProvider;

import java.math.BigDecimal;

import org.joda.time.DateTime;

public class Pcdmxxx extends BaseObservable implements CodeProvider {

    /**
     * id and pcdjbxxId are not among the columns querySqlWithPcdbh selects, so rows built from
     * that query leave them unset.
     */
    public long id;
    @Bindable public String xh;          // 序号
    @Bindable public String pcdbh;       // 配出单编号
    public long pcdjbxxId;                // 配出单基本信息Id
    @Bindable public String yclbh;       // 原材料编号
    @Bindable public String yclmc;       // 原材料名称
    @Bindable public String py;          // 拼音
    @Bindable public String tm;          // 条码
    @Bindable public String dw;          // 单位
    @Bindable public float yykcsl;       // 应有库存数量
    @Bindable public float yykcje;       // 应有库存金额
    @Bindable public float splpsl;       // 数量：整箱数量 + 零散配出数量 / 单位转换率
    @Bindable public float spcpsl;
    public float ceje;                    // 差额金额
    @Bindable public float sjkcje;       // 实际库存金额
    @Bindable public float cesl;         // 差额数量：数量 - 应有库存数量
    @Bindable public String sslb;        // 所属类别
    @Bindable public String syzjldw;     // 使用最小单位
    @Bindable public float dwzhl;        // 单位转换率
    @Bindable public float lspcsl;       // 零散配出数量
    @Bindable public float zxsl;         // 整箱数量
    @Bindable public float pcxj;         // 配出小计
    @Bindable public String gg;          // 规格
    public String lbmc;                   // 类别名称
    @Bindable public float ckjg;         // 参考单价
    @Bindable public String pcdmxby1;    // 备用1
    @Bindable public String pcdmxby2;    // 备用2
    @Bindable public String pcdmxby3;    // 备用3
    @Bindable public String pcdmxby4;    // 备用4
    @Bindable public String pcdmxby5;    // 备用5
    @Bindable public String pcdmxby6;    // 备用6
    @Bindable public float pcdmxby7;     // 备用7
    @Bindable public float pcdmxby8;     // 备用8
    @Bindable public float pcdmxby9;     // 备用9
    @Bindable public DateTime pcdmxby10; // 备用10
    @Bindable public String yclkw;       // 原材料库位
    public String lbdm;                   // 类别代码

    public float getSplpsl() {
        return splpsl;
    }

    /**
     * This is one of seven setters that notify observers; the others are those for pcxj, cesl,
     * yykcsl, zxsl, ckjg and lspcsl.
     */
    public void setSplpsl(float splpsl) {
        this.splpsl = splpsl;
        notifyPropertyChanged(87);
    }

    /**
     * 配出小计：数量 * 参考单价
     */
    public float getPcxj() {
        return pcxj;
    }

    public void setPcxj(float pcxj) {
        this.pcxj = pcxj;
        notifyPropertyChanged(50);
    }

    /**
     * 差额数量：数量 - 应有库存数量
     */
    public float getCesl() {
        return cesl;
    }

    public void setCesl(float cesl) {
        this.cesl = cesl;
        notifyPropertyChanged(7);
    }

    public float getYykcsl() {
        return yykcsl;
    }

    public void setYykcsl(float yykcsl) {
        this.yykcsl = yykcsl;
        notifyPropertyChanged(103);
    }

    public float getZxsl() {
        return zxsl;
    }

    public void setZxsl(float zxsl) {
        this.zxsl = zxsl;
        notifyPropertyChanged(105);
    }

    public float getCkjg() {
        return ckjg;
    }

    public void setCkjg(float ckjg) {
        this.ckjg = ckjg;
        notifyPropertyChanged(11);
    }

    /**
     * Only copies values, so splpsl, pcxj and cesl stay 0 until computePcxj and computeCesl run.
     * ckjg is not copied, so pcxj stays 0 until setCkjg is called. Both entity arguments are
     * dereferenced and must not be null.
     */
    public static Pcdmxxx createPcdmxxx(Pcdjbxx pcdjbxx, Ycljbxx ycljbxx, float zxsl, float lspcsl) {
        Pcdmxxx pcdmxxx = new Pcdmxxx();
        pcdmxxx.setZxsl(zxsl);
        pcdmxxx.setLspcsl(lspcsl);
        pcdmxxx.setPcdbh(pcdjbxx.getPcdbh());
        pcdmxxx.setYclbh(ycljbxx.getYclbh());
        pcdmxxx.setYclmc(ycljbxx.getYclmc());
        pcdmxxx.setPy(ycljbxx.getPy());
        pcdmxxx.setTm(ycljbxx.getTm());
        pcdmxxx.setDw(ycljbxx.getDw());
        pcdmxxx.setGg(ycljbxx.getGg());
        pcdmxxx.setSslb(ycljbxx.getSslb());
        pcdmxxx.setSyzjldw(ycljbxx.getSyzjldw());
        pcdmxxx.setLbmc(ycljbxx.getLbmc());
        pcdmxxx.setDwzhl(ycljbxx.getDwzhl());
        return pcdmxxx;
    }

    // 转义单引号，避免拼接进SQL时被注入
    private static String escapeSql(String value) {
        // A null value stays null, so the concatenation in the callers writes the text null
        // between the quotes.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 按配出单编号查询明细的SQL，以|结尾
     */
    public static String querySqlWithPcdbh(String pcdbh) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT p.*, B.lbdm, B.lbmc ");
        sb.append("FROM   (SELECT xh, pcdbh, yclbh, yclmc, py, tm, dw, yykcsl, yykcje, splpsl, spcpsl, sjkcje, cesl, sslb, syzjldw, dwzhl, ceje, ");
        sb.append("     lspcsl, zxsl, pcxj, gg, ckjg, pcdmxby1, pcdmxby2, pcdmxby3, pcdmxby4, pcdmxby5, pcdmxby6, pcdmxby7, pcdmxby8, ");
        sb.append("     pcdmxby9, pcdmxby10, yclkw ");
        sb.append("   FROM PCDMXXX ");
        // pcdbh is filtered inside the subquery, so the joins only touch this record's rows.
        sb.append("   WHERE PCDBH = '").append(escapeSql(pcdbh)).append("') p ");
        // LEFT JOINs keep every detail row even when no matching YCLJBXX or DMYCLSSLB row exists;
        // lbdm and lbmc then come back null.
        sb.append("LEFT JOIN YCLJBXX A ON p.YCLBH = A.YCLBH ");
        sb.append("  LEFT JOIN DMYCLSSLB B ON p.SSLB = B.LBDM ");
        // Rows are ordered by yclkw first, then by the BY8 column of the category table, then by
        // BY8 of YCLJBXX.
        sb.append("ORDER BY P.YCLKW, B.BY8, A.BY8|");
        return sb.toString();
    }

    public String toDeleteSql() {
        // Matches on pcdbh alone and ignores id, so it removes every detail row of that record,
        // not just this one.
        return "DELETE FROM PCDMXXX WHERE PCDBH = '" + escapeSql(pcdbh) + "'|";
    }

    /**
     * 数量：整箱数量 + 零散配出数量 / 单位转换率
     * 配出小计：数量 * 参考单价
     */
    public void computePcxj() {
        // With zxsl 2, lspcsl 3 and dwzhl 12, 3/12 gives 0.2500 at scale 4, so splpsl is 2.25.
        // When dwzhl is 0 the division is skipped and splpsl equals zxsl, so lspcsl is ignored.
        setSplpsl(dwzhl != 0 ? BigDecimal.valueOf(zxsl).add(BigDecimal.valueOf(lspcsl).divide(BigDecimal.valueOf(dwzhl), 4, BigDecimal.ROUND_HALF_UP)).floatValue() : zxsl);
        // Reads the splpsl set on the line above, so the order matters. With splpsl 2.25 and ckjg
        // 4, pcxj is 9.00 after rounding half up to 2 places.
        setPcxj(BigDecimal.valueOf(splpsl).multiply(BigDecimal.valueOf(ckjg)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
    }

    /**
     * Uses the current splpsl, so call it after computePcxj or it compares a stale quantity. With
     * splpsl 2.25 and yykcsl 3, cesl is -0.75, and a negative value means splpsl is below yykcsl.
     */
    public void computeCesl() {
        setCesl(BigDecimal.valueOf(splpsl).subtract(BigDecimal.valueOf(yykcsl)).setScale(4, BigDecimal.ROUND_HALF_UP).floatValue());
    }

    /**
     * The CodeProvider code is yclbh, the same value equals compares.
     */
    @Override
    public String getBh() {
        return yclbh;
    }

    public float getYykcje() {
        return yykcje;
    }

    public void setYykcje(float yykcje) {
        this.yykcje = yykcje;
    }

    public float getSjkcje() {
        return sjkcje;
    }

    public void setSjkcje(float sjkcje) {
        this.sjkcje = sjkcje;
    }

    public String getGg() {
        return gg;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public float getDwzhl() {
        return dwzhl;
    }

    public void setDwzhl(float dwzhl) {
        this.dwzhl = dwzhl;
    }

    public String getSyzjldw() {
        return syzjldw;
    }

    public void setSyzjldw(String syzjldw) {
        this.syzjldw = syzjldw;
    }

    public String getSslb() {
        return sslb;
    }

    public void setSslb(String sslb) {
        this.sslb = sslb;
    }

    public float getCeje() {
        return ceje;
    }

    public void setCeje(float ceje) {
        this.ceje = ceje;
    }

    public float getSpcpsl() {
        return spcpsl;
    }

    public void setSpcpsl(float spcpsl) {
        this.spcpsl = spcpsl;
    }

    public String getTm() {
        return tm;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public String getDw() {
        return dw;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public String getYclmc() {
        return yclmc;
    }

    public void setYclmc(String yclmc) {
        this.yclmc = yclmc;
    }

    @Override
    public boolean equals(Object obj) {
        // An exact class check, so instances of subclasses never compare equal to this one.
        if (obj.getClass() == Pcdmxxx.class) {
            Pcdmxxx pcdmxxx = (Pcdmxxx) obj;
            // Equality rests on yclbh alone. If this row's yclbh is null or empty the result is
            // false, even when compared with itself.
            if (!TextUtils.isEmpty(yclbh) && yclbh.equals(pcdmxxx.getYclbh())) {
                return true;
            }
        }
        return false;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPcdjbxxId() {
        return pcdjbxxId;
    }

    public void setPcdjbxxId(long pcdjbxxId) {
        this.pcdjbxxId = pcdjbxxId;
    }

    public String getPcdmxby1() {
        return pcdmxby1;
    }

    public void setPcdmxby1(String pcdmxby1) {
        this.pcdmxby1 = pcdmxby1;
    }

    public String getPcdmxby2() {
        return pcdmxby2;
    }

    public void setPcdmxby2(String pcdmxby2) {
        this.pcdmxby2 = pcdmxby2;
    }

    public String getPcdmxby3() {
        return pcdmxby3;
    }

    public void setPcdmxby3(String pcdmxby3) {
        this.pcdmxby3 = pcdmxby3;
    }

    public String getPcdmxby4() {
        return pcdmxby4;
    }

    public void setPcdmxby4(String pcdmxby4) {
        this.pcdmxby4 = pcdmxby4;
    }

    public String getPcdmxby5() {
        return pcdmxby5;
    }

    public void setPcdmxby5(String pcdmxby5) {
        this.pcdmxby5 = pcdmxby5;
    }

    public String getPcdmxby6() {
        return pcdmxby6;
    }

    public void setPcdmxby6(String pcdmxby6) {
        this.pcdmxby6 = pcdmxby6;
    }

    public float getPcdmxby7() {
        return pcdmxby7;
    }

    public void setPcdmxby7(float pcdmxby7) {
        this.pcdmxby7 = pcdmxby7;
    }

    public float getPcdmxby8() {
        return pcdmxby8;
    }

    public void setPcdmxby8(float pcdmxby8) {
        this.pcdmxby8 = pcdmxby8;
    }

    public float getPcdmxby9() {
        return pcdmxby9;
    }

    public void setPcdmxby9(float pcdmxby9) {
        this.pcdmxby9 = pcdmxby9;
    }

    public String getYclbh() {
        return yclbh;
    }

    public void setYclbh(String yclbh) {
        this.yclbh = yclbh;
    }

    public String getPcdbh() {
        return pcdbh;
    }

    public void setPcdbh(String pcdbh) {
        this.pcdbh = pcdbh;
    }

    public float getLspcsl() {
        return lspcsl;
    }

    /**
     * zxsl and lspcsl both notify, because either one changes the splpsl and pcxj that computePcxj
     * derives.
     */
    public void setLspcsl(float lspcsl) {
        this.lspcsl = lspcsl;
        notifyPropertyChanged(45);
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getYclkw() {
        return yclkw;
    }

    public void setYclkw(String yclkw) {
        this.yclkw = yclkw;
    }

    public String getLbdm() {
        return lbdm;
    }

    public void setLbdm(String lbdm) {
        this.lbdm = lbdm;
    }

    public String getLbmc() {
        return lbmc;
    }

    public void setLbmc(String lbmc) {
        this.lbmc = lbmc;
    }

    public DateTime getPcdmxby10() {
        return pcdmxby10;
    }

    public void setPcdmxby10(DateTime pcdmxby10) {
        this.pcdmxby10 = pcdmxby10;
    }
}
