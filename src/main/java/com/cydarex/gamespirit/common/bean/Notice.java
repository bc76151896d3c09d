/*
 * Holds the notice's title, content and time as strings, set and returned unchanged, and
 * Serializable lets it be written out as one object.
 */
package com.cydarex.gamespirit.common.bean;

import java.io.Serializable;

/**
 * The notice shown above the task list.
 */
public class Notice implements Serializable {
    /**
     * Fixed so that earlier serialized notices still deserialize while the fields stay compatible.
     */
    private static final long serialVersionUID = 2080241222855773941L;
    private String title;
    private String content;
    private String addtime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
