/*
 * Serializable record of eight result fields, stored and returned as given with no checks. Seven
 * fields are Strings that start as null; status is the only int and starts at 0. Nothing links the
 * fields, so callers keep them consistent.
 */
package com.cydarex.gamespirit.common.bean;

import java.io.Serializable;

public class Daleto implements Serializable {
	private static final long serialVersionUID = -8617313540844165083L;
	private String each_prize;
	private String lottery_date;
	private String no;
	private String prize_pool;
	/**
	 * Defaults to 0 until setStatus is called; nothing in this class interprets the value.
	 */
	private int status;
	private String twdaleto_no;
	private String win_bets;
	private String win_special_no;

	public String getEach_prize() {
		return each_prize;
	}

	public String getLottery_date() {
		return lottery_date;
	}

	public String getNo() {
		return no;
	}

	public String getPrize_pool() {
		return prize_pool;
	}

	public int getStatus() {
		return status;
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

	public void setEach_prize(String each_prize) {
		this.each_prize = each_prize;
	}

	public void setLottery_date(String lottery_date) {
		this.lottery_date = lottery_date;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public void setPrize_pool(String prize_pool) {
		this.prize_pool = prize_pool;
	}

	public void setStatus(int status) {
		this.status = status;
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
