/*
 * Serializable record for version data holding a download URL, flags, a message, a type and a
 * version string. All of these are plain strings with unchecked accessors.
 */
package com.cydarex.gamespirit.common.bean;

import java.io.Serializable;

public class Version implements Serializable{
    private static final long serialVersionUID = -4191909063175299262L;
    private String download_url;
    private String is_gp;
    /**
     * Unset fields read as null, so callers reading msg or download_url must handle null.
     */
    private String msg;
    private String type;
    private String userexist;
    /**
     * Stored as text, so versions compared with String order would rank "10" before "9"; numeric
     * comparison needs parsing.
     */
    private String ver;

    public String getDownload_url() {
        return download_url;
    }

    public String getIs_gp() {
        return is_gp;
    }

    public String getMsg() {
        return msg;
    }

    public String getType() {
        return type;
    }

    public String getUserexist() {
        return userexist;
    }

    public String getVer() {
        return ver;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    /**
     * is_gp and userexist are strings rather than booleans, so tests on them compare text values.
     */
    public void setIs_gp(String is_gp) {
        this.is_gp = is_gp;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserexist(String userexist) {
        this.userexist = userexist;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
