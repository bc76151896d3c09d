/*
 * Holds one news item's id, title, thumbnail, category and publication time, all stored and
 * returned unchanged; only the time is numeric.
 */
package com.cydarex.gamespirit.common.bean;

import java.io.Serializable;

/**
 * A news item; public_date is in unix seconds.
 */
public class GameQingBao implements Serializable {
    private static final long serialVersionUID = 3741603982383516983L;
    private String id;
    private String title;
    private String thumb;
    private String category_name;
    /**
     * Multiply by 1000 before giving it to Date or Calendar, which count milliseconds: 1500
     * seconds becomes 1500000 ms.
     */
    private long public_date;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getCategory_name() {
        return category_name;
    }

    public long getPublic_date() {
        return public_date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setPublic_date(long public_date) {
        this.public_date = public_date;
    }
}
