/*
 * Links a customer number to a department number and name, one row per pairing, each with its own
 * xh. It is a mutable holder whose public fields and accessors share storage without checks. Its
 * static query lists xh, khbh, bmbh and bmmc but leaves out id, so id stays 0 unless it is set
 * separately.
 */
package com.ixtavio.distribution.db.entity;

/**
 * 客户所属部门
 * 
 * @ClassName: Khssbm
 */
public class Khssbm {
	public long id; // ID

	public String xh; // 序号

	public String khbh; // 客户编号

	public String bmbh; // 部门编号

	public String bmmc; // 部门名称

	public static String queryAllSql() {
		return "SELECT xh, khbh, bmbh, bmmc "
				+ "FROM KHSSBM|";
	}

	public String getBmbh() {
		return bmbh;
	}

	public String getBmmc() {
		return bmmc;
	}

	public long getId() {
		return id;
	}

	public String getKhbh() {
		return khbh;
	}

	public String getXh() {
		return xh;
	}

	public void setBmbh(String bmbh) {
		this.bmbh = bmbh;
	}

	public void setBmmc(String bmmc) {
		this.bmmc = bmmc;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setKhbh(String khbh) {
		this.khbh = khbh;
	}

	public void setXh(String xh) {
		this.xh = xh;
	}
}
