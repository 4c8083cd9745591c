/*
 * Holds one 配送单 header row as a data-binding observable. Public fields mirror the PSDJBXX columns,
 * and setters write a field and, for some properties, call notifyPropertyChanged so bound views
 * refresh. Static helpers build SQL as plain strings, each statement ended by '|': paged listing,
 * lookup by psdbh, and deleting a bill together with its PSDMXXX rows. toPostSql builds the update
 * that sets JBBY6 to '1', and createPsId derives a bill number with a trailing check digit from a
 * numeric counter. getStatus and isEditable are derived from clzt and jbby6, so the setters of
 * those two fields also fire the notifications for the derived properties.
 */
package com.ixtavio.distribution.db.entity;

import android.databinding.BaseObservable;
import android.text.TextUtils;

import app.annotation.Bindable;

import java.util.List;

import org.joda.time.DateTime;

/**
 * 配送单基本信息。
 */
public class Psdjbxx extends BaseObservable implements Cloneable {


  //===============================================================================================
  public long id;
  /**
   * psdbh is the key that every generated query, delete and update matches on. The fields are
   * public, so assigning them directly skips notifyPropertyChanged and bound views are not told of
   * the change.
   */
  @Bindable
  public String psdbh;                                                             // PSDBH
  //===============================================================================================

  @Bindable
  public String pcbmbh;                                                            // PCBMBH
  @Bindable
  public String pcbmmc;                                                            // PCBMMC
  @Bindable
  public String prbmbh;                                                            // PRBMBH
  @Bindable
  public String prbmmc;                                                            // PRBMMC
  @Bindable
  public String jsr;                                                               // JSR
  @Bindable
  public String pssqdbh;                                                           // PSSQDBH
  @Bindable
  public DateTime sdrq;
  @Bindable
  public DateTime psrq;
  @Bindable
  public String bz;                                                                // BZ
  /**
   * clzt is compared as a string ('0', '1', '2'). Both getStatus and isEditable read it, and the
   * paged list queries return only rows whose CLZT is '1' or '2'.
   */
  @Bindable
  public String clzt;                                                              // CLZT(0未上传，1已保存，2已审核)
  @Bindable
  public String ysdjbh;                                                            // YSDJBH
  @Bindable
  public float zje;                                                                // ZJE
  @Bindable
  public String bmbh;                                                              // BMBH
  @Bindable
  public String sfysk;                                                             // SFYSK
  @Bindable
  public String sfyfk;                                                             // SFYFK
  @Bindable
  public String zpdbh;                                                             // ZPDBH
  @Bindable
  public String djzjm;                                                             // DJZJM
  @Bindable
  public String yhmc;
  @Bindable
  public String ywyxm;
  @Bindable
  public String tssm;
  @Bindable
  public String pzh;
  @Bindable
  public String jbby1;
  @Bindable
  public String jbby2;
  @Bindable
  public String jbby3;
  @Bindable
  public float jbby4;
  @Bindable
  public DateTime jhrq;
  @Bindable
  public String jhkdy;
  @Bindable
  public String jhjsr;
  @Bindable
  public String jhbz;
  @Bindable
  public DateTime shrq;
  @Bindable
  public String shr;
  @Bindable
  public String shjsr;
  @Bindable
  public String shbz;
  @Bindable
  public String sfzdjz;
  @Bindable
  public String jhclzt;
  @Bindable
  public String shclzt;
  @Bindable
  public String cxypzzt;
  @Bindable
  public String jhshzt;
  @Bindable
  public String jbby5;
  /**
   * jbby6 equal to '1' takes precedence over clzt in getStatus and on its own makes isEditable
   * false. toPostSql writes exactly this value to the database.
   */
  @Bindable
  public String jbby6;                                                             // 1是已核对，0或者空就是没有
  @Bindable
  public String jbby7;
  @Bindable
  public String jbby8;
  @Bindable
  public String jbby9;
  @Bindable
  public String jbby10;
  @Bindable
  public String jbby11;
  @Bindable
  public float jbby12;
  @Bindable
  public float jbby13;
  @Bindable
  public DateTime jbby14;
  @Bindable
  public DateTime jbby15;
  @Bindable
  public String sjdh1;
  @Bindable
  public String sjdh2;
  @Bindable
  public String sjdh3;
  @Bindable
  public String sjdh4;
  public String dlbh;
  @Bindable
  public String userid;
  @Bindable
  public String usertime;

  /**
   * 按长度补前缀并追加校验位，生成配送单编号。
   *
   * @param autoCode 全数字组成,1~6位
   * @return 配送单编号
   */
  public static String createPsId(String autoCode) {
    // prefix and string stay null unless autoCode has 1 to 6 characters. The later replace needs
    // string to be set, and Integer.valueOf needs every character to be a digit, so callers must
    // keep to the documented 1–6 digit input.
    String prefix = null, string = null;
    // Lengths 1–4 are padded to a 4-digit body behind '9', which gives 5 digits once the commas
    // are removed; lengths 5–6 are padded to 6 digits, which gives 7. For example, '7' becomes
    // '9,0007' and '12345' becomes '9,012345'.
    switch (autoCode.length()) {
      case 1:
        prefix = "9,000";
        string = prefix + autoCode;
        break;
      case 2:
        prefix = "9,00";
        string = prefix + autoCode;
        break;
      case 3:
        prefix = "9,0";
        string = prefix + autoCode;
        break;
      case 4:
        prefix = "9,";
        string = prefix + autoCode;
        break;
      case 5:
        prefix = "9,0";
        string = prefix + autoCode;
        break;
      case 6:
        prefix = "9,";
        string = prefix + autoCode;
        break;
      default:
        break;                                                                          // 这是一个错误的一般提货单号
    }
    // 生成校验码
    String repString = string.replace(",", "");
    // Removing the commas leaves only digits, and their count (5 or 7) picks the weighting below.
    // check stays 0 if neither branch runs.
    int check = 0;
    if (repString.length() == 5) {
      int xy = 0;
      int c1 = Integer.valueOf(repString.substring(0, 1));
      int c2 = Integer.valueOf(repString.substring(1, 2));
      int c3 = Integer.valueOf(repString.substring(2, 3));
      int c4 = Integer.valueOf(repString.substring(3, 4));
      int c5 = Integer.valueOf(repString.substring(4, 5));
      // In the 5-digit form the third digit counts double. For '12', '90012' gives 9+0+2*0+1+2 =
      // 12, so check = 10-2 = 8.
      xy = c1 + c2 + 2 * c3 + c4 + c5;
      check = 10 - (xy % 10);
      // The second modulo turns 10 into 0 when xy is already a multiple of 10, so check is always
      // a single digit from 0 to 9.
      check = check % 10;
    } else if (repString.length() == 7) {
      int xy = 0;
      int c1 = Integer.valueOf(repString.substring(0, 1));
      int c2 = Integer.valueOf(repString.substring(1, 2));
      int c3 = Integer.valueOf(repString.substring(2, 3));
      int c4 = Integer.valueOf(repString.substring(3, 4));
      int c5 = Integer.valueOf(repString.substring(4, 5));
      int c6 = Integer.valueOf(repString.substring(5, 6));
      int c7 = Integer.valueOf(repString.substring(6, 7));
      // In the 7-digit form the first digit counts triple. For '12345', '9012345' gives
      // 27+0+1+2+3+4+5 = 42, so check = 10-2 = 8.
      xy = 3 * c1 + c2 + c3 + c4 + c5 + c6 + c7;
      check = 10 - (xy % 10);
      check = check % 10;
    }
    // The result keeps the comma-separated prefix and appends ',' plus the check digit; for
    // example '12' gives '9,0012,8' and '12345' gives '9,012345,8'.
    return prefix + autoCode + "," + String.valueOf(check);
  }

  /** 转义 SQL 字符串字面量中的单引号 */
  private static String escapeSql(String value) {
    // Doubling each single quote keeps the value inside its quoted SQL literal. null passes
    // through, and string concatenation then writes the text null between the quotes.
    return value == null ? null : value.replace("'", "''");
  }

  /**
   * page is a row offset, not a page number. The NOT IN subquery drops the first page rows in the
   * same PSRQ/psdbh order and TOP 10 takes the next ten, so page 0 gives rows 1–10 and page 20
   * gives rows 21–30. It is an int, so concatenating it needs no escaping.
   */
  public static String querySqlWithAdmin(int page) {
    // The inner and outer queries use the same CLZT filter and the same ordering. If the two drift
    // apart, the skipped rows no longer line up with the rows being paged.
    return "SELECT top 10 psdbh, pcbmbh, pcbmmc, prbmbh, prbmmc, jsr, pssqdbh, sdrq, psrq, bz, clzt, ysdjbh, zje, bmbh, sfysk, sfyfk, " +
        "  zpdbh, djzjm, yhmc, ywyxm, tssm, pzh, jbby1, jbby2, jbby3, jbby4, jhrq, jhkdy, jhjsr, jhbz, shrq, shr, shjsr, shbz, " +
        "  sfzdjz, jhclzt, shclzt, cxypzzt, jhshzt, jbby5, jbby6, jbby7, jbby8, jbby9, jbby10, jbby11, jbby12, jbby13, jbby14, " +
        "  jbby15, sjdh1, sjdh2, sjdh3, sjdh4, userid, usertime FROM PSDJBXX " +
        "WHERE (CLZT = '1' OR CLZT = '2') AND psdbh not in (select top " + page + " psdbh from psdjbxx WHERE CLZT = '1' OR CLZT = '2' ORDER BY PSRQ DESC, psdbh desc) " +
        "ORDER BY PSRQ DESC, psdbh desc|";
  }

  /**
   * Returns the rows whose psdbh equals the argument exactly, with the same column list as the
   * paged queries.
   */
  public static String querySqlWithPsdbh(String psdbh) {
    return "SELECT psdbh, pcbmbh, pcbmmc, prbmbh, prbmmc, jsr, pssqdbh, sdrq, psrq, bz, clzt, ysdjbh, zje, bmbh, sfysk, sfyfk, " +
        "  zpdbh, djzjm, yhmc, ywyxm, tssm, pzh, jbby1, jbby2, jbby3, jbby4, jhrq, jhkdy, jhjsr, jhbz, shrq, shr, shjsr, shbz, " +
        "  sfzdjz, jhclzt, shclzt, cxypzzt, jhshzt, jbby5, jbby6, jbby7, jbby8, jbby9, jbby10, jbby11, jbby12, jbby13, jbby14, " +
        "  jbby15, sjdh1, sjdh2, sjdh3, sjdh4, userid, usertime FROM PSDJBXX WHERE psdbh = '" + escapeSql(psdbh) + "'|";
  }

  public static String querySqlWithUser(List<String> pcbmbhList, int page) {
    // Builds a quoted, comma-separated IN list, so ['A','B'] becomes " ('A','B') ". Each item goes
    // through escapeSql.
    String string = " (";
    for (int i = 0; i < pcbmbhList.size(); i++) {
      string += "'" + escapeSql(pcbmbhList.get(i)) + "'";
      // The comma is skipped after the last item, so the list has no trailing separator.
      if (i != pcbmbhList.size() - 1) string += ",";
    }
    string += ") ";
    // The same IN list filters both the offset subquery and the outer query, so the offset counts
    // only rows with those PCBMBH values. The trailing space in the list separates it from ORDER
    // BY.
    return "SELECT top 10 psdbh, pcbmbh, pcbmmc, prbmbh, prbmmc, jsr, pssqdbh, sdrq, psrq, bz, clzt, ysdjbh, zje, bmbh, sfysk, sfyfk, " +
        "  zpdbh, djzjm, yhmc, ywyxm, tssm, pzh, jbby1, jbby2, jbby3, jbby4, jhrq, jhkdy, jhjsr, jhbz, shrq, shr, shjsr, shbz, " +
        "  sfzdjz, jhclzt, shclzt, cxypzzt, jhshzt, jbby5, jbby6, jbby7, jbby8, jbby9, jbby10, jbby11, jbby12, jbby13, jbby14, " +
        "  jbby15, sjdh1, sjdh2, sjdh3, sjdh4, userid, usertime FROM PSDJBXX " +
        "WHERE (CLZT = '1' OR CLZT = '2') AND psdbh not in (select top " + page + " psdbh from psdjbxx WHERE PCBMBH IN " + string +
        " AND (CLZT = '1' OR CLZT = '2') ORDER BY PSRQ DESC, psdbh desc) " +
        " AND PCBMBH IN " + string + "ORDER BY PSRQ DESC, psdbh desc|";
  }

  public static String toDeletePsdjbxxAndPsdmxxxAll(String psdbh) {
    // An empty or null psdbh yields an empty string, so no delete statement is produced at all.
    if (TextUtils.isEmpty(psdbh)) return "";
    // Two statements in one string, each ended by '|': one removes the header row in PSDJBXX and
    // the other removes every detail row in PSDMXXX with the same PSDBH.
    return "DELETE FROM PSDJBXX WHERE PSDBH = '" + escapeSql(psdbh) +
        "'|DELETE FROM PSDMXXX WHERE PSDBH = '" + escapeSql(psdbh) + "'|";
  }

  // ================================================CLONE===============================================================

  @Override public Psdjbxx clone() {
    Psdjbxx o = null;
    try {
      // Object.clone makes a shallow field copy, so String and DateTime references are shared with
      // the original. No setter runs and no notification fires.
      o = (Psdjbxx) super.clone();
    } catch (CloneNotSupportedException e) {
      // Because the class implements Cloneable, Object.clone does not throw here, so o is not left
      // null in practice.
      e.printStackTrace();
    }
    return o;
  }

  // ================================================COPY ALL PROPERTY FROM OBJECT=======================================

  /**
   * 将 master 的字段逐一拷贝到 adapt
   *
   * @param masterPsdjbxx 数据来源
   * @param adaptPsdjbxx 拷贝目标
   */
  public static void copyValues(Psdjbxx masterPsdjbxx, Psdjbxx adaptPsdjbxx) {
    // Copying goes through the setters, so the notifying ones (psdbh, clzt, jbby6 and others) fire
    // notifyPropertyChanged on adapt and views bound to it refresh. id and dlbh are not copied.
    adaptPsdjbxx.setPsdbh(masterPsdjbxx.getPsdbh());
    adaptPsdjbxx.setPcbmbh(masterPsdjbxx.getPcbmbh());
    adaptPsdjbxx.setPcbmmc(masterPsdjbxx.getPcbmmc());
    adaptPsdjbxx.setPrbmbh(masterPsdjbxx.getPrbmbh());
    adaptPsdjbxx.setPrbmmc(masterPsdjbxx.getPrbmmc());
    adaptPsdjbxx.setJsr(masterPsdjbxx.getJsr());
    adaptPsdjbxx.setPssqdbh(masterPsdjbxx.getPssqdbh());
    adaptPsdjbxx.setSdrq(masterPsdjbxx.getSdrq());
    adaptPsdjbxx.setPsrq(masterPsdjbxx.getPsrq());
    adaptPsdjbxx.setBz(masterPsdjbxx.getBz());
    // setClzt refreshes editable and status, and setJbby6 further down does so again, so adapt's
    // derived state ends up matching both copied fields.
    adaptPsdjbxx.setClzt(masterPsdjbxx.getClzt());
    adaptPsdjbxx.setYsdjbh(masterPsdjbxx.getYsdjbh());
    adaptPsdjbxx.setZje(masterPsdjbxx.getZje());
    adaptPsdjbxx.setBmbh(masterPsdjbxx.getBmbh());
    adaptPsdjbxx.setSfysk(masterPsdjbxx.getSfysk());
    adaptPsdjbxx.setSfyfk(masterPsdjbxx.getSfyfk());
    adaptPsdjbxx.setZpdbh(masterPsdjbxx.getZpdbh());
    adaptPsdjbxx.setDjzjm(masterPsdjbxx.getDjzjm());
    adaptPsdjbxx.setYhmc(masterPsdjbxx.getYhmc());
    adaptPsdjbxx.setYwyxm(masterPsdjbxx.getYwyxm());
    adaptPsdjbxx.setTssm(masterPsdjbxx.getTssm());
    adaptPsdjbxx.setPzh(masterPsdjbxx.getPzh());
    adaptPsdjbxx.setJbby1(masterPsdjbxx.getJbby1());
    adaptPsdjbxx.setJbby2(masterPsdjbxx.getJbby2());
    adaptPsdjbxx.setJbby3(masterPsdjbxx.getJbby3());
    adaptPsdjbxx.setJbby4(masterPsdjbxx.getJbby4());
    adaptPsdjbxx.setJhrq(masterPsdjbxx.getJhrq());
    adaptPsdjbxx.setJhkdy(masterPsdjbxx.getJhkdy());
    adaptPsdjbxx.setJhjsr(masterPsdjbxx.getJhjsr());
    adaptPsdjbxx.setJhbz(masterPsdjbxx.getJhbz());
    adaptPsdjbxx.setShrq(masterPsdjbxx.getShrq());
    adaptPsdjbxx.setShr(masterPsdjbxx.getShr());
    adaptPsdjbxx.setShjsr(masterPsdjbxx.getShjsr());
    adaptPsdjbxx.setShbz(masterPsdjbxx.getShbz());
    adaptPsdjbxx.setSfzdjz(masterPsdjbxx.getSfzdjz());
    adaptPsdjbxx.setJhclzt(masterPsdjbxx.getJhclzt());
    adaptPsdjbxx.setShclzt(masterPsdjbxx.getShclzt());
    adaptPsdjbxx.setCxypzzt(masterPsdjbxx.getCxypzzt());
    adaptPsdjbxx.setJhshzt(masterPsdjbxx.getJhshzt());
    adaptPsdjbxx.setJbby5(masterPsdjbxx.getJbby5());
    adaptPsdjbxx.setJbby6(masterPsdjbxx.getJbby6());
    adaptPsdjbxx.setJbby7(masterPsdjbxx.getJbby7());
    adaptPsdjbxx.setJbby8(masterPsdjbxx.getJbby8());
    adaptPsdjbxx.setJbby9(masterPsdjbxx.getJbby9());
    adaptPsdjbxx.setJbby10(masterPsdjbxx.getJbby10());
    adaptPsdjbxx.setJbby11(masterPsdjbxx.getJbby11());
    adaptPsdjbxx.setJbby12(masterPsdjbxx.getJbby12());
    adaptPsdjbxx.setJbby13(masterPsdjbxx.getJbby13());
    adaptPsdjbxx.setJbby14(masterPsdjbxx.getJbby14());
    adaptPsdjbxx.setJbby15(masterPsdjbxx.getJbby15());
    adaptPsdjbxx.setSjdh1(masterPsdjbxx.getSjdh1());
    adaptPsdjbxx.setSjdh2(masterPsdjbxx.getSjdh2());
    adaptPsdjbxx.setSjdh3(masterPsdjbxx.getSjdh3());
    adaptPsdjbxx.setSjdh4(masterPsdjbxx.getSjdh4());
    adaptPsdjbxx.setUserid(masterPsdjbxx.getUserid());
    adaptPsdjbxx.setUsertime(masterPsdjbxx.getUsertime());
  }

  /** 将该单据标记为已核对（JBBY6='1'） */
  public String toPostSql() {
    // Uses this object's psdbh and changes only JBBY6 in the database. The local jbby6 field is
    // left as it is, so bound views show the new state only after setJbby6("1") is also called.
    return "UPDATE PSDJBXX SET JBBY6='1' WHERE PSDBH ='" + escapeSql(psdbh) + "'|";
  }

  // ================================================PARAMETER ACCESS====================================================

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getPsdbh() {
    return psdbh;
  }

  public void setPsdbh(String psdbh) {
    this.psdbh = psdbh;
    // Setters that call notifyPropertyChanged pass the generated id of their own bindable
    // property. Setters without the call, such as setPcbmbh, change the field without telling
    // bound views.
    notifyPropertyChanged(54);
  }

  public String getPcbmbh() {
    return pcbmbh;
  }

  public void setPcbmbh(String pcbmbh) {
    this.pcbmbh = pcbmbh;
  }

  public String getPcbmmc() {
    return pcbmmc;
  }

  public void setPcbmmc(String pcbmmc) {
    this.pcbmmc = pcbmmc;
    notifyPropertyChanged(46);
  }

  public String getPrbmbh() {
    return prbmbh;
  }

  public void setPrbmbh(String prbmbh) {
    this.prbmbh = prbmbh;
  }

  public String getPrbmmc() {
    return prbmmc;
  }

  public void setPrbmmc(String prbmmc) {
    this.prbmmc = prbmmc;
    notifyPropertyChanged(51);
  }

  public String getJsr() {
    return jsr;
  }

  public void setJsr(String jsr) {
    this.jsr = jsr;
    notifyPropertyChanged(38);
  }

  public String getPssqdbh() {
    return pssqdbh;
  }

  public void setPssqdbh(String pssqdbh) {
    this.pssqdbh = pssqdbh;
  }

  public DateTime getSdrq() {
    return sdrq;
  }

  public void setSdrq(DateTime sdrq) {
    this.sdrq = sdrq;
  }

  public DateTime getPsrq() {
    return psrq;
  }

  public void setPsrq(DateTime psrq) {
    this.psrq = psrq;
    notifyPropertyChanged(58);
  }

  public String getBz() {
    return bz;
  }

  public void setBz(String bz) {
    this.bz = bz;
    notifyPropertyChanged(6);
  }

  /**
   * 状态文字：已核对优先，其次按 clzt（2已审核，1已保存，0未上传）
   */
  public String getStatus() {
    // For example, clzt '2' with jbby6 '1' gives 已核对, and a null clzt with jbby6 not '1' gives
    // 未设置. Putting the literal first in each equals call keeps null fields from throwing.
    return "1".equals(jbby6) ? "已核对" : "2".equals(clzt) ? "已审核" : "1".equals(clzt) ? "已保存" : "0".equals(clzt) ? "未上传" : "未设置";
  }

  public void setStatus() {
    // Holds no state; it only signals the id of the derived status property so that views call
    // getStatus again. This is why setClzt and setJbby6 call it after changing a field that
    // getStatus reads.
    notifyPropertyChanged(90);
  }

  /**
   * 未核对且未审核时，记录允许修改
   */
  public boolean isEditable() {
    // For example, clzt '1' with jbby6 null gives true, while clzt '2' or jbby6 '1' gives false. A
    // null clzt counts as editable.
    return !"1".equals(jbby6) && !"2".equals(clzt);
  }

  private void setEditable() {
    // Private and stateless; it only signals the derived editable property so that bindings
    // re-read isEditable.
    notifyPropertyChanged(21);
  }

  public String getClzt() {
    return clzt;
  }

  public void setClzt(String clzt) {
    this.clzt = clzt;
    // The field is written before the three notifications, so getStatus and isEditable see the new
    // clzt when they are re-read.
    notifyPropertyChanged(12);                                                        // clzt影响editable
    setEditable();                                                                    // 影响编辑状态
    setStatus();                                                                      // 影响文字状态
  }

  public String getYsdjbh() {
    return ysdjbh;
  }

  public void setYsdjbh(String ysdjbh) {
    this.ysdjbh = ysdjbh;
    notifyPropertyChanged(101);
  }

  public float getZje() {
    return zje;
  }

  public void setZje(float zje) {
    this.zje = zje;
  }

  public String getBmbh() {
    return bmbh;
  }

  public void setBmbh(String bmbh) {
    this.bmbh = bmbh;
  }

  public String getSfysk() {
    return sfysk;
  }

  public void setSfysk(String sfysk) {
    this.sfysk = sfysk;
    notifyPropertyChanged(75);
  }

  public String getSfyfk() {
    return sfyfk;
  }

  public void setSfyfk(String sfyfk) {
    this.sfyfk = sfyfk;
    notifyPropertyChanged(74);
  }

  public String getZpdbh() {
    return zpdbh;
  }

  public void setZpdbh(String zpdbh) {
    this.zpdbh = zpdbh;
  }

  public String getDjzjm() {
    return djzjm;
  }

  public void setDjzjm(String djzjm) {
    this.djzjm = djzjm;
  }

  public String getYhmc() {
    return yhmc;
  }

  public void setYhmc(String yhmc) {
    this.yhmc = yhmc;
  }

  public String getYwyxm() {
    return ywyxm;
  }

  public void setYwyxm(String ywyxm) {
    this.ywyxm = ywyxm;
  }

  public String getTssm() {
    return tssm;
  }

  public void setTssm(String tssm) {
    this.tssm = tssm;
  }

  public String getPzh() {
    return pzh;
  }

  public void setPzh(String pzh) {
    this.pzh = pzh;
  }

  public String getJbby1() {
    return jbby1;
  }

  public void setJbby1(String jbby1) {
    this.jbby1 = jbby1;
  }

  public String getJbby2() {
    return jbby2;
  }

  public void setJbby2(String jbby2) {
    this.jbby2 = jbby2;
  }

  public String getJbby3() {
    return jbby3;
  }

  public void setJbby3(String jbby3) {
    this.jbby3 = jbby3;
  }

  public float getJbby4() {
    return jbby4;
  }

  public void setJbby4(float jbby4) {
    this.jbby4 = jbby4;
  }

  public DateTime getJhrq() {
    return jhrq;
  }

  public void setJhrq(DateTime jhrq) {
    this.jhrq = jhrq;
  }

  public String getJhkdy() {
    return jhkdy;
  }

  public void setJhkdy(String jhkdy) {
    this.jhkdy = jhkdy;
  }

  public String getJhjsr() {
    return jhjsr;
  }

  public void setJhjsr(String jhjsr) {
    this.jhjsr = jhjsr;
  }

  public String getJhbz() {
    return jhbz;
  }

  public void setJhbz(String jhbz) {
    this.jhbz = jhbz;
  }

  public DateTime getShrq() {
    return shrq;
  }

  public void setShrq(DateTime shrq) {
    this.shrq = shrq;
  }

  public String getShr() {
    return shr;
  }

  public void setShr(String shr) {
    this.shr = shr;
  }

  public String getShjsr() {
    return shjsr;
  }

  public void setShjsr(String shjsr) {
    this.shjsr = shjsr;
  }

  public String getShbz() {
    return shbz;
  }

  public void setShbz(String shbz) {
    this.shbz = shbz;
  }

  public String getSfzdjz() {
    return sfzdjz;
  }

  public void setSfzdjz(String sfzdjz) {
    this.sfzdjz = sfzdjz;
  }

  public String getJhclzt() {
    return jhclzt;
  }

  public void setJhclzt(String jhclzt) {
    this.jhclzt = jhclzt;
  }

  public String getShclzt() {
    return shclzt;
  }

  public void setShclzt(String shclzt) {
    this.shclzt = shclzt;
  }

  public String getCxypzzt() {
    return cxypzzt;
  }

  public void setCxypzzt(String cxypzzt) {
    this.cxypzzt = cxypzzt;
  }

  public String getJhshzt() {
    return jhshzt;
  }

  public void setJhshzt(String jhshzt) {
    this.jhshzt = jhshzt;
  }

  public String getJbby5() {
    return jbby5;
  }

  public void setJbby5(String jbby5) {
    this.jbby5 = jbby5;
  }

  public String getJbby6() {
    return jbby6;
  }

  public void setJbby6(String jbby6) {
    this.jbby6 = jbby6;
    // Follows the same order as setClzt: first its own notification, then the two derived
    // properties that read jbby6.
    notifyPropertyChanged(33);                                                        // jbby6影响editable
    setEditable();                                                                    // 影响编辑状态
    setStatus();                                                                      // 影响文字状态
  }

  public String getJbby7() {
    return jbby7;
  }

  public void setJbby7(String jbby7) {
    this.jbby7 = jbby7;
  }

  public String getJbby8() {
    return jbby8;
  }

  public void setJbby8(String jbby8) {
    this.jbby8 = jbby8;
  }

  public String getJbby9() {
    return jbby9;
  }

  public void setJbby9(String jbby9) {
    this.jbby9 = jbby9;
  }

  public String getJbby10() {
    return jbby10;
  }

  public void setJbby10(String jbby10) {
    this.jbby10 = jbby10;
  }

  public String getJbby11() {
    return jbby11;
  }

  public void setJbby11(String jbby11) {
    this.jbby11 = jbby11;
  }

  public float getJbby12() {
    return jbby12;
  }

  public void setJbby12(float jbby12) {
    this.jbby12 = jbby12;
  }

  public float getJbby13() {
    return jbby13;
  }

  public void setJbby13(float jbby13) {
    this.jbby13 = jbby13;
    // One of the few float setters that notifies; setZje and setJbby12 change their fields without
    // a notification.
    notifyPropertyChanged(28);
  }

  public DateTime getJbby14() {
    return jbby14;
  }

  public void setJbby14(DateTime jbby14) {
    this.jbby14 = jbby14;
  }

  public DateTime getJbby15() {
    return jbby15;
  }

  public void setJbby15(DateTime jbby15) {
    this.jbby15 = jbby15;
  }

  public String getSjdh1() {
    return sjdh1;
  }

  public void setSjdh1(String sjdh1) {
    this.sjdh1 = sjdh1;
  }

  public String getSjdh2() {
    return sjdh2;
  }

  public void setSjdh2(String sjdh2) {
    this.sjdh2 = sjdh2;
  }

  public String getSjdh3() {
    return sjdh3;
  }

  public void setSjdh3(String sjdh3) {
    this.sjdh3 = sjdh3;
  }

  public String getSjdh4() {
    return sjdh4;
  }

  public void setSjdh4(String sjdh4) {
    this.sjdh4 = sjdh4;
  }

  public String getUserid() {
    return userid;
  }

  public void setUserid(String userid) {
    this.userid = userid;
  }

  public String getUsertime() {
    return usertime;
  }

  public void setUsertime(String usertime) {
    this.usertime = usertime;
  }

  public String getDlbh() {
    return dlbh;
  }

  public void setDlbh(String dlbh) {
    this.dlbh = dlbh;
  }
}
