/*
 * Holds the header fields of one delivery request as a plain mutable object with public fields and
 * matching getters and setters. Each accessor only reads or assigns its field, with no checks,
 * conversion or change notification, so unlike Psdmxxx nothing here refreshes bound views. Numeric
 * fields start at 0, and String and DateTime fields start at null until set. Amounts are float and
 * carry binary rounding, and the class does no rounding of its own.
 */
package com.ixtavio.distribution.db.entity;

import org.joda.time.DateTime;

/**
 * 配送申请单体基本信息
 */
public class Pssqdjbxx {
    /** 配送申请单号  */
    public String pssqdbh;

    /** 申请日期  */
    public DateTime sqrq;

    public String sdbc;

    /** 生单日期  */
    public DateTime sdrq;

    /** 申请部门编号  */
    public String sqbmbh;

    /** 申请部门名称  */
    public String sqbmmc;

    /** 配送部门编号  */
    public String psbmbh;

    /** 配送部门名称  */
    public String psbmmc;

    /** 单据类型-配送助记码  */
    public String djzjm;

    /** 金额总计  */
    public float zje;

    /**
     * ygjezj, pszje and qjjezj are further float totals beside zje; no relation between them is
     * kept here, so setting one never changes another.
     */
    public float ygjezj;

    public float pszje;

    public float qjjezj;

    public String ddfs;

    public String bmbh;

    /**
     * qcpcrq and qmpcrq are independent DateTime values, and nothing here checks their order.
     */
    public DateTime qcpcrq;

    /** 备注  */
    public String bz;

    /** 处理标志  */
    public String clbz;

    public String jsr;

    public DateTime qmpcrq;

    public String ysdjbh;

    public String qcpcdbh;

    public String zrpcdbh;

    public String qmpcdbh;

    public String clzt;

    /**
     * zq1 to zq7 pair with zq1yye to zq7yye by suffix, one DateTime with one float each; each half
     * is set on its own, so keeping a date and its amount consistent is left to the caller.
     */
    public DateTime zq1;

    public float zq1yye;

    public DateTime zq2;

    public float zq2yye;

    public DateTime zq3;

    public float zq3yye;

    public DateTime zq4;

    public float zq4yye;

    public DateTime zq5;

    public float zq5yye;

    public DateTime zq6;

    public float zq6yye;

    public DateTime zq7;

    public float zq7yye;


    /**
     * jbby1 to jbby4 are floats, jbby5 a String and jbby6 a DateTime, and nothing in this class
     * reads them besides their getters.
     */
    public float jbby1;

    public float jbby2;

    public float jbby3;

    public float jbby4;

    public String jbby5;
    public DateTime jbby6;


    // getter
    public String getPssqdbh(){
        return pssqdbh;
    }
    public DateTime getSqrq(){
        return sqrq;
    }
    public String getSdbc(){
        return sdbc;
    }
    public DateTime getSdrq(){
        return sdrq;
    }
    public String getSqbmbh(){
        return sqbmbh;
    }
    public String getSqbmmc(){
        return sqbmmc;
    }
    public String getPsbmbh(){
        return psbmbh;
    }
    public String getPsbmmc(){
        return psbmmc;
    }
    public String getDjzjm(){
        return djzjm;
    }
    public float getZje(){
        return zje;
    }
    public float getYgjezj(){
        return ygjezj;
    }
    public float getPszje(){
        return pszje;
    }
    public float getQjjezj(){
        return qjjezj;
    }
    public String getDdfs(){
        return ddfs;
    }
    public String getBmbh(){
        return bmbh;
    }
    public DateTime getQcpcrq(){
        return qcpcrq;
    }
    public String getBz(){
        return bz;
    }
    public String getClbz(){
        return clbz;
    }
    public String getJsr(){
        return jsr;
    }
    public DateTime getQmpcrq(){
        return qmpcrq;
    }
    public String getYsdjbh(){
        return ysdjbh;
    }
    public String getQcpcdbh(){
        return qcpcdbh;
    }
    public String getZrpcdbh(){
        return zrpcdbh;
    }
    public String getQmpcdbh(){
        return qmpcdbh;
    }
    public String getClzt(){
        return clzt;
    }
    public DateTime getZq1(){
        return zq1;
    }
    public float getZq1yye(){
        return zq1yye;
    }
    public DateTime getZq2(){
        return zq2;
    }
    public float getZq2yye(){
        return zq2yye;
    }
    public DateTime getZq3(){
        return zq3;
    }
    public float getZq3yye(){
        return zq3yye;
    }
    public DateTime getZq4(){
        return zq4;
    }
    public float getZq4yye(){
        return zq4yye;
    }
    public DateTime getZq5(){
        return zq5;
    }
    public float getZq5yye(){
        return zq5yye;
    }
    public DateTime getZq6(){
        return zq6;
    }
    public float getZq6yye(){
        return zq6yye;
    }
    public DateTime getZq7(){
        return zq7;
    }
    public float getZq7yye(){
        return zq7yye;
    }
    public float getJbby1(){
        return jbby1;
    }
    public float getJbby2(){
        return jbby2;
    }
    public float getJbby3(){
        return jbby3;
    }
    public float getJbby4(){
        return jbby4;
    }
    public String getJbby5(){
        return jbby5;
    }
    public DateTime getJbby6(){
        return jbby6;
    }
    // setter
    public void setPssqdbh(String pssqdbh){
        // Setters neither validate nor notify, and because the fields are public, writing a field
        // directly has the same effect.
        this.pssqdbh = pssqdbh;
    }
    public void setSqrq(DateTime sqrq){
        this.sqrq = sqrq;
    }
    public void setSdbc(String sdbc){
        this.sdbc = sdbc;
    }
    public void setSdrq(DateTime sdrq){
        this.sdrq = sdrq;
    }
    public void setSqbmbh(String sqbmbh){
        this.sqbmbh = sqbmbh;
    }
    public void setSqbmmc(String sqbmmc){
        this.sqbmmc = sqbmmc;
    }
    public void setPsbmbh(String psbmbh){
        this.psbmbh = psbmbh;
    }
    public void setPsbmmc(String psbmmc){
        this.psbmmc = psbmmc;
    }
    public void setDjzjm(String djzjm){
        this.djzjm = djzjm;
    }
    public void setZje(float zje){
        this.zje = zje;
    }
    public void setYgjezj(float ygjezj){
        this.ygjezj = ygjezj;
    }
    public void setPszje(float pszje){
        this.pszje = pszje;
    }
    public void setQjjezj(float qjjezj){
        this.qjjezj = qjjezj;
    }
    public void setDdfs(String ddfs){
        this.ddfs = ddfs;
    }
    public void setBmbh(String bmbh){
        this.bmbh = bmbh;
    }
    public void setQcpcrq(DateTime qcpcrq){
        this.qcpcrq = qcpcrq;
    }
    public void setBz(String bz){
        this.bz = bz;
    }
    public void setClbz(String clbz){
        this.clbz = clbz;
    }
    public void setJsr(String jsr){
        this.jsr = jsr;
    }
    public void setQmpcrq(DateTime qmpcrq){
        this.qmpcrq = qmpcrq;
    }
    public void setYsdjbh(String ysdjbh){
        this.ysdjbh = ysdjbh;
    }
    public void setQcpcdbh(String qcpcdbh){
        this.qcpcdbh = qcpcdbh;
    }
    public void setZrpcdbh(String zrpcdbh){
        this.zrpcdbh = zrpcdbh;
    }
    public void setQmpcdbh(String qmpcdbh){
        this.qmpcdbh = qmpcdbh;
    }
    public void setClzt(String clzt){
        this.clzt = clzt;
    }
    public void setZq1(DateTime zq1){
        this.zq1 = zq1;
    }
    public void setZq1yye(float zq1yye){
        this.zq1yye = zq1yye;
    }
    public void setZq2(DateTime zq2){
        this.zq2 = zq2;
    }
    public void setZq2yye(float zq2yye){
        this.zq2yye = zq2yye;
    }
    public void setZq3(DateTime zq3){
        this.zq3 = zq3;
    }
    public void setZq3yye(float zq3yye){
        this.zq3yye = zq3yye;
    }
    public void setZq4(DateTime zq4){
        this.zq4 = zq4;
    }
    public void setZq4yye(float zq4yye){
        this.zq4yye = zq4yye;
    }
    public void setZq5(DateTime zq5){
        this.zq5 = zq5;
    }
    public void setZq5yye(float zq5yye){
        this.zq5yye = zq5yye;
    }
    public void setZq6(DateTime zq6){
        this.zq6 = zq6;
    }
    public void setZq6yye(float zq6yye){
        this.zq6yye = zq6yye;
    }
    public void setZq7(DateTime zq7){
        this.zq7 = zq7;
    }
    public void setZq7yye(float zq7yye){
        this.zq7yye = zq7yye;
    }
    public void setJbby1(float jbby1){
        this.jbby1 = jbby1;
    }
    public void setJbby2(float jbby2){
        this.jbby2 = jbby2;
    }
    public void setJbby3(float jbby3){
        this.jbby3 = jbby3;
    }
    public void setJbby4(float jbby4){
        this.jbby4 = jbby4;
    }
    public void setJbby5(String jbby5){
        this.jbby5 = jbby5;
    }
    public void setJbby6(DateTime jbby6){
        this.jbby6 = jbby6;
    }
}
