/*
 * Holds one video's display and source fields as strings, set and returned unchanged with no
 * parsing. Serializable lets a whole entry be written out as one object.
 */
package com.cydarex.gamespirit.common.bean;

import java.io.Serializable;

/**
 * A video of a game; link is the page that plays it.
 */
public class GameMoive implements Serializable {
    /**
     * Fixed so that earlier serialized entries stay readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 8490539026135319669L;
    private String title;
    private String thumimg;
    private String addtime;
    private String fromsite;
    private String source;
    /**
     * Kept as raw text; turn it into a Uri or URL only when opening it, because nothing here
     * checks its form.
     */
    private String link;

    public String getTitle() {
        return title;
    }

    public String getThumimg() {
        return thumimg;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getFromsite() {
        return fromsite;
    }

    public String getSource() {
        return source;
    }

    public String getLink() {
        return link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumimg(String thumimg) {
        this.thumimg = thumimg;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setFromsite(String fromsite) {
        this.fromsite = fromsite;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
