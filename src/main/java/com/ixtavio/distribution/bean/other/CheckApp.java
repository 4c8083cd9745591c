/*
 * Pairs a success flag with one nested AppConfigBean of settings; the config stays null until
 * something assigns it. Every config value, including AcceptCount, is kept as a String, so any
 * numeric or flag meaning has to be parsed by the caller.
 */
package com.ixtavio.distribution.bean.other;

public class CheckApp {

    /**
     * Primitive boolean, so it reads false when never set rather than null.
     */
    public boolean success;
    public AppConfigBean AppConfig;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public AppConfigBean getAppConfig() {
        return AppConfig;
    }

    public void setAppConfig(AppConfigBean AppConfig) {
        this.AppConfig = AppConfig;
    }

    /**
     * Static nested class, so it can be created on its own without an enclosing CheckApp instance.
     */
    public static class AppConfigBean {

        public String AppId;
        /**
         * Kept as text; a caller that needs a count must convert it and allow for null or
         * non-numeric values.
         */
        public String AcceptCount;
        public String Del;
        public String Url;
        public String PushKey;
        /**
         * operator is the only lowercase field in this class; its accessors are getOperator and
         * setOperator, while the others follow the capitalised names.
         */
        public String operator;
        public String Remark;
        public String ShowWeb;

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String AppId) {
            this.AppId = AppId;
        }

        public String getAcceptCount() {
            return AcceptCount;
        }

        public void setAcceptCount(String AcceptCount) {
            this.AcceptCount = AcceptCount;
        }

        public String getDel() {
            return Del;
        }

        public void setDel(String Del) {
            this.Del = Del;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getPushKey() {
            return PushKey;
        }

        public void setPushKey(String PushKey) {
            this.PushKey = PushKey;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getShowWeb() {
            return ShowWeb;
        }

        public void setShowWeb(String ShowWeb) {
            this.ShowWeb = ShowWeb;
        }
    }
}
