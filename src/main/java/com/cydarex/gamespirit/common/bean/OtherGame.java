/*
 * Collects one campaign's fields as the setters fill them, plus a nested Advertisement with its
 * own terms. Only id, name, country, detail, icon, location, remark and the advertisement have
 * getters; the other strings are set but cannot be read back. Unlike the other beans it is not
 * Serializable, so it cannot be put into an Intent or Bundle as a Serializable extra.
 */
package com.cydarex.gamespirit.common.bean;

/**
 * An offer-wall campaign read from the campaign XML.
 */
public class OtherGame {
    /**
     * A primitive int, so an unset id reads as 0 rather than null.
     */
    private int id;
    private String name;
    private String budget_is_unlimited;
    private String country;
    private String detail;
    private String end_time;
    private String icon;
    private String location;
    private String market;
    private String platform;
    /**
     * Text here, unlike Advertisement's int payment and point.
     */
    private String price;
    private String remark;
    private String start_time;
    private String subscription_duration;
    private String url;
    /**
     * Null until setAdvertisement is called, so check getAdvertisement() before reading its point.
     */
    private Advertisement advertisement;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCountry() {
        return country;
    }

    public String getDetail() {
        return detail;
    }

    public String getIcon() {
        return icon;
    }

    public String getLocation() {
        return location;
    }

    public String getRemark() {
        return remark;
    }

    public Advertisement getAdvertisement() {
        return advertisement;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBudget_is_unlimited(String budget_is_unlimited) {
        this.budget_is_unlimited = budget_is_unlimited;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setSubscription_duration(String subscription_duration) {
        this.subscription_duration = subscription_duration;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAdvertisement(Advertisement advertisement) {
        this.advertisement = advertisement;
    }
}
