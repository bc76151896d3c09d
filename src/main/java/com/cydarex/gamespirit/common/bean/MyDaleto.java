/*
 * Serializable record of one bet entry whose numbers, prizes, dates and results are all kept as
 * strings, plus a raw list buyNos. Every member is a plain get/set pair. Nothing is parsed,
 * validated or derived, so each value is exactly what its setter last received, or null if the
 * setter was never called.
 */
package com.cydarex.gamespirit.common.bean;

import java.io.Serializable;
import java.util.List;

public class MyDaleto implements Serializable {

    /**
     * Java serialization compares this value, so changing it makes older serialized MyDaleto data
     * unreadable through InvalidClassException.
     */
    private static final long serialVersionUID = 19657350513525748L;
    private String bet_no;
    private String bets;
    /**
     * Raw List, so element types are unchecked; it is stored by reference, and later changes by
     * the caller show through getBuyNos.
     */
    private List buyNos;

    private String daleto_no;
    private String each_prize;
    private String mybet;
    private String res;
    /**
     * total_prize is not computed from each_prize and win_bets here; each is set independently, so
     * the three can disagree.
     */
    private String total_prize;

    /**
     * A date held as free text; no format is enforced, so sorting or comparing needs parsing
     * first.
     */
    private String twdaleto_date;
    private String twdaleto_no;

    private String win_bets;

    private String win_special_no;


    public String getBet_no() {
        return bet_no;
    }

    public String getBets() {
        return bets;
    }

    public List getBuyNos() {
        return buyNos;
    }

    public String getDaleto_no() {
        return daleto_no;
    }

    public String getEach_prize() {
        return each_prize;
    }

    public String getMybet() {
        return mybet;
    }

    public String getRes() {
        return res;
    }

    public String getTotal_prize() {
        return total_prize;
    }

    public String getTwdaleto_date() {
        return twdaleto_date;
    }

    public String getTwdaleto_no() {
        return twdaleto_no;
    }

    public String getWin_bets() {
        return win_bets;
    }

    public String getWin_special_no() {
        return win_special_no;
    }

    public void setBet_no(String bet_no) {
        this.bet_no = bet_no;
    }

    public void setBets(String bets) {
        this.bets = bets;
    }

    /**
     * Keeps the given reference rather than a copy; passing null makes getBuyNos return null.
     */
    public void setBuyNos(List buyNos) {
        this.buyNos = buyNos;
    }

    public void setDaleto_no(String daleto_no) {
        this.daleto_no = daleto_no;
    }

    public void setEach_prize(String each_prize) {
        this.each_prize = each_prize;
    }

    public void setMybet(String mybet) {
        this.mybet = mybet;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public void setTotal_prize(String total_prize) {
        this.total_prize = total_prize;
    }

    public void setTwdaleto_date(String twdaleto_date) {
        this.twdaleto_date = twdaleto_date;
    }

    public void setTwdaleto_no(String twdaleto_no) {
        this.twdaleto_no = twdaleto_no;
    }

    public void setWin_bets(String win_bets) {
        this.win_bets = win_bets;
    }

    public void setWin_special_no(String win_special_no) {
        this.win_special_no = win_special_no;
    }

}
