/*
 * Pairs an article's id with its title, both strings set and returned unchanged; Serializable lets
 * a title be written out as one object.
 */
package com.cydarex.gamespirit.common.bean;

import java.io.Serializable;

/**
 * The title of one strategy article of a game.
 */
public class GameGongLueTitle implements Serializable {
    private static final long serialVersionUID = 5475270654777870840L;
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
