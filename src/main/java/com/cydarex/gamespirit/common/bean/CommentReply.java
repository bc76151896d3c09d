/*
 * Holds one reply's author name, avatar, text and time as strings, stored and returned unchanged;
 * unlike Comment it carries no id or reply count.
 */
package com.cydarex.gamespirit.common.bean;

import java.io.Serializable;

/**
 * A reply to a comment.
 */
public class CommentReply implements Serializable {
    /**
     * Fixed so that serialized replies stay readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 968196408185819179L;
    private String username;
    private String avatar;
    private String content;
    private String addtime;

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
}
