/*
 * Serializable record of a task's state that holds hide, price, remark, task, url and userNum as
 * strings. Each field is a plain get/set pair with no validation or derived values.
 */
package com.cydarex.gamespirit.common.bean;

import java.io.Serializable;

public class TaskState implements Serializable {
    private static final long serialVersionUID = -5893920324456781974L;
    /**
     * hide is a string, not a boolean; any check on it must compare text, and an unset value is
     * null.
     */
    private String hide;
    /**
     * Price is text, so it must be parsed before any arithmetic.
     */
    private String price;
    private String remark;
    private String task;
    private String url;
    private String userNum;

    public String getHide() {
        return hide;
    }

    public String getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public String getTask() {
        return task;
    }

    public String getUrl() {
        return url;
    }

    public String getUserNum() {
        return userNum;
    }


    public void setHide(String hide) {
        this.hide = hide;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

}
