/*
 * Holds one material record: codes, names, units, several prices, flags and many spare by-columns.
 * queryAllSql builds the SQL text that reads these records, and Spxsdmxxx.createSpxsdmxxx copies
 * part of a record into a sales line. getNum combines num1 with num2 divided by dwzhl into one
 * quantity. clone gives an independent copy, since every field is a primitive or an immutable
 * object. Apart from getNum, the getters and setters only read and assign fields.
 */
package com.ixtavio.distribution.db.entity;

import app.callback.CodeProvider;

import java.io.Serializable;
import java.math.BigDecimal;

import org.joda.time.DateTime;

/**
 * 原材料基本信息
 */
public class Ycljbxx implements CodeProvider, Serializable, Cloneable {
    /**
     * Row id. It is not among the columns queryAllSql selects and plays no part in getBh.
     */
    public long id;
    public String yclbh; // 原材料编号
    public String yclmc; // 原材料名称
    public float ckjg; // 参考价格
    public String py; // 拼音
    public String tm; // 条码
    public String gg; // 规格
    public String cd; // 产地
    public String dw; // 基本单位
    public String sslb; // 所属类别
    public int bzts; // 保质日期天数
    public String sfsg; // 是否适宜直
    public String sfps; // 是否可配送
    public String sfcbhs; // 是否厂部核算
    public String sfmrgj; // 是否默认高价
    public String sfxj; // 是否参与行价
    public String sfjg; // 是否可调价
    public String syzjldw; // 使用中间单位
    /**
     * The divisor getNum applies to num2, and a value of 0 makes getNum leave num2 out.
     * createSpxsdmxxx copies it into the sales line, where computeSl divides xbzsl by it.
     */
    public float dwzhl; // 单位转换率
    public float psjg; // 配送价
    public float tgj; // 特供价
    public String by1;
    public String by2;//形态
    public String by3;//包装盒
    public String by4;//照片
    public String by5;//状态
    public String by6;//产地
    public DateTime by7;
    public float by8;//整重
    public String by10;//上级品牌
    public String by11;//规格
    public String by12;//型号
    public String by13;//驱动
    public String by14;//是否打折 1-是 0-否
    public float by15;//打折率
    public float yssj1;//原售三级价
    public float yssj2;
    public float yssj3;
    public float yssj4;
    public float yssj5;
    public String by16;
    public String by17;
    public String by18;//上级品牌
    /**
     * num1, num2 and price are not among the columns queryAllSql selects. getNum adds num1 as it
     * is.
     */
    public float num1;
    public float by19;
    public float by20;
    public float price;

    public String sptxm;//商品条形码
    public String lbmc;//类别名称
    /**
     * getNum adds this count only after dividing it by dwzhl.
     */
    public float num2;

    public DateTime xgsj; // 修改时间

    public Ycljbxx() {
    }

    /**
     * Returns SQL text for every material whose by2 column equals '1'. The select order differs
     * from field order: xgsj, lbmc and sptxm come right after by8, before by10. id, num1, num2 and
     * price are not selected.
     */
    public static String queryAllSql() {
        return "select yclbh, yclmc, ckjg, py, tm, gg, cd, dw, sslb, bzts, sfsg, sfps, sfcbhs, sfmrgj, sfxj, " +
                "sfjg, syzjldw, dwzhl, psjg, tgj, by1, by2, by3, by4, by5, by6, by7, by8, xgsj, lbmc, sptxm, by10, by11, by12, " +
                "by13, by14, by15, yssj1, yssj2, yssj3, yssj4, yssj5, by16, by17, by18, by19, by20 from YCLJBXX where by2 = '1'|";
    }

    /**
     * Object.clone copies every field. All fields are primitives, Strings or Joda DateTime values,
     * which are immutable, so changing the copy leaves the source untouched. The class implements
     * Cloneable, so super.clone does not throw and the catch branch, which would return null, is
     * not reached.
     */
    @Override
    public Ycljbxx clone() {
        Ycljbxx o = null;
        try {
            o = (Ycljbxx) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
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

    public String getBy4() {
        return by4;
    }

    public String getBy5() {
        return by5;
    }

    public String getBy6() {
        return by6;
    }

    public DateTime getBy7() {
        return by7;
    }

    public float getBy8() {
        return by8;
    }

    public int getBzts() {
        return bzts;
    }

    public String getCd() {
        return cd;
    }

    public float getCkjg() {
        return ckjg;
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

    public String getLbmc() {
        return lbmc;
    }

    /**
     * Returns num1 plus num2 divided by dwzhl. For example, num1 2, num2 6 and dwzhl 12 give 2 +
     * 0.5 = 2.5. A zero dwzhl drops num2, so the same counts with dwzhl 0 give 2, and both counts
     * at 0 give 0.
     */
    public float getNum() {
        // Starting from an exact zero means the result is 0 when both parts are skipped.
        BigDecimal result = new BigDecimal("0");
        if (num1 != 0) {
            result = result.add(BigDecimal.valueOf(num1));
        }
        // The dwzhl check keeps BigDecimal.divide from throwing on a zero rate. Unlike
        // Spxsdmxxx.computeSl, there is no shortcut for a rate of 1. Only the quotient is rounded
        // half-up to 4 places, and the final sum is not rounded.
        if (num2 != 0 && dwzhl != 0) {
            result = result.add(BigDecimal.valueOf(num2).divide(BigDecimal.valueOf(dwzhl), 4, BigDecimal.ROUND_HALF_UP));
        }
        return result.floatValue();
    }

    public float getNum1() {
        return num1;
    }

    public float getNum2() {
        return num2;
    }

    public float getPrice() {
        return price;
    }

    public float getPsjg() {
        return psjg;
    }

    public String getPy() {
        return py;
    }

    public String getSfcbhs() {
        return sfcbhs;
    }

    public String getSfjg() {
        return sfjg;
    }

    public String getSfmrgj() {
        return sfmrgj;
    }

    public String getSfps() {
        return sfps;
    }

    public String getSfsg() {
        return sfsg;
    }

    public String getSfxj() {
        return sfxj;
    }

    public String getSptxm() {
        return sptxm;
    }

    public String getSslb() {
        return sslb;
    }

    public String getSyzjldw() {
        return syzjldw;
    }

    public float getTgj() {
        return tgj;
    }

    public String getTm() {
        return tm;
    }

    public DateTime getXgsj() {
        return xgsj;
    }

    public String getYclbh() {
        return yclbh;
    }

    public String getYclmc() {
        return yclmc;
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

    public void setBy4(String by4) {
        this.by4 = by4;
    }

    public void setBy5(String by5) {
        this.by5 = by5;
    }

    public void setBy6(String by6) {
        this.by6 = by6;
    }

    public void setBy7(DateTime by7) {
        this.by7 = by7;
    }

    public void setBy8(float by8) {
        this.by8 = by8;
    }

    public void setBzts(int bzts) {
        this.bzts = bzts;
    }

    public void setCd(String cd) {
        this.cd = cd;
    }

    public void setCkjg(float ckjg) {
        this.ckjg = ckjg;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    /**
     * Changes how getNum scales num2. No total is cached, so the next getNum call reflects the new
     * rate.
     */
    public void setDwzhl(float dwzhl) {
        this.dwzhl = dwzhl;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLbmc(String lbmc) {
        this.lbmc = lbmc;
    }

    public void setNum1(float num1) {
        this.num1 = num1;
    }

    /**
     * getNum reads num2 on every call, so a new value shows up there at once.
     */
    public void setNum2(float num2) {
        this.num2 = num2;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setPsjg(float psjg) {
        this.psjg = psjg;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public void setSfcbhs(String sfcbhs) {
        this.sfcbhs = sfcbhs;
    }

    public void setSfjg(String sfjg) {
        this.sfjg = sfjg;
    }

    public void setSfmrgj(String sfmrgj) {
        this.sfmrgj = sfmrgj;
    }

    public void setSfps(String sfps) {
        this.sfps = sfps;
    }

    public void setSfsg(String sfsg) {
        this.sfsg = sfsg;
    }

    public void setSfxj(String sfxj) {
        this.sfxj = sfxj;
    }

    public void setSptxm(String sptxm) {
        this.sptxm = sptxm;
    }

    public void setSslb(String sslb) {
        this.sslb = sslb;
    }

    public void setSyzjldw(String syzjldw) {
        this.syzjldw = syzjldw;
    }

    public void setTgj(float tgj) {
        this.tgj = tgj;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public void setXgsj(DateTime xgsj) {
        this.xgsj = xgsj;
    }

    public void setYclbh(String yclbh) {
        this.yclbh = yclbh;
    }

    public void setYclmc(String yclmc) {
        this.yclmc = yclmc;
    }

    public String getBy10() {
        return by10;
    }

    public String getBy11() {
        return by11;
    }

    public String getBy12() {
        return by12;
    }

    public String getBy13() {
        return by13;
    }

    public String getBy14() {
        return by14;
    }

    public float getBy15() {
        return by15;
    }

    public float getYssj1() {
        return yssj1;
    }

    public float getYssj2() {
        return yssj2;
    }

    public float getYssj3() {
        return yssj3;
    }

    public float getYssj4() {
        return yssj4;
    }

    public float getYssj5() {
        return yssj5;
    }

    public String getBy16() {
        return by16;
    }

    public String getBy17() {
        return by17;
    }

    public String getBy18() {
        return by18;
    }

    public float getBy19() {
        return by19;
    }

    public float getBy20() {
        return by20;
    }

    public void setBy10(String by10) {
        this.by10 = by10;
    }

    public void setBy11(String by11) {
        this.by11 = by11;
    }

    public void setBy12(String by12) {
        this.by12 = by12;
    }

    public void setBy13(String by13) {
        this.by13 = by13;
    }

    public void setBy14(String by14) {
        this.by14 = by14;
    }

    public void setBy15(float by15) {
        this.by15 = by15;
    }

    public void setYssj1(float yssj1) {
        this.yssj1 = yssj1;
    }

    public void setYssj2(float yssj2) {
        this.yssj2 = yssj2;
    }

    public void setYssj3(float yssj3) {
        this.yssj3 = yssj3;
    }

    public void setYssj4(float yssj4) {
        this.yssj4 = yssj4;
    }

    public void setYssj5(float yssj5) {
        this.yssj5 = yssj5;
    }

    public void setBy16(String by16) {
        this.by16 = by16;
    }

    public void setBy17(String by17) {
        this.by17 = by17;
    }

    public void setBy18(String by18) {
        this.by18 = by18;
    }

    public void setBy19(float by19) {
        this.by19 = by19;
    }

    public void setBy20(float by20) {
        this.by20 = by20;
    }
}
