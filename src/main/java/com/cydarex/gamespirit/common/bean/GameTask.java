/*
 * Serializable task entry whose fields are plain get/set pairs with no validation. All of them are
 * text except the drawable id logo_id. Counts, prices and flags such as qty, price, done and
 * status are kept as strings, so any arithmetic or comparison on them needs parsing first. The
 * static getGameTasks builds a fixed list of two locally defined entries. Those entries fill only
 * id, logo_id, task_name, task_desc and qty.
 */
package com.cydarex.gamespirit.common.bean;

import com.cydarex.gamespirit.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GameTask implements Serializable {
    /**
     * Java serialization checks this value, so changing it makes previously serialized GameTask
     * data fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -754825621604684239L;
    private String done;
    private String download;
    private String help;
    private String id;
    private String is_deleted;
    private String logo;
    /**
     * An Android drawable resource id, unlike the logo string beside it; it stays 0 unless
     * setLogo_id is called, and in this class only getGameTasks sets it.
     */
    private int logo_id;
    private String msg;
    private String packid;
    private String plat;
    private String price;
    private String qty;
    private String remark;
    private String sta;
    private String status;
    private String task_desc;
    private String task_name;
    private String url;
    private String userNum;



    /**
     * Builds a new raw ArrayList on each call, so a caller may add or remove items without
     * affecting later calls. Fields other than id, logo_id, task_name, task_desc and qty stay null
     * in both entries.
     */
    public static List getGameTasks() {
        List gameTasks = new ArrayList();
        GameTask gameTask;
        gameTask = new GameTask();
        // The ids are negative strings such as "-1000"; any matching on them must compare text,
        // since id is not numeric here.
        gameTask.setId("-1000");
        gameTask.setLogo_id(R.drawable.task_logo_facebook);
        gameTask.setTask_name("對遊戲精靈粉絲團按贊");
        gameTask.setTask_desc("按贊即可領取金幣");
        // qty is stored as a string, e.g. "100323", and is never parsed by this class.
        gameTask.setQty("100323");
        gameTasks.add(gameTask);
        gameTask = new GameTask();
        gameTask.setId("-1001");
        gameTask.setLogo_id(R.drawable.task_logo_invite);
        gameTask.setTask_name("邀請新用戶");
        gameTask.setTask_desc("立即獲得金幣");
        gameTask.setQty("1003");
        gameTasks.add(gameTask);

        return gameTasks;
    }

    public String getDone() {
        return done;
    }

    public String getDownload() {
        return download;
    }

    public String getHelp() {
        return help;
    }

    public String getId() {
        return id;
    }

    public String getIs_deleted() {
        return is_deleted;
    }

    public String getLogo() {
        return logo;
    }

    public int getLogo_id() {
        return this.logo_id;
    }

    public String getMsg() {
        return msg;
    }

    public String getPackid() {
        return packid;
    }

    public String getPlat() {
        return plat;
    }

    public String getPrice() {
        return price;
    }

    public String getQty() {
        return qty;
    }

    public String getRemark() {
        return remark;
    }

    public String getSta() {
        return sta;
    }

    public String getStatus() {
        return status;
    }

    public String getTask_desc() {
        return task_desc;
    }

    public String getTask_name() {
        return task_name;
    }

    public String getUrl() {
        return url;
    }

    public String getUserNum() {
        return userNum;
    }

    public void setDone(String done) {
        this.done = done;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setHelp(String help) {
        this.help = help;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_deleted(String is_deleted) {
        this.is_deleted = is_deleted;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLogo_id(int logo_id) {
        this.logo_id = logo_id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPackid(String packid) {
        this.packid = packid;
    }

    public void setPlat(String plat) {
        this.plat = plat;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSta(String sta) {
        this.sta = sta;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTask_desc(String task_desc) {
        this.task_desc = task_desc;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

}
