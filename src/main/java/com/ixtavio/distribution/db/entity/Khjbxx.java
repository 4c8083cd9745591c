/*
 * Holds one customer master row as a plain mutable record, with a static helper that supplies the
 * SELECT text for its table. Every column is both a public field and a getter/setter pair over
 * that same field, so a direct write and a setter call have the same effect, and neither path
 * checks its input. Text and date fields start null and numeric fields start at 0. The date fields
 * hold Joda DateTime values, which are immutable. The class implements Serializable, so every
 * field type it holds must stay serializable too.
 */
package com.ixtavio.distribution.db.entity;

import java.io.Serializable;

import org.joda.time.DateTime;

/**
 * 客户基本信息
 * 
 * @ClassName: Khjbxx
 */
public class Khjbxx implements Serializable {
	/**
	 * queryAllSql does not select this column, so a row read through that query carries no
	 * database id here. The field stays at 0 until setId or a direct write gives it a value.
	 */
	public long id; // ID

	public String khbh; // 客户编号

	public String khmc; // 客户名称

	public String lxr; // 联系人

	public String lxdh; // 联系电话

	/**
	 * Stored as a float, so only about seven significant digits are exact. For example, 12345.678
	 * reads back as 12345.678, but 1234567.89 is stored as 1234567.875.
	 */
	public float qkje; // 欠款金额

	public String py; // 名称拼音

	public String dz; // 地址

	public String sfty; // 是否停用

	public String dj; // 等级

	public String ssqy; // 所属区域

	public String by1; // 备用1

	public String by2; // 备用2

	public String by3; // 备用3

	public String by4; // 备用4

	public String by5; // 备用5

	public String by6; // 备用6

	/**
	 * by7 and by8 are floats while by1 to by6 are strings, so code that treats all the spare
	 * columns the same way must convert these two.
	 */
	public float by7; // 备用7（数字型）

	public float by8; // 备用8（数字型）

	public String yb; // 邮编

	public String shdz; // 送货地址

	public String dh; // 电话

	public String cz; // 传真

	public String jsfs; // 结算方式

	/**
	 * zq is a primitive int, as is lsfdsl, so an absent value cannot be told apart from 0.
	 */
	public int zq; // 账期

	/**
	 * Returning these values from getters hands out the stored reference. Because Joda DateTime is
	 * immutable, no caller can alter the field's value through that reference.
	 */
	public DateTime cchzrq; // 初次合作日期

	public DateTime tdhrq;

	public int lsfdsl; // 历史发单数量

	public String xydj; // 信用等级

	public String fr; // 法人

	public String frgh; // 法人固话

	public String frsj; // 法人手机

	public String frqq; // 法人QQ

	public DateTime frsr; // 法人生日

	public String jl; // 经理

	public String jlgh; // 经理固话

	public String jlsj; // 经理手机

	public String jlqq; // 经理QQ

	public DateTime jlsr; // 经理生日

	public String cgfzr; // 采购负责人

	public String cgfzrgh; // 采购负责人固话

	public String cgfzrsj; // 采购负责人手机

	public String cgfzrqq; // 采购负责人QQ

	public DateTime cgfzrsr; // 采购负责人生日

	public String bz; // 备注

	/**
	 * The columns appear in the same order as the fields are declared, from khbh to bz, with id
	 * left out. The text has no WHERE or ORDER BY clause, so it selects every row in no fixed
	 * order.
	 */
	public static String queryAllSql() {
		return "SELECT khbh, khmc, lxr, lxdh, qkje, py, dz, sfty, dj, ssqy, "
				+ "by1, by2, by3, by4, by5, by6, by7, by8, yb, shdz, dh, cz, jsfs, zq, "
				+ "cchzrq, tdhrq, lsfdsl, xydj, fr, frgh, frsj, frqq, frsr, "
				+ "jl, jlgh, jlsj, jlqq, jlsr, cgfzr, "
				+ "cgfzrgh, cgfzrsj, cgfzrqq, cgfzrsr, bz "
				+ "FROM KHJBXX|";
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

	public float getBy7() {
		return by7;
	}

	public float getBy8() {
		return by8;
	}

	public String getBz() {
		return bz;
	}

	public DateTime getCchzrq() {
		return cchzrq;
	}

	public String getCgfzr() {
		return cgfzr;
	}

	public String getCgfzrgh() {
		return cgfzrgh;
	}

	public String getCgfzrqq() {
		return cgfzrqq;
	}

	public String getCgfzrsj() {
		return cgfzrsj;
	}

	public DateTime getCgfzrsr() {
		return cgfzrsr;
	}

	public String getCz() {
		return cz;
	}

	public String getDh() {
		return dh;
	}

	public String getDj() {
		return dj;
	}

	public String getDz() {
		return dz;
	}

	public String getFr() {
		return fr;
	}

	public String getFrgh() {
		return frgh;
	}

	public String getFrqq() {
		return frqq;
	}

	public String getFrsj() {
		return frsj;
	}

	public DateTime getFrsr() {
		return frsr;
	}

	public long getId() {
		return id;
	}

	public String getJl() {
		return jl;
	}

	public String getJlgh() {
		return jlgh;
	}

	public String getJlqq() {
		return jlqq;
	}

	public String getJlsj() {
		return jlsj;
	}

	public DateTime getJlsr() {
		return jlsr;
	}

	public String getJsfs() {
		return jsfs;
	}

	public String getKhbh() {
		return khbh;
	}

	public String getKhmc() {
		return khmc;
	}

	public int getLsfdsl() {
		return lsfdsl;
	}

	public String getLxdh() {
		return lxdh;
	}

	public String getLxr() {
		return lxr;
	}

	public String getPy() {
		return py;
	}

	public float getQkje() {
		return qkje;
	}

	public String getSfty() {
		return sfty;
	}

	public String getShdz() {
		return shdz;
	}

	public String getSsqy() {
		return ssqy;
	}

	public DateTime getTdhrq() {
		return tdhrq;
	}

	public String getXydj() {
		return xydj;
	}

	public String getYb() {
		return yb;
	}

	public int getZq() {
		return zq;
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

	public void setBy7(float by7) {
		this.by7 = by7;
	}

	public void setBy8(float by8) {
		this.by8 = by8;
	}

	public void setBz(String bz) {
		this.bz = bz;
	}

	public void setCchzrq(DateTime cchzrq) {
		this.cchzrq = cchzrq;
	}

	public void setCgfzr(String cgfzr) {
		this.cgfzr = cgfzr;
	}

	public void setCgfzrgh(String cgfzrgh) {
		this.cgfzrgh = cgfzrgh;
	}

	public void setCgfzrqq(String cgfzrqq) {
		this.cgfzrqq = cgfzrqq;
	}

	public void setCgfzrsj(String cgfzrsj) {
		this.cgfzrsj = cgfzrsj;
	}

	public void setCgfzrsr(DateTime cgfzrsr) {
		this.cgfzrsr = cgfzrsr;
	}

	public void setCz(String cz) {
		this.cz = cz;
	}

	public void setDh(String dh) {
		this.dh = dh;
	}

	public void setDj(String dj) {
		this.dj = dj;
	}

	public void setDz(String dz) {
		this.dz = dz;
	}

	public void setFr(String fr) {
		this.fr = fr;
	}

	public void setFrgh(String frgh) {
		this.frgh = frgh;
	}

	public void setFrqq(String frqq) {
		this.frqq = frqq;
	}

	public void setFrsj(String frsj) {
		this.frsj = frsj;
	}

	public void setFrsr(DateTime frsr) {
		this.frsr = frsr;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setJl(String jl) {
		this.jl = jl;
	}

	public void setJlgh(String jlgh) {
		this.jlgh = jlgh;
	}

	public void setJlqq(String jlqq) {
		this.jlqq = jlqq;
	}

	public void setJlsj(String jlsj) {
		this.jlsj = jlsj;
	}

	public void setJlsr(DateTime jlsr) {
		this.jlsr = jlsr;
	}

	public void setJsfs(String jsfs) {
		this.jsfs = jsfs;
	}

	public void setKhbh(String khbh) {
		this.khbh = khbh;
	}

	public void setKhmc(String khmc) {
		this.khmc = khmc;
	}

	public void setLsfdsl(int lsfdsl) {
		this.lsfdsl = lsfdsl;
	}

	public void setLxdh(String lxdh) {
		this.lxdh = lxdh;
	}

	public void setLxr(String lxr) {
		this.lxr = lxr;
	}

	public void setPy(String py) {
		this.py = py;
	}

	/**
	 * The amount is stored as given: negative values, zero and NaN pass without any check.
	 */
	public void setQkje(float qkje) {
		this.qkje = qkje;
	}

	public void setSfty(String sfty) {
		this.sfty = sfty;
	}

	public void setShdz(String shdz) {
		this.shdz = shdz;
	}

	public void setSsqy(String ssqy) {
		this.ssqy = ssqy;
	}

	/**
	 * Passing null clears the date, and nothing here compares tdhrq with cchzrq.
	 */
	public void setTdhrq(DateTime tdhrq) {
		this.tdhrq = tdhrq;
	}

	public void setXydj(String xydj) {
		this.xydj = xydj;
	}

	public void setYb(String yb) {
		this.yb = yb;
	}

	/**
	 * Any int is accepted, including negative values.
	 */
	public void setZq(int zq) {
		this.zq = zq;
	}
}
