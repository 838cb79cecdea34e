/*
 * Data holder for update information: version code and name, update mode and type, the update
 * text, and a local and a market path, each a public String field with a matching getter and
 * setter.
 */
package com.cyrodor.dailynews.updata.model;

public class VersionInfo {
    public String update_mode;      //升级模式
    /**
     * Kept as a String, so any numeric comparison must parse it first, and a non-numeric value
     * would fail that parse.
     */
    public String versionCode;     //版本号
    public String versionName;      //版本名
    public String update_content;      //升级文案
    public String local_path;
    public String market_path;
    public String update_type;    //升级类型

    public String getLocal_path() {
        return local_path;
    }

    public String getMarket_path() {
        return market_path;
    }

    public String getUpdate_content() {
        return update_content;
    }

    public String getUpdate_mode() {
        return update_mode;
    }

    public String getUpdate_type() {
        return update_type;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * Setters assign directly without checks; null is accepted for every field.
     */
    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public void setMarket_path(String market_path) {
        this.market_path = market_path;
    }

    public void setUpdate_content(String update_content) {
        this.update_content = update_content;
    }

    public void setUpdate_mode(String update_mode) {
        this.update_mode = update_mode;
    }

    public void setUpdate_type(String update_type) {
        this.update_type = update_type;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
