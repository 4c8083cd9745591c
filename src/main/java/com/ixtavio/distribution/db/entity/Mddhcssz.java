/*
 * Holds one row of store ordering parameters for a department, as a mutable holder whose public
 * fields and accessors share storage without checks. A static query selects every column except
 * id. Each row names its own department through bmbh and bmmc and a parent department through
 * fbmbh, so rows link into a hierarchy by matching fbmbh to another row's bmbh. The spare columns
 * come in three types, so their setter signatures differ from one slot to another.
 */
package com.ixtavio.distribution.db.entity;

import org.joda.time.DateTime;

/** 
 * 门店订货参数设置
 * 
 * @ClassName: Mddhcssz 
 */
public class Mddhcssz {
	public long id; // ID
	
	public String xh; // 序号
	
	public String bmbh; // 部门编号
	
	/**
	 * Holds a department number of the same kind as bmbh. Nothing here checks that it differs from
	 * bmbh or that a row with that number exists.
	 */
	public String fbmbh; // 父部门编号

	public String bmmc; // 部门名称
		
	/**
	 * All seven z values are plain strings with no format check.
	 */
	public String z1; // 值1
	
	public String z2; // 值2

	public String z3; // 值3
	
	public String z4; // 值4

	public String z5; // 值5
	
	public String z6; // 值6
	
	public String z7; // 值7
	
	/**
	 * dhcs is a float, unlike the string-valued z1 to z7, and starts at 0.
	 */
	public float dhcs;
	
	public String by1; // 备用1
	
	public String by2; // 备用2
	
	public String by3; // 备用3
	
	/**
	 * The spare columns are typed in groups: by1 to by3 and by6 to by11 are strings, by4, by5,
	 * by12 and by13 are floats, and by14 and by15 are Joda DateTime values. Each setter accepts
	 * only its own type, so moving data between spare slots may need conversion.
	 */
	public float by4; // 备用4（数字）

	public float by5; // 备用5（数字）
	
	public String ddbmbh;
	
	public String ddbmmc;
	
	public String mddz; // 门店地址
	
	public String mdlxr; // 门店联系人
	
	public String mdlxdh; // 门店联系电话
	
	public String by6; // 备用6
	
	public String by7; // 备用7
	
	public String by8; // 备用8
	
	public String by9; // 备用9
	
	public String by10; // 备用10
	
	public String by11; // 备用11
	
	public float by12; // 备用12（数字）

	public float by13; // 备用13（数字）
	
	public DateTime by14; // 备用14（时间）
	
	public DateTime by15; // 备用15（时间）

	public String mddhms;
	
	public String xzytyd;
	
	/**
	 * Stored as a full DateTime. Nothing here strips the date part or compares the value with
	 * another time.
	 */
	public DateTime jzsj; // 截止时间
	
	public String mddhfs;
	
	public String mddhmb;
	
	public String zfhxd;

	/**
	 * wxzf and zfbzf are strings rather than booleans, and this class enforces no fixed set of
	 * values for them.
	 */
	public String wxzf; // 微信支付

	public String zfbzf; // 支付宝支付
	

	/**
	 * The column order matches the field declaration order from xh to zfbzf: 40 columns, with id
	 * left out. The text has no WHERE or ORDER BY clause, so every row comes back in no fixed
	 * order.
	 */
	public static String queryAllSql() {
		return "SELECT xh, bmbh, fbmbh, bmmc, z1, z2, z3, z4, z5, z6, "
				+ "z7, dhcs, by1, by2, by3, by4, by5, ddbmbh, ddbmmc, mddz, "
				+ "mdlxr, mdlxdh, by6, by7, by8, by9, by10, by11, by12, by13, "
				+ "by14, by15, mddhms, xzytyd, jzsj, mddhfs, mddhmb, "
				+ "zfhxd, wxzf, zfbzf "
				+ "FROM MDDHCSSZ|";
	}

	public String getBmbh() {
		return bmbh;
	}

	public String getBmmc() {
		return bmmc;
	}

	public String getBy1() {
		return by1;
	}

	public String getBy10() {
		return by10;
	}

	public String getBy11() {
		return by11;
	}

	public float getBy12() {
		return by12;
	}

	public float getBy13() {
		return by13;
	}

	public DateTime getBy14() {
		return by14;
	}

	public DateTime getBy15() {
		return by15;
	}

	public String getBy2() {
		return by2;
	}

	public String getBy3() {
		return by3;
	}

	public float getBy4() {
		return by4;
	}

	public float getBy5() {
		return by5;
	}

	public String getBy6() {
		return by6;
	}

	public String getBy7() {
		return by7;
	}

	public String getBy8() {
		return by8;
	}

	public String getBy9() {
		return by9;
	}

	public String getDdbmbh() {
		return ddbmbh;
	}

	public String getDdbmmc() {
		return ddbmmc;
	}

	public float getDhcs() {
		return dhcs;
	}

	public String getFbmbh() {
		return fbmbh;
	}

	public long getId() {
		return id;
	}

	public DateTime getJzsj() {
		return jzsj;
	}

	public String getMddhfs() {
		return mddhfs;
	}

	public String getMddhmb() {
		return mddhmb;
	}

	public String getMddhms() {
		return mddhms;
	}

	public String getMddz() {
		return mddz;
	}

	public String getMdlxdh() {
		return mdlxdh;
	}

	public String getMdlxr() {
		return mdlxr;
	}

	public String getWxzf() {
		return wxzf;
	}

	public String getXh() {
		return xh;
	}

	public String getXzytyd() {
		return xzytyd;
	}

	public String getZ1() {
		return z1;
	}

	public String getZ2() {
		return z2;
	}

	public String getZ3() {
		return z3;
	}

	public String getZ4() {
		return z4;
	}

	public String getZ5() {
		return z5;
	}

	public String getZ6() {
		return z6;
	}

	public String getZ7() {
		return z7;
	}

	public String getZfbzf() {
		return zfbzf;
	}

	public String getZfhxd() {
		return zfhxd;
	}

	public void setBmbh(String bmbh) {
		this.bmbh = bmbh;
	}

	public void setBmmc(String bmmc) {
		this.bmmc = bmmc;
	}

	public void setBy1(String by1) {
		this.by1 = by1;
	}

	public void setBy10(String by10) {
		this.by10 = by10;
	}

	public void setBy11(String by11) {
		this.by11 = by11;
	}

	public void setBy12(float by12) {
		this.by12 = by12;
	}

	public void setBy13(float by13) {
		this.by13 = by13;
	}

	/**
	 * Accepts null, which clears the value. Because DateTime is immutable, the stored time can
	 * change after this call only through another set or a direct field write.
	 */
	public void setBy14(DateTime by14) {
		this.by14 = by14;
	}

	public void setBy15(DateTime by15) {
		this.by15 = by15;
	}

	public void setBy2(String by2) {
		this.by2 = by2;
	}

	public void setBy3(String by3) {
		this.by3 = by3;
	}

	public void setBy4(float by4) {
		this.by4 = by4;
	}

	public void setBy5(float by5) {
		this.by5 = by5;
	}

	public void setBy6(String by6) {
		this.by6 = by6;
	}

	public void setBy7(String by7) {
		this.by7 = by7;
	}

	public void setBy8(String by8) {
		this.by8 = by8;
	}

	public void setBy9(String by9) {
		this.by9 = by9;
	}

	public void setDdbmbh(String ddbmbh) {
		this.ddbmbh = ddbmbh;
	}

	public void setDdbmmc(String ddbmmc) {
		this.ddbmmc = ddbmmc;
	}

	/**
	 * Any float is stored, including negative values and NaN.
	 */
	public void setDhcs(float dhcs) {
		this.dhcs = dhcs;
	}

	public void setFbmbh(String fbmbh) {
		this.fbmbh = fbmbh;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setJzsj(DateTime jzsj) {
		this.jzsj = jzsj;
	}

	public void setMddhfs(String mddhfs) {
		this.mddhfs = mddhfs;
	}

	public void setMddhmb(String mddhmb) {
		this.mddhmb = mddhmb;
	}

	public void setMddhms(String mddhms) {
		this.mddhms = mddhms;
	}

	public void setMddz(String mddz) {
		this.mddz = mddz;
	}

	public void setMdlxdh(String mdlxdh) {
		this.mdlxdh = mdlxdh;
	}

	public void setMdlxr(String mdlxr) {
		this.mdlxr = mdlxr;
	}

	public void setWxzf(String wxzf) {
		this.wxzf = wxzf;
	}

	public void setXh(String xh) {
		this.xh = xh;
	}

	public void setXzytyd(String xzytyd) {
		this.xzytyd = xzytyd;
	}

	public void setZ1(String z1) {
		this.z1 = z1;
	}

	public void setZ2(String z2) {
		this.z2 = z2;
	}

	public void setZ3(String z3) {
		this.z3 = z3;
	}

	public void setZ4(String z4) {
		this.z4 = z4;
	}

	public void setZ5(String z5) {
		this.z5 = z5;
	}

	public void setZ6(String z6) {
		this.z6 = z6;
	}

	public void setZ7(String z7) {
		this.z7 = z7;
	}

	public void setZfbzf(String zfbzf) {
		this.zfbzf = zfbzf;
	}

	public void setZfhxd(String zfhxd) {
		this.zfhxd = zfhxd;
	}
}
