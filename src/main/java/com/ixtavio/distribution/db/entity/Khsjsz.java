/*
 * Holds one row of per-customer item selling-price settings. Each row pairs a customer number with
 * an item's code, name, barcode, spec and unit, plus four float price fields and two Joda DateTime
 * values. Like the customer record, it is a mutable holder whose public fields and accessors share
 * storage without validation. Unlike that record, it does not implement Serializable, and its by7
 * is a String rather than a float.
 */
package com.ixtavio.distribution.db.entity;

import org.joda.time.DateTime;

/**
 * 客户售价设置
 * 
 * @ClassName: Khsjsz
 */
public class Khsjsz {
	public long id; // ID

	public String xh; // 序号

	public String khbh; // 客户编号

	public String yclbh; // 原材料编号

	public String yclmc; // 原材料名称

	public String py; // 拼音

	public String tm; // 条码

	public String gg; // 规格

	public String dw; // 单位

	public float ydsj;

	public float scsj;

	/**
	 * The setters never compare zgsj with zdsj, so a row may hold a highest price below its lowest
	 * one. Code that relies on zdsj <= zgsj has to check this itself.
	 */
	public float zgsj; // 最高售价

	public float zdsj; // 最低售价

	public DateTime dyckdsj;

	public DateTime zhyckdsj;

	public String by1; // 备用1

	public String by2; // 备用2

	public String by3; // 备用3

	public String by4; // 备用4

	public String by5; // 备用5

	public String by6; // 备用6

	public String by7; // 备用7

	/**
	 * Lists every column except id, in declaration order from xh to by7, with no filter. All rows
	 * are returned, and id stays 0 in objects filled only from this result.
	 */
	public static String queryAllSql() {
		return "SELECT xh, khbh, yclbh, yclmc, py, tm, gg, dw, ydsj, scsj, "
				+ "zgsj, zdsj, dyckdsj, zhyckdsj, by1, by2, by3, by4, by5, by6, by7 "
				+ "FROM KHSJSZ|";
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

	public String getBy7() {
		return by7;
	}

	public String getDw() {
		return dw;
	}

	public DateTime getDyckdsj() {
		return dyckdsj;
	}

	public String getGg() {
		return gg;
	}

	public long getId() {
		return id;
	}

	public String getKhbh() {
		return khbh;
	}

	public String getPy() {
		return py;
	}

	public float getScsj() {
		return scsj;
	}

	public String getTm() {
		return tm;
	}

	public String getXh() {
		return xh;
	}

	public String getYclbh() {
		return yclbh;
	}

	public String getYclmc() {
		return yclmc;
	}

	public float getYdsj() {
		return ydsj;
	}

	public float getZdsj() {
		return zdsj;
	}

	public float getZgsj() {
		return zgsj;
	}

	public DateTime getZhyckdsj() {
		return zhyckdsj;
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

	public void setBy7(String by7) {
		this.by7 = by7;
	}

	public void setDw(String dw) {
		this.dw = dw;
	}

	public void setDyckdsj(DateTime dyckdsj) {
		this.dyckdsj = dyckdsj;
	}

	public void setGg(String gg) {
		this.gg = gg;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setKhbh(String khbh) {
		this.khbh = khbh;
	}

	public void setPy(String py) {
		this.py = py;
	}

	public void setScsj(float scsj) {
		this.scsj = scsj;
	}

	public void setTm(String tm) {
		this.tm = tm;
	}

	public void setXh(String xh) {
		this.xh = xh;
	}

	public void setYclbh(String yclbh) {
		this.yclbh = yclbh;
	}

	public void setYclmc(String yclmc) {
		this.yclmc = yclmc;
	}

	public void setYdsj(float ydsj) {
		this.ydsj = ydsj;
	}

	/**
	 * Any float is stored, including a value above zgsj, a negative or NaN.
	 */
	public void setZdsj(float zdsj) {
		this.zdsj = zdsj;
	}

	public void setZgsj(float zgsj) {
		this.zgsj = zgsj;
	}

	public void setZhyckdsj(DateTime zhyckdsj) {
		this.zhyckdsj = zhyckdsj;
	}
}
