/*
 * Describes one gift pack with eight string fields that are set and read back unchanged. Nothing
 * is parsed or checked here, so price, time and the rest stay as text, and Serializable lets the
 * whole pack be written out as one object.
 */
package com.cydarex.gamespirit.common.bean;

import java.io.Serializable;

/**
 * A gift pack; price is display text, exactly "免費" for a free pack.
 */
public class GameGift implements Serializable {
    /**
     * Fixed so that earlier serialized packs still deserialize while the fields stay compatible.
     */
    private static final long serialVersionUID = 545363681616962640L;
    private String id;
    private String name;
    private String logo;
    /**
     * Test it with equals rather than ==, since two equal strings need not be the same object;
     * null or any other text means the pack is not free.
     */
    private String price;
    private String sta_msg;
    private String time;
    private String description;
    private String help;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getPrice() {
        return price;
    }

    public String getSta_msg() {
        return sta_msg;
    }

    public String getTime() {
        return time;
    }

    public String getDescription() {
        return description;
    }

    public String getHelp() {
        return help;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSta_msg(String sta_msg) {
        this.sta_msg = sta_msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHelp(String help) {
        this.help = help;
    }
}
