/*
 * Row holder for the CZRYJBQK table, together with the SQL text used to read it. queryAllSql
 * returns a fixed select over a long column list, but the class keeps fields for only a handful of
 * those columns. A row built from that query therefore carries only the values that have a field
 * here. All fields are public and most have plain accessors; id is not part of the query.
 */
package com.ixtavio.distribution.db.entity;

public class Czryjbqk {

    /**
     * Primitive long that the query does not select, so it stays 0 unless it is set elsewhere.
     */
    public long id;
    public String yhbh;
    public String sfty;
    public String dlbh;
    public String yhmc;
    public String dlmm;
    /**
     * Only these seven of the by1 to by300 columns have fields; the other selected columns have no
     * counterpart field in this class.
     */
    public String by73;
    public String by82;
    public String by102;
    public String by108;
    public String by114;
    public String by130;
    public String by190;

    /**
     * Static, so no instance is needed. The select names 309 columns: yhbh, sfty, dlbh, yhmc,
     * dlmm, dlmmqr, bmbh, sfzbjb, sfckkcj, and by1 through by300. Twelve of them match fields
     * here: the first five plus by73, by82, by102, by108, by114, by130 and by190. dlmmqr, bmbh,
     * sfzbjb and sfckkcj have no field. The query has no WHERE clause, so it selects every row of
     * the table. The text ends with a '|' right after the table name and is returned exactly as
     * written.
     */
    public static String queryAllSql() {
        return "select yhbh, sfty, dlbh, yhmc, dlmm, dlmmqr, bmbh, sfzbjb, sfckkcj, by1, by2, by3, by4, by5, by6, by7, by8, by9, by10, by11, by12, by13, by14, by15, by16, by17, by18, by19, by20, by21, by22, by23, by24, by25, by26, by27, by28, by29, by30, by31, by32, by33, by34, by35, by36, by37, by38, by39, by40, by41, by42, by43, by44, by45, by46, by47, by48, by49, by50, by51, by52, by53, by54, by55, by56, by57, by58, by59, by60, by61, by62, by63, by64, by65, by66, by67, by68, by69, by70, by71, by72, by73, by74, by75, by76, by77, by78, by79, by80, by81, by82, by83, by84, by85, by86, by87, by88, by89, by90, by91, by92, by93, by94, by95, by96, by97, by98, by99, by100, by101, by102, by103, by104, by105, by106, by107, by108, by109, by110, by111, by112, by113, by114, by115, by116, by117, by118, by119, by120, by121, by122, by123, by124, by125, by126, by127, by128, by129, by130, by131, by132, by133, by134, by135, by136, by137, by138, by139, by140, by141, by142, by143, by144, by145, by146, by147, by148, by149, by150, by151, by152, by153, by154, by155, by156, by157, by158, by159, by160, by161, by162, by163, by164, by165, by166, by167, by168, by169, by170, by171, by172, by173, by174, by175, by176, by177, by178, by179, by180, by181, by182, by183, by184, by185, by186, by187, by188, by189, by190, by191, by192, by193, by194, by195, by196, by197, by198, by199, by200, by201, by202, by203, by204, by205, by206, by207, by208, by209, by210, by211, by212, by213, by214, by215, by216, by217, by218, by219, by220, by221, by222, by223, by224, by225, by226, by227, by228, by229, by230, by231, by232, by233, by234, by235, by236, by237, by238, by239, by240, by241, by242, by243, by244, by245, by246, by247, by248, by249, by250, by251, by252, by253, by254, by255, by256, by257, by258, by259, by260, by261, by262, by263, by264, by265, by266, by267, by268, by269, by270, by271, by272, by273, by274, by275, by276, by277, by278, by279, by280, by281, by282, by283, by284, by285, by286, by287, by288, by289, by290, by291, by292, by293, by294, by295, by296, by297, by298, by299, by300 from CZRYJBQK|";
    }

    public String getDlbh() {
        return dlbh;
    }

    public void setDlbh(String dlbh) {
        this.dlbh = dlbh;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSfty() {
        return sfty;
    }

    public void setSfty(String sfty) {
        this.sfty = sfty;
    }

    public String getYhbh() {
        return yhbh;
    }

    public void setYhbh(String yhbh) {
        this.yhbh = yhbh;
    }

    public String getYhmc() {
        return yhmc;
    }

    public void setYhmc(String yhmc) {
        this.yhmc = yhmc;
    }

    public String getDlmm() {
        return dlmm;
    }

    public void setDlmm(String dlmm) {
        this.dlmm = dlmm;
    }

    public String getBy102() {
        return by102;
    }

    public void setBy102(String by102) {
        this.by102 = by102;
    }

    public String getBy108() {
        return by108;
    }

    public void setBy108(String by108) {
        this.by108 = by108;
    }

    public String getBy114() {
        return by114;
    }

    public void setBy114(String by114) {
        this.by114 = by114;
    }

    public String getBy130() {
        return by130;
    }

    public void setBy130(String by130) {
        this.by130 = by130;
    }

    public String getBy190() {
        return by190;
    }

    public void setBy190(String by190) {
        this.by190 = by190;
    }

    public String getBy73() {
        return by73;
    }

    public void setBy73(String by73) {
        this.by73 = by73;
    }

    public String getBy82() {
        return by82;
    }

    public void setBy82(String by82) {
        this.by82 = by82;
    }
}
