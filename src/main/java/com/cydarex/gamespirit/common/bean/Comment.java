/*
 * Carries one comment's display fields as strings, exactly as set, with no parsing or checks. The
 * getters return the same references that the setters stored, and Serializable lets a whole
 * comment be written out as one object.
 */
package com.cydarex.gamespirit.common.bean;

import java.io.Serializable;

/**
 * A top-level comment on a game; reply is the number of its replies as text.
 */
public class Comment implements Serializable {
    /**
     * A fixed serialVersionUID keeps older serialized comments readable while the fields stay
     * compatible; changing it makes them fail to deserialize.
     */
    private static final long serialVersionUID = 7674918311415852851L;
    private String id;
    private String username;
    private String avatar;
    private String content;
    private String addtime;
    /**
     * Parse before doing arithmetic, since Integer.parseInt throws on null or non-numeric text.
     */
    private String reply;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getReply() {
        return reply;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
