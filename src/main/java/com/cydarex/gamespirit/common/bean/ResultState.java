/*
 * Serializable result holder with ten string fields, each a plain get/set pair. Nothing is parsed
 * or validated, so code, sta and golds carry whatever text was set, and any unset field reads as
 * null.
 */
package com.cydarex.gamespirit.common.bean;

import java.io.Serializable;

public class ResultState implements Serializable {
    /**
     * Java serialization checks this value, so changing it makes previously serialized ResultState
     * data fail to deserialize.
     */
    private static final long serialVersionUID = -8489441051050694881L;
    private String avatar;
    /**
     * code and sta are both free strings; the class sets no relation between them, so a caller
     * checking success must decide which one to read.
     */
    private String code;
    /**
     * Kept as text rather than a number, so comparisons such as greater-than need parsing and fail
     * on null or non-numeric values.
     */
    private String golds;
    private String goods;
    private String invitecode;
    private String msg;
    private String remark;
    private String sn;
    private String sta;
    private String vote;

    public String getAvatar() {
        return avatar;
    }

    public String getCode() {
        return code;
    }

    public String getGolds() {
        return golds;
    }

    public String getGoods() {
        return goods;
    }

    public String getInvitecode() {
        return invitecode;
    }

    public String getMsg() {
        return msg;
    }

    public String getRemark() {
        return remark;
    }

    public String getSn() {
        return sn;
    }

    public String getSta() {
        return sta;
    }

    public String getVote() {
        return vote;
    }



    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGolds(String golds) {
        this.golds = golds;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public void setInvitecode(String invitecode) {
        this.invitecode = invitecode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSta(String sta) {
        this.sta = sta;
    }

    public void setVote(String vote) {
        this.vote = vote;
    }
}
