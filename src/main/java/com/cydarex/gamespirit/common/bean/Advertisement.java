/*
 * A plain holder for one advertisement's terms that its setters fill field by field. getPoint is
 * its only getter, so point is the one value a caller can read back; name, id, payment, period and
 * requisite are only stored.
 */
package com.cydarex.gamespirit.common.bean;

/**
 * The advertisement part of an offer-wall campaign; point is the gold it pays.
 */
public class Advertisement {
    private String name;
    private int id;
    private int payment;
    private int period;
    private int point;
    private int requisite;

    public int getPoint() {
        return point;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setRequisite(int requisite) {
        this.requisite = requisite;
    }
}
