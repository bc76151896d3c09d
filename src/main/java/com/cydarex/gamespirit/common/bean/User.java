/*
 * Holds a user's id, name, gold balance, phone and avatar as strings, set and returned unchanged;
 * Serializable lets the whole user be written out as one object.
 */
package com.cydarex.gamespirit.common.bean;

import java.io.Serializable;

/**
 * A user of the app: the logged-in user kept by LoginUserCache, as the server sends it.
 */
public class User implements Serializable {
    private static final long serialVersionUID = 8842514861359412280L;
    private String id;
    private String username;
    /**
     * Kept as text, so parse it before comparing or adding: compared as strings, "9" sorts after
     * "10".
     */
    private String golds;
    private String phone;
    private String avatar;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getGolds() {
        return golds;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setGolds(String golds) {
        this.golds = golds;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
